/*
 * Carries the JSON body for setting a new authentication value: identifying fields, the new and
 * confirmed values, a language, the requester, a list of question-and-answer pairs and any extra
 * keys. Jackson fills the named fields through the annotated setters and reads them back through
 * the matching getters. Keys with no matching property go into additionalParams and are written
 * back out as top-level keys. RAVE validates the object through the named factory.
 */
package com.evdelia.consumerpinmanagementrmacore.setnewpinrma.model;

import com.evdelia.consumerpinmanagementrmacore.data.PinmanagementrmacoreValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Validated(factory = PinmanagementrmacoreValidatorFactory.class)
public class SetnewpinrmaRequest {

    private String workspaceId;
    private String confirmedAuthenticationValue;
    private String identifierType;
    private String identifierValue;
    private String language;
    private String newAuthenticationValue;
    private String requestedBy;
    /**
     * Starts empty, so a body without userQuestions yields an empty list rather than null.
     * setUserQuestions replaces the whole list, and a JSON null there leaves the field null.
     */
    private List<SetnewpinrmaDetails> userQuestions = new ArrayList<>();
    /**
     * Collects every JSON key that matches no named property. For example,
     * {"workspaceId":"w1","channel":"app"} leaves only {"channel":"app"} here.
     */
    private Map<String, Object> additionalParams = new HashMap<>();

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

    @JsonProperty("newAuthenticationValue")
    public String getNewAuthenticationValue() {
        return newAuthenticationValue;
    }

    @JsonProperty("newAuthenticationValue")
    public void setNewAuthenticationValue(String newAuthenticationValue) {
        this.newAuthenticationValue = newAuthenticationValue;
    }

    @JsonProperty("identifierValue")
    public void setIdentifierValue(String identifierValue) {
        this.identifierValue = identifierValue;
    }

    @JsonProperty("confirmedAuthenticationValue")
    public String getConfirmedAuthenticationValue() {
        return confirmedAuthenticationValue;
    }

    @JsonProperty("identifierType")
    public String getIdentifierType() {
        return identifierType;
    }

    @JsonProperty("confirmedAuthenticationValue")
    public void setConfirmedAuthenticationValue(String confirmedAuthenticationValue) {
        this.confirmedAuthenticationValue = confirmedAuthenticationValue;
    }

    @JsonProperty("identifierValue")
    public String getIdentifierValue() {
        return identifierValue;
    }

    @JsonProperty("requestedBy")
    public String getRequestedBy() {
        return requestedBy;
    }

    @JsonProperty("userQuestions")
    public List<SetnewpinrmaDetails> getUserQuestions() {
        return userQuestions;
    }

    @JsonProperty("requestedBy")
    public void setRequestedBy(String requestedBy) {
        this.requestedBy = requestedBy;
    }

    @JsonProperty("userQuestions")
    public void setUserQuestions(List<SetnewpinrmaDetails> userQuestions) {
        this.userQuestions = userQuestions;
    }

    /**
     * Jackson calls this once for each unmatched key. A repeated key overwrites the earlier value,
     * because the map keeps one entry per name.
     */
    @JsonAnySetter
    public void setAdditionalParams(String name, Object value) {
        this.additionalParams.put(name, value);
    }

    @JsonProperty("identifierType")
    public void setIdentifierType(String identifierType) {
        this.identifierType = identifierType;
    }

    /**
     * Returns the live map, not a copy, so entries that callers add are serialized as top-level
     * keys beside the named properties.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    @JsonProperty("workspaceId")
    public String getWorkspaceId() {
        return workspaceId;
    }
}
