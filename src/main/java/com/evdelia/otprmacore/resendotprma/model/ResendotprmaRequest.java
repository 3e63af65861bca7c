/*
 * Models a request to resend an OTP by adding a resume service-request id to the fields inherited
 * from the common root request. It keeps any other top-level JSON key in its own map through the
 * any-setter and writes those keys back at the top level through the any-getter. The verify
 * request extends this class, so it shares this id and map handling.
 */
package com.evdelia.otprmacore.resendotprma.model;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonRootRequest;
import com.evdelia.otprmacore.data.OtprmacoreValidatorFactory;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

import java.util.HashMap;
import java.util.Map;

@Validated(factory = OtprmacoreValidatorFactory.class)
public class ResendotprmaRequest extends MobiquityCommonRootRequest {

    private String resumeServiceRequestId;
    /**
     * Created eagerly so the any-setter can put entries into it right away. If an unknown key is
     * repeated, only its last value is kept.
     */
    private Map<String, Object> additionalParam = new HashMap<>();

    @JsonProperty("resumeServiceRequestId")
    public void setResumeServiceRequestId(String resumeServiceRequestId) {
        this.resumeServiceRequestId = resumeServiceRequestId;
    }

    @JsonAnySetter
    public void setAdditionalParam(String name, Object value) {
        additionalParam.put(name, value);
    }

    @JsonProperty("resumeServiceRequestId")
    public String getResumeServiceRequestId() {
        return resumeServiceRequestId;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalParam() {
        return additionalParam;
    }
}
