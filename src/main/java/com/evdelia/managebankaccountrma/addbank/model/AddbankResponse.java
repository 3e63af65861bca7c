/*
 * Maps the reply to an add-bank call, extending MobiquityTxnResponseDAO and overriding its status,
 * txnStatus, serviceFlow, message, serviceRequestId and transactionId accessors so they read and
 * write fields declared here. Every named JSON property has its own field, unrecognised properties
 * fall into additionalParams, and the error code list binds by default Jackson naming. None of the
 * getters here carries @NonNull, so RAVE validation through the named factory does not reject
 * absent values on these accessors.
 */
package com.evdelia.managebankaccountrma.addbank.model;

import com.evdelia.managebankaccountrma.data.ManagebankaccountValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityTxnResponseDAO;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Validated(factory = ManagebankaccountValidatorFactory.class)
public class AddbankResponse extends MobiquityTxnResponseDAO {

    /**
     * The overriding accessors below store into these fields and never call super, so values set
     * through them live only in this object's own fields.
     */
    private String status;
    private String originalServiceRequestId;
    private String workFlowId;
    private String txnStatus;
    private String language;
    private String serviceFlow;
    private String message;
    private String transactionTimeStamp;
    private String code;
    private String mfsTenantId;
    private String serviceRequestId;
    private String transactionId;
    /**
     * Starts empty; setErrorCodeDAOList swaps in the caller's list as is, so a null argument
     * leaves this field null too.
     */
    private List<MobiquityErrorCodeDAO> errorCodeDAOList = new ArrayList<>();
    private Map<String, Object> additionalParams = new HashMap<>();

    /**
     * Because the method is overridden rather than hidden, reading through a
     * MobiquityTxnResponseDAO reference still reaches this field.
     */
    @Override
    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    @Override
    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    @JsonProperty("originalServiceRequestId")
    public String getOriginalServiceRequestId() {
        return originalServiceRequestId;
    }

    @JsonProperty("originalServiceRequestId")
    public void setOriginalServiceRequestId(String originalServiceRequestId) {
        this.originalServiceRequestId = originalServiceRequestId;
    }

    @JsonProperty("workFlowId")
    public String getWorkFlowId() {
        return workFlowId;
    }

    @JsonProperty("workFlowId")
    public void setWorkFlowId(String workFlowId) {
        this.workFlowId = workFlowId;
    }

    @Override
    @JsonProperty("txnStatus")
    public String getTxnStatus() {
        return txnStatus;
    }

    @Override
    @JsonProperty("txnStatus")
    public void setTxnStatus(String txnStatus) {
        this.txnStatus = txnStatus;
    }

    @JsonProperty("language")
    public String getLanguage() {
        return language;
    }

    @JsonProperty("language")
    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    @JsonProperty("serviceFlow")
    public String getServiceFlow() {
        return serviceFlow;
    }

    @Override
    @JsonProperty("serviceFlow")
    public void setServiceFlow(String serviceFlow) {
        this.serviceFlow = serviceFlow;
    }

    @Override
    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @Override
    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Kept as the raw string from JSON; no date parsing happens here.
     */
    @JsonProperty("transactionTimeStamp")
    public String getTransactionTimeStamp() {
        return transactionTimeStamp;
    }

    @JsonProperty("transactionTimeStamp")
    public void setTransactionTimeStamp(String transactionTimeStamp) {
        this.transactionTimeStamp = transactionTimeStamp;
    }

    /**
     * code is a separate string property with no link to errorCodeDAOList, so setting one leaves
     * the other unchanged.
     */
    @JsonProperty("code")
    public String getCode() {
        return code;
    }

    @JsonProperty("code")
    public void setCode(String code) {
        this.code = code;
    }

    @JsonProperty("mfsTenantId")
    public String getMfsTenantId() {
        return mfsTenantId;
    }

    @JsonProperty("mfsTenantId")
    public void setMfsTenantId(String mfsTenantId) {
        this.mfsTenantId = mfsTenantId;
    }

    @Override
    @JsonProperty("serviceRequestId")
    public String getServiceRequestId() {
        return serviceRequestId;
    }

    @Override
    @JsonProperty("transactionId")
    public String getTransactionId() {
        return transactionId;
    }

    @Override
    @JsonProperty("serviceRequestId")
    public void setServiceRequestId(String serviceRequestId) {
        this.serviceRequestId = serviceRequestId;
    }

    @Override
    @JsonProperty("transactionId")
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * Live map, so properties a caller adds are written out as top-level JSON keys alongside the
     * named ones on the next serialization.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    /**
     * Receives every input property that has no matching named setter; a repeated name keeps only
     * the last value.
     */
    @JsonAnySetter
    public void setAdditionalParams(String name, Object value) {
        this.additionalParams.put(name, value);
    }

    public List<MobiquityErrorCodeDAO> getErrorCodeDAOList() {
        return errorCodeDAOList;
    }

    public void setErrorCodeDAOList(List<MobiquityErrorCodeDAO> errorCodeDAOList) {
        this.errorCodeDAOList = errorCodeDAOList;
    }
}
