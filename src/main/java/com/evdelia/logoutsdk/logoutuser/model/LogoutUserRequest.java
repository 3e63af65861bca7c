/*
 * Builds the log-out request body for Jackson. The type goes through the parent constructor, and
 * MSISDN, LANGUAGE1 and LOCALE are named keys. Each entry of the parameter map is written as a
 * further top-level key.
 */
package com.evdelia.logoutsdk.logoutuser.model;

import com.evdelia.logoutsdk.data.LogoutUserValidatorFactory;
import com.evdelia.platformsdk.model.CommonRootRequest;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

/**
 * Ends the user's session on the server. TYPE names the service; the extra parameters go out as
 * top-level fields beside the named ones.
 */
@Validated(factory = LogoutUserValidatorFactory.class)
public class LogoutUserRequest extends CommonRootRequest {
    private String msisdn;
    private String language;
    private String locale;
    /**
     * Final, and its getter hands out the live map, so entries added through either accessor reach
     * the output. A repeated key replaces the earlier value.
     */
    private final Map<String, Object> additionalParams = new HashMap<>();

    /**
     * Jackson reads the "TYPE" key into this constructor when it builds a request from JSON.
     */
    public LogoutUserRequest(@JsonProperty("TYPE") String type) {
        super(type);
    }

    @JsonProperty("MSISDN")
    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    @JsonProperty("LANGUAGE1")
    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @JsonProperty("LOCALE")
    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    /**
     * While JSON is read, each key without a named property is stored here instead of failing the
     * read.
     */
    @JsonAnySetter
    public void setAdditionalParams(String key, Object value) {
        additionalParams.put(key, value);
    }
}
