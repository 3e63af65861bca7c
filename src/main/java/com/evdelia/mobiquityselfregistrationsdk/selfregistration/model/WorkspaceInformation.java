/*
 * A plain Jackson bean of three strings, each read and written under the JSON key named in its
 * matching @JsonProperty pair. NON_EMPTY leaves null or empty strings out of the serialized JSON.
 * The class is registered for RAVE validation through the self-registration validator factory.
 */
package com.evdelia.mobiquityselfregistrationsdk.selfregistration.model;

import com.evdelia.mobiquityselfregistrationsdk.data.SelfregistrationValidatorFactory;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * Workspace and category the new user is registered in.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Validated(factory = SelfregistrationValidatorFactory.class)
public class WorkspaceInformation {
    /**
     * The accessors store and return these values exactly as given, with no trimming, defaults or
     * checks of their own.
     */
    private String workspace;
    private String categoryName;
    private String categoryCode;

    @JsonProperty("workspace")
    public String getWorkspace() {
        return workspace;
    }

    @JsonProperty("workspace")
    public void setWorkspace(String workspace) {
        this.workspace = workspace;
    }

    @JsonProperty("categoryName")
    public String getCategoryName() {
        return categoryName;
    }

    @JsonProperty("categoryName")
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @JsonProperty("categoryCode")
    public String getCategoryCode() {
        return categoryCode;
    }

    @JsonProperty("categoryCode")
    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }
}
