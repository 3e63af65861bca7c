/*
 * Wraps a club's member list under the JSON key "memberinfo", one Memberinfo per list element.
 * Other keys at this level are kept in a map and written back as top-level keys. A null list is
 * left out when the object is written.
 */
package com.evdelia.clublisting.clublisting.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The members of a savings club.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"memberinfo"})
public class Members {

    @JsonProperty("memberinfo")
    private List<Memberinfo> memberinfo = new ArrayList<>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("memberinfo")
    public List<Memberinfo> getMemberinfo() {
        return memberinfo;
    }

    @JsonProperty("memberinfo")
    public void setMemberinfo(List<Memberinfo> memberinfo) {
        // Stores the caller's list itself rather than a copy, so later changes to that list show
        // up here.
        this.memberinfo = memberinfo;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
