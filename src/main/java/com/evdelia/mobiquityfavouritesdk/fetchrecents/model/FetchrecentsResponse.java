/*
 * Response for fetching recents: it adds to the shared favourite details a nested additionalData
 * object read from the "additionalData" key. A map keeps any JSON property that no other accessor
 * claims, so unknown fields are kept when reading and written back as top-level properties on
 * output. Validation goes through the favourite operations validator factory.
 */
package com.evdelia.mobiquityfavouritesdk.fetchrecents.model;

import androidx.annotation.NonNull;

import com.evdelia.mobiquityfavouritesdk.addfavourite.model.AddfavouriteCommonDetails;
import com.evdelia.mobiquityfavouritesdk.data.FavouriteoperationValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

/**
 * Response model for Fetch Recents Operation
 *
 */

@Validated(factory= FavouriteoperationValidatorFactory.class)
public class FetchrecentsResponse extends AddfavouriteCommonDetails {

    private FetchrecentsAdditionalDetails additionalData;
    /**
     * Created empty so the any-setter never sees null; a later value for the same key overwrites
     * the earlier one.
     */
    private Map<String, Object> additionalParams = new HashMap<String, Object>();

    public FetchrecentsResponse() {
    }

    @JsonProperty("additionalData")
    @NonNull
    public FetchrecentsAdditionalDetails getAdditionalData() {
        return this.additionalData;
    }

    @JsonProperty("additionalData")
    public void setAdditionalData(FetchrecentsAdditionalDetails additionalData) {
        this.additionalData = additionalData;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return this.additionalParams;
    }

    @JsonAnySetter
    public void setAdditionalParams(String name, Object value) {
        this.additionalParams.put(name, value);
    }
}
