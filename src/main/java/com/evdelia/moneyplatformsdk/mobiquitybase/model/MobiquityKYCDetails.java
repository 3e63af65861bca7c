/*
 * Describes one KYC document for an update request: the same five document keys as
 * MobiquityKYCSModel plus an action field. Annotations on the getter and setter map each value to
 * a JSON key of the same name, and all values are strings left null until set.
 */
package com.evdelia.moneyplatformsdk.mobiquitybase.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A KYC document that an update request adds, changes or deletes (action: MobiquityKYCAction).
 */
public class MobiquityKYCDetails {
    private String kycIdType;
    private String kycIdValue;
    private String kycIdValidTo;
    private String kycImageUrl;
    /**
     * Kept as a string rather than a boolean, so whatever text the caller sets is sent unchanged.
     */
    private String isPrimaryKYCId;
    /**
     * Typed as String rather than MobiquityKYCAction, so the setter accepts any text. The caller
     * must pass the enum's name, for example MobiquityKYCAction.DELETE.name(), which gives DELETE.
     */
    private String action;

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

    @JsonProperty("action")
    public String getAction() {
        return action;
    }

    @JsonProperty("action")
    public void setAction(String action) {
        this.action = action;
    }
}
