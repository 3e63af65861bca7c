/*
 * The answer to asking for the OTP again: code, message and status, each with a Jackson getter and
 * setter. RAVE validates it through GetRVAValidatorFactory.
 */
package com.evdelia.mobiquity.registerverifyaccount.resendotp.model;

import com.evdelia.mobiquity.registerverifyaccount.data.GetRVAValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * The answer to asking the bank to send its OTP again.
 */
@Validated(factory = GetRVAValidatorFactory.class)
public class GetResendOtpResponse {

    /**
     * Starts as an empty string, so a reply without a code key still gives a non-null code that
     * does not equal "0".
     */
    private String code = "";
    private String message;
    private String status;

    @JsonProperty("code")
    public String getCode() {
        return code;
    }

    @JsonProperty("code")
    public void setCode(String code) {
        this.code = code;
    }

    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }
}
