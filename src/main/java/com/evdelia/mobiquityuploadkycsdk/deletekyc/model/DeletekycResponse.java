/*
 * Jackson fills status and message from the reply's keys of the same names through the annotated
 * accessors; either stays null when the reply lacks that key.
 */
package com.evdelia.mobiquityuploadkycsdk.deletekyc.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Delete KYC document reply.
 */
public class DeletekycResponse {
    private String status;
    private String message;

    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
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
