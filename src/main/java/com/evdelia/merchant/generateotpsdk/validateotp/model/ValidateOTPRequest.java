/*
 * Request model for validating an OTP, built by Jackson through its constructor from seven
 * required properties and checked by the validator from the annotated factory. TYPE is passed to
 * the MoneyRootRequest superclass and also kept in the tYPE field. The other values sit in private
 * fields that Jackson writes back under their JSON names. Unmapped JSON properties collect in an
 * open map that is serialized as top-level properties.
 */
package com.evdelia.merchant.generateotpsdk.validateotp.model;

import com.evdelia.merchant.generateotpsdk.data.GenerateOTPValidatorFactory;
import com.evdelia.platformsdk.model.money.MoneyRootRequest;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

@Validated(factory = GenerateOTPValidatorFactory.class)
public class ValidateOTPRequest extends MoneyRootRequest {

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    @JsonAnySetter
    public void setAdditionalParams(final String key, final Object val) {
        // Called once per unmapped property, and a repeated key keeps the last value.
        additionalParams.put(key, val);
    }

    /**
     * Initialized at declaration, so the map exists before Jackson calls the any-setter and before
     * the validator's nullability check.
     */
    private Map<String, Object> additionalParams = new HashMap<String, Object>();
    @JsonProperty("MSISDN")
    private String msisdn;
    @JsonProperty("USERTYPE")
    private String uSERTYPE;
    @JsonProperty("PROVIDER")
    private String pROVIDER;
    @JsonProperty("OTP")
    private String oTP;
    @JsonProperty("SRVREQTYPE")
    private String sRVREQTYPE;
    @JsonProperty("TYPE")
    private String tYPE;
    @JsonProperty("LANGUAGE1")
    private String lANGUAGE1;

    public ValidateOTPRequest(@JsonProperty(value = "TYPE" , required = true)String type,@JsonProperty(value = "MSISDN", required = true) String msisdn, @JsonProperty(value = "USERTYPE" , required = true)String usertype, @JsonProperty(value = "PROVIDER" , required = true)String provider, @JsonProperty(value = "OTP", required = true) String otp,
                              @JsonProperty(value = "SRVREQTYPE" , required = true)String srvreqtype, @JsonProperty(value = "LANGUAGE1" , required = true)String language1) {
        super(type);
        this.msisdn = msisdn;
        this.uSERTYPE = usertype;
        this.pROVIDER = provider;
        this.oTP = otp;
        this.sRVREQTYPE = srvreqtype;
        this.tYPE = type;
        this.lANGUAGE1 = language1;
    }


}
