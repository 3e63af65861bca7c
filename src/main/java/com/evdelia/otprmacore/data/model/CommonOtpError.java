package com.evdelia.otprmacore.data.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One entry of the "errors" array of an OTP response: the server's error code and its message.
 */
public class CommonOtpError {
    private final String code;
    private final String message;

    public CommonOtpError(@JsonProperty("code") String code, @JsonProperty("message") String message) {
        this.code = code;
        this.message = message;
    }

    @JsonProperty("code")
    public String getCode() {
        return code;
    }

    @JsonProperty("message")
    public String getMessage() {
        return message;
    }
}
