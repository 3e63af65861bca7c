/*
 * Request body of ten required string fields that Jackson builds through the annotated constructor
 * and writes back out through the field annotations. Keys the class does not declare are kept
 * rather than dropped: the any-setter stores them in a map, and the any-getter writes them back as
 * top-level properties, so unknown keys survive a read-and-write round trip. The class-level
 * annotation hands validation to the RAVE factory named there. Every field also has a plain
 * setter, so any value can be replaced after construction.
 */
package com.evdelia.mobiquity.registerverifyaccount.getregisteraccount.model;

import com.evdelia.mobiquity.registerverifyaccount.data.GetRVAValidatorFactory;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonRootRequest;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

@Validated(factory = GetRVAValidatorFactory.class)
public class GetRegisterAccountRequest extends MobiquityCommonRootRequest {

    /**
     * Catch-all for JSON keys with no matching field. Because it is a HashMap, a repeated key
     * keeps only its last value, and the order of the entries on output is not fixed.
     */
    private Map<String, Object> additionalParams = new HashMap<>();

    @JsonProperty("serviceType")
    private String serviceType;

    @JsonProperty("serviceFlowId")
    private String serviceFlowId;

    @JsonProperty("partnerName")
    private String partnerName;

    @JsonProperty("accountNumber")
    private String accountNumber;

    @JsonProperty("accountName")
    private String accountName;

    @JsonProperty("mobileNumber")
    private String mobileNumber;

    @JsonProperty("bankCode")
    private String bankCode;

    @JsonProperty("dateOfBirth")
    private String dateOfBirth;

    /**
     * Kept as text rather than a number, so no numeric parsing or range check happens in this
     * class.
     */
    @JsonProperty("otpLength")
    private String otpLength;

    @JsonProperty("message")
    private String message;

    public String getServiceFlowId() {
        return serviceFlowId;
    }

    public void setServiceFlowId(String serviceFlowId) {
        this.serviceFlowId = serviceFlowId;
    }

    /**
     * Jackson matches these parameters by key name. Each one is marked required, so a payload that
     * lacks any of the ten keys fails to deserialize, while a key sent with a null value still
     * passes. Java callers must follow the positional order, which starts with serviceFlowId
     * before serviceType and differs from the field order.
     */
    public GetRegisterAccountRequest(@JsonProperty(required = true,
            value = "serviceFlowId") String serviceFlowId,
            @JsonProperty(required = true,
                    value = "serviceType") String serviceType,
            @JsonProperty(required = true,
                    value = "accountNumber") String accountNumber,
            @JsonProperty(required = true,
                    value = "accountName") String accountName,
            @JsonProperty(required = true,
                    value = "mobileNumber") String mobileNumber,
            @JsonProperty(required = true,
                    value = "bankCode") String bankCode,
            @JsonProperty(required = true,
                    value = "dateOfBirth") String dateOfBirth,
            @JsonProperty(required = true,
                    value = "partnerName") String partnerName,
            @JsonProperty(required = true,
                    value = "otpLength") String otpLength,
            @JsonProperty(required = true,
                    value = "message") String message) {
        this.serviceType = serviceType;
        this.serviceFlowId = serviceFlowId;
        this.partnerName = partnerName;
        this.accountNumber = accountNumber;
        this.accountName = accountName;
        this.mobileNumber = mobileNumber;
        this.bankCode = bankCode;
        this.dateOfBirth = dateOfBirth;
        this.otpLength = otpLength;
        this.message = message;
    }

    /**
     * Returns the live map rather than a copy, so callers see later additions and can change its
     * contents. On serialization its entries are flattened beside the declared fields.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    /**
     * Jackson calls this once for each unrecognised key while reading; putting a key that already
     * exists overwrites its earlier value.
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

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }


    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public String getOtpLength() {
        return otpLength;
    }

    public void setOtpLength(String otpLength) {
        this.otpLength = otpLength;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
