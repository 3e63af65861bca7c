/*
 * Jackson fills five strings by key through the annotated accessors, and each stays null when the
 * answer omits it. The class has no errors list; a refused approval or rejection has its own type,
 * MobiquityApproveRejectErrorModel, which carries the error entries. Nothing here judges the
 * status.
 */
package com.evdelia.moneyplatformsdk.mobiquitybase.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The answer to an approval or rejection of a pending transaction.
 */
public class MobiquityBaseApproveRejectpaymentResponse {
    private String serviceRequestId;
    /**
     * Kept as the text sent; a caller compares it itself to decide the outcome.
     */
    private String status;
    private String message;
    private String transactionId;
    private String mfsTenantId;

    @JsonProperty("serviceRequestId")
    public String getServiceRequestId() {
        return serviceRequestId;
    }

    @JsonProperty("serviceRequestId")
    public void setServiceRequestId(String serviceRequestId) {
        this.serviceRequestId = serviceRequestId;
    }

    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    @JsonProperty("transactionId")
    public String getTransactionId() {
        return transactionId;
    }

    @JsonProperty("transactionId")
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    @JsonProperty("mfsTenantId")
    public String getMfsTenantId() {
        return mfsTenantId;
    }

    @JsonProperty("mfsTenantId")
    public void setMfsTenantId(String mfsTenantId) {
        this.mfsTenantId = mfsTenantId;
    }
}
