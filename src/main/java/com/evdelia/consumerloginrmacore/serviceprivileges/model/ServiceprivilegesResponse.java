package com.evdelia.consumerloginrmacore.serviceprivileges.model;

import androidx.annotation.NonNull;

import com.evdelia.consumerloginrmacore.data.ConsumerloginrmacoreValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The type Serviceprivileges response.
 */
@Validated(factory = ConsumerloginrmacoreValidatorFactory.class)
public final class ServiceprivilegesResponse {

    /**
     * Modules, request id, status and flow are the named top-level keys. Any other top-level key
     * goes to additionalResponse.
     */
    private List<ServiceprivilegesModuleDetails> modules;
    private String serviceRequestId;
    private String status;
    private String serviceFlow;
    private Map<String, Object> additionalResponse;


    /**
     * Instantiates a new Serviceprivileges response.
     */
    public ServiceprivilegesResponse() {
        // Both start empty, so a response without modules still gives an empty list and the
        // any-setter has a map to fill.
        modules = new ArrayList<ServiceprivilegesModuleDetails>();
        additionalResponse = new HashMap<>();
    }

    /**
     * Gets modules.
     *
     * @return the modules
     */
    @JsonProperty("modules")
    public List<ServiceprivilegesModuleDetails> getModules() {
        return modules;
    }

    /**
     * Sets modules.
     *
     * @param modules the modules
     */
    @JsonProperty("modules")
    public void setModules(List<ServiceprivilegesModuleDetails> modules) {
        this.modules = modules;
    }

    /**
     * Sets service request id.
     *
     * @param serviceRequestId the service request id
     */
    @JsonProperty("serviceRequestId")
    public void setServiceRequestId(String serviceRequestId) {
        this.serviceRequestId = serviceRequestId;
    }

    /**
     * Gets serviceFlow.
     *
     * @return the serviceFlow
     */
    @JsonProperty("serviceFlow")
    public String getServiceFlow() {
        return serviceFlow;
    }


    /**
     * Sets serviceFlow.
     *
     * @param serviceFlow the serviceFlow
     */
    @JsonProperty("serviceFlow")
    public void setServiceFlow(String serviceFlow) {
        this.serviceFlow = serviceFlow;
    }

    /**
     * Gets service request id.
     *
     * @return the service request id
     */
    @NonNull
    @JsonProperty("serviceRequestId")
    public String getServiceRequestId() {
        // When validated through the RAVE factory, the @NonNull getters make a response that lacks
        // serviceRequestId or status fail validation.
        return serviceRequestId;
    }

    /**
     * Gets status.
     *
     * @return the status
     */
    @NonNull
    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    /**
     * Sets status.
     *
     * @param status the status
     */
    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Sets additional response values.
     *
     * @param additionalResponseName  - key
     * @param additionalResponseValue -value
     */
    @JsonAnySetter
    public void setLoginAdditionalResonponse(String additionalResponseName, Object additionalResponseValue) {
        // Jackson calls this for each top-level key that matches no named property. Only the
        // annotation ties it to Jackson, so the method name does not affect mapping. A repeated
        // key overwrites.
        this.additionalResponse.put(additionalResponseName, additionalResponseValue);
    }


    /**
     * Gets additional response values.
     *
     * @return the additional response values
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalResponse() {
        // On serialization these entries are written as top-level keys next to modules and status.
        return this.additionalResponse;
    }

}
