package com.evdelia.mobiquity.bankassociationsdk.registeraccountunlinked.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The answer to unlinking a bank account: "Success" when it was unlinked.
 */
public class UnLinkedResponse {

    @JsonProperty("response")
    private String response;

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
