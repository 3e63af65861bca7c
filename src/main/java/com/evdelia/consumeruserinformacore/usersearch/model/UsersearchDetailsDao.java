/*
 * A data holder for one user-search result, with seven string properties that Jackson maps to JSON
 * keys of the same names through annotated accessors. The class-level annotation routes validation
 * to the named validator factory. That validator reads the @NonNull markers on the getters, which
 * are present on every property except title.
 */
package com.evdelia.consumeruserinformacore.usersearch.model;

import androidx.annotation.NonNull;

import com.evdelia.consumeruserinformacore.data.UserinformacoreValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@Validated(factory = UserinformacoreValidatorFactory.class)
public class UsersearchDetailsDao {

    /**
     * Every field is null until a setter or Jackson deserialization assigns it, so a partially
     * filled response leaves the missing properties null.
     */
    private String userId;
    private String workspaceId;
    private String msisdn;
    private String title;
    private String firstName;
    private String lastName;
    private String status;


    /**
     * (Required)
     */
    @JsonProperty("userId")
    @NonNull
    public String getUserId() {
        return userId;
    }

    /**
     * (Required)
     */
    @JsonProperty("userId")
    @NonNull
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @JsonProperty("workspaceId")
    @NonNull
    public String getWorkspaceId() {
        return workspaceId;
    }

    @JsonProperty("workspaceId")
    @NonNull
    public void setWorkspaceId(String workspaceId) {
        this.workspaceId = workspaceId;
    }

    @JsonProperty("msisdn")
    @NonNull
    public String getMsisdn() {
        return msisdn;
    }

    @JsonProperty("msisdn")
    @NonNull
    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    @JsonProperty("firstName")
    @NonNull
    public String getFirstName() {
        return firstName;
    }

    @JsonProperty("firstName")
    @NonNull
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @JsonProperty("lastName")
    @NonNull
    public String getLastName() {
        return lastName;
    }

    @JsonProperty("lastName")
    @NonNull
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @JsonProperty("status")
    @NonNull
    public String getStatus() {
        return status;
    }

    @JsonProperty("status")
    @NonNull
    public void setStatus(String status) {
        this.status = status;
    }
}
