/*
 * Holds the flat string fields of a transaction request, each bound to a JSON key of the same name
 * on both its getter and its setter. It has the same keys as MobiquityTxnRequestDAO plus
 * serviceFlowId and requestedBy, so a caller that needs either of those uses this type. Nothing
 * validates or defaults the values, and every field is null until set.
 */
package com.evdelia.moneyplatformsdk.mobiquitybase.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The common part of a Mobiquity transaction request.
 */
public class MobiquityCommonTxnRequest {
    private String serviceCode;
    /**
     * The amount is kept as text, so its format passes through exactly as the caller gives it. No
     * parsing or arithmetic happens here, so "10.50" and "10.5" stay two different strings.
     */
    private String transactionAmount;
    private String initiator;
    private String currency;
    private String bearerCode;
    private String language;
    /**
     * A reference chosen by the caller and kept as given. This class does not generate one, so two
     * requests built with the same value carry the same id.
     */
    private String externalReferenceId;
    /**
     * This field and requestedBy are what set this type apart from MobiquityTxnRequestDAO. Both
     * stay null unless set.
     */
    private String serviceFlowId;
    private String remarks;
    private String requestedBy;

    @JsonProperty("serviceCode")
    public String getServiceCode() {
        return serviceCode;
    }

    @JsonProperty("serviceCode")
    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    @JsonProperty("transactionAmount")
    public String getTransactionAmount() {
        return transactionAmount;
    }

    @JsonProperty("transactionAmount")
    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    @JsonProperty("initiator")
    public String getInitiator() {
        return initiator;
    }

    @JsonProperty("initiator")
    public void setInitiator(String initiator) {
        this.initiator = initiator;
    }

    @JsonProperty("currency")
    public String getCurrency() {
        return currency;
    }

    @JsonProperty("currency")
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @JsonProperty("bearerCode")
    public String getBearerCode() {
        return bearerCode;
    }

    @JsonProperty("bearerCode")
    public void setBearerCode(String bearerCode) {
        this.bearerCode = bearerCode;
    }

    @JsonProperty("language")
    public String getLanguage() {
        return language;
    }

    @JsonProperty("language")
    public void setLanguage(String language) {
        this.language = language;
    }

    @JsonProperty("externalReferenceId")
    public String getExternalReferenceId() {
        return externalReferenceId;
    }

    @JsonProperty("externalReferenceId")
    public void setExternalReferenceId(String externalReferenceId) {
        this.externalReferenceId = externalReferenceId;
    }

    @JsonProperty("serviceFlowId")
    public String getServiceFlowId() {
        return serviceFlowId;
    }

    @JsonProperty("serviceFlowId")
    public void setServiceFlowId(String serviceFlowId) {
        this.serviceFlowId = serviceFlowId;
    }

    @JsonProperty("remarks")
    public String getRemarks() {
        return remarks;
    }

    @JsonProperty("remarks")
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    @JsonProperty("requestedBy")
    public String getRequestedBy() {
        return requestedBy;
    }

    @JsonProperty("requestedBy")
    public void setRequestedBy(String requestedBy) {
        this.requestedBy = requestedBy;
    }
}
