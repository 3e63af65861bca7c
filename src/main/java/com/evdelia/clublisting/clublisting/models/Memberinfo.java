/*
 * Maps one member entry under "memberinfo" to its "msisdn" key. Any other key in the entry is kept
 * in a map and written back beside it. A null msisdn is left out when the entry is written.
 */
package com.evdelia.clublisting.clublisting.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * One member of a savings club.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"msisdn"})
public class Memberinfo {

    @JsonProperty("msisdn")
    private String msisdn;
    // Excluded from normal mapping so that its entries appear only through the any-getter, as
    // top-level keys of the member entry.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("msisdn")
    public String getMsisdn() {
        return msisdn;
    }

    @JsonProperty("msisdn")
    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Called by Jackson for each key in the entry other than "msisdn"; a later value for the same
    // key overwrites the earlier one.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
