package com.evdelia.mobiquitysendmoneysdk.sendmoney.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Fee lookup for a transfer to an unregistered number: the unregistered transfer's body plus the
 * fee service code and the service whose fee is asked for.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class SendmoneyUnRegisterFeesRequest extends SendmoneyUnRegisterRequest
{
    private String serviceCode;
    private String requestedServiceCode;

    @JsonProperty("serviceCode")
    public void setServiceCode(String serviceCode)
    {
        this.serviceCode = serviceCode;
    }

    @JsonProperty("serviceCode")
    public String getServiceCode()
    {
        return serviceCode;
    }

    @JsonProperty("requestedServiceCode")
    public void setRequestedServiceCode(String requestedServiceCode)
    {
        this.requestedServiceCode = requestedServiceCode;
    }

    @JsonProperty("requestedServiceCode")
    public String getRequestedServiceCode()
    {
        return requestedServiceCode;
    }
}
