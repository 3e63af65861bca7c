/*
 * Response model for resuming an order, read and written by Gson. Each of the sixteen fields is a
 * String whose JSON key comes from @SerializedName, and @Expose marks every field for inclusion
 * when Gson honours only exposed fields. Accessors are plain pass-throughs with no checks or
 * conversions, so whatever Gson reads reaches callers unchanged, including null for an absent key.
 */
package com.evdelia.mobiquity.banktowallet.resumeorder.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BtnResumeResponse {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("serviceRequestId")
    @Expose
    private String serviceRequestId;
    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("mfsTenantId")
    @Expose
    private String mfsTenantId;
    /**
     * orderStatus, orderState, txnStatus and status are independent fields. Nothing here keeps
     * them consistent, so each holds whatever the JSON carried under its own key.
     */
    @SerializedName("orderStatus")
    @Expose
    private String orderStatus;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("serviceFlow")
    @Expose
    private String serviceFlow;
    /**
     * Kept as raw text with no date parsing, so any format the sender uses passes through and
     * callers must parse it themselves.
     */
    @SerializedName("transactionTimeStamp")
    @Expose
    private String transactionTimeStamp;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("transactionId")
    @Expose
    private String transactionId;
    @SerializedName("orderState")
    @Expose
    private String orderState;
    /**
     * Stored separately from serviceRequestId; this class never links or compares the two ids.
     */
    @SerializedName("originalServiceRequestId")
    @Expose
    private String originalServiceRequestId;
    @SerializedName("txnStatus")
    @Expose
    private String txnStatus;
    @SerializedName("workFlowId")
    @Expose
    private String workFlowId;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Getters return the stored value directly and setters overwrite it without validation, so
     * null or an empty string is accepted.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getServiceRequestId() {
        return serviceRequestId;
    }

    public void setServiceRequestId(String serviceRequestId) {
        this.serviceRequestId = serviceRequestId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getMfsTenantId() {
        return mfsTenantId;
    }

    public void setMfsTenantId(String mfsTenantId) {
        this.mfsTenantId = mfsTenantId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getServiceFlow() {
        return serviceFlow;
    }

    public void setServiceFlow(String serviceFlow) {
        this.serviceFlow = serviceFlow;
    }

    public String getTransactionTimeStamp() {
        return transactionTimeStamp;
    }

    public void setTransactionTimeStamp(String transactionTimeStamp) {
        this.transactionTimeStamp = transactionTimeStamp;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getOriginalServiceRequestId() {
        return originalServiceRequestId;
    }

    public void setOriginalServiceRequestId(String originalServiceRequestId) {
        this.originalServiceRequestId = originalServiceRequestId;
    }

    public String getTxnStatus() {
        return txnStatus;
    }

    public void setTxnStatus(String txnStatus) {
        this.txnStatus = txnStatus;
    }

    public String getWorkFlowId() {
        return workFlowId;
    }

    public void setWorkFlowId(String workFlowId) {
        this.workFlowId = workFlowId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
