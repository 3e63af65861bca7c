/*
 * Carries the user's basic details as strings for a KYC update, each bound by Jackson to the JSON
 * key of the same name. Because of NON_EMPTY, a field that is null or an empty string is left out
 * of the written JSON: a blank address2, for example, is not sent at all. None of the getters is
 * marked @NonNull, so the validator named in @Validated has no required field to enforce here.
 * Keys that match none of the named properties go through the additional-properties pair, which
 * reads them into a map and writes them back out.
 */
package com.evdelia.mobiquityselfregistrationsdk.kycupdate.model;

import com.evdelia.mobiquityselfregistrationsdk.data.SelfregistrationValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;
import java.util.HashMap;
import java.util.Map;

/**
 * The user's basic details sent with a KYC update.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Validated(factory = SelfregistrationValidatorFactory.class)
public class KYCUpdateBasicInformation {
    private String firstName;
    private String lastName;
    /**
     * Kept as a plain string; this class neither parses the date nor enforces a format.
     */
    private String dateOfBirth;
    private String gender;
    private String address1;
    private String address2;
    private String district;
    private String country;
    private String state;
    private String city;
    /**
     * A plain string with no format check in this class.
     */
    private String mobileNumber;
    private String preferredLanguage;
    /**
     * Starts as an empty map rather than null, so the getter and the setter below work on a fresh
     * object.
     */
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("firstName")
    public String getFirstName() {
        return firstName;
    }

    @JsonProperty("firstName")
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @JsonProperty("lastName")
    public String getLastName() {
        return lastName;
    }

    @JsonProperty("lastName")
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @JsonProperty("dateOfBirth")
    public String getDateOfBirth() {
        return dateOfBirth;
    }

    @JsonProperty("dateOfBirth")
    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    @JsonProperty("gender")
    public String getGender() {
        return gender;
    }

    @JsonProperty("gender")
    public void setGender(String gender) {
        this.gender = gender;
    }

    @JsonProperty("address1")
    public String getAddress1() {
        return address1;
    }

    @JsonProperty("address1")
    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    @JsonProperty("address2")
    public String getAddress2() {
        return address2;
    }

    @JsonProperty("address2")
    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    @JsonProperty("district")
    public String getDistrict() {
        return district;
    }

    @JsonProperty("district")
    public void setDistrict(String district) {
        this.district = district;
    }

    @JsonProperty("country")
    public String getCountry() {
        return country;
    }

    @JsonProperty("country")
    public void setCountry(String country) {
        this.country = country;
    }

    @JsonProperty("state")
    public String getState() {
        return state;
    }

    @JsonProperty("state")
    public void setState(String state) {
        this.state = state;
    }

    @JsonProperty("city")
    public String getCity() {
        return city;
    }

    @JsonProperty("city")
    public void setCity(String city) {
        this.city = city;
    }

    @JsonProperty("mobileNumber")
    public String getMobileNumber() {
        return mobileNumber;
    }

    @JsonProperty("mobileNumber")
    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    @JsonProperty("preferredLanguage")
    public String getPreferredLanguage() {
        return preferredLanguage;
    }

    @JsonProperty("preferredLanguage")
    public void setPreferredLanguage(String preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }

    /**
     * Returns the live map, so entries a caller adds are written as top-level JSON keys beside the
     * named fields.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    /**
     * Jackson calls this for each key it cannot match to a named property; a repeated name
     * overwrites the earlier value.
     */
    @JsonAnySetter
    public void setAdditionalProperties(String name, Object value) {
        additionalProperties.put(name, value);
    }
}
