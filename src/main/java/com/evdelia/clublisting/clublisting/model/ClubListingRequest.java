/*
 * Holds the fields of a club listing request, with one JSON key per named field and a map that
 * carries any other keys through reading and writing. The NON_EMPTY rule leaves out null fields
 * and empty strings when the object is written. RAVE checks the object through the club listing
 * validator factory named in @Validated.
 */
package com.evdelia.clublisting.clublisting.model;

import com.evdelia.clublisting.data.ClublistingValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

/**
 * A request for the savings clubs that a member belongs to.
 */
@Validated(factory = ClublistingValidatorFactory.class)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class ClubListingRequest {
    private String msisdn;
    private String currency;
    /**
     * The NON_EMPTY rule leaves clubId out of the written request when it is null or empty, so the
     * request can be sent with or without it.
     */
    private String clubId;
    private String bearerCode;
    private String language;
    /**
     * Created with the object and never replaced; it starts empty, and an empty map adds no keys
     * to the output.
     */
    private Map<String, Object> additionalParams = new HashMap<>();

    @JsonProperty("msisdn")
    public String getMsisdn() {
        return msisdn;
    }

    @JsonProperty("msisdn")
    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    @JsonProperty("currency")
    public String getCurrency() {
        return currency;
    }

    @JsonProperty("currency")
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @JsonProperty("clubId")
    public String getClubId() {
        return clubId;
    }

    @JsonProperty("clubId")
    public void setClubId(String clubId) {
        this.clubId = clubId;
    }

    @JsonProperty("bearerCode")
    public String getBearerCode() {
        return bearerCode;
    }

    @JsonProperty("bearerCode")
    public void setBearerCode(String bearerCode) {
        this.bearerCode = bearerCode;
    }

    @JsonProperty("language")
    public String getLanguage() {
        return language;
    }

    @JsonProperty("language")
    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Entries are written as top-level keys, not under an "additionalParams" key.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    /**
     * Called by Jackson for each incoming key that has no named property; a later value for the
     * same key replaces the earlier one.
     */
    @JsonAnySetter
    public void setAdditionalParams(String key, Object value) {
        additionalParams.put(key, value);
    }
}
