/*
 * Request body with a service type and service flow id, both bound to JSON names by Jackson
 * annotations and both readable and replaceable after construction.
 */
package com.evdelia.mobiquity.banktowallet.nps.generatetoken.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class GetNPSTokenRequest {

    @JsonProperty("serviceType")
    private String serviceType;
    @JsonProperty("serviceFlowId")
    private String serviceFlowId;

    /**
     * The only constructor. With required = true, Jackson rejects input missing either key, while
     * plain Java callers may still pass null.
     */
    public GetNPSTokenRequest(
            @JsonProperty(required = true, value = "serviceType") String serviceType,
            @JsonProperty(required = true, value = "serviceFlowId") String serviceFlowId) {
        this.serviceType = serviceType;
        this.serviceFlowId = serviceFlowId;
    }

    public String getServiceFlowId() {
        return serviceFlowId;
    }

    public void setServiceFlowId(String serviceFlowId) {
        this.serviceFlowId = serviceFlowId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }


}
