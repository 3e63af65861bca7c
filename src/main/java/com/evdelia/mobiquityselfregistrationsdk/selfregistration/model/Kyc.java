/*
 * Holds one identity document entry for the self-registration request and response, mapped to JSON
 * by Jackson through the annotated getters and setters. Because of NON_EMPTY, a field left null or
 * set to an empty string is dropped when the object is serialized. The @Validated factory ties the
 * class to the RAVE validator for this module, which checks the @NonNull getters, so the ID type
 * and ID value must both be set before validation passes.
 */
package com.evdelia.mobiquityselfregistrationsdk.selfregistration.model;

import androidx.annotation.NonNull;

import com.evdelia.mobiquityselfregistrationsdk.data.SelfregistrationValidatorFactory;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * Internal data structure for selfregistration module.
 * This data structure is used to map request params and
 * extract data from response
 *
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Validated (factory = SelfregistrationValidatorFactory.class)
public final class Kyc {

    // All values, dates included, are kept as raw strings with no parsing or format check here, so
    // the JSON carries exactly the text the caller stored.
    private java.lang.String kycIdType;
    private java.lang.String kycIdValue;
    private java.lang.String kycIdIssueDate;
    private java.lang.String kycIdIssuePlace;
    private java.lang.String kycIdIssueCountry;
    private java.lang.String kycIdValidFrom;
    private java.lang.String kycIdValidTo;

    // Kept as a String rather than a boolean, so it is serialized as whatever text is stored, and
    // left out when null or empty.
    private String isPrimaryKYCId;
    private String kycImageUrl;

    // The RAVE validator checks this @NonNull getter, so a null type fails validation, whereas
    // Jackson alone would just omit the field.
    @JsonProperty("kycIdType")
    @NonNull
    public String getKycIdType() {
        return kycIdType;
    }

    @JsonProperty("kycIdType")
    public void setKycIdType(String value) {
        this.kycIdType = value;
    }

    // Required like the ID type; an empty string still passes the @NonNull check but is then
    // dropped from the JSON by NON_EMPTY.
    @JsonProperty("kycIdValue")
    @NonNull
    public String getKycIdValue() {
        return kycIdValue;
    }

    @JsonProperty("kycIdValue")
    public void setKycIdValue(String value) {
        this.kycIdValue = value;
    }

    @JsonProperty("kycIdIssueDate")
    public String getKycIdIssueDate() {
        return kycIdIssueDate;
    }

    @JsonProperty("kycIdIssueDate")
    public void setKycIdIssueDate(String value) {
        this.kycIdIssueDate = value;
    }

    @JsonProperty("kycIdIssuePlace")
    public String getKycIdIssuePlace() {
        return kycIdIssuePlace;
    }

    @JsonProperty("kycIdIssuePlace")
    public void setKycIdIssuePlace(String value) {
        this.kycIdIssuePlace = value;
    }

    @JsonProperty("kycIdIssueCountry")
    public String getKycIdIssueCountry() {
        return kycIdIssueCountry;
    }

    @JsonProperty("kycIdIssueCountry")
    public void setKycIdIssueCountry(String value) {
        this.kycIdIssueCountry = value;
    }

    @JsonProperty("kycIdValidFrom")
    public String getKycIdValidFrom() {
        return kycIdValidFrom;
    }

    @JsonProperty("kycIdValidFrom")
    public void setKycIdValidFrom(String value) {
        this.kycIdValidFrom = value;
    }

    @JsonProperty("kycIdValidTo")
    public String getKycIdValidTo() {
        return kycIdValidTo;
    }

    @JsonProperty("kycIdValidTo")
    public void setKycIdValidTo(String value) {
        this.kycIdValidTo = value;
    }

    @JsonProperty("isPrimaryKYCId")
    public String getIsPrimaryKYCId() {
        return isPrimaryKYCId;
    }

    @JsonProperty("isPrimaryKYCId")
    public void setIsPrimaryKYCId(String value) {
        this.isPrimaryKYCId = value;
    }

    @JsonProperty("kycImageUrl")
    public String getKycImageUrl() {
        return kycImageUrl;
    }

    @JsonProperty("kycImageUrl")
    public void setKycImageUrl(String kycImageUrl) {
        this.kycImageUrl = kycImageUrl;
    }
}
