/*
 * Carries the part of a user profile that is not name or address: religion, family names, marital
 * status, kin and employment details, contact data, preferences and form references. Jackson fills
 * and writes each field under the JSON key named on its getter and setter, with nested objects for
 * kin and employment. RAVE checks the instance through UserinformacoreValidatorFactory.
 * ProfileDetailsModel extends this class, so these keys sit at the same JSON level as its own.
 * Only preferredLanguage is marked @NonNull; every other value may stay null.
 */
package com.evdelia.consumeruserinformacore.userinformacore.model;

import androidx.annotation.NonNull;
import com.evdelia.consumeruserinformacore.data.UserinformacoreValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * Profile details beyond name and address: family, employment, contact and preferences.
 */
@Validated(factory = UserinformacoreValidatorFactory.class)
public class ProfileDetailsExtraModel {
    private String religion;
    /**
     * Nested object read from the JSON object under kinDetail. It stays null when the key is
     * missing or null, so callers must check it before reading its parts.
     */
    private KinDetailsModel kinDetail;
    /**
     * Like kinDetail, this is a nested object under employmentDetail, and it is null when the
     * answer carries none.
     */
    private EmploymentDetailModel employmentDetail;
    /**
     * annexId, referenceId and formNo are text identifiers; nothing in this class parses or checks
     * them.
     */
    private String annexId;
    private String referenceId;
    private String formNo;
    private String remarks;
    /**
     * The phone number is kept as a string, so a value sent as a JSON string keeps any leading
     * plus sign or zeros exactly as received.
     */
    private String contactNumber;
    /**
     * residenceCountry and country are separate keys. Setting one never changes the other, and
     * nothing here checks that they agree.
     */
    private String residenceCountry;
    private String contactPerson;
    private String spouseLastName;
    private String motherName;
    private String spouseFirstName;
    private String fatherName;
    /**
     * Marital status is free text; this class enforces no set of allowed values.
     */
    private String maritalStatus;
    /**
     * The email is stored as given, with no format check in this class or its annotations.
     */
    private String email;
    private String preferredLanguage;
    private String nationality;
    private String postalCode;
    private String country;

    @JsonProperty("religion")
    public String getReligion() {
        return religion;
    }

    @JsonProperty("religion")
    public void setReligion(String religion) {
        this.religion = religion;
    }

    @JsonProperty("kinDetail")
    public KinDetailsModel getKinDetail() {
        return kinDetail;
    }

    @JsonProperty("kinDetail")
    public void setKinDetail(KinDetailsModel kinDetail) {
        this.kinDetail = kinDetail;
    }

    @JsonProperty("employmentDetail")
    public EmploymentDetailModel getEmploymentDetail() {
        return employmentDetail;
    }

    @JsonProperty("employmentDetail")
    public void setEmploymentDetail(EmploymentDetailModel employmentDetail) {
        this.employmentDetail = employmentDetail;
    }

    @JsonProperty("annexId")
    public String getAnnexId() {
        return annexId;
    }

    @JsonProperty("annexId")
    public void setAnnexId(String annexId) {
        this.annexId = annexId;
    }

    @JsonProperty("referenceId")
    public String getReferenceId() {
        return referenceId;
    }

    @JsonProperty("referenceId")
    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    @JsonProperty("formNo")
    public String getFormNo() {
        return formNo;
    }

    @JsonProperty("formNo")
    public void setFormNo(String formNo) {
        this.formNo = formNo;
    }

    @JsonProperty("remarks")
    public String getRemarks() {
        return remarks;
    }

    @JsonProperty("remarks")
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    @JsonProperty("contactNumber")
    public String getContactNumber() {
        return contactNumber;
    }

    @JsonProperty("contactNumber")
    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    @JsonProperty("residenceCountry")
    public String getResidenceCountry() {
        return residenceCountry;
    }

    @JsonProperty("residenceCountry")
    public void setResidenceCountry(String residenceCountry) {
        this.residenceCountry = residenceCountry;
    }

    @JsonProperty("contactPerson")
    public String getContactPerson() {
        return contactPerson;
    }

    @JsonProperty("contactPerson")
    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    @JsonProperty("spouseLastName")
    public String getSpouseLastName() {
        return spouseLastName;
    }

    @JsonProperty("spouseLastName")
    public void setSpouseLastName(String spouseLastName) {
        this.spouseLastName = spouseLastName;
    }

    @JsonProperty("motherName")
    public String getMotherName() {
        return motherName;
    }

    @JsonProperty("motherName")
    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    @JsonProperty("spouseFirstName")
    public String getSpouseFirstName() {
        return spouseFirstName;
    }

    @JsonProperty("spouseFirstName")
    public void setSpouseFirstName(String spouseFirstName) {
        this.spouseFirstName = spouseFirstName;
    }

    @JsonProperty("fatherName")
    public String getFatherName() {
        return fatherName;
    }

    @JsonProperty("fatherName")
    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    @JsonProperty("maritalStatus")
    public String getMaritalStatus() {
        return maritalStatus;
    }

    @JsonProperty("maritalStatus")
    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    @JsonProperty("email")
    public String getEmail() {
        return email;
    }

    @JsonProperty("email")
    public void setEmail(String email) {
        this.email = email;
    }

    @JsonProperty("preferredLanguage")
    @NonNull
    public String getPreferredLanguage() {
        return preferredLanguage;
    }

    /**
     * Accepts null without complaint, because the rule on the getter is checked only when RAVE
     * validation runs, not at assignment.
     */
    @JsonProperty("preferredLanguage")
    public void setPreferredLanguage(String preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }

    @JsonProperty("nationality")
    public String getNationality() {
        return nationality;
    }

    @JsonProperty("nationality")
    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    @JsonProperty("postalCode")
    public String getPostalCode() {
        return postalCode;
    }

    @JsonProperty("postalCode")
    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    @JsonProperty("country")
    public String getCountry() {
        return country;
    }

    @JsonProperty("country")
    public void setCountry(String country) {
        this.country = country;
    }
}
