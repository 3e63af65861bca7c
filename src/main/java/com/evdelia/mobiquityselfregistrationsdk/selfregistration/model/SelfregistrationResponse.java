/*
 * Holds the self-registration reply: service request id, service flow, message, user id and
 * status, each bound to the JSON key of the same name. All five getters are marked @NonNull, so
 * validation rejects a reply that lacks any of them. The setters themselves accept null, and with
 * no inclusion rule a null field is written as null.
 */
package com.evdelia.mobiquityselfregistrationsdk.selfregistration.model;

import androidx.annotation.NonNull;
import com.evdelia.mobiquityselfregistrationsdk.data.SelfregistrationValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * Self-registration reply: the service request raised for the new user, with its flow and status.
 */
@Validated(factory = SelfregistrationValidatorFactory.class)
public class SelfregistrationResponse {
    private String serviceRequestId;
    private String serviceFlow;
    private String message;
    private String userId;
    private String status;

    /**
     * The setter below accepts null; only validation through this getter reports a missing id.
     */
    @JsonProperty("serviceRequestId")
    @NonNull
    public String getServiceRequestId() {
        return serviceRequestId;
    }

    @JsonProperty("serviceRequestId")
    public void setServiceRequestId(String serviceRequestId) {
        this.serviceRequestId = serviceRequestId;
    }

    @JsonProperty("serviceFlow")
    @NonNull
    public String getServiceFlow() {
        return serviceFlow;
    }

    @JsonProperty("serviceFlow")
    public void setServiceFlow(String serviceFlow) {
        this.serviceFlow = serviceFlow;
    }

    @JsonProperty("message")
    @NonNull
    public String getMessage() {
        return message;
    }

    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    @JsonProperty("userId")
    @NonNull
    public String getUserId() {
        return userId;
    }

    @JsonProperty("userId")
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Required like the other four fields; this class does not restrict which status strings are
     * allowed.
     */
    @JsonProperty("status")
    @NonNull
    public String getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }
}
