/*
 * Binds one element of an error list. Jackson sets code and message from the JSON keys of those
 * names, and each stays null when its key is absent.
 */
package com.evdelia.moneyplatformsdk.mobiquitybase.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One error of a refused request: its code and its message.
 */
public class MobiquityErrorCodeDAO {
    private String code;
    private String message;

    @JsonProperty("code")
    public String getCode() {
        return code;
    }

    @JsonProperty("code")
    public void setCode(String code) {
        this.code = code;
    }

    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }
}
