/*
 * Reads a fees response. Known fields come from the parent response type, and the "errors" array
 * fills a list of error entries. Any other JSON property lands in a map that is written back as
 * flat fields on serialization. Both collections start empty, so the getters return non-null
 * values until a setter replaces the list.
 */
package com.evdelia.paymerchantrmacorre.paymerchantrma.model;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonFeesResponse;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO;
import com.evdelia.paymerchantrmacorre.data.PaymerchantrmaValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Validated(factory = PaymerchantrmaValidatorFactory.class)
public class PaymerchantrmaFeesResponse extends MobiquityCommonFeesResponse {

    private Map<String, Object> additionalParams = new HashMap<>();
    private List<MobiquityErrorCodeDAO> errorCodeDAOList = new ArrayList<>();

    /**
     * Overrides the parent's version so unknown properties go into this class's own map, the same
     * map that the any-getter below returns.
     */
    @Override
    @JsonAnySetter
    public void setAdditionalParams(String jsonProperty, Object value) {
        additionalParams.put(jsonProperty, value);
    }

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    @JsonProperty("errors")
    public List<MobiquityErrorCodeDAO> getErrorCodeDAOList() {
        return errorCodeDAOList;
    }

    @JsonProperty("errors")
    public void setErrorCodeDAOList(List<MobiquityErrorCodeDAO> errorCodeDAOList) {
        this.errorCodeDAOList = errorCodeDAOList;
    }

}
