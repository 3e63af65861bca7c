/*
 * Maps one order record: identifiers, amounts and times kept as strings, payer and payee id pairs,
 * state and status codes with descriptions, a nested Fulfillment and a list of Payment objects.
 * Jackson creates it through the implicit no-argument constructor, fills it through the annotated
 * setters and writes it through the annotated getters. The class names the transaction history
 * factory in @Validated, so its checks come from the validator that factory returns. Every field
 * starts as null, and any property absent from the input stays null.
 */
package com.evdelia.merchant.transactionhistoryrma.orderhistory.model;

import androidx.annotation.NonNull;

import com.evdelia.merchant.transactionhistoryrma.data.TransactionhistoryValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.List;

@Validated(factory = TransactionhistoryValidatorFactory.class)
public class Order {

    /**
     * The amount is kept as the JSON string, so no numeric parsing, rounding or currency handling
     * happens in this class. The same holds for serviceCharge.
     */
    @JsonProperty("amount")
    private String amount;
    /**
     * createdOn is a raw string, and no date parsing happens here.
     */
    @JsonProperty("createdOn")
    private String createdOn;
    @JsonProperty("currencyCode")
    private String currencyCode;
    @JsonProperty("externalReferenceNo")
    private String externalReferenceNo;
    /**
     * Jackson builds this nested object with Fulfillment's own annotated setters, and it stays
     * null when the key is absent.
     */
    @JsonProperty("fulfillment")
    private Fulfillment fulfillment;
    @JsonProperty("orderId")
    private String orderId;
    @JsonProperty("orderSummary")
    private String orderSummary;
    @JsonProperty("payeeIdType")
    private String payeeIdType;
    @JsonProperty("payeeIdValue")
    private String payeeIdValue;
    @JsonProperty("payerIdType")
    private String payerIdType;
    @JsonProperty("payerIdValue")
    private String payerIdValue;
    /**
     * An empty JSON array gives an empty list, and an absent key leaves this null.
     */
    @JsonProperty("payments")
    private List<Payment> payments;
    @JsonProperty("serviceCharge")
    private String serviceCharge;
    @JsonProperty("serviceCode")
    private String serviceCode;
    @JsonProperty("serviceFlowId")
    private String serviceFlowId;
    /**
     * state and status are separate properties, each with its own description field. Neither is
     * derived from the other here.
     */
    @JsonProperty("state")
    private String state;
    @JsonProperty("stateDescription")
    private String stateDescription;
    @JsonProperty("status")
    private String status;
    @JsonProperty("statusDescription")
    private String statusDescription;
    @JsonProperty("remarks")
    private String remarks;
    @JsonProperty("errorMessage")
    private String errorMessage;
    @JsonProperty("amount")
    @NonNull
    public String getAmount() {
        return amount;
    }

    @JsonProperty("amount")
    @NonNull
    public void setAmount(String amount) {
        this.amount = amount;
    }

    @JsonProperty("createdOn")
    @NonNull
    public String getCreatedOn() {
        return createdOn;
    }

    @JsonProperty("createdOn")
    @NonNull
    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    /**
     * currencyCode is held apart from amount and serviceCharge, and this class never combines
     * them.
     */
    @JsonProperty("currencyCode")
    @NonNull
    public String getCurrencyCode() {
        return currencyCode;
    }

    @JsonProperty("currencyCode")
    @NonNull
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    @JsonProperty("externalReferenceNo")
    public String getExternalReferenceNo() {
        return externalReferenceNo;
    }

    @JsonProperty("externalReferenceNo")
    public void setExternalReferenceNo(String externalReferenceNo) {
        this.externalReferenceNo = externalReferenceNo;
    }

    @JsonProperty("fulfillment")
    public Fulfillment getFulfillment() {
        return fulfillment;
    }

    @JsonProperty("fulfillment")
    public void setFulfillment(Fulfillment fulfillment) {
        this.fulfillment = fulfillment;
    }

    @JsonProperty("orderId")
    @NonNull
    public String getOrderId() {
        return orderId;
    }

    @JsonProperty("orderId")
    @NonNull
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @JsonProperty("orderSummary")
    public String getOrderSummary() {
        return orderSummary;
    }

    @JsonProperty("orderSummary")
    public void setOrderSummary(String orderSummary) {
        this.orderSummary = orderSummary;
    }

    @JsonProperty("payeeIdType")
    public String getPayeeIdType() {
        return payeeIdType;
    }

    @JsonProperty("payeeIdType")
    public void setPayeeIdType(String payeeIdType) {
        this.payeeIdType = payeeIdType;
    }

    @JsonProperty("payeeIdValue")
    public String getPayeeIdValue() {
        return payeeIdValue;
    }

    @JsonProperty("payeeIdValue")
    public void setPayeeIdValue(String payeeIdValue) {
        this.payeeIdValue = payeeIdValue;
    }

    @JsonProperty("payerIdType")
    public String getPayerIdType() {
        return payerIdType;
    }

    @JsonProperty("payerIdType")
    public void setPayerIdType(String payerIdType) {
        this.payerIdType = payerIdType;
    }

    @JsonProperty("payerIdValue")
    @NonNull
    public String getPayerIdValue() {
        return payerIdValue;
    }

    @JsonProperty("payerIdValue")
    @NonNull
    public void setPayerIdValue(String payerIdValue) {
        this.payerIdValue = payerIdValue;
    }

    /**
     * Returns the stored list itself, so changes made through it change this order. setPayments
     * likewise keeps the caller's list without copying it.
     */
    @JsonProperty("payments")
    public List<Payment> getPayments() {
        return payments;
    }

    @JsonProperty("payments")
    public void setPayments(List<Payment> payments) {
        this.payments = payments;
    }

    @JsonProperty("serviceCharge")
    public String getServiceCharge() {
        return serviceCharge;
    }

    @JsonProperty("serviceCharge")
    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    @JsonProperty("serviceCode")
    @NonNull
    public String getServiceCode() {
        return serviceCode;
    }

    @JsonProperty("serviceCode")
    @NonNull
    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    @JsonProperty("serviceFlowId")
    public String getServiceFlowId() {
        return serviceFlowId;
    }

    @JsonProperty("serviceFlowId")
    public void setServiceFlowId(String serviceFlowId) {
        this.serviceFlowId = serviceFlowId;
    }

    @JsonProperty("state")
    public String getState() {
        return state;
    }

    @JsonProperty("state")
    public void setState(String state) {
        this.state = state;
    }

    @JsonProperty("stateDescription")
    public String getStateDescription() {
        return stateDescription;
    }

    @JsonProperty("stateDescription")
    public void setStateDescription(String stateDescription) {
        this.stateDescription = stateDescription;
    }

    @JsonProperty("status")
    @NonNull
    public String getStatus() {
        return status;
    }

    @JsonProperty("status")
    @NonNull
    public void setStatus(String status) {
        this.status = status;
    }

    @JsonProperty("statusDescription")
    public String getStatusDescription() {
        return statusDescription;
    }

    @JsonProperty("statusDescription")
    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    @JsonProperty("remarks")
    public String getRemarks() {
        return remarks;
    }

    @JsonProperty("remarks")
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * errorMessage and remarks are stored as given. This class neither fills nor checks them, so
     * both stay null unless the JSON supplies them.
     */
    @JsonProperty("errorMessage")
    public String getErrorMessage() {
        return errorMessage;
    }

    @JsonProperty("errorMessage")
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }


}
