/*
 * Carries the command of a security-question request, with its JSON keys in upper case and the
 * answered questions nested under DATA. The class-level NON_NULL rule drops each property that is
 * still null when written, so a request that sets no data sends no DATA key. Extra pairs added
 * through setAdditionalParams are written beside the named keys.
 */
package com.evdelia.verifysecurityquestioncore.data.model;

import com.evdelia.verifysecurityquestioncore.verifysecurityquestion.model.VerifysecurityquestionData;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

/**
 * The command of a fetch or verify security-question request: who asks, and the answers to check.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class VerifysecurityquestionDetailsRequest {
    private String msisdn;
    private String provider;
    private String userType;
    private String language1;
    private String locale;
    private String requestType;
    private VerifysecurityquestionData data;
    /**
     * Starts empty and is never null; Jackson's any-setter adds to it while reading, and a key
     * seen twice keeps its last value.
     */
    private Map<String, Object> additionalParams = new HashMap<>();

    /**
     * Each entry becomes a top-level property of the command, not a nested object.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    @JsonAnySetter
    public void setAdditionalParams(String key, Object value) {
        additionalParams.put(key, value);
    }

    /**
     * Unlike the other getters this one is named getMSISDN, but the annotation fixes the key to
     * MSISDN either way.
     */
    @JsonProperty("MSISDN")
    public String getMSISDN() {
        return msisdn;
    }

    @JsonProperty("MSISDN")
    public void setMSISDN(String msisdn) {
        this.msisdn = msisdn;
    }

    @JsonProperty("PROVIDER")
    public String getProvider() {
        return provider;
    }

    @JsonProperty("PROVIDER")
    public void setProvider(String provider) {
        this.provider = provider;
    }

    @JsonProperty("USERTYPE")
    public String getUserType() {
        return userType;
    }

    @JsonProperty("USERTYPE")
    public void setUserType(String userType) {
        this.userType = userType;
    }

    @JsonProperty("LANGUAGE1")
    public String getLanguage1() {
        return language1;
    }

    @JsonProperty("LANGUAGE1")
    public void setLanguage1(String language1) {
        this.language1 = language1;
    }

    @JsonProperty("LOCALE")
    public String getLocale() {
        return locale;
    }

    @JsonProperty("LOCALE")
    public void setLocale(String locale) {
        this.locale = locale;
    }

    /**
     * The field is requestType, but it is written and read as TYPE.
     */
    @JsonProperty("TYPE")
    public String getRequestType() {
        return requestType;
    }

    @JsonProperty("TYPE")
    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    @JsonProperty("DATA")
    public VerifysecurityquestionData getData() {
        return data;
    }

    @JsonProperty("DATA")
    public void setData(VerifysecurityquestionData data) {
        this.data = data;
    }
}
