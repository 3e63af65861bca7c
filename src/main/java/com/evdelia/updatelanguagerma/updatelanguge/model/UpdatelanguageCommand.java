/*
 * Builds the nested command of a language update. It is serialised with the upper-case keys TYPE,
 * MSISDN and LANGUAGE1.
 */
package com.evdelia.updatelanguagerma.updatelanguge.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

/**
 * The command of a language update: its type, the user's mobile number and the new language.
 */
public class UpdatelanguageCommand {
    /**
     * The three named fields are final and set only by the constructor, so they cannot change
     * after creation.
     */
    private final String type;
    private final String msisdn;
    private final String language;
    /**
     * The map reference is final, but its contents stay open: the any-setter can add extra keys,
     * and the any-getter writes them beside the named ones.
     */
    private final Map<String, Object> additionalParams = new HashMap<>();

    public UpdatelanguageCommand(String type, String msisdn, String language) {
        this.type = type;
        this.msisdn = msisdn;
        this.language = language;
    }

    @JsonProperty("TYPE")
    public String getType() {
        return type;
    }

    @JsonProperty("MSISDN")
    public String getMsisdn() {
        return msisdn;
    }

    /**
     * The field is named language, but the JSON key is LANGUAGE1.
     */
    @JsonProperty("LANGUAGE1")
    public String getLanguage() {
        return language;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    @JsonAnySetter
    public void setAdditionalParams(String name, Object value) {
        additionalParams.put(name, value);
    }
}
