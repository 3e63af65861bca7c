package com.evdelia.platformsdk.model.mobiquity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One error of a Mobiquity error body, as the favourite and recent screens read it: its code and
 * message.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ErrorCodeDAO {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
