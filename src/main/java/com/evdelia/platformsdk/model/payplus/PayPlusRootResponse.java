/*
 * Reads status by its own name and puts every other key of the PayPlus answer into
 * additionalProperties. Writing puts those entries back at the top level beside status.
 */
package com.evdelia.platformsdk.model.payplus;

import com.evdelia.platformsdk.data.remote.RaveValidatorFactory;
import com.uber.rave.annotation.Validated;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.util.HashMap;
import java.util.Map;

/**
 * The body of a PayPlus answer: its status, and every other field it has.
 */
@Validated(factory = RaveValidatorFactory.class)
public class PayPlusRootResponse {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Although declared after status, the map still catches only keys without a property of their
     * own, and a repeated key keeps its last value.
     */
    protected Map<String, Object> additionalProperties = new HashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperties(String key, Object value) {
        additionalProperties.put(key, value);
    }
}
