/*
 * Extends the ATM cash-out request with requestedServiceCode, so a fees query carries the same
 * receiver and sender body plus that one key.
 */
package com.evdelia.withdrawcashrmacore.cashoutatm.model;

import com.evdelia.withdrawcashrmacore.data.WithdrawcashValidatorFactory;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * Asks the fees of a cash-out at an ATM; requestedServiceCode names the service priced.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Validated(factory = WithdrawcashValidatorFactory.class)
public class CashoutatmFeesRequest extends CashoutatmRequest {

    private String requestedServiceCode;

    /**
     * Under the NON_EMPTY rule, null or empty values are dropped from the JSON, so an unset code
     * is simply absent from the request.
     */
    @JsonProperty("requestedServiceCode")
    public String getRequestedServiceCode() {
        return requestedServiceCode;
    }

    @JsonProperty("requestedServiceCode")
    public void setRequestedServiceCode(String requestedServiceCode) {
        this.requestedServiceCode = requestedServiceCode;
    }
}
