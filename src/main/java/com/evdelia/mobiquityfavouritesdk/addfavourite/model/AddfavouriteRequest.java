/*
 * Models an add-favourite request for Jackson. The "additionalData" property binds to a typed
 * details object. Any other JSON property is collected into a key-value map on reading and written
 * back out as top-level properties on writing. Empty values are left out when serializing, and the
 * class is checked by the validator that FavouriteoperationValidatorFactory supplies.
 */
package com.evdelia.mobiquityfavouritesdk.addfavourite.model;

import com.evdelia.mobiquityfavouritesdk.data.FavouriteoperationValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

@Validated(factory = FavouriteoperationValidatorFactory.class)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class AddfavouriteRequest extends AddfavouriteCommonDetails {
    private AddfavouriteAdditionalDetails additionalData;
    /**
     * Starts as an empty map so the any-setter can put entries from the first unknown property
     * onward.
     */
    private Map<String, Object> additionalParams = new HashMap<>();

    @JsonProperty("additionalData")
    public AddfavouriteAdditionalDetails getAdditionalData() {
        return additionalData;
    }

    @JsonProperty("additionalData")
    public void setAdditionalData(AddfavouriteAdditionalDetails additionalData) {
        this.additionalData = additionalData;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return this.additionalParams;
    }

    @JsonAnySetter
    public void setAdditionalParams(String key, Object value) {
        this.additionalParams.put(key, value);
    }
}
