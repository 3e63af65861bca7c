/*
 * Adds two service-code strings for a fees call to the transaction request, and inherits the
 * parent's sender, receiver, partner data and catch-all map. With NON_EMPTY inclusion, a null or
 * empty code is left out of the written JSON.
 */
package com.evdelia.paymerchantrmacorre.paymerchantrma.model;

import com.evdelia.paymerchantrmacorre.data.PaymerchantrmaValidatorFactory;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Validated(factory = PaymerchantrmaValidatorFactory.class)
public class PaymerchantrmaFeesRequest extends PaymerchantrmaRequest {

    private String requestedServiceCode;

    @JsonProperty("requestedServiceCode")
    public String getRequestedServiceCode() {
        return requestedServiceCode;
    }

    @JsonProperty("requestedServiceCode")
    public void setRequestedServiceCode(String requestedServiceCode) {
        this.requestedServiceCode = requestedServiceCode;
    }

    private String serviceCode;

    @JsonProperty("serviceCode")
    public String getServiceCode() {
        return serviceCode;
    }

    /**
     * This setter has no annotation, but Jackson still binds it to "serviceCode" through the bean
     * name it shares with the annotated getter.
     */
    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

}
