/*
 * The answer to registering a bank account. Each property has a Jackson getter and setter named by
 * @JsonProperty, and RAVE validates the class through GetRVAValidatorFactory. There is no
 * @JsonInclude, so null properties are still written. The transaction and link ids are read from
 * here when the OTP is verified.
 */
package com.evdelia.mobiquity.registerverifyaccount.getregisteraccount.model;

import com.evdelia.mobiquity.registerverifyaccount.data.GetRVAValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * The answer to registering a bank account: code "0" when the bank sent its OTP, with the link and transaction ids that verifying the OTP needs.
 */
@Validated(factory = GetRVAValidatorFactory.class)
public class GetRegisterAccountResponse {

    /**
     * Defaults to an empty string, so a reply without a code key does not match "0" and gives no
     * null on comparison. Only an explicit null or setCode(null) makes it null.
     */
    private String code = "";
    private String message;
    private String transactionId;
    /**
     * Null when the reply leaves it out, which may happen when the code is not "0".
     */
    private String linkId;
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

    @JsonProperty("transactionId")
    public String getTransactionId() {
        return transactionId;
    }

    @JsonProperty("transactionId")
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    @JsonProperty("linkId")
    public String getLinkId() {
        return linkId;
    }

    @JsonProperty("linkId")
    public void setLinkId(String linkId) {
        this.linkId = linkId;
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
