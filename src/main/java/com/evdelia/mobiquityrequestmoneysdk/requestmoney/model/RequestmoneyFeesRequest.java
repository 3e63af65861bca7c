/*
 * A request-money payload extended with one more string, requestedServiceCode. It inherits every
 * RequestmoneyRequest field and JSON binding, and Jackson omits null or empty values when writing
 * it. The generated validator checks the parent's required fields first, then requires
 * requestedServiceCode to be non-null.
 */
package com.evdelia.mobiquityrequestmoneysdk.requestmoney.model;

import androidx.annotation.NonNull;

import com.evdelia.mobiquityrequestmoneysdk.data.RequestmoneyValidatorFactory;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Validated(factory = RequestmoneyValidatorFactory.class)
public class RequestmoneyFeesRequest extends RequestmoneyRequest {



    private String requestedServiceCode;

    /**
     * Get requestedServiceCode
     */
    @NonNull
    @JsonProperty("requestedServiceCode")
    public String getRequestedServiceCode() {
        return requestedServiceCode;
    }

    /**
     * Set requestedServiceCode
     */
    @JsonProperty("requestedServiceCode")
    public void setRequestedServiceCode(String requestedServiceCode) {
        this.requestedServiceCode = requestedServiceCode;
    }


}
