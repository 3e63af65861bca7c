/*
 * Mutable holder with one field for each Kyc field, under kycUi names, for use on the UI side. It
 * carries no Jackson or validation annotations, so it is neither shaped for the JSON body nor
 * checked by RAVE. Any copying to or from Kyc happens outside this class, field by field.
 */
package com.evdelia.mobiquityselfregistrationsdk.selfregistration.model;

public class KycUIModel {

    private String kycUiIdType;
    private String kycUiIdValue;
    private String kycUiIdIssueDate;
    private String kycUiIdIssuePlace;
    private String kycUiIdIssueCountry;
    private String kycUiIdValidFrom;
    private String kycUiIdValidTo;
    /**
     * A String like its Kyc counterpart, so no boolean conversion is needed when the value moves
     * between the two classes.
     */
    private String isPrimaryKYCUiId;
    private String kycUiImageUrl;

    /**
     * The no-argument constructor leaves every field null; values are filled in only through the
     * setters.
     */
    public KycUIModel() {
    }

    public String getKycUiIdType() {
        return kycUiIdType;
    }

    public void setKycUiIdType(String kycUiIdType) {
        this.kycUiIdType = kycUiIdType;
    }

    public String getKycUiIdValue() {
        return kycUiIdValue;
    }

    public void setKycUiIdValue(String kycUiIdValue) {
        this.kycUiIdValue = kycUiIdValue;
    }

    public String getKycUiIdIssueDate() {
        return kycUiIdIssueDate;
    }

    public void setKycUiIdIssueDate(String kycUiIdIssueDate) {
        this.kycUiIdIssueDate = kycUiIdIssueDate;
    }

    public String getKycUiIdIssuePlace() {
        return kycUiIdIssuePlace;
    }

    public void setKycUiIdIssuePlace(String kycUiIdIssuePlace) {
        this.kycUiIdIssuePlace = kycUiIdIssuePlace;
    }

    public String getKycUiIdIssueCountry() {
        return kycUiIdIssueCountry;
    }

    public void setKycUiIdIssueCountry(String kycUiIdIssueCountry) {
        this.kycUiIdIssueCountry = kycUiIdIssueCountry;
    }

    public String getKycUiIdValidFrom() {
        return kycUiIdValidFrom;
    }

    public void setKycUiIdValidFrom(String kycUiIdValidFrom) {
        this.kycUiIdValidFrom = kycUiIdValidFrom;
    }

    public String getKycUiIdValidTo() {
        return kycUiIdValidTo;
    }

    public void setKycUiIdValidTo(String kycUiIdValidTo) {
        this.kycUiIdValidTo = kycUiIdValidTo;
    }

    public String getIsPrimaryKYCUiId() {
        return isPrimaryKYCUiId;
    }

    public void setIsPrimaryKYCUiId(String isPrimaryKYCUiId) {
        this.isPrimaryKYCUiId = isPrimaryKYCUiId;
    }


    public String getKycUiImageUrl() {
        return kycUiImageUrl;
    }

    public void setKycUiImageUrl(String kycUiImageUrl) {
        this.kycUiImageUrl = kycUiImageUrl;
    }
}
