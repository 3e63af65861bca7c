package com.evdelia.otprmacore.verifyotprma.model;

import com.evdelia.otprmacore.data.OtprmacoreValidatorFactory;
import com.evdelia.otprmacore.data.model.CommonOtpCommandResponse;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * The answer to a verify-OTP request; other keys (token, lastLoginTime, ...) land in the common
 * additional params.
 */
@Validated(factory = OtprmacoreValidatorFactory.class)
public class VerifyotprmaResponse extends CommonOtpCommandResponse {
    private String code;

    @JsonProperty("code")
    public String getCode() {
        return code;
    }

    @JsonProperty("code")
    public void setCode(String code) {
        this.code = code;
    }
}
