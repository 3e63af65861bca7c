/*
 * Holds one entry of the payment history list that PaymenthistoryResponse carries under
 * "transactions". Jackson builds it through the implicit no-argument constructor and fills each
 * field from the JSON key named in its @JsonProperty, through the public setters or the annotated
 * fields. The nine fields marked @NonNull are the ones RAVE's validator, obtained from
 * TransactionhistoryValidatorFactory, checks for null. The setters accept null themselves, so a
 * missing required value only shows up when validation runs.
 */
package com.evdelia.merchant.transactionhistoryrma.paymenthistory.model;

import androidx.annotation.NonNull;

import com.evdelia.merchant.transactionhistoryrma.data.TransactionhistoryValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@Validated(factory = TransactionhistoryValidatorFactory.class)
public class Transactions {
    @JsonProperty("serviceRequestId")
    @NonNull
    private String serviceRequestId;
    @JsonProperty("serviceType")
    @NonNull
    private String serviceType;
    /**
     * The amount arrives as text, for example "150.00", and is stored exactly as sent; any
     * arithmetic needs an explicit conversion by the caller.
     */
    @JsonProperty("transferAmount")
    @NonNull
    private String transferAmount;
    @JsonProperty("transferId")
    @NonNull
    private String transferId;
    @JsonProperty("transferDate")
    @NonNull
    private String transferDate;
    @JsonProperty("serviceName")
    @NonNull
    private String serviceName;
    @JsonProperty("entryType")
    private String entryType;
    /**
     * Boxed Float, so an absent "postBalance" key stays null rather than 0. Unlike transferAmount
     * it is parsed as a number, and single precision keeps only about seven significant digits, so
     * a balance of 12345678.91 would be held as 12345679.
     */
    @JsonProperty("postBalance")
    private Float postBalance;
    @JsonProperty("paymentMethodType")
    private String paymentMethodType;
    @JsonProperty("status")
    @NonNull
    private String status;
    @JsonProperty("secondPartyName")
    private String secondPartyName;
    @JsonProperty("secondPartyAccountId")
    private String secondPartyAccountId;
    @JsonProperty("orderId")
    private String orderId;
    @JsonProperty("walletTypeId")
    @NonNull
    private String walletTypeId;
    @JsonProperty("secondPartyUserId")
    private String secondPartyUserId;
    @JsonProperty("remarks")
    private String remarks;
    @JsonProperty("currency")
    @NonNull
    private String currency;
    @JsonProperty("initiatedBy")
    private String initiatedBy;
    @JsonProperty("initiatorName")
    private String initiatorName;
    @JsonProperty("initiatorMsisdn")
    private String initiatorMsisdn;

    /**
     * Getters here carry no annotation; Jackson maps them by bean naming, so getServiceName reads
     * as "serviceName", which matches the field's key.
     */
    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getTransferAmount() {
        return transferAmount;
    }

    public void setTransferAmount(String transferAmount) {
        this.transferAmount = transferAmount;
    }

    public String getTransferId() {
        return transferId;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    public String getTransferDate() {
        return transferDate;
    }

    public void setTransferDate(String transferDate) {
        this.transferDate = transferDate;
    }

    public String getEntryType() {
        return entryType;
    }

    public void setEntryType(String entryType) {
        this.entryType = entryType;
    }

    /**
     * Returns null when the key was absent, so unboxing the result into a primitive float would
     * throw NullPointerException.
     */
    public Float getPostBalance() {
        return postBalance;
    }

    public void setPostBalance(Float postBalance) {
        this.postBalance = postBalance;
    }

    public String getWalletTypeId() {
        return walletTypeId;
    }

    public void setWalletTypeId(String walletTypeId) {
        this.walletTypeId = walletTypeId;
    }

    public String getSecondPartyName() {
        return secondPartyName;
    }

    public void setSecondPartyName(String secondPartyName) {
        this.secondPartyName = secondPartyName;
    }

    public String getSecondPartyUserId() {
        return secondPartyUserId;
    }

    public void setSecondPartyUserId(String secondPartyUserId) {
        this.secondPartyUserId = secondPartyUserId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getSecondPartyAccountId() {
        return secondPartyAccountId;
    }

    public void setSecondPartyAccountId(String secondPartyAccountId) {
        this.secondPartyAccountId = secondPartyAccountId;
    }

    public String getPaymentMethodType() {
        return paymentMethodType;
    }

    public void setPaymentMethodType(String paymentMethodType) {
        this.paymentMethodType = paymentMethodType;
    }

    public String getServiceRequestId() {
        return serviceRequestId;
    }

    public void setServiceRequestId(String serviceRequestId) {
        this.serviceRequestId = serviceRequestId;
    }

    public String getInitiatedBy() {
        return initiatedBy;
    }

    public void setInitiatedBy(String initiatedBy) {
        this.initiatedBy = initiatedBy;
    }

    public String getInitiatorMsisdn() {
        return initiatorMsisdn;
    }

    public void setInitiatorMsisdn(String initiatorMsisdn) {
        this.initiatorMsisdn = initiatorMsisdn;
    }

    public String getInitiatorName() {
        return initiatorName;
    }

    public void setInitiatorName(String initiatorName) {
        this.initiatorName = initiatorName;
    }

}
