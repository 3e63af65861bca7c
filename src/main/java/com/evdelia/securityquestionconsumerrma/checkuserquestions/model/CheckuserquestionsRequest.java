/*
 * Request that asks whether a user has security questions, identifying the user by identifier
 * type, identifier value and workspace id. Any extra top-level JSON keys pass through
 * additionalParams. The any-setter collects unknown keys when reading, and the any-getter writes
 * the map back out as flat properties, so those fields round-trip instead of being dropped.
 */
package com.evdelia.securityquestionconsumerrma.checkuserquestions.model;

import androidx.annotation.NonNull;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonTxnRequest;
import com.evdelia.securityquestionconsumerrma.data.SecurityquestionconsumerValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

/**
 * NON_EMPTY omits null or empty values, including an empty additionalParams map.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Validated(factory = SecurityquestionconsumerValidatorFactory.class)
public class CheckuserquestionsRequest extends MobiquityCommonTxnRequest {

    private String identifierType;
    private String identifierValue;
    private String workspaceId;

    /**
     * Starts empty, so getAdditionalParams returns a map even when no extra keys were seen.
     */
    private Map<String, Object> additionalParams = new HashMap<>();


    @JsonProperty("identifierType")
    public void setIdentifierType(String identifierType) {
        this.identifierType = identifierType;
    }

    @JsonProperty("workspaceId")
    @NonNull
    public String getWorkspaceId() {
        return workspaceId;
    }

    @JsonProperty("identifierValue")
    @NonNull
    public String getIdentifierValue() {
        return identifierValue;
    }

    @JsonProperty("workspaceId")
    public void setWorkspaceId(String workspaceId) {
        this.workspaceId = workspaceId;
    }

    /**
     * Uses HashMap.put, so a repeated name replaces the earlier value. For example, ("k", 1)
     * followed by ("k", 2) leaves k mapped to 2.
     */
    @JsonAnySetter
    public void setAdditionalParams(String paramName, Object paramValue) {
        additionalParams.put(paramName, paramValue);
    }

    @JsonProperty("identifierValue")
    public void setIdentifierValue(String identifierValue) {
        this.identifierValue = identifierValue;
    }

    /**
     * Jackson writes each entry as a top-level property next to the declared fields, not nested
     * under an additionalParams key.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    @JsonProperty("identifierType")
    @NonNull
    public String getIdentifierType() {
        return identifierType;
    }
}
