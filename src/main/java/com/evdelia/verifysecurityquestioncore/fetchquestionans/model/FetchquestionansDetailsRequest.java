/*
 * Builds the COMMAND object of a fetch-question request. Five named string fields serialize under
 * upper-case keys, and any other key goes into a map that Jackson writes back out as flat
 * properties beside them. Getters carry @NonNull, but every field starts null and the setters
 * store whatever they receive.
 */
package com.evdelia.verifysecurityquestioncore.fetchquestionans.model;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class FetchquestionansDetailsRequest {

    private String msisdn;

    private String provider;

    private String userType;

    private String language1;

    /**
     * The field and both accessors carry the same TYPE key, so Jackson merges them into one
     * property.
     */
    @JsonProperty("TYPE")
    private String requestType;

    @JsonProperty("TYPE")
    @NonNull
    public String getRequestType() {
        return requestType;
    }

    @JsonProperty("TYPE")
    public void setRequestType(String requestType) {
        this.requestType=requestType;
    }

    /**
     * Catch-all for keys that match no named property. It starts empty, so the any-getter adds
     * nothing unless it has been filled.
     */
    private Map<String, Object> additionalParams =new HashMap<String, Object>();

    /**
     * The method is named getMSISDN, but the JSON key comes from the annotation, so it is always
     * MSISDN.
     */
    @JsonProperty("MSISDN")
    @NonNull
    public String getMSISDN() {
        return msisdn;
    }
    @JsonProperty("PROVIDER")
    @NonNull
    public String getProvider() {
        return provider;
    }
    @JsonProperty("USERTYPE")
    @NonNull
    public String getUserType() {
        return userType;
    }
    @JsonProperty("LANGUAGE1")
    @NonNull
    public String getLanguage1() {
        return language1;
    }

    @JsonProperty("MSISDN")
    @NonNull
    public void setMSISDN(String msisdn) {
        this.msisdn=msisdn;
    }
    @JsonProperty("PROVIDER")
    @NonNull
    public void setProvider(String provider) {
        this.provider=provider;
    }
    @JsonProperty("USERTYPE")
    @NonNull
    public void setUserType(String userType) {
        this.userType=userType;
    }
    @JsonProperty("LANGUAGE1")
    @NonNull
    public void setLanguage1(String language1) {
        this.language1=language1;
    }
    /**
     * Each later put with the same key replaces the earlier value.
     */
    @JsonAnySetter
    public void setAdditionalParams(String key, Object value) {
        additionalParams.put(key, value);
    }
    /**
     * Returns the live map, so entries that callers add to it are serialized as well.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams()
    {
        return this.additionalParams;
    }
}
