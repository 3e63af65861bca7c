/*
 * Jackson body of the security-question request: an identifier type and value, a workspace id and
 * an optional language, plus any extra top-level keys held in a map. Because of NON_EMPTY, null or
 * empty strings and an empty map are left out of the written JSON, so an unset language is simply
 * omitted. RAVE checks the three @NonNull getters through
 * SecurityquestionconsumerValidatorFactory.
 */
package com.evdelia.securityquestionconsumerrma.securityquestionconsumer.model;

import androidx.annotation.NonNull;

import com.evdelia.securityquestionconsumerrma.data.SecurityquestionconsumerValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

/**
 * A request for the security questions that a user may choose from.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Validated(factory = SecurityquestionconsumerValidatorFactory.class)
public class SecurityquestionconsumerRequest {
    private String identifierType;
    private String identifierValue;
    private String workspaceId;
    private String language;
    /**
     * The any-getter writes these entries as sibling keys of the named fields, not under an
     * additionalParams key; a second put with the same name replaces the earlier value.
     */
    private Map<String, Object> additionalParams = new HashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    @JsonAnySetter
    public void setAdditionalParams(String name, Object value) {
        additionalParams.put(name, value);
    }

    /**
     * identifierType, identifierValue and workspaceId are the fields RAVE requires to be non-null;
     * language may stay null.
     */
    @JsonProperty("identifierType")
    @NonNull
    public String getIdentifierType() {
        return identifierType;
    }

    @JsonProperty("identifierType")
    public void setIdentifierType(String identifierType) {
        this.identifierType = identifierType;
    }

    @JsonProperty("identifierValue")
    @NonNull
    public String getIdentifierValue() {
        return identifierValue;
    }

    @JsonProperty("identifierValue")
    public void setIdentifierValue(String identifierValue) {
        this.identifierValue = identifierValue;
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

    @JsonProperty("language")
    public String getLanguage() {
        return language;
    }

    @JsonProperty("language")
    public void setLanguage(String language) {
        this.language = language;
    }
}
