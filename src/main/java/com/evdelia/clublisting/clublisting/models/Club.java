/*
 * Maps one club entry of the listing reply to its JSON keys "clubid", "clubname" and "members".
 * The property order puts those keys first, in that order, when the object is written. Null fields
 * are left out of the output. Keys that have no named property are kept in a map and written back
 * as top-level keys.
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
 * A savings club and its members.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"clubid", "clubname", "members"})
public class Club {

    @JsonProperty("clubid")
    private String clubid;
    @JsonProperty("clubname")
    private String clubname;
    // Holds the nested members object, which carries the member list. It stays null if the payload
    // has no "members" key, and in that case it is left out when the club is written.
    @JsonProperty("members")
    private Members members;
    // @JsonIgnore stops the field from being read or written as a normal "additionalProperties"
    // key, so its entries pass only through the any-getter and any-setter.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("clubid")
    public String getClubid() {
        return clubid;
    }

    @JsonProperty("clubid")
    public void setClubid(String clubid) {
        this.clubid = clubid;
    }

    @JsonProperty("clubname")
    public String getClubname() {
        return clubname;
    }

    @JsonProperty("clubname")
    public void setClubname(String clubname) {
        this.clubname = clubname;
    }

    @JsonProperty("members")
    public Members getMembers() {
        return members;
    }

    @JsonProperty("members")
    public void setMembers(Members members) {
        this.members = members;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each key that has no named property, and a later value for the same
    // key replaces the earlier one.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
