/*
 * Keeps every JSON property of a partner-data object in one map. On reading, the any-setter puts
 * each key and value into it; on writing, the any-getter emits each entry as a top-level property.
 */
package com.evdelia.paymerchantrmacorre.paymerchantrma.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.util.HashMap;
import java.util.Map;

public class PaymerchantPartnerData {

    private Map<String, Object> additionalParams = new HashMap<>();

    @JsonAnySetter
    public void setAdditionalParams(String jsonProperty, Object value) {
        additionalParams.put(jsonProperty, value);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }
}
