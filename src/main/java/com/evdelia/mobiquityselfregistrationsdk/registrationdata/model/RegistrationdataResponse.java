/*
 * Holds the registration reference data: the country tree, the supported document types, the
 * profile settings and any error entries. The country and document lists are copied in by their
 * setters and copied out by their getters, so the response always keeps its own lists. The errors
 * list is instead stored and returned exactly as given.
 */
package com.evdelia.mobiquityselfregistrationsdk.registrationdata.model;

import com.evdelia.mobiquityselfregistrationsdk.data.SelfregistrationValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.List;

@Validated(factory = SelfregistrationValidatorFactory.class)
public class RegistrationdataResponse {
    /**
     * Starts empty so a response without countryList still yields an empty list instead of null.
     */
    private ArrayList<CountryDetails> countryDetails = new ArrayList<>();
    private ArrayList<SupportedDocumentDetails> supportedDocumentList = new ArrayList<>();
    private List<MobiquityErrorCodeDAO> errorCodeDAOList = new ArrayList<>();
    private ProfileData profileData;

    /**
     * Returns a copy of countryDetails
     **/
    @JsonProperty("countryList")
    public List<CountryDetails> getCountryDetails() { return new ArrayList<>(countryDetails); }

    @JsonProperty("countryList")
    public void setCountryDetails(List<CountryDetails> countryDetailslist){
        countryDetails.clear();
        countryDetails.addAll(countryDetailslist);
    }

    /**
     * Returns a copy of supportedDocumentList
     **/
    @JsonProperty("supportedDocumentList")
    public List<SupportedDocumentDetails> getSupportedDocumentList() { return new ArrayList<>(supportedDocumentList); }

    @JsonProperty("errors")
    public List<MobiquityErrorCodeDAO> getErrorCodeDAOList() { return errorCodeDAOList; }

    @JsonProperty("supportedDocumentList")
    public void setSupportedDocumentList(List<SupportedDocumentDetails> supportedDocList){
        supportedDocumentList.clear();
        supportedDocumentList.addAll(supportedDocList);
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through
     * getErrorCodeDAOList, and a null argument is kept as null.
     */
    @JsonProperty("errors")
    public void setErrorCodeDAOList(List<MobiquityErrorCodeDAO> errorcodeList){
        errorCodeDAOList =errorcodeList;
    }

    /**
     * Returns the profileDetails
     **/
    @JsonProperty("profileDetails")
    public ProfileData getProfileData() { return profileData; }

    /**
     * Bound to the JSON key profileDetails even though the type and accessors are named
     * profileData.
     */
    @JsonProperty("profileDetails")
    public void setProfileData(ProfileData profileData) {
        this.profileData = profileData;
    }

}
