/*
 * Builds the request for a user's security questions, written by Jackson under same-named JSON
 * keys. The user is named by idType and idValue; workspaceId, bearerCode, idType and idValue carry
 * @NonNull as required, while language and authenticationValue may stay null. Extra keys go into
 * additionalParams, and the any-getter writes them beside the named fields at the top level.
 */
package com.evdelia.securityquestionconsumerrma.fetchusersecurityquestions.model;

import androidx.annotation.NonNull;

import com.evdelia.securityquestionconsumerrma.data.SecurityquestionconsumerValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

/**
 * A request for the security questions that a user has set.
 */
@Validated(factory = SecurityquestionconsumerValidatorFactory.class)
public class FetchusersecurityquestionsRequest {
    private String idValue;
    private String authenticationValue;
    private String idType;
    private String language;
    private String workspaceId;
    private String bearerCode;
    /**
     * For additionalParams holding "channel" mapped to "APP", the written JSON gets
     * "channel":"APP" next to idValue and the rest, not a nested object.
     */
    private Map<String, Object> additionalParams = new HashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    /**
     * put overwrites an earlier value of the same name, so the last call for a name wins.
     */
    @JsonAnySetter
    public void setAdditionalParams(String name, Object value) {
        additionalParams.put(name, value);
    }

    @JsonProperty("idValue")
    @NonNull
    public String getIdValue() {
        return idValue;
    }

    @JsonProperty("idValue")
    public void setIdValue(String idValue) {
        this.idValue = idValue;
    }

    @JsonProperty("authenticationValue")
    public String getAuthenticationValue() {
        return authenticationValue;
    }

    @JsonProperty("authenticationValue")
    public void setAuthenticationValue(String authenticationValue) {
        this.authenticationValue = authenticationValue;
    }

    @JsonProperty("idType")
    @NonNull
    public String getIdType() {
        return idType;
    }

    @JsonProperty("idType")
    public void setIdType(String idType) {
        this.idType = idType;
    }

    @JsonProperty("language")
    public String getLanguage() {
        return language;
    }

    @JsonProperty("language")
    public void setLanguage(String language) {
        this.language = language;
    }

    @JsonProperty("workspaceId")
    @NonNull
    public String getWorkspaceId() {
        return workspaceId;
    }

    @JsonProperty("workspaceId")
    public void setWorkspaceId(String workspaceId) {
        this.workspaceId = workspaceId;
    }

    @JsonProperty("bearerCode")
    @NonNull
    public String getBearerCode() {
        return bearerCode;
    }

    @JsonProperty("bearerCode")
    public void setBearerCode(String bearerCode) {
        this.bearerCode = bearerCode;
    }
}
