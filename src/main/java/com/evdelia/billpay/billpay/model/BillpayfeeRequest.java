package com.evdelia.billpay.billpay.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A bill payment request that asks for the fees of the service it names.
 */
public class BillpayfeeRequest extends BillpayRequest {
    private String requestedServiceCode;

    @JsonProperty("requestedServiceCode")
    public String getRequestedServiceCode() {
        return requestedServiceCode;
    }

    @JsonProperty("requestedServiceCode")
    public void setRequestedServiceCode(String requestedServiceCode) {
        this.requestedServiceCode = requestedServiceCode;
    }
}
