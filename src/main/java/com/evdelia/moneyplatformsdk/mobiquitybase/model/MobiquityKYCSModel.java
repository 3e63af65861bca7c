/*
 * Binds a KYC document read from the user's details: the document type, value, expiry, image
 * location and primary flag, each a string under a key of the same name. It has the same getters
 * and setters as MobiquityKYCDetails except action, so its values can be copied field by field
 * into an update entry.
 */
package com.evdelia.moneyplatformsdk.mobiquitybase.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A KYC document of the user as the platform's user details give it.
 */
public class MobiquityKYCSModel {
    private String kycIdType;
    private String kycIdValue;
    /**
     * The expiry is kept as text with no date parsing, so its format is whatever the JSON holds.
     */
    private String kycIdValidTo;
    private String kycImageUrl;
    private String isPrimaryKYCId;

    @JsonProperty("kycIdType")
    public String getKycIdType() {
        return kycIdType;
    }

    @JsonProperty("kycIdType")
    public void setKycIdType(String kycIdType) {
        this.kycIdType = kycIdType;
    }

    @JsonProperty("kycIdValue")
    public String getKycIdValue() {
        return kycIdValue;
    }

    @JsonProperty("kycIdValue")
    public void setKycIdValue(String kycIdValue) {
        this.kycIdValue = kycIdValue;
    }

    @JsonProperty("kycIdValidTo")
    public String getKycIdValidTo() {
        return kycIdValidTo;
    }

    @JsonProperty("kycIdValidTo")
    public void setKycIdValidTo(String kycIdValidTo) {
        this.kycIdValidTo = kycIdValidTo;
    }

    @JsonProperty("kycImageUrl")
    public String getKycImageUrl() {
        return kycImageUrl;
    }

    @JsonProperty("kycImageUrl")
    public void setKycImageUrl(String kycImageUrl) {
        this.kycImageUrl = kycImageUrl;
    }

    @JsonProperty("isPrimaryKYCId")
    public String getIsPrimaryKYCId() {
        return isPrimaryKYCId;
    }

    @JsonProperty("isPrimaryKYCId")
    public void setIsPrimaryKYCId(String isPrimaryKYCId) {
        this.isPrimaryKYCId = isPrimaryKYCId;
    }
}
