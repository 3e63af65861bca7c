/*
 * Holds the channel, language and tenant values that a request carries. Jackson annotations on
 * both the getter and the setter bind each value to a JSON key of the same name, so reading and
 * writing use one key. Every field starts as null and nothing checks it.
 */
package com.evdelia.moneyplatformsdk.mobiquitybase.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The device and channel details that every Mobiquity request carries.
 */
public class MobiquityCommonRootRequest {
    private String bearerCode;
    private String language;
    private String mfsTenantId;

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

    @JsonProperty("mfsTenantId")
    public String getMfsTenantId() {
        return mfsTenantId;
    }

    @JsonProperty("mfsTenantId")
    public void setMfsTenantId(String mfsTenantId) {
        this.mfsTenantId = mfsTenantId;
    }
}
