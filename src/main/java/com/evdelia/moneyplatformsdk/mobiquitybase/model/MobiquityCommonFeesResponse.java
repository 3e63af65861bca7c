/*
 * Each of five charges (service charge, service tax, commission, commission tax and tax) comes as
 * an amount string paired with a Boolean inclusive flag, each filled by Jackson through its
 * annotated accessors. Amounts stay text, so callers parse them, and the flags are boxed, so an
 * absent key gives null rather than false. message is a nested MobiquityTxnFeeMessageDAO object,
 * not text. Keys the class does not declare go into additionalParams and are written back at the
 * top level.
 */
package com.evdelia.moneyplatformsdk.mobiquitybase.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

/**
 * The answer of a fee enquiry in its flat form.
 */
public class MobiquityCommonFeesResponse {
    private String serviceRequestId;
    private String status;
    /**
     * Held as the text sent; no parsing or rounding happens here, so summing amounts is left to
     * the caller.
     */
    private String serviceChargeAmount;
    /**
     * Boxed, so three states: true, false, or null when the key is missing; unboxing null in a
     * condition throws NullPointerException, so compare with Boolean.TRUE instead.
     */
    private Boolean serviceChargeInclusive;
    private String serviceTaxAmount;
    private Boolean serviceTaxInclusive;
    private String commissionAmount;
    private Boolean commissionInclusive;
    private String commissionTaxAmount;
    private Boolean commissionTaxInclusive;
    /**
     * taxAmount is a separate key from serviceTaxAmount and commissionTaxAmount; nothing here adds
     * them together, so a caller should not assume one is the total of the others.
     */
    private String taxAmount;
    private Boolean taxInclusive;
    /**
     * A nested object read from the message key; it stays null when the answer has no message.
     */
    private MobiquityTxnFeeMessageDAO message;

    @JsonProperty("serviceRequestId")
    public String getServiceRequestId() {
        return serviceRequestId;
    }

    @JsonProperty("serviceRequestId")
    public void setServiceRequestId(String serviceRequestId) {
        this.serviceRequestId = serviceRequestId;
    }

    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    @JsonProperty("serviceChargeAmount")
    public String getServiceChargeAmount() {
        return serviceChargeAmount;
    }

    @JsonProperty("serviceChargeAmount")
    public void setServiceChargeAmount(String serviceChargeAmount) {
        this.serviceChargeAmount = serviceChargeAmount;
    }

    @JsonProperty("serviceChargeInclusive")
    public Boolean getServiceChargeInclusive() {
        return serviceChargeInclusive;
    }

    @JsonProperty("serviceChargeInclusive")
    public void setServiceChargeInclusive(Boolean serviceChargeInclusive) {
        this.serviceChargeInclusive = serviceChargeInclusive;
    }

    @JsonProperty("serviceTaxAmount")
    public String getServiceTaxAmount() {
        return serviceTaxAmount;
    }

    @JsonProperty("serviceTaxAmount")
    public void setServiceTaxAmount(String serviceTaxAmount) {
        this.serviceTaxAmount = serviceTaxAmount;
    }

    @JsonProperty("serviceTaxInclusive")
    public Boolean getServiceTaxInclusive() {
        return serviceTaxInclusive;
    }

    @JsonProperty("serviceTaxInclusive")
    public void setServiceTaxInclusive(Boolean serviceTaxInclusive) {
        this.serviceTaxInclusive = serviceTaxInclusive;
    }

    @JsonProperty("commissionAmount")
    public String getCommissionAmount() {
        return commissionAmount;
    }

    @JsonProperty("commissionAmount")
    public void setCommissionAmount(String commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    @JsonProperty("commissionInclusive")
    public Boolean getCommissionInclusive() {
        return commissionInclusive;
    }

    @JsonProperty("commissionInclusive")
    public void setCommissionInclusive(Boolean commissionInclusive) {
        this.commissionInclusive = commissionInclusive;
    }

    @JsonProperty("commissionTaxAmount")
    public String getCommissionTaxAmount() {
        return commissionTaxAmount;
    }

    @JsonProperty("commissionTaxAmount")
    public void setCommissionTaxAmount(String commissionTaxAmount) {
        this.commissionTaxAmount = commissionTaxAmount;
    }

    @JsonProperty("commissionTaxInclusive")
    public Boolean getCommissionTaxInclusive() {
        return commissionTaxInclusive;
    }

    @JsonProperty("commissionTaxInclusive")
    public void setCommissionTaxInclusive(Boolean commissionTaxInclusive) {
        this.commissionTaxInclusive = commissionTaxInclusive;
    }

    @JsonProperty("taxAmount")
    public String getTaxAmount() {
        return taxAmount;
    }

    @JsonProperty("taxAmount")
    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    @JsonProperty("taxInclusive")
    public Boolean getTaxInclusive() {
        return taxInclusive;
    }

    @JsonProperty("taxInclusive")
    public void setTaxInclusive(Boolean taxInclusive) {
        this.taxInclusive = taxInclusive;
    }

    @JsonProperty("message")
    public MobiquityTxnFeeMessageDAO getMessage() {
        return message;
    }

    @JsonProperty("message")
    public void setMessage(MobiquityTxnFeeMessageDAO message) {
        this.message = message;
    }

    /**
     * Declared after the accessors, yet Java runs field initializers before the constructor body
     * ends, so the map exists before Jackson or any caller calls setAdditionalParams.
     */
    private final Map<String, Object> additionalParams = new HashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    @JsonAnySetter
    public void setAdditionalParams(String key, Object value) {
        // A repeated key keeps its later value, since put replaces the earlier one.
        additionalParams.put(key, value);
    }
}
