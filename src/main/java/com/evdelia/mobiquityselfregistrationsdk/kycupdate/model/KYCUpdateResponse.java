/*
 * Holds the status, user id and message of a KYC update reply, each bound to the JSON key of the
 * same name. Only status is marked @NonNull, so validation checks that one field.
 */
package com.evdelia.mobiquityselfregistrationsdk.kycupdate.model;

import androidx.annotation.NonNull;
import com.evdelia.mobiquityselfregistrationsdk.data.SelfregistrationValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * KYC update reply.
 */
@Validated(factory = SelfregistrationValidatorFactory.class)
public class KYCUpdateResponse {
    private String status;
    private String userId;
    private String message;

    @JsonProperty("status")
    @NonNull
    public String getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    @JsonProperty("userId")
    public String getUserId() {
        return userId;
    }

    @JsonProperty("userId")
    public void setUserId(String userId) {
        this.userId = userId;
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
