/*
 * A fee enquiry request that reuses every field of BanktowalletRequest and adds a requested
 * service code and a service code.
 */
package com.evdelia.banktowallet.banktowallet.model;

import com.evdelia.banktowallet.data.BanktowalletValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

@Validated(factory = BanktowalletValidatorFactory.class)
public class BanktowalletfeesRequest extends BanktowalletRequest {
    private String requestedServiceCode;
    private String serviceCode;
    /**
     * Hides the parent's map of the same name; the overriding any-getter and any-setter below use
     * only this one, so for a fees request the parent's map stays empty and every unmatched JSON
     * property lands here.
     */
    private Map<String, Object> additionalParams = new HashMap<String, Object>();

    @JsonProperty("requestedServiceCode")
    public String getRequestedServiceCode() {
        return requestedServiceCode;
    }

    @JsonProperty("requestedServiceCode")
    public void setRequestedServiceCode(String requestedServiceCode) {
        this.requestedServiceCode = requestedServiceCode;
    }

    @JsonProperty("serviceCode")
    public String getServiceCode() {
        return serviceCode;
    }


    /**
     * Jackson still binds serviceCode through this setter by its bean name, since the getter
     * carries the property annotation.
     */
    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }


    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    @Override
    @JsonAnySetter
    public void setAdditionalParams(String key, Object value) {
        this.additionalParams.put(key, value);
    }
}
