/*
 * Holds the fields of a logout reply (request id, message, flow, user id and status) read from
 * JSON by Jackson. Unrecognised properties are collected in a map that is emitted again at top
 * level on serialization, and RAVE validation is wired through the named factory.
 */
package com.evdelia.logoutselfrmacore.logoutselfrmacore.model;

import androidx.annotation.NonNull;

import com.evdelia.logoutselfrmacore.data.LogoutselfrmacoreValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

@Validated(factory = LogoutselfrmacoreValidatorFactory.class)
public class LogoutselfrmacoreResponse {

    private String serviceRequestId;
    private String message;
    private String serviceFlow;
    private String userId;
    private String status;
    private Map<String, Object> additionalParams = new HashMap<String,Object>();

    public void setServiceRequestId(String serviceRequestId) {
        this.serviceRequestId = serviceRequestId;
    }

    @NonNull
    public void setMessage(String message) {
        this.message = message;
    }

    public void setServiceFlow(String serviceFlow) {
        this.serviceFlow = serviceFlow;
    }

    @JsonProperty("userId")
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @JsonProperty("serviceRequestId")
    @NonNull
    public String getServiceRequestId() {
        return serviceRequestId;
    }

    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @JsonProperty("serviceFlow")
    public String getServiceFlow() {
        return serviceFlow;
    }

    @JsonProperty("userId")
    @NonNull
    public String getUserId() {
        return userId;
    }

    @JsonProperty("status")
    @NonNull
    public String getStatus() {
        return status;
    }

    /**
     * Returns the live map rather than a copy, so entries a caller adds or removes show up in
     * later serialization.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    /**
     * A property named twice in the input keeps only the last value, since put replaces the entry.
     */
    @JsonAnySetter
    public void setAdditionalParams(String name, Object value) {
        this.additionalParams.put(name, value);
    }
}
