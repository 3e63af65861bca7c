/*
 * Request body of six required string fields, serviceFlowId, serviceType, linkId, transactionId,
 * otpLength and message, which Jackson fills by name through the constructor. Unknown JSON keys
 * are stored by the any-setter and emitted again at top level by the any-getter, so they pass
 * through untouched. Validation is delegated to the RAVE factory named on the class, the same
 * factory the register and verify request types use.
 */
package com.evdelia.mobiquity.registerverifyaccount.resendotp.model;

import com.evdelia.mobiquity.registerverifyaccount.data.GetRVAValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonRootRequest;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

@Validated(factory = GetRVAValidatorFactory.class)
public class GetResendOtpRequest  extends MobiquityCommonRootRequest {

    /**
     * Holds unrecognised keys. Because it is a HashMap, a duplicate key keeps only the last value.
     */
    private Map<String, Object> additionalParams = new HashMap<>();


    @JsonProperty("serviceType")
    private String serviceType;

    @JsonProperty("serviceFlowId")
    private String serviceFlowId;

    @JsonProperty("otpLength")
    private String otpLength;

    @JsonProperty("message")
    private String message;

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
     * Each parameter is required, so a payload missing any of the six keys fails in Jackson, while
     * explicit nulls are still accepted. The positional order for Java callers is serviceFlowId,
     * serviceType, linkId, transactionId, otpLength, message.
     */
    public GetResendOtpRequest(@JsonProperty(required = true,
            value = "serviceFlowId") String serviceFlowId,
                               @JsonProperty(required = true,
                                       value = "serviceType") String serviceType,
                               @JsonProperty(required = true,
                                       value = "linkId") String linkId,
                               @JsonProperty(required = true,
                                       value = "transactionId") String transactionId,
                               @JsonProperty(required = true,
                                       value = "otpLength") String otpLength,
                               @JsonProperty(required = true,
                                       value = "message") String message) {
        this.serviceType = serviceType;
        this.serviceFlowId = serviceFlowId;
        this.otpLength = otpLength;
        this.message = message;
        this.linkId=linkId;
        this.transactionId=transactionId;
    }

    /**
     * Exposes the live map, so changes made through it appear in the next serialization as extra
     * top-level keys.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    /**
     * Jackson's sink for each unknown key during reading; a repeated key replaces the earlier
     * entry.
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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOtpLength() {
        return otpLength;
    }

    public void setOtpLength(String otpLength) {
        this.otpLength = otpLength;
    }
}
