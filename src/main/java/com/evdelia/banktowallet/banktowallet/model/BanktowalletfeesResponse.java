/*
 * A fee response that adds nothing to MobiquityCommonFeesResponse except its own map of JSON
 * properties that match no setter. The overrides send Jackson's any-setter and any-getter to this
 * map, so those properties are read into it and written back out as top-level fields.
 */
package com.evdelia.banktowallet.banktowallet.model;

import com.evdelia.banktowallet.data.BanktowalletValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonFeesResponse;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

@Validated(factory = BanktowalletValidatorFactory.class)
public class BanktowalletfeesResponse extends MobiquityCommonFeesResponse {
    private Map<String, Object> additionalParams = new HashMap<String, Object>();

    @Override
    @JsonAnySetter
    public void setAdditionalParams(String key, Object value) {
        this.additionalParams.put(key, value);
    }

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }
}
