/*
 * Holds the result of a recharge fee lookup. It carries request identifiers, tenant, language,
 * flow, timestamp and status as strings, plus a RechargeMessage with service charges and
 * commissions. The scalar fields and the message carry Gson naming and Expose marks. The errors
 * list and the catch-all map are wired only through Jackson annotations. The class keeps its own
 * errors list and extra-parameter map instead of extending RechargeCommonErrorDao.
 */
package com.evdelia.recharge.recharge.model;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO;
import com.evdelia.recharge.data.RechargeValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * This class represents for the POJO of the RechargefeesResponse.
 *
 */
@Validated(factory = RechargeValidatorFactory.class)
public final class RechargefeesResponse {

    @SerializedName("serviceRequestId")
    @Expose
    private String serviceRequestId;
    @SerializedName("mfsTenantId")
    @Expose
    private String mfsTenantId;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("serviceFlow")
    @Expose
    private String serviceFlow;
    @SerializedName("transactionTimeStamp")
    @Expose
    private String transactionTimeStamp;
    @SerializedName("message")
    @Expose
    private RechargeMessage message;
    @SerializedName("originalServiceRequestId")
    @Expose
    private String originalServiceRequestId;
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Has no Expose or SerializedName mark. Under Jackson it maps to the errors property through
     * the annotated accessors below. It starts empty, so a response without errors yields an empty
     * list.
     */
    private List<MobiquityErrorCodeDAO> errorCodeDAOList = new ArrayList<>();

    /**
     * Collects any JSON property that Jackson cannot match to a named accessor; the any-getter
     * writes the entries back out as top-level fields.
     */
    private Map<String, Object> additionalParams = new HashMap<>();

    @JsonProperty(value = "errors")
    public void setErrorCodeDAOList(List<MobiquityErrorCodeDAO> errorCodeDAOList) {
        this.errorCodeDAOList = errorCodeDAOList;
    }

    @JsonAnySetter
    public void setAdditionalParams(String key, Object val) {
        // A key seen twice keeps only the last value, since HashMap.put replaces it.
        this.additionalParams.put(key, val);
    }

    @JsonProperty(value = "errors")
    public List<MobiquityErrorCodeDAO> getErrorCodeDAOList() {
        return errorCodeDAOList;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        // Returns the live map, so changes made by the caller alter what is serialized.
        return additionalParams;
    }

    /**
     * The plain accessors carry no Jackson annotations, so under Jackson their names follow the
     * getter and setter names, which match the Gson names on the fields.
     */
    public String getServiceRequestId() {
        return serviceRequestId;
    }

    public void setServiceRequestId(String serviceRequestId) {
        this.serviceRequestId = serviceRequestId;
    }

    public String getMfsTenantId() {
        return mfsTenantId;
    }

    public void setMfsTenantId(String mfsTenantId) {
        this.mfsTenantId = mfsTenantId;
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

    public RechargeMessage getMessage() {
        return message;
    }

    public void setMessage(RechargeMessage message) {
        this.message = message;
    }

    public String getOriginalServiceRequestId() {
        return originalServiceRequestId;
    }

    public void setOriginalServiceRequestId(String originalServiceRequestId) {
        this.originalServiceRequestId = originalServiceRequestId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }



}
