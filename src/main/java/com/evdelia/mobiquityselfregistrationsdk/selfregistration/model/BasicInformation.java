/*
 * Carries the new user's own details for the self-registration request as twenty-one string
 * fields, each bound by Jackson to the JSON key of the same name. NON_EMPTY keeps null and empty
 * strings out of the written JSON, so fields that were never filled are not sent. Of all the
 * getters, only getFirstName is marked @NonNull, so first name is the single field the validator
 * requires. No value is parsed or formatted here: dates, photo URIs and codes are sent exactly as
 * they were set.
 */
package com.evdelia.mobiquityselfregistrationsdk.selfregistration.model;

import androidx.annotation.NonNull;
import com.evdelia.mobiquityselfregistrationsdk.data.SelfregistrationValidatorFactory;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * The new user's own details in the self-registration request.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Validated(factory = SelfregistrationValidatorFactory.class)
public class BasicInformation {
    private String mobileNumber;
    private String loginId;
    private String emailId;
    /**
     * Stored as text; the URI is not parsed or checked in this class.
     */
    private String profilePhotoURI;
    private String preferredLanguage;
    private String firstName;
    private String middleName;
    private String lastName;
    private String gender;
    /**
     * A plain string with no date format enforced here.
     */
    private String dateOfBirth;
    private String address1;
    private String address2;
    private String city;
    private String district;
    private String state;
    private String country;
    private String postalCode;
    private String nationality;
    private String referenceId;
    /**
     * authenticationValue and authenticationIdType are separate strings; nothing in this class
     * requires one when the other is set.
     */
    private String authenticationValue;
    private String authenticationIdType;

    @JsonProperty("mobileNumber")
    public String getMobileNumber() {
        return mobileNumber;
    }

    @JsonProperty("mobileNumber")
    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    @JsonProperty("loginId")
    public String getLoginId() {
        return loginId;
    }

    @JsonProperty("loginId")
    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    @JsonProperty("emailId")
    public String getEmailId() {
        return emailId;
    }

    @JsonProperty("emailId")
    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    @JsonProperty("profilePhotoURI")
    public String getProfilePhotoURI() {
        return profilePhotoURI;
    }

    @JsonProperty("profilePhotoURI")
    public void setProfilePhotoURI(String profilePhotoURI) {
        this.profilePhotoURI = profilePhotoURI;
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
     * The only getter in this class that validation requires to be non-null.
     */
    @JsonProperty("firstName")
    @NonNull
    public String getFirstName() {
        return firstName;
    }

    /**
     * Accepts null; a missing first name is reported only when the object is validated, not here.
     */
    @JsonProperty("firstName")
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @JsonProperty("middleName")
    public String getMiddleName() {
        return middleName;
    }

    @JsonProperty("middleName")
    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    @JsonProperty("lastName")
    public String getLastName() {
        return lastName;
    }

    @JsonProperty("lastName")
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @JsonProperty("gender")
    public String getGender() {
        return gender;
    }

    @JsonProperty("gender")
    public void setGender(String gender) {
        this.gender = gender;
    }

    @JsonProperty("dateOfBirth")
    public String getDateOfBirth() {
        return dateOfBirth;
    }

    @JsonProperty("dateOfBirth")
    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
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

    @JsonProperty("city")
    public String getCity() {
        return city;
    }

    @JsonProperty("city")
    public void setCity(String city) {
        this.city = city;
    }

    @JsonProperty("district")
    public String getDistrict() {
        return district;
    }

    @JsonProperty("district")
    public void setDistrict(String district) {
        this.district = district;
    }

    @JsonProperty("state")
    public String getState() {
        return state;
    }

    @JsonProperty("state")
    public void setState(String state) {
        this.state = state;
    }

    @JsonProperty("country")
    public String getCountry() {
        return country;
    }

    @JsonProperty("country")
    public void setCountry(String country) {
        this.country = country;
    }

    @JsonProperty("postalCode")
    public String getPostalCode() {
        return postalCode;
    }

    @JsonProperty("postalCode")
    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    @JsonProperty("nationality")
    public String getNationality() {
        return nationality;
    }

    @JsonProperty("nationality")
    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    @JsonProperty("referenceId")
    public String getReferenceId() {
        return referenceId;
    }

    @JsonProperty("referenceId")
    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    @JsonProperty("authenticationValue")
    public String getAuthenticationValue() {
        return authenticationValue;
    }

    @JsonProperty("authenticationValue")
    public void setAuthenticationValue(String authenticationValue) {
        this.authenticationValue = authenticationValue;
    }

    @JsonProperty("authenticationIdType")
    public String getAuthenticationIdType() {
        return authenticationIdType;
    }

    @JsonProperty("authenticationIdType")
    public void setAuthenticationIdType(String authenticationIdType) {
        this.authenticationIdType = authenticationIdType;
    }
}
