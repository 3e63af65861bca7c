/*
 * Jackson bean for a create-club request. It holds nine string properties under JSON keys equal to
 * their field names, plus a map whose entries are written as extra top-level keys and which
 * collects unknown keys when reading. The RAVE @Validated annotation names
 * ClubactionValidatorFactory as its validator factory, and NON_EMPTY drops null and empty values
 * when writing.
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
 * A request to create a savings club with the sender as its first member.
 */
@Validated(factory = ClubactionValidatorFactory.class)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class ClubactionCreateClubRequest {
    private String msisdn;
    private String currency;
    private String language;
    private String clubName;
    private String clubLocation;
    private String clubType;
    private String userType;
    private String userGrade;
    private String bearerCode;
    /**
     * The map starts as an empty HashMap, so the any-getter never returns null. Entries put here
     * are serialized beside the fixed fields as if they were declared properties.
     */
    private Map<String, Object> additionalParams = new HashMap<>();

    /**
     * Each getter and setter names the same JSON key, so these fields are read and written under
     * one name and are not also collected by the any-setter.
     */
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

    @JsonProperty("clubName")
    public String getClubName() {
        return clubName;
    }

    @JsonProperty("clubName")
    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    @JsonProperty("clubLocation")
    public String getClubLocation() {
        return clubLocation;
    }

    @JsonProperty("clubLocation")
    public void setClubLocation(String clubLocation) {
        this.clubLocation = clubLocation;
    }

    @JsonProperty("clubType")
    public String getClubType() {
        return clubType;
    }

    @JsonProperty("clubType")
    public void setClubType(String clubType) {
        this.clubType = clubType;
    }

    @JsonProperty("userType")
    public String getUserType() {
        return userType;
    }

    @JsonProperty("userType")
    public void setUserType(String userType) {
        this.userType = userType;
    }

    @JsonProperty("userGrade")
    public String getUserGrade() {
        return userGrade;
    }

    @JsonProperty("userGrade")
    public void setUserGrade(String userGrade) {
        this.userGrade = userGrade;
    }

    @JsonProperty("bearerCode")
    public String getBearerCode() {
        return bearerCode;
    }

    @JsonProperty("bearerCode")
    public void setBearerCode(String bearerCode) {
        this.bearerCode = bearerCode;
    }

    /**
     * Returns the map itself, so entries added through the returned map also reach the JSON.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    /**
     * Jackson calls this once for each JSON property that matches no declared field. A key seen
     * twice keeps its last value, because HashMap.put replaces the earlier one.
     */
    @JsonAnySetter
    public void setAdditionalParams(String key, Object value) {
        additionalParams.put(key, value);
    }
}
