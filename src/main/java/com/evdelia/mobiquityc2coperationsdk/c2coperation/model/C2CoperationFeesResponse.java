/*
 * Fee response for a C2C operation. The base fee fields come from MobiquityTxnFeeResponseDAO, and
 * any JSON property with no matching setter is collected into a map and written back out.
 */
package com.evdelia.mobiquityc2coperationsdk.c2coperation.model;

import com.evdelia.mobiquityc2coperationsdk.data.C2coperationValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityTxnFeeResponseDAO;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

/**
 * This class holds the pojo fees for C2C operation service.
 */
@Validated(factory = C2coperationValidatorFactory.class)
public class C2CoperationFeesResponse extends MobiquityTxnFeeResponseDAO {

    /**
     * Created with the object, so the any-setter never writes into null; a repeated key keeps its
     * last value.
     */
    private Map<String, Object> additionalParams = new HashMap<>();

    @JsonAnySetter
    public void setAdditionalParams(String key, Object jsonProperty) {
        additionalParams.put(key, jsonProperty);
    }

    /**
     * Entries are written as top-level JSON properties, not nested under a key.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }
}
