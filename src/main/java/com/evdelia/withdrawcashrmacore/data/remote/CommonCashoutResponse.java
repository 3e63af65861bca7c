/*
 * Maps a cash-out answer from JSON: seven string keys read as given, an errors list of
 * MobiquityErrorCodeDAO, and every other key collected into one map. Timestamp and both status
 * keys stay raw strings, and nothing here parses or checks them. The agent and ATM cash-out
 * responses extend it without fields of their own.
 */
package com.evdelia.withdrawcashrmacore.data.remote;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO;
import com.evdelia.withdrawcashrmacore.data.WithdrawcashValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The answer to a cash-out: the transaction and its state, or the errors that stopped it.
 */
@Validated(factory = WithdrawcashValidatorFactory.class)
public class CommonCashoutResponse {

    private String serviceRequestId;
    private String message;
    private String transactionId;
    private String transactionTimeStamp;
    private String txnStatus;
    private String status;
    private String serviceFlow;
    /**
     * Starts as an empty list, so a response with no errors key gives an empty list rather than
     * null; an explicit JSON null or setErrorCodeDAOList(null) still replaces it with null.
     */
    private List<MobiquityErrorCodeDAO> errorCodeDAOList = new ArrayList<>();
    /**
     * Holds each JSON key that has no matching property; it is never replaced, only added to, so
     * it exists from construction.
     */
    private Map<String, Object> responseAdditionalParams = new HashMap<>();

    @JsonProperty("serviceRequestId")
    public String getServiceRequestId() {
        return serviceRequestId;
    }

    @JsonProperty("serviceRequestId")
    public void setServiceRequestId(String serviceRequestId) {
        this.serviceRequestId = serviceRequestId;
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

    @JsonProperty("transactionTimeStamp")
    public String getTransactionTimeStamp() {
        return transactionTimeStamp;
    }

    @JsonProperty("transactionTimeStamp")
    public void setTransactionTimeStamp(String transactionTimeStamp) {
        this.transactionTimeStamp = transactionTimeStamp;
    }

    @JsonProperty("txnStatus")
    public String getTxnStatus() {
        return txnStatus;
    }

    @JsonProperty("txnStatus")
    public void setTxnStatus(String txnStatus) {
        this.txnStatus = txnStatus;
    }

    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    @JsonProperty("serviceFlow")
    public String getServiceFlow() {
        return serviceFlow;
    }

    @JsonProperty("serviceFlow")
    public void setServiceFlow(String serviceFlow) {
        this.serviceFlow = serviceFlow;
    }

    /**
     * The JSON key is errors, not the field name.
     */
    @JsonProperty("errors")
    public List<MobiquityErrorCodeDAO> getErrorCodeDAOList() {
        return errorCodeDAOList;
    }

    @JsonProperty("errors")
    public void setErrorCodeDAOList(List<MobiquityErrorCodeDAO> errorCodeDAOList) {
        this.errorCodeDAOList = errorCodeDAOList;
    }

    /**
     * Returns the live map, so changes made through it alter this response; when serialised, its
     * entries are written as top-level keys beside the named ones.
     */
    @JsonAnyGetter
    public Map<String, Object> getResponseAdditionalParams() {
        return responseAdditionalParams;
    }

    /**
     * Jackson calls this once per unknown key. For {"message":"m","fee":5}, message goes to its
     * own setter and fee lands here as key fee with value 5. A repeated key overwrites the earlier
     * value, and HashMap keeps no key order.
     */
    @JsonAnySetter
    public void setResponseAdditionalParams(String key, Object value) {
        responseAdditionalParams.put(key, value);
    }
}
