/*
 * Request model for generating an OTP, bound from and written to JSON by Jackson and checked by
 * the validator the annotated factory supplies. The constructor takes the required TYPE, MSISDN
 * and LOCALE values and hands TYPE to MoneyRootRequest. Any other JSON properties are kept in an
 * open map that is written back out as top-level properties.
 */
package com.evdelia.merchant.generateotpsdk.generateotp.model;

import com.evdelia.merchant.generateotpsdk.data.GenerateOTPValidatorFactory;
import com.evdelia.platformsdk.model.money.MoneyRootRequest;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

@Validated(factory = GenerateOTPValidatorFactory.class)
public class GenerateOTPRequest extends MoneyRootRequest {

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParams() {
        // Returns the live map, so entries a caller adds are serialized with this request.
        return additionalParams;
    }

    @JsonAnySetter
    public void setAdditionalParams(final String key, final Object val) {
        // Each unmapped JSON property lands here, and a repeated key overwrites the earlier value,
        // as HashMap.put does.
        additionalParams.put(key, val);
    }

    private Map<String, Object> additionalParams = new HashMap<String, Object>();
    @JsonProperty("MSISDN")
    private String msisdn;
    @JsonProperty("LOCALE")
    private String locale;

    public GenerateOTPRequest(@JsonProperty(value = "TYPE" , required = true) String type,@JsonProperty(value = "MSISDN", required = true) String msisdn, @JsonProperty(value = "LOCALE", required = true) String locale) {
        super(type);
        this.locale = locale;
        this.msisdn = msisdn;
    }


}
