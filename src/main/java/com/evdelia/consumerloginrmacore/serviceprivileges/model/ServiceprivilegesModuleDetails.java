package com.evdelia.consumerloginrmacore.serviceprivileges.model;

import androidx.annotation.NonNull;

import com.evdelia.consumerloginrmacore.data.ConsumerloginrmacoreValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.List;

/**
 * One module of the service privileges response: a name plus its list of privileges.
 */
@Validated(factory = ConsumerloginrmacoreValidatorFactory.class)
public class ServiceprivilegesModuleDetails {

    private List<ServiceprivilegesPrivileges> privileges;
    private String name;

    /**
     * Instantiates a new Serviceprivileges module details.
     */
    public ServiceprivilegesModuleDetails() {
        // Starts empty, so a module whose JSON has no privileges key still returns a list.
        this.privileges = new ArrayList<ServiceprivilegesPrivileges>();
    }

    /**
     * Gets privileges.
     *
     * @return the privileges
     */
    @NonNull
    @JsonProperty("privileges")
    public List<ServiceprivilegesPrivileges> getPrivileges() {
        return privileges;
    }

    /**
     * Sets privileges.
     *
     * @param privilege the privilege
     */
    @JsonProperty("privileges")
    public void setPrivileges(List<ServiceprivilegesPrivileges> privilege) {
        // Keeps the caller's list by reference and replaces the empty default.
        this.privileges = privilege;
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
     * Sets name.
     *
     * @param name the name
     */
    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }
}
