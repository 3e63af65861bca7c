/*
 * Builds the self-registration request body from a required source string, a Payload object and a
 * map of extra parameters. Jackson writes each map entry as a top-level key next to source and
 * payload, and on reading it puts unmatched keys into that same map. NON_EMPTY leaves out a null
 * source or payload.
 */
package com.evdelia.mobiquityselfregistrationsdk.selfregistration.model;

import androidx.annotation.NonNull;
import com.evdelia.mobiquityselfregistrationsdk.data.SelfregistrationValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;
import java.util.HashMap;
import java.util.Map;

/**
 * Self-registration request body; extra parameters are written beside the named ones.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Validated(factory = SelfregistrationValidatorFactory.class)
public class SelfregistrationRequest {
    private String source;
    private Payload payload;
    /**
     * Starts empty rather than null, so parameters can be added straight away.
     */
    private Map<String, Object> additionalParams = new HashMap<>();

    @JsonProperty("source")
    @NonNull
    public String getSource() {
        return source;
    }

    @JsonProperty("source")
    public void setSource(String source) {
        this.source = source;
    }

    @JsonProperty("payload")
    public Payload getPayload() {
        return payload;
    }

    @JsonProperty("payload")
    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    /**
     * Returns the live map, so entries added by a caller are serialized at the top level.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    /**
     * A repeated name replaces the value stored earlier.
     */
    @JsonAnySetter
    public void setAdditionalParams(String name, Object value) {
        additionalParams.put(name, value);
    }
}
