/*
 * Carries the shared fields of a request that a user makes, and nests the acting party as a
 * separate object, so the JSON has a transactor sub-object beside the flat string fields. Each
 * getter and setter pair names the same JSON key, so a value Jackson writes reads back under that
 * key. Unlike the transfer request types, it holds no amount field.
 */
package com.evdelia.moneyplatformsdk.mobiquitybase.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The common part of a Mobiquity request that a user (transactor) makes.
 */
public class MobiquityCommonTxnDAO {
    private String serviceCode;
    private String bearerCode;
    private String language;
    private String currency;
    private String initiator;
    private String remarks;
    /**
     * Serialized as a nested object under "transactor" that holds the party's id, product, role
     * and pin fields. It is null until a caller or Jackson sets it.
     */
    private MobiquityTxnCommonDAO transactor;

    @JsonProperty("serviceCode")
    public String getServiceCode() {
        return serviceCode;
    }

    @JsonProperty("serviceCode")
    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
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

    @JsonProperty("currency")
    public String getCurrency() {
        return currency;
    }

    @JsonProperty("currency")
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @JsonProperty("initiator")
    public String getInitiator() {
        return initiator;
    }

    @JsonProperty("initiator")
    public void setInitiator(String initiator) {
        this.initiator = initiator;
    }

    @JsonProperty("remarks")
    public String getRemarks() {
        return remarks;
    }

    @JsonProperty("remarks")
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    @JsonProperty("transactor")
    public MobiquityTxnCommonDAO getTransactor() {
        return transactor;
    }

    @JsonProperty("transactor")
    public void setTransactor(MobiquityTxnCommonDAO transactor) {
        this.transactor = transactor;
    }
}
