/*
 * Carries the input for a pending water bill lookup and is read from and written to JSON. It
 * follows the same pattern as the electricity request: six required values are fixed by the
 * constructor, userId is set later, and unknown JSON properties are gathered into additionalParams
 * and written back out flat. It has no superclass of its own, so it carries only the properties
 * declared here plus whatever additionalParams holds.
 */
package com.evdelia.mobiquity.getpendingbillssdk.getpendingwaterbills.model;

import com.evdelia.mobiquity.getpendingbillssdk.data.GetPendingBillsValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

/**
 * Model to store the details to fetch pending water bills
 */
@Validated(factory = GetPendingBillsValidatorFactory.class)
public class GetPendingWaterBillsRequest {
    @JsonProperty(value = "userId")
    private String userId;
    /**
     * Used only through the any-setter and any-getter below. It starts empty, so a request built
     * in code serializes with no extra keys until setAdditionalParams is called.
     */
    private Map<String, Object> additionalParams = new HashMap<>();
    @JsonProperty(value = "serviceType")
    private String serviceType;
    @JsonProperty(value = "serviceFlowId")
    private String serviceFlowId;
    @JsonProperty(value = "partnerName")
    private String partnerName;
    @JsonProperty(value = "msisdn")
    private String msisdn;
    @JsonProperty(value = "customerCode")
    private String customerCode;
    @JsonProperty(value = "counter")
    private String counter;

    public GetPendingWaterBillsRequest(@JsonProperty(required = true, value = "serviceType") final String serviceType,
                                       @JsonProperty(required = true, value = "serviceFlowId") final String serviceFlowId,
                                       @JsonProperty(required = true, value = "partnerName") final String partnerName,
                                       @JsonProperty(required = true, value = "msisdn") final String msisdn,
                                       @JsonProperty(required = true, value = "customerCode") final String customerCode,
                                       @JsonProperty(required = true, value = "counter") final String counter) {
        this.serviceType = serviceType;
        this.serviceFlowId = serviceFlowId;
        this.partnerName = partnerName;
        this.msisdn = msisdn;
        this.customerCode = customerCode;
        this.counter = counter;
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

    public String getMsisdn() {
        return msisdn;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public String getCounter() {
        return counter;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * userId is the only field that a regular setter can change after construction, and it stays
     * null until set.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    @JsonAnySetter
    public void setAdditionalParams(String name, Object value) {
        // A second property with the same name replaces the first value in the map.
        additionalParams.put(name, value);
    }
}
