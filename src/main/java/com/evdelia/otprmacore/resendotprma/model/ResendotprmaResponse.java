package com.evdelia.otprmacore.resendotprma.model;

import com.evdelia.otprmacore.data.OtprmacoreValidatorFactory;
import com.evdelia.otprmacore.data.model.CommonOtpCommandResponse;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * The answer to a resend-OTP request: the common OTP fields, the code and how often the OTP was sent.
 */
@Validated(factory = OtprmacoreValidatorFactory.class)
public class ResendotprmaResponse extends CommonOtpCommandResponse {
    private String code;
    private String resendCount;

    @JsonProperty("code")
    public String getCode() {
        return code;
    }

    @JsonProperty("code")
    public void setCode(String code) {
        this.code = code;
    }

    @JsonProperty("resendCount")
    public String getResendCount() {
        return resendCount;
    }

    @JsonProperty("resendCount")
    public void setResendCount(String resendCount) {
        this.resendCount = resendCount;
    }
}
