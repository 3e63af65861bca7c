/*
 * Holds the reply to an account-verification call as Jackson binds it. Each of the JSON keys code,
 * message, status and token is read and written through the annotated getter and setter of the
 * field with the same name. Instances are checked by the validator factory named in @Validated.
 */
package com.evdelia.mobiquity.registerverifyaccount.verifyaccount.model;

import com.evdelia.mobiquity.registerverifyaccount.data.GetRVAValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * The answer to verifying the bank's OTP: code "0" and the token that links the account.
 */
@Validated(factory = GetRVAValidatorFactory.class)
public class GetVerifyAccountResponse {

    /**
     * Starts as an empty string, so getCode returns a non-null value when the reply has no code
     * key. A reply that sends code as an explicit null still sets it to null through the setter.
     */
    private String code = "";
    /**
     * Unlike code, message, status and token have no default and stay null when their keys are
     * missing.
     */
    private String message;
    private String status;
    private String token;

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

    @JsonProperty("token")
    public String getToken() {
        return token;
    }

    @JsonProperty("token")
    public void setToken(String token) {
        this.token = token;
    }
}
