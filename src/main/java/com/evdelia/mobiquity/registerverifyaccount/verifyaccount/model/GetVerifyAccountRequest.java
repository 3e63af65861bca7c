/*
 * Request body of seven required string fields, including the OTP code together with the linkId
 * and transactionId that GetResendOtpRequest also carries, bound by Jackson through the named
 * constructor parameters. Keys beyond these seven are collected into a map by the any-setter and
 * written back out at top level by the any-getter, so a round trip keeps them. Validation runs
 * through the RAVE factory named on the class.
 */
package com.evdelia.mobiquity.registerverifyaccount.verifyaccount.model;

import com.evdelia.mobiquity.registerverifyaccount.data.GetRVAValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonRootRequest;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

@Validated(factory = GetRVAValidatorFactory.class)
public class GetVerifyAccountRequest extends MobiquityCommonRootRequest {

    /**
     * Unknown keys land here; a repeated key overwrites the earlier one.
     */
    private Map<String, Object> additionalParams = new HashMap<>();

    @JsonProperty("serviceType")
    private String serviceType;

    @JsonProperty("serviceFlowId")
    private String serviceFlowId;

    @JsonProperty("partnerName")
    private String partnerName;

    @JsonProperty("bankCode")
    private String bankCode;

    /**
     * Stored as a string, so a code sent as JSON text keeps any leading zeros exactly as given.
     */
    @JsonProperty("otpCode")
    private String otpCode;

    @JsonProperty("linkId")
    private String linkId;

    @JsonProperty("transactionId")
    private String transactionId;

    public String getServiceFlowId() {
        return serviceFlowId;
    }

    public void setServiceFlowId(String serviceFlowId) {
        this.serviceFlowId = serviceFlowId;
    }

    /**
     * Jackson pairs parameters with keys by name, and the required flags make a payload that lacks
     * any of the seven keys fail, while null values still pass. Java callers must use the
     * positional order serviceFlowId, serviceType, otpCode, linkId, transactionId, bankCode,
     * partnerName.
     */
    public GetVerifyAccountRequest(@JsonProperty(required = true,
            value = "serviceFlowId") String serviceFlowId,
                                   @JsonProperty(required = true,
                                           value = "serviceType") String serviceType,
                                   @JsonProperty(required = true,
                                           value = "otpCode") String otpCode,
                                   @JsonProperty(required = true,
                                           value = "linkId") String linkId,
                                   @JsonProperty(required = true,
                                           value = "transactionId") String transactionId,
                                   @JsonProperty(required = true,
                                           value = "bankCode") String bankCode,
                                   @JsonProperty(required = true,
                                           value = "partnerName") String partnerName) {
        this.serviceType = serviceType;
        this.serviceFlowId = serviceFlowId;
        this.partnerName = partnerName;
        this.bankCode = bankCode;
        this.otpCode = otpCode;
        this.linkId = linkId;
        this.transactionId = transactionId;
    }

    /**
     * Returns the live map rather than a copy, so edits made through it show up when the object is
     * serialized.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    /**
     * Jackson invokes this for each key that has no declared field.
     */
    @JsonAnySetter
    public void setAdditionalParams(String key, Object value) {
        additionalParams.put(key, value);
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public String getOtpCode() {
        return otpCode;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }
}
