/*
 * Holds the inner command of a set-new-PIN request for Jackson to read and write JSON. Each named
 * property is bound to an upper-case key such as TYPE, MSISDN, NEWPIN or PINTYPE through a
 * getter/setter pair. Any incoming key without a matching property is routed to the any-setter and
 * kept in additionalParams. The any-getter writes those entries back out beside the named keys, so
 * unknown keys survive a read-then-write round trip.
 */
package com.evdelia.setnewpincore.setnewpin.model;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class SetnewpinCommandRequest {


    private String type;
    private String msisdn;
    private String userType;
    private String provider;
    private String language1;
    private String confirmPin;
    private String newPin;
    private String pinType;
    /**
     * Created up front so the any-setter can put into it without a null check; a repeated key
     * keeps only its last value, as HashMap.put replaces it.
     */
    private Map<String, Object> additionalParams = new HashMap<>();

    @JsonProperty("TYPE")
    @NonNull
    public String getType() {
        return type;
    }

    @JsonProperty("TYPE")
    public void setType(String type) {
        this.type = type;
    }

    @JsonProperty("MSISDN")
    @NonNull
    public String getMSISDN() {
        return msisdn;
    }

    @JsonProperty("MSISDN")
    @NonNull
    public void setMSISDN(String msisdn) {
        this.msisdn = msisdn;
    }

    @JsonProperty("USERTYPE")
    @NonNull
    public String getUserType() {
        return userType;
    }

    @JsonProperty("USERTYPE")
    @NonNull
    public void setUserType(String userType) {
        this.userType = userType;
    }

    @JsonProperty("PROVIDER")
    @NonNull
    public String getProvider() {
        return provider;
    }

    @JsonProperty("PROVIDER")
    @NonNull
    public void setProvider(String provider) {
        this.provider = provider;
    }

    @JsonProperty("LANGUAGE1")
    @NonNull
    public String getLanguage1() {
        return language1;
    }

    @JsonProperty("LANGUAGE1")
    @NonNull
    public void setLanguage1(String language1) {
        this.language1 = language1;
    }

    @JsonProperty("CONFIRMPIN")
    @NonNull
    public String getConfirmPin() {
        return confirmPin;
    }

    @JsonProperty("CONFIRMPIN")
    @NonNull
    public void setConfirmPin(String confirmPin) {
        this.confirmPin = confirmPin;
    }

    @JsonProperty("NEWPIN")
    @NonNull
    public String getNewPin() {
        return newPin;
    }

    @JsonProperty("NEWPIN")
    @NonNull
    public void setNewPin(String newPin) {
        this.newPin = newPin;
    }

    @JsonProperty("PINTYPE")
    @NonNull
    public String getPinType() {
        return pinType;
    }

    @JsonProperty("PINTYPE")
    @NonNull
    public void setPinType(String pinType) {
        this.pinType = pinType;
    }


    /**
     * Jackson writes each entry as a top-level key next to TYPE, MSISDN and the rest, not nested
     * under an "additionalParams" key. The live map is returned, so a caller's changes to it
     * change what gets serialized.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    @JsonAnySetter
    public void setAdditionalParams(String key, Object value) {
        this.additionalParams.put(key, value);
    }

}
