/*
 * Holds the regulatory and marketing profile names of a KYC update; null or empty values are
 * dropped from the JSON.
 */
package com.evdelia.mobiquityselfregistrationsdk.kycupdate.model;

import androidx.annotation.NonNull;

import com.evdelia.mobiquityselfregistrationsdk.data.SelfregistrationValidatorFactory;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
@Validated(factory = SelfregistrationValidatorFactory.class)
public class KYCUpdateProfileDetails {
    private String regulatoryProfile;
    private String marketingProfile;

    /**
     * Returns the regulatoryProfile
     **/
    @JsonProperty("regulatoryProfile")
    public @NonNull
    String getRegulatoryProfile() { return regulatoryProfile; }
    @JsonProperty("regulatoryProfile")
    public void setRegulatoryProfile(String value) { this.regulatoryProfile = value; }

    /**
     * Returns the marketingProfile
     **/
    @JsonProperty("marketingProfile")
    public String getMarketingProfile() { return marketingProfile; }
    @JsonProperty("marketingProfile")
    public void setMarketingProfile(String value) { this.marketingProfile = value; }
}
