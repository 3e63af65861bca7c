/*
 * Holds the fields of a club join request and maps each one to a JSON key of the same name through
 * Jackson. Any key without a named property is collected into a map on reading and written back as
 * a top-level key, so unknown keys survive a read-then-write round trip. Because of the NON_EMPTY
 * rule, fields that are null or empty strings are left out when the object is written. The
 * @Validated mark ties the class to the club action validator factory, which RAVE uses to check
 * instances.
 */
package com.evdelia.clubaction.clubaction.model;

import com.evdelia.clubaction.data.ClubactionValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

/**
 * A request to join a savings club, confirmed with the member's PIN.
 */
@Validated(factory = ClubactionValidatorFactory.class)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class ClubactionJoinClubRequest {
    private String msisdn;
    private String currency;
    private String language;
    private String userType;
    private String bearerCode;
    /**
     * mpin and pin are separate keys with separate setters, so setting one never fills the other;
     * each is written only when it holds a non-empty string.
     */
    private String mpin;
    private String pin;
    private String productId;
    private String clubId;
    /**
     * The map is created along with the object and no method replaces it, so the any-setter can
     * always add to it. The getter hands out this same map, so an entry put in through it is
     * written on the next serialization.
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

    @JsonProperty("language")
    public String getLanguage() {
        return language;
    }

    @JsonProperty("language")
    public void setLanguage(String language) {
        this.language = language;
    }

    @JsonProperty("userType")
    public String getUserType() {
        return userType;
    }

    @JsonProperty("userType")
    public void setUserType(String userType) {
        this.userType = userType;
    }

    @JsonProperty("bearerCode")
    public String getBearerCode() {
        return bearerCode;
    }

    @JsonProperty("bearerCode")
    public void setBearerCode(String bearerCode) {
        this.bearerCode = bearerCode;
    }

    @JsonProperty("mpin")
    public String getMpin() {
        return mpin;
    }

    @JsonProperty("mpin")
    public void setMpin(String mpin) {
        this.mpin = mpin;
    }

    @JsonProperty("pin")
    public String getPin() {
        return pin;
    }

    @JsonProperty("pin")
    public void setPin(String pin) {
        this.pin = pin;
    }

    @JsonProperty("productId")
    public String getProductId() {
        return productId;
    }

    @JsonProperty("productId")
    public void setProductId(String productId) {
        this.productId = productId;
    }

    @JsonProperty("clubId")
    public String getClubId() {
        return clubId;
    }

    @JsonProperty("clubId")
    public void setClubId(String clubId) {
        this.clubId = clubId;
    }

    /**
     * Each entry is written as its own top-level key next to the named ones, not as a nested
     * object. For example, an entry "channel" mapped to "app" appears as "channel":"app".
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    /**
     * Jackson calls this once for each incoming key that has no named property. Because the store
     * is a HashMap, a repeated key keeps only the last value read.
     */
    @JsonAnySetter
    public void setAdditionalParams(String key, Object value) {
        additionalParams.put(key, value);
    }
}
