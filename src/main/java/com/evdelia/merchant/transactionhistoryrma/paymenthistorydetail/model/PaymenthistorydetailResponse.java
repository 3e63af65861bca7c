package com.evdelia.merchant.transactionhistoryrma.paymenthistorydetail.model;

import com.evdelia.merchant.transactionhistoryrma.data.TransactionhistoryValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.List;

/** The details of one payment. */
@Validated(factory = TransactionhistoryValidatorFactory.class)
public class PaymenthistorydetailResponse {
    private String externalRefId;
    private String failureReason;
    private String narration;
    private String orderId;
    private String postBalance;
    private String preBalance;
    private String remarks;
    private String serviceCode;
    private String status;
    private String transactionId;
    private String transactionStatus;
    private String transferDate;
    private String transferValue;
    private String userId;
    private List<EntriesModel> entries = new ArrayList<>();
    private ReceiverSenderModel sender;
    private ReceiverSenderModel receiver;

    @JsonProperty("externalRefId")
    public String getExternalRefId() {
        return externalRefId;
    }

    @JsonProperty("externalRefId")
    public void setExternalRefId(String externalRefId) {
        this.externalRefId = externalRefId;
    }

    @JsonProperty("failureReason")
    public String getFailureReason() {
        return failureReason;
    }

    @JsonProperty("failureReason")
    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
    }

    @JsonProperty("narration")
    public String getNarration() {
        return narration;
    }

    @JsonProperty("narration")
    public void setNarration(String narration) {
        this.narration = narration;
    }

    @JsonProperty("orderId")
    public String getOrderId() {
        return orderId;
    }

    @JsonProperty("orderId")
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @JsonProperty("postBalance")
    public String getPostBalance() {
        return postBalance;
    }

    @JsonProperty("postBalance")
    public void setPostBalance(String postBalance) {
        this.postBalance = postBalance;
    }

    @JsonProperty("preBalance")
    public String getPreBalance() {
        return preBalance;
    }

    @JsonProperty("preBalance")
    public void setPreBalance(String preBalance) {
        this.preBalance = preBalance;
    }

    @JsonProperty("remarks")
    public String getRemarks() {
        return remarks;
    }

    @JsonProperty("remarks")
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    @JsonProperty("serviceCode")
    public String getServiceCode() {
        return serviceCode;
    }

    @JsonProperty("serviceCode")
    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    @JsonProperty("transactionId")
    public String getTransactionId() {
        return transactionId;
    }

    @JsonProperty("transactionId")
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    @JsonProperty("transactionStatus")
    public String getTransactionStatus() {
        return transactionStatus;
    }

    @JsonProperty("transactionStatus")
    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    @JsonProperty("transferDate")
    public String getTransferDate() {
        return transferDate;
    }

    @JsonProperty("transferDate")
    public void setTransferDate(String transferDate) {
        this.transferDate = transferDate;
    }

    @JsonProperty("transferValue")
    public String getTransferValue() {
        return transferValue;
    }

    @JsonProperty("transferValue")
    public void setTransferValue(String transferValue) {
        this.transferValue = transferValue;
    }

    @JsonProperty("userId")
    public String getUserId() {
        return userId;
    }

    @JsonProperty("userId")
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @JsonProperty("entries")
    public List<EntriesModel> getEntries() {
        return entries;
    }

    @JsonProperty("entries")
    public void setEntries(List<EntriesModel> entries) {
        this.entries = entries;
    }

    @JsonProperty("sender")
    public ReceiverSenderModel getSender() {
        return sender;
    }

    @JsonProperty("sender")
    public void setSender(ReceiverSenderModel sender) {
        this.sender = sender;
    }

    @JsonProperty("receiver")
    public ReceiverSenderModel getReceiver() {
        return receiver;
    }

    @JsonProperty("receiver")
    public void setReceiver(ReceiverSenderModel receiver) {
        this.receiver = receiver;
    }
}
