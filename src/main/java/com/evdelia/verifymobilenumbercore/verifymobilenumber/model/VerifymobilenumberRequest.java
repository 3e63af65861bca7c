/*
 * Holds the fields of a mobile-number check under the JSON keys each getter names. The type is
 * fixed when the object is built. Extra pairs put in through setAdditionalParams are written at
 * the same level as the named keys, so a caller can send fields that have no property of their
 * own.
 */
package com.evdelia.verifymobilenumbercore.verifymobilenumber.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

/**
 * A request to check that a mobile number belongs to a registered user.
 */
public class VerifymobilenumberRequest {
    private String identification;
    private String msisdn;
    private String locale;
    private String imei;
    private String inputType;
    private String language1;
    private String level;
    /**
     * Final and created here, so the map is never null; this class only adds entries and never
     * removes them.
     */
    private final Map<String, Object> additionalParams = new HashMap<>();
    private final String type;

    /**
     * There is no setter for the type, so this constructor is the only place it is set; it is read
     * back under TYPE.
     */
    public VerifymobilenumberRequest(String type) {
        this.type = type;
    }

    @JsonProperty("TYPE")
    public String getType() {
        return type;
    }

    /**
     * Jackson writes each map entry as its own top-level property, not under an additionalParams
     * key.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    /**
     * Jackson calls this while reading, for each property that matches no named key; a repeated
     * name replaces the earlier value.
     */
    @JsonAnySetter
    public void setAdditionalParams(String name, Object value) {
        additionalParams.put(name, value);
    }

    @JsonProperty("IDENTIFICATION")
    public String getIdentification() {
        return identification;
    }

    @JsonProperty("IDENTIFICATION")
    public void setIdentification(String identification) {
        this.identification = identification;
    }

    @JsonProperty("MSISDN")
    public String getMsisdn() {
        return msisdn;
    }

    @JsonProperty("MSISDN")
    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    @JsonProperty("LOCALE")
    public String getLocale() {
        return locale;
    }

    @JsonProperty("LOCALE")
    public void setLocale(String locale) {
        this.locale = locale;
    }

    @JsonProperty("IMEI")
    public String getImei() {
        return imei;
    }

    @JsonProperty("IMEI")
    public void setImei(String imei) {
        this.imei = imei;
    }

    /**
     * The Java name and the JSON key differ: inputType is written and read as IDTYPE.
     */
    @JsonProperty("IDTYPE")
    public String getInputType() {
        return inputType;
    }

    @JsonProperty("IDTYPE")
    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    @JsonProperty("LANGUAGE1")
    public String getLanguage1() {
        return language1;
    }

    @JsonProperty("LANGUAGE1")
    public void setLanguage1(String language1) {
        this.language1 = language1;
    }

    @JsonProperty("LEVEL")
    public String getLevel() {
        return level;
    }

    @JsonProperty("LEVEL")
    public void setLevel(String level) {
        this.level = level;
    }
}
