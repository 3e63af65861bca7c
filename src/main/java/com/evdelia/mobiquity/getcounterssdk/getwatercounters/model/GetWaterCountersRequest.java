/*
 * Request model for fetching water counters, with the same shape as the general counters request.
 * The constructor fixes the service type, flow id and partner name. The any-setter gathers every
 * unmapped JSON property into additionalParams, and the any-getter emits those entries again on
 * serialization. The shared counters validator checks all four getters.
 */
package com.evdelia.mobiquity.getcounterssdk.getwatercounters.model;

import com.evdelia.mobiquity.getcounterssdk.data.GetCountersValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonRootRequest;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

@Validated(factory = GetCountersValidatorFactory.class)
public class GetWaterCountersRequest extends MobiquityCommonRootRequest {
    @JsonProperty("serviceType")
    private String serviceType;

    @JsonProperty("serviceFlowId")
    private String serviceFlowId;

    @JsonProperty("partnerName")
    private String partnerName;

    /**
     * Created eagerly so the any-setter never meets a null map; putting the same name twice keeps
     * only the last value.
     */
    private Map<String, Object> additionalParams = new HashMap<>();

    public GetWaterCountersRequest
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
     * Hands out the live map, so edits through this reference change what the any-getter
     * serializes.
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
