/*
 * Fee-lookup request for a C2C transfer. It extends the common C2C request with two service-code
 * strings, each serialized under its own JSON name, and null or empty values are left out.
 */
package com.evdelia.mobiquityc2coperationsdk.c2coperation.model;

import androidx.annotation.NonNull;

import com.evdelia.mobiquityc2coperationsdk.data.C2coperationValidatorFactory;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Validated(factory = C2coperationValidatorFactory.class)
public class C2CGetFeesRequest extends C2CoperationRequest {

    private String requestedServiceCode;

    private String serviceCode;

    @NonNull
    @JsonProperty("requestedServiceCode")
    public String getRequestedServiceCode() {
        return requestedServiceCode;
    }

    @NonNull
    @JsonProperty("requestedServiceCode")
    public void setRequestedServiceCode(String requestedServiceCode) {
        this.requestedServiceCode = requestedServiceCode;
    }

    @NonNull
    @JsonProperty("serviceCode")
    public String getServiceCode() {
        return serviceCode;
    }

    @NonNull
    @JsonProperty("serviceCode")
    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }
}
