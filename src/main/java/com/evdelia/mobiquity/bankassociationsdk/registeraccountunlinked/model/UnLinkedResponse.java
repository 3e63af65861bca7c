package com.evdelia.mobiquity.bankassociationsdk.registeraccountunlinked.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The answer to unlinking a bank account: "Success" when it was unlinked, the token's state and a
 * message.
 */
public class UnLinkedResponse {

    @JsonProperty("response")
    private String response;

    @JsonProperty("tokenStatus")
    private String tokenStatus;

    @JsonProperty("message")
    private String message;

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getTokenStatus() {
        return tokenStatus;
    }

    public String getMessage() {
        return message;
    }
}
