/*
 * Request body for listing a user's instruments, built by Jackson through the annotated
 * constructor from userId, auth and filters. JSON keys that match no declared property are kept in
 * a map by the any-setter and written back at the top level by the any-getter, so extra request
 * fields pass through unchanged. Validation is tied to the class by the RAVE @Validated annotation
 * and its factory. Only auth can be replaced after construction.
 */
package com.evdelia.mobiquity.getinstrumentlistsdk.getinstrumentlist.model;

import com.evdelia.mobiquity.getinstrumentlistsdk.data.GetInstrumentListValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonRootRequest;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Validated(factory = GetInstrumentListValidatorFactory.class)
public class GetInstrumentListRequest extends MobiquityCommonRootRequest {

    /**
     * Created eagerly so the any-setter can put into it without a null check; a repeated key
     * overwrites the earlier value.
     */
    private Map<String, Object> additionalParams = new HashMap<>();

    @JsonProperty("userId")
    private String userId;

    @JsonProperty("filters")
    private ArrayList<FilterItem> filters;


    @JsonProperty("auth")
    private Auth auth;

    /**
     * Constructor
     *
     * @param userId *  User ID
     * @param filters *  list of filters
     */
    public GetInstrumentListRequest(@JsonProperty(required = true, value = "userId") String userId,
                                    @JsonProperty("auth") Auth auth,
                                    @JsonProperty("filters") ArrayList<FilterItem> filters) {
        this.userId = userId;
        this.filters = filters;
        this.auth = auth;
    }
    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        // Returns the live map, not a copy, so a caller's changes go straight into what gets
        // serialized.
        return additionalParams;
    }

    @JsonAnySetter
    public void setAdditionalParams(String key, Object value) {
        additionalParams.put(key, value);
    }

    public String getUserId() {
        return userId;
    }

    public ArrayList<FilterItem> getFilters() {
        return filters;
    }

    public Auth getAuth() {
        return auth;
    }

    public void setAuth(Auth auth) {
        this.auth = auth;
    }
}
