/*
 * Adds two Jackson-named string properties to RechargeRequest. Because of NON_EMPTY, a code that
 * is null or an empty string is left out of the written JSON.
 */
package com.evdelia.irecharge.recharge.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * <h1>RechargefeeRequest</h1>
 * A recharge request that asks for the fees, naming the service it is quoted for.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class RechargefeeRequest extends RechargeRequest {

    private String serviceCode;
    /**
     * This field is written under its own key, independently of serviceCode.
     */
    private String requestedServiceCode;

    @JsonProperty("serviceCode")
    public String getServiceCode() {
        return serviceCode;
    }

    @JsonProperty("serviceCode")
    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    @JsonProperty("requestedServiceCode")
    public String getRequestedServiceCode() {
        return requestedServiceCode;
    }

    @JsonProperty("requestedServiceCode")
    public void setRequestedServiceCode(String requestedServiceCode) {
        this.requestedServiceCode = requestedServiceCode;
    }
}
