/*
 * Builds the nested command of a user-information request. Its four constructor values are
 * serialised as IDTYPE, LEVEL, MSISDN and TYPE, and any extras added through the any-setter are
 * written alongside them.
 */
package com.evdelia.verifymobilenumbercore.userinformacore.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

/**
 * The command of a user-information request: the kind of identifier, the detail level, the
 * mobile number and the request type.
 */
public class CommandRequest {
    /**
     * All four fields are final and set only by the constructor, and no setters exist for them.
     */
    private final String idType;
    private final String level;
    private final String msisdn;
    private final String type;
    /**
     * The map reference is final but its contents are mutable; each put under an existing key
     * replaces that key's value.
     */
    private final Map<String, Object> additionalParams = new HashMap<>();

    public CommandRequest(String idType, String level, String msisdn, String type) {
        this.idType = idType;
        this.level = level;
        this.msisdn = msisdn;
        this.type = type;
    }

    @JsonProperty("IDTYPE")
    public String getIdType() {
        return idType;
    }

    @JsonProperty("LEVEL")
    public String getLevel() {
        return level;
    }

    @JsonProperty("MSISDN")
    public String getMsisdn() {
        return msisdn;
    }

    @JsonProperty("TYPE")
    public String getType() {
        return type;
    }

    /**
     * Extras are written at the same level as the named keys, not nested under a separate
     * property.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    @JsonAnySetter
    public void setAdditionalParams(String name, Object value) {
        additionalParams.put(name, value);
    }
}
