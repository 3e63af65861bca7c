/*
 * Wraps the basic and workspace information sections of a KYC update's user data. Sections that
 * are null are left out of the JSON.
 */
package com.evdelia.mobiquityselfregistrationsdk.kycupdate.model;

import androidx.annotation.NonNull;

import com.evdelia.mobiquityselfregistrationsdk.data.SelfregistrationValidatorFactory;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
@Validated(factory = SelfregistrationValidatorFactory.class)
public class KYCUpdateUserInformation {
    private KYCUpdateBasicInformation basicInformation;
    private KYCUpdateWorkspaceInformation workspaceInformation;

    /**
     * Returns the workspaceInformation
     **/
    @JsonProperty("workspaceInformation")
    public @NonNull
    KYCUpdateWorkspaceInformation getWorkspaceInformation() { return workspaceInformation; }
    @JsonProperty("workspaceInformation")
    public void setWorkspaceInformation(KYCUpdateWorkspaceInformation value) { this.workspaceInformation = value; }


    /**
     * Returns the basicInformation
     **/
    @JsonProperty("basicInformation")
    public KYCUpdateBasicInformation getBasicInformation() { return basicInformation; }

    @JsonProperty("basicInformation")
    public void setBasicInformation(KYCUpdateBasicInformation value) { this.basicInformation = value; }
}
