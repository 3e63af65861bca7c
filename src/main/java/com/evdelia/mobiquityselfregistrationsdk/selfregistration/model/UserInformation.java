/*
 * Groups the basic and workspace information of the registering user under the userInformation key
 * of the request. Only basicInformation is marked @NonNull, so RAVE validation fails when it is
 * missing. workspaceInformation may be null and is then omitted from the JSON.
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
public final class UserInformation {


    private BasicInformation basicInformation;
    private WorkspaceInformation workspaceInformation;

    /**
     * Both fields start null and only the default constructor exists, so setBasicInformation must
     * be called before the object can validate.
     */
    @JsonProperty("basicInformation")
    @NonNull
    public BasicInformation getBasicInformation() {
        return basicInformation;
    }

    @JsonProperty("basicInformation")
    public void setBasicInformation(BasicInformation value) {
        this.basicInformation = value;
    }

    @JsonProperty("workspaceInformation")
    public WorkspaceInformation getWorkspaceInformation() {
        return workspaceInformation;
    }

    @JsonProperty("workspaceInformation")
    public void setWorkspaceInformation(WorkspaceInformation value) {
        this.workspaceInformation = value;
    }

}
