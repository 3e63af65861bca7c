package com.evdelia.recharge.recharge.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.util.HashMap;
import java.util.Map;

/**
 * <h1>RechargereceiverPartnerData</h1>
 * This class represents the POJO of RechargereceiverPartnerData.
 */
public final class RechargereceiverPartnerData {

    //Required fields are all retrieved on a map object
    private Map<String, Object> additionalParams = new HashMap<String, Object>();

    /**
     * Every incoming key is kept here and written back as a top-level key, so the JSON shape is
     * free; a repeated key overwrites.
     */
    @JsonAnySetter
    public void setAdditionalParams(String key, Object val) {
        this.additionalParams.put(key, val);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return this.additionalParams;
    }

}
