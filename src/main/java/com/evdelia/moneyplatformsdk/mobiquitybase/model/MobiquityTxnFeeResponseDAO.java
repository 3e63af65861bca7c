/*
 * Binds the answer to a fee enquiry: a request id and two status strings at the top, and under
 * message the structured fee body of MobiquityTxnFeeMessageDAO.
 */
package com.evdelia.moneyplatformsdk.mobiquitybase.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The answer of a fee enquiry.
 */
public class MobiquityTxnFeeResponseDAO {
    private String serviceRequestId;
    /**
     * status and txnStatus are separate keys, both held as plain text.
     */
    private String status;
    private String txnStatus;
    /**
     * Unlike the string message of MobiquityTxnResponseDAO, this key holds an object, so the fee
     * data is reached through getMessage() and its lists.
     */
    private MobiquityTxnFeeMessageDAO message;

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

    @JsonProperty("txnStatus")
    public String getTxnStatus() {
        return txnStatus;
    }

    @JsonProperty("txnStatus")
    public void setTxnStatus(String txnStatus) {
        this.txnStatus = txnStatus;
    }

    @JsonProperty("message")
    public MobiquityTxnFeeMessageDAO getMessage() {
        return message;
    }

    @JsonProperty("message")
    public void setMessage(MobiquityTxnFeeMessageDAO message) {
        this.message = message;
    }
}
