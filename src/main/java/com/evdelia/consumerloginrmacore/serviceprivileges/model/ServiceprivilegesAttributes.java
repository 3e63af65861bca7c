package com.evdelia.consumerloginrmacore.serviceprivileges.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.util.HashMap;
import java.util.Map;

/**
 * The type Serviceprivileges attributes.
 */
public class ServiceprivilegesAttributes {

    /**
     * The class has no named properties, so every key of an attribute object lands in this map and
     * is written back as a top-level key.
     */
    private Map<String, Object> attributesAdditionalResponse;

    /**
     * Instantiates a new Serviceprivileges attributes.
     */
    public ServiceprivilegesAttributes() {
        this.attributesAdditionalResponse = new HashMap<>();
    }

    /**
     * Sets additional response values.
     *
     * @param additionalResponseName  - key
     * @param additionalResponseValue -value
     */
    @JsonAnySetter
    public void setLoginAdditionalResonponse(String additionalResponseName, Object additionalResponseValue) {
        // A repeated key overwrites the earlier value.
        this.attributesAdditionalResponse.put(additionalResponseName, additionalResponseValue);
    }

    /**
     * Gets additional response values.
     *
     * @return the additional response values
     */
    @JsonAnyGetter
    public Map<String, Object> getAttributesAdditionalResponse() {
        return this.attributesAdditionalResponse;
    }

}
