/*
 * Holds the three string fields of the edit e-mail reply. Jackson binds each field to the JSON key
 * of the same name, through both its getter and its setter. The fields have no initial values, so
 * a key missing from the reply leaves its field null.
 */
package com.evdelia.mobiquityselfregistrationsdk.editemail.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Edit e-mail reply.
 */
public class EditEmailResponse {
    private String status;
    private String message;
    private String serviceRequestId;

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

    @JsonProperty("serviceRequestId")
    public String getServiceRequestId() {
        return serviceRequestId;
    }

    @JsonProperty("serviceRequestId")
    public void setServiceRequestId(String serviceRequestId) {
        this.serviceRequestId = serviceRequestId;
    }
}
