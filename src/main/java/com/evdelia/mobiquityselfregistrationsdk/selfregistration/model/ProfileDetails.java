/*
 * Carries four profile identifiers for the registration, each a plain string sent under its own
 * JSON key. The RAVE validator from SelfregistrationValidatorFactory requires authProfile and
 * securityProfile through their @NonNull getters. marketingProfile and regulatoryProfile may stay
 * null. Null or empty values are omitted from the JSON by NON_EMPTY.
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
@Validated(factory = SelfregistrationValidatorFactory.class)
public final class ProfileDetails {


    private java.lang.String authProfile;
    private java.lang.String marketingProfile;
    private java.lang.String regulatoryProfile;
    private java.lang.String securityProfile;

    /**
     * Fields start null, so an object built here fails validation until both authProfile and
     * securityProfile are set.
     */
    public ProfileDetails() {
    }


    @JsonProperty("authProfile")
    @NonNull
    public String getAuthProfile() {
        return authProfile;
    }

    @JsonProperty("authProfile")
    public void setAuthProfile(String value) {
        this.authProfile = value;
    }

    @JsonProperty("marketingProfile")
    public String getMarketingProfile() {
        return marketingProfile;
    }

    @JsonProperty("marketingProfile")
    public void setMarketingProfile(String value) {
        this.marketingProfile = value;
    }

    @JsonProperty("regulatoryProfile")
    public String getRegulatoryProfile() {
        return regulatoryProfile;
    }

    @JsonProperty("regulatoryProfile")
    public void setRegulatoryProfile(String value) {
        this.regulatoryProfile = value;
    }

    @JsonProperty("securityProfile")
    @NonNull
    public String getSecurityProfile() {
        return securityProfile;
    }

    @JsonProperty("securityProfile")
    public void setSecurityProfile(String value) {
        this.securityProfile = value;
    }
}
