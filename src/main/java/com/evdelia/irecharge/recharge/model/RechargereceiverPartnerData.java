/*
 * Keeps the receiver's partner data as free keys: Jackson puts each one in additionalParams, a
 * repeated key keeps its last value, and all are written back as top-level keys.
 */
package com.evdelia.irecharge.recharge.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.util.HashMap;
import java.util.Map;

public final class RechargereceiverPartnerData{
    private Map<String, Object> additionalParams = new HashMap<>();

    @JsonAnySetter
    public void setAdditionalParams(String name, Object value) {
        this.additionalParams.put(name, value);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams(){
        return this.additionalParams;
    }

}
