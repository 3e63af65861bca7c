/*
 * Groups the data sent in a KYC update: a list of KYC entries, profile settings and user
 * information. Null or empty values are left out of the JSON, so an empty kycs list or an unset
 * section is not sent at all. RAVE checks instances through the shared factory.
 */
package com.evdelia.mobiquityselfregistrationsdk.kycupdate.model;

import androidx.annotation.NonNull;

import com.evdelia.mobiquityselfregistrationsdk.data.SelfregistrationValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityKYCDetails;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
@Validated(factory = SelfregistrationValidatorFactory.class)
public class KYCUpdatePayload {
    private List<MobiquityKYCDetails> kycs = new ArrayList<>();
    private KYCUpdateProfileDetails profileDetails;
    private KYCUpdateUserInformation userInformation;

    /**
     * Returns the kycs
     **/
    @JsonProperty("kycs")
    public @NonNull
    List<MobiquityKYCDetails> getKycs() { return kycs; }
    @JsonProperty("kycs")
    public void setKycs(List<MobiquityKYCDetails> value) { this.kycs = value; }


    /**
     * Returns the profileDetails
     **/
    @JsonProperty("profileDetails")
    public KYCUpdateProfileDetails getProfileDetails() { return profileDetails; }
    @JsonProperty("profileDetails")
    public void setProfileDetails(KYCUpdateProfileDetails value) { this.profileDetails = value; }


    /**
     * Returns the userInformation
     **/
    @JsonProperty("userInformation")
    public KYCUpdateUserInformation getUserInformation() { return userInformation; }
    @JsonProperty("userInformation")
    public void setUserInformation(KYCUpdateUserInformation value) { this.userInformation = value; }
}
