/*
 * Holds the server's answer to a recharge fee request, which RAVE checks with the validator that
 * RechargeValidatorFactory supplies. The named fields carry their JSON keys for Gson and are also
 * reached through bean getters and setters, while the "errors" key fills the list of
 * MobiquityErrorCodeDAO entries. Under Jackson, any key that matches no property is kept in
 * additionalParams and written back out as a top-level key, so unknown parts of the answer survive
 * a round trip.
 */
package com.evdelia.irecharge.recharge.model;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO;
import com.evdelia.irecharge.data.RechargeValidatorFactory;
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

@Validated(factory = RechargeValidatorFactory.class)
public final class RechargefeesResponse {

    @SerializedName("serviceRequestId")
    @Expose
    private String serviceRequestId;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("serviceFlow")
    @Expose
    private String serviceFlow;
    @SerializedName("transactionTimeStamp")
    @Expose
    private String transactionTimeStamp;
    @SerializedName("mfsTenantId")
    @Expose
    private String mfsTenantId;
    /**
     * The only nested object among the named fields; the rest arrive as plain strings, the time
     * stamp included, which is never parsed here.
     */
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
     * Starts empty, so an answer without "errors" yields an empty list; a JSON null for "errors"
     * goes through the setter and leaves null here instead.
     */
    private List<MobiquityErrorCodeDAO> errorCodeDAOList = new ArrayList<>();
    /**
     * Holds the keys that no other property takes; a key that arrives twice keeps only its last
     * value, and the HashMap keeps no key order.
     */
    private Map<String, Object> additionalParams = new HashMap<>();

    @JsonProperty("errors")
    public void setErrorCodeDAOList(List<MobiquityErrorCodeDAO> errorCodeDAOList) {
        // Stores the given list as it is, replacing the starting empty list.
        this.errorCodeDAOList = errorCodeDAOList;
    }

    @JsonAnySetter
    public void setAdditionalParams(String name, Object value) {
        this.additionalParams.put(name, value);
    }

    @JsonProperty("errors")
    public List<MobiquityErrorCodeDAO> getErrorCodeDAOList(){
        return errorCodeDAOList;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams(){
        // Hands out the map itself, not a copy, so a caller's changes show in any later
        // serialization.
        return this.additionalParams;
    }

    /**
     * 
     * @return
     *     The serviceRequestId
     */
    public String getServiceRequestId() {
        return serviceRequestId;
    }

    /**
     * 
     * @param serviceRequestId
     *     The serviceRequestId
     */
    public void setServiceRequestId(String serviceRequestId) {
        this.serviceRequestId = serviceRequestId;
    }

    /**
     * 
     * @return
     *     The mfsTenantId
     */
    public String getMfsTenantId() {
        return mfsTenantId;
    }

    /**
     * 
     * @param mfsTenantId
     *     The mfsTenantId
     */
    public void setMfsTenantId(String mfsTenantId) {
        this.mfsTenantId = mfsTenantId;
    }

    /**
     * 
     * @return
     *     The language
     */
    public String getLanguage() {
        return language;
    }

    /**
     * 
     * @param language
     *     The language
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * 
     * @return
     *     The serviceFlow
     */
    public String getServiceFlow() {
        return serviceFlow;
    }

    /**
     * 
     * @param serviceFlow
     *     The serviceFlow
     */
    public void setServiceFlow(String serviceFlow) {
        this.serviceFlow = serviceFlow;
    }

    /**
     * 
     * @return
     *     The transactionTimeStamp
     */
    public String getTransactionTimeStamp() {
        return transactionTimeStamp;
    }

    /**
     * 
     * @param transactionTimeStamp
     *     The transactionTimeStamp
     */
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
        // Kept as the raw string the server sent; nothing here maps it to success or failure.
        this.status = status;
    }
}
