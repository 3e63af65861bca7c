/*
 * Builds the request body that unlinks the bank account a token stands for. The constructor sets
 * serviceFlowId, serviceType and token once, none of them has a setter, and Jackson writes each
 * under the key named on its field. Entries in the additional map are written as extra top-level
 * keys beside them.
 */
package com.evdelia.mobiquity.bankassociationsdk.registeraccountunlinked.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks to unlink (de-register) the bank account that the token stands for.
 */
public class UnLinkedRequest {

    @JsonProperty("serviceFlowId")
    private String serviceFlowId;

    @JsonProperty("serviceType")
    private String serviceType;

    @JsonProperty("token")
    private String token;

    /**
     * The getter hands out this same map, so keys added through it and keys added through
     * setAdditionalProperty both reach the JSON.
     */
    private Map<String, Object> additionalProperties = new HashMap<>();

    public UnLinkedRequest(String serviceFlowId, String serviceType, String token) {
        this.serviceFlowId = serviceFlowId;
        this.serviceType = serviceType;
        this.token = token;
    }

    public String getServiceFlowId() {
        return serviceFlowId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getToken() {
        return token;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String key, Object value) {
        additionalProperties.put(key, value);
    }
}
