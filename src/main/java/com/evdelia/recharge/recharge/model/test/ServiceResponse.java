package com.evdelia.recharge.recharge.model.test;

import com.evdelia.recharge.data.RechargeValidatorFactory;
import com.evdelia.recharge.recharge.model.RechargeCommonErrorDao;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

/**
 * The browse-plan answer: each key is an operator id and holds that operator's list of plan
 * categories (BrowsePlanResp), kept as parsed until a screen converts them.
 */
@Validated(factory = RechargeValidatorFactory.class)
public class ServiceResponse extends RechargeCommonErrorDao {

    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
