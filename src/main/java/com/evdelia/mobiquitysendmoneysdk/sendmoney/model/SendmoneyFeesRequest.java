/*
 * Request body for a fees query, carrying every field of a send-money register request plus a
 * requested service code; null or empty values are left out when serialized.
 */
package com.evdelia.mobiquitysendmoneysdk.sendmoney.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class SendmoneyFeesRequest extends SendmoneyRegisterRequest
{
    /**
     * If this is left null or empty, the NON_EMPTY rule drops "requestedServiceCode" from the
     * JSON.
     */
    private String requestedServiceCode;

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
