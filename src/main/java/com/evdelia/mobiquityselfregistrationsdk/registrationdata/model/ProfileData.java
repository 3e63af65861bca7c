/*
 * Holds the auth, marketing, regulatory and security profile names that come with registration
 * data, bound by Jackson through explicit JSON keys.
 */
package com.evdelia.mobiquityselfregistrationsdk.registrationdata.model;

import androidx.annotation.NonNull;

import com.evdelia.mobiquityselfregistrationsdk.data.SelfregistrationValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@Validated(factory = SelfregistrationValidatorFactory.class)
public final class ProfileData {
    private String authprofile;
    private String marketingprofile;
    private String regulatoryprofile;
    private String securityprofile;

    /**
     * Returns the authProfile
     **/
    @JsonProperty("authProfile")
    public String getAuthprofile() { return authprofile; }

    /**
     * The setter and getter are spelled with different case (setAuthProfile, getAuthprofile);
     * Jackson still pairs them through the shared key authProfile.
     */
    @JsonProperty("authProfile")
    public void setAuthProfile(String authProfile){this.authprofile = authProfile;}

    /**
     * Returns the marketingProfile
     **/
    @JsonProperty("marketingProfile")
    public String getMarketingprofile() { return marketingprofile; }

    @JsonProperty("marketingProfile")
    public void setMarketingprofile(String marketingProfile){this.marketingprofile = marketingProfile;}

    /**
     * Returns the regulatoryprofile
     **/
    @JsonProperty("regulatoryProfile")
    public String getRegulatoryprofile() { return regulatoryprofile; }

    @JsonProperty("regulatoryProfile")
    public void setRegulatoryprofile(String regulatoryProfile){this.regulatoryprofile = regulatoryProfile;}

    /**
     * Returns the securityProfile
     **/
    @JsonProperty("securityProfile")
    public @NonNull String getSecurityprofile() { return securityprofile; }

    @JsonProperty("securityProfile")
    public void setSecurityProfile(String securityProfile) {this.securityprofile = securityProfile;}
}
