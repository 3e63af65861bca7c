/*
 * Holds the category code, category name and workspace of the user whose KYC is updated. All three
 * getters are marked @NonNull for validation, and NON_EMPTY drops any field that is null or empty
 * when the object is written.
 */
package com.evdelia.mobiquityselfregistrationsdk.kycupdate.model;

import androidx.annotation.NonNull;
import com.evdelia.mobiquityselfregistrationsdk.data.SelfregistrationValidatorFactory;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * Workspace and category of the user whose KYC is updated.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Validated(factory = SelfregistrationValidatorFactory.class)
public class KYCUpdateWorkspaceInformation {
    private String categoryCode;
    private String categoryName;
    private String workspace;

    /**
     * A null value can still be stored through the setter; it is reported only when validation
     * reads this getter.
     */
    @JsonProperty("categoryCode")
    @NonNull
    public String getCategoryCode() {
        return categoryCode;
    }

    @JsonProperty("categoryCode")
    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    @JsonProperty("categoryName")
    @NonNull
    public String getCategoryName() {
        return categoryName;
    }

    @JsonProperty("categoryName")
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @JsonProperty("workspace")
    @NonNull
    public String getWorkspace() {
        return workspace;
    }

    @JsonProperty("workspace")
    public void setWorkspace(String workspace) {
        this.workspace = workspace;
    }
}
