/*
 * Carries the input for a pending electricity bill lookup and is read from and written to JSON by
 * Jackson. Six identifying values come in through the constructor and have no setters, while
 * userId and consumerId are filled in afterwards through their setters. Any JSON property without
 * a matching field is kept in additionalParams when the request is read and written back out as a
 * top-level property, so unknown keys survive a read-and-write round trip. The @Validated
 * annotation ties the class to GetPendingBillsValidatorFactory for RAVE validation.
 */
package com.evdelia.mobiquity.getpendingbillssdk.getpendingelectricitybills.model;

import com.evdelia.mobiquity.getpendingbillssdk.data.GetPendingBillsValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonRootRequest;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

/**
 * Model to store the details to fetch pending electricity bills
 */
@Validated(factory = GetPendingBillsValidatorFactory.class)
public class GetPendingElectricityBillsRequest extends MobiquityCommonRootRequest {
    @JsonProperty(value = "userId")
    private String userId;
    /**
     * Filled by setAdditionalParams during deserialization, once for each property Jackson cannot
     * map to a field. For example, an incoming "extraKey":"x" ends up here as the entry extraKey →
     * "x".
     */
    private Map<String, Object> additionalParams = new HashMap<>();
    @JsonProperty(value = "consumerId")
    private String consumerId;
    @JsonProperty(value = "serviceType")
    private String serviceType;
    @JsonProperty(value = "serviceFlowId")
    private String serviceFlowId;
    @JsonProperty(value = "partnerName")
    private String partnerName;
    @JsonProperty(value = "msisdn")
    private String msisdn;
    @JsonProperty(value = "scNo")
    private String scNo;
    @JsonProperty(value = "officeCode")
    private String officeCode;

    /**
     * All six parameters are marked as required by name. They are stored exactly as given, and
     * this class does no null or format check on them.
     */
    public GetPendingElectricityBillsRequest(@JsonProperty(required = true, value = "serviceType") final String serviceType,
                                             @JsonProperty(required = true, value = "serviceFlowId") final String serviceFlowId,
                                             @JsonProperty(required = true, value = "partnerName") final String partnerName,
                                             @JsonProperty(required = true, value = "msisdn") final String msisdn,
                                             @JsonProperty(required = true, value = "scNo") final String scNo,
                                             @JsonProperty(required = true, value = "officeCode") final String officeCode) {
        this.serviceType = serviceType;
        this.serviceFlowId = serviceFlowId;
        this.partnerName = partnerName;
        this.msisdn = msisdn;
        this.scNo = scNo;
        this.officeCode = officeCode;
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

    public String getScNo() {
        return scNo;
    }

    public String getOfficeCode() {
        return officeCode;
    }

    public String getConsumerId() {
        return consumerId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * consumerId is not among the constructor's required values, so it stays null until this
     * setter is called.
     */
    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns the backing map itself, so entries a caller adds or removes change what Jackson
     * writes out. On serialization, each entry becomes a sibling of the named properties.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    /**
     * A repeated property name overwrites the earlier value, because HashMap.put keeps the last
     * one.
     */
    @JsonAnySetter
    public void setAdditionalParams(String name, Object value) {
        additionalParams.put(name, value);
    }
}
