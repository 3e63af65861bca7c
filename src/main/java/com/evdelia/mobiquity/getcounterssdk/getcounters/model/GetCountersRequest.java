/*
 * Request model for fetching counters, read from and written to JSON by Jackson. Three named
 * string properties are set once through the constructor and exposed by getters. The any-setter
 * collects into additionalParams any JSON property that has no mapping of its own, and the
 * any-getter writes those entries back out. The RAVE validator named in @Validated checks all four
 * getters.
 */
package com.evdelia.mobiquity.getcounterssdk.getcounters.model;

import com.evdelia.mobiquity.getcounterssdk.data.GetCountersValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonRootRequest;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

@Validated(factory = GetCountersValidatorFactory.class)
public class GetCountersRequest extends MobiquityCommonRootRequest {
    @JsonProperty("serviceType")
    private String serviceType;

    @JsonProperty("serviceFlowId")
    private String serviceFlowId;

    @JsonProperty("partnerName")
    private String partnerName;

    /**
     * Created up front so the any-setter can put into it without a null check; a repeated property
     * name overwrites the earlier value.
     */
    private Map<String, Object> additionalParams = new HashMap<>();

    public GetCountersRequest
            (@JsonProperty(required = true, value = "serviceType") final String serviceType,
             @JsonProperty(required = true, value = "serviceFlowId") final String serviceFlowId,
             @JsonProperty(required = true, value = "partnerName") final String partnerName)
    {
        this.serviceType = serviceType;
        this.serviceFlowId = serviceFlowId;
        this.partnerName = partnerName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getServiceFlowId() {
        return serviceFlowId;
    }

    public String getPartnerName() {
        return partnerName;
    }

    /**
     * Returns the map itself, not a copy, so changes made by a caller show up in what is
     * serialized.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return this.additionalParams;
    }


    @JsonAnySetter
    public void setAdditionalParams(final String name, final Object value) {
        this.additionalParams.put(name, value);
    }
}
