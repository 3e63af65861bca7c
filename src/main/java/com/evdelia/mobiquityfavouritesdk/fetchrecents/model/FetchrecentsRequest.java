/*
 * Request body for fetching recents: Jackson writes userId under the "userId" key and collects
 * every other incoming JSON property into a map that it writes back out as top-level properties.
 * RAVE checks instances through the favourite operations validator factory.
 */
package com.evdelia.mobiquityfavouritesdk.fetchrecents.model;

import androidx.annotation.NonNull;

import com.evdelia.mobiquityfavouritesdk.data.FavouriteoperationValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonRootRequest;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

/**
 * Request model for Fetch_Recents operation.
 *
 */

@Validated(factory=FavouriteoperationValidatorFactory.class)
public class FetchrecentsRequest extends MobiquityCommonRootRequest {
    private String userId;
    /**
     * Starts as an empty map rather than null so the any-setter can put into it at once; a
     * repeated property name replaces the earlier value.
     */
    private Map<String, Object> additionalParams = new HashMap<String, Object>();

    @JsonProperty("userId")
    @NonNull
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return this.additionalParams;
    }

    @JsonAnySetter
    public void setAdditionalParams(String name, Object value) {
        this.additionalParams.put(name, value);
    }

    @JsonProperty("userId")
    @NonNull
    public String getUserId() {
        return userId;
    }
}
