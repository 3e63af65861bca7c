package com.evdelia.consumerloginrmacore.serviceprivileges.model;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Serviceprivileges privileges.
 */
public final class ServiceprivilegesPrivileges {

    private String code;
    private String name;
    private List<String> gatewayTypes;
    /**
     * Each element holds whatever key-value pairs the server sent, captured by the any-setter of
     * ServiceprivilegesAttributes.
     */
    private List<ServiceprivilegesAttributes> attributes;


    /**
     * Instantiates a new Serviceprivileges privileges.
     */
    public ServiceprivilegesPrivileges() {
        // Both lists start empty, so an entry whose JSON leaves out gatewayTypes or attributes
        // still yields empty lists.
        gatewayTypes = new ArrayList<>();
        attributes = new ArrayList<ServiceprivilegesAttributes>();
    }


    /**
     * Sets code.
     *
     * @param code the code
     */
    @JsonProperty("code")
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Gets code.
     *
     * @return the code
     */
    @NonNull
    @JsonProperty("code")
    public String getCode() {
        return code;
    }

    /**
     * Sets name.
     *
     * @param name the name
     */
    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Gets name.
     *
     * @return the name
     */
    @NonNull
    @JsonProperty("name")
    public String getName() {
        return name;
    }

    /**
     * Gets gateway types.
     *
     * @return the gateway types
     */
    @JsonProperty("gatewayTypes")
    public List<String> getGatewayTypes() {
        return gatewayTypes;
    }

    /**
     * Sets gateway types.
     *
     * @param gatewayTypes the gateway types
     */
    @JsonProperty("gatewayTypes")
    public void setGatewayTypes(List<String> gatewayTypes) {
        // Stored by reference, so later changes to the passed list show through here.
        this.gatewayTypes = gatewayTypes;
    }

    /**
     * Gets attributes.
     *
     * @return the attributes
     */
    @JsonProperty("attributes")
    public List<ServiceprivilegesAttributes> getAttributes() {
        return attributes;
    }

    /**
     * Sets attributes.
     *
     * @param attributes the attributes
     */
    @JsonProperty("attributes")
    public void setAttributes(List<ServiceprivilegesAttributes> attributes) {
        // Stored by reference, so later changes to the passed list show through here.
        this.attributes = attributes;
    }
}
