/*
 * Holds the response to a bank association call, filled by Jackson from JSON properties of the
 * same names. Identifiers and status can only be read. The error fields also have setters, so code
 * that handles a failure can replace them. RAVE checks the getters through the same factory as the
 * request.
 */
package com.evdelia.mobiquity.bankassociationsdk.bankassociation.model;

import com.evdelia.mobiquity.bankassociationsdk.data.BankAssociationValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.List;

/**
 * RAVE checks the ten getters below, from getServiceRequestId() to getErrorUserMsg(), through
 * BankAssociationValidatorFactory.
 */
@Validated(factory = BankAssociationValidatorFactory.class)
public class BankAssociationResponse {
    @JsonProperty("serviceRequestId")
    private String serviceRequestId;

    @JsonProperty("mfsTenantId")
    private String mfsTenantId;

    @JsonProperty("serviceFlow")
    private String serviceFlow;

    @JsonProperty("transactionTimeStamp")
    private String transactionTimeStamp;

    @JsonProperty("originalServiceRequestId")
    private String originalServiceRequestId;

    @JsonProperty("status")
    private String status;

    @JsonProperty("txnStatus")
    private String txnStatus;

    @JsonProperty("transactionId")
    private String transactionId;

    @JsonProperty("message")
    private String message;

    @JsonProperty("language")
    private String language;

    /**
     * Defaults to an empty list, so a response without an "errors" property still gives a non-null
     * list unless setErrors later stores null.
     */
    @JsonProperty("errors")
    private List<MobiquityErrorCodeDAO> errors = new ArrayList<>();

    /**
     * This field, traceId and errorUserMsg start as "", so when the JSON leaves them out, callers
     * read an empty string rather than null.
     */
    @JsonProperty("errorCode")
    private String errorCode = "";

    @JsonProperty("traceId")
    private String traceId = "";

    @JsonProperty("errorUserMsg")
    private String errorUserMsg = "";

    public String getServiceRequestId() {
        return serviceRequestId;
    }

    public String getMfsTenantId() {
        return mfsTenantId;
    }

    public String getServiceFlow() {
        return serviceFlow;
    }

    public String getTransactionTimeStamp() {
        return transactionTimeStamp;
    }

    public String getOriginalServiceRequestId() {
        return originalServiceRequestId;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the live list, so items a caller adds or removes change this response itself.
     */
    public List<MobiquityErrorCodeDAO> getErrors() {
        return errors;
    }

    public void setErrors(List<MobiquityErrorCodeDAO> errors) {
        this.errors = errors;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public String getErrorUserMsg() {
        return errorUserMsg;
    }

    public void setErrorUserMsg(String errorUserMsg) {
        this.errorUserMsg = errorUserMsg;
    }
}
