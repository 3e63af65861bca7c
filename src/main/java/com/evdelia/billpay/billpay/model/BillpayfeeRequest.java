package com.evdelia.billpay.billpay.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A bill payment request that asks for the fees, naming the service it is quoted for.
 */
public class BillpayfeeRequest extends BillpayRequest {
    private String serviceCode;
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
