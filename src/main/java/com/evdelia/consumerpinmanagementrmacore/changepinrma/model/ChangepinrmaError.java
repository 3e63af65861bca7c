package com.evdelia.consumerpinmanagementrmacore.changepinrma.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One entry of the "errors" of a change-PIN answer: the server's code and message.
 */
public class ChangepinrmaError {
    private final String code;
    private final String message;

    public ChangepinrmaError(@JsonProperty("code") String code, @JsonProperty("message") String message) {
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
