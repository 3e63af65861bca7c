/*
 * A fee response that keeps every JSON property without a declared setter. Jackson routes each
 * such key to setAdditionalParams. When writing, Jackson emits the map's entries as top-level
 * properties through getAdditionalParams. Its validator only checks this map and allows it to be
 * null.
 */
package com.evdelia.mobiquityrequestmoneysdk.requestmoney.model;

import com.evdelia.mobiquityrequestmoneysdk.data.RequestmoneyValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityTxnFeeResponseDAO;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

@Validated(factory = RequestmoneyValidatorFactory.class)
public class RequestmoneyFeesResponse extends MobiquityTxnFeeResponseDAO {


    private Map<String, Object> additionalParams = new HashMap<String, Object>();

    @JsonAnySetter
    public void setAdditionalParams(String name, Object value) {
        // A repeated key replaces the earlier value, since the HashMap keeps one entry per key.
        this.additionalParams.put(name, value);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        // Returns the field itself, so entries a caller adds are written out with the response.
        return this.additionalParams;
    }
}
