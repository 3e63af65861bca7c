/*
 * Holds the flat string fields of a transfer request, each bound to a JSON key of the same name on
 * both its getter and its setter. Its keys are those of MobiquityCommonTxnRequest without
 * serviceFlowId and requestedBy, so neither of those keys can be set through this type. No value
 * is checked or given a default.
 */
package com.evdelia.moneyplatformsdk.mobiquitybase.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The common part of a Mobiquity transfer request.
 */
public class MobiquityTxnRequestDAO {
    /**
     * A plain string with no link to the other fields, so any pairing between the service code and
     * the amount is left to the caller.
     */
    private String serviceCode;
    /**
     * The amount is a string, so it goes out exactly as set. For example, "100" and "100.00" are
     * not treated as equal anywhere here.
     */
    private String transactionAmount;
    private String initiator;
    private String currency;
    private String bearerCode;
    private String language;
    private String remarks;
    /**
     * Supplied by the caller and stored as given; this class neither creates nor checks it.
     */
    private String externalReferenceId;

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

    @JsonProperty("remarks")
    public String getRemarks() {
        return remarks;
    }

    @JsonProperty("remarks")
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    @JsonProperty("externalReferenceId")
    public String getExternalReferenceId() {
        return externalReferenceId;
    }

    @JsonProperty("externalReferenceId")
    public void setExternalReferenceId(String externalReferenceId) {
        this.externalReferenceId = externalReferenceId;
    }
}
