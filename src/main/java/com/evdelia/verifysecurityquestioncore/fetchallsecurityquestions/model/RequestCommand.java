/*
 * Builds the command of a fetch-all request. LANGUAGE1 and TYPE have their own keys, and any other
 * pair put in through setAdditionalParams is written at the same level. When Jackson reads such a
 * command, each key that matches neither named property lands in that map.
 */
package com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

/**
 * The command of a request for every security question: its type and the user's language.
 */
public class RequestCommand {
    private String language1;
    private String requestType;
    /**
     * Starts empty and is never null; entries are only put, so a repeated key keeps its last
     * value.
     */
    private Map<String, Object> additionalParams = new HashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    @JsonAnySetter
    public void setAdditionalParams(String key, Object value) {
        additionalParams.put(key, value);
    }

    @JsonProperty("LANGUAGE1")
    public String getLanguage1() {
        return language1;
    }

    @JsonProperty("LANGUAGE1")
    public void setLanguage1(String language1) {
        this.language1 = language1;
    }

    /**
     * The field is requestType, but its JSON key is TYPE.
     */
    @JsonProperty("TYPE")
    public String getRequestType() {
        return requestType;
    }

    @JsonProperty("TYPE")
    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }
}
