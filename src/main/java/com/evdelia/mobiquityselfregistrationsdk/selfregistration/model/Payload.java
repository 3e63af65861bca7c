/*
 * Root of the self-registration request body. It puts user information, the KYC entries and the
 * profile details under the keys userInformation, kycs and profileDetails, on top of the fields
 * inherited from MobiquityCommonRootRequest. NON_EMPTY drops null members and an empty kycs list
 * from the JSON.
 */
package com.evdelia.mobiquityselfregistrationsdk.selfregistration.model;

import com.evdelia.mobiquityselfregistrationsdk.data.SelfregistrationValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonRootRequest;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.List;

/**
 * Payload object for the self-registration request body.
 *
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Validated (factory = SelfregistrationValidatorFactory.class)
public final class Payload extends MobiquityCommonRootRequest {

    private UserInformation userInformation;
    // The list instance is created once and never replaced: the getter hands out copies and the
    // setter refills it, so outside code cannot change it afterwards.
    private ArrayList<Kyc> kycArrayList = new ArrayList<>();
    private ProfileDetails profileDetails;

    public Payload() {

    }

    @JsonProperty("userInformation")
    public UserInformation getUserInformation() {
        return userInformation;
    }

    @JsonProperty("userInformation")
    public void setUserInformation(UserInformation userInformation) {
        this.userInformation = userInformation;
    }

    @JsonProperty("kycs")
    public List<Kyc> getKycArrayList() {
        // Returns a new ArrayList on every call, so adding to the result does not change the
        // payload; pass the edited list to the setter to store it.
        return new ArrayList<Kyc>(kycArrayList);
    }

    @JsonProperty("kycs")
    public void setKycArrayList(List<Kyc> valueList) {
        // Clearing first makes the setter replace the entries rather than append to them. A null
        // argument makes addAll throw NullPointerException after the old entries have already been
        // cleared.
        this.kycArrayList.clear();
        this.kycArrayList.addAll(valueList);
    }

    @JsonProperty("profileDetails")
    public ProfileDetails getProfileDetails() {
        return profileDetails;
    }

    @JsonProperty("profileDetails")
    public void setProfileDetails(ProfileDetails profileDetails) {
        this.profileDetails = profileDetails;
    }
}
