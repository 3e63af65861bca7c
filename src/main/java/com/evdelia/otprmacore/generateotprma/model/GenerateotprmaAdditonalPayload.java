/*
 * Carries optional extra details for OTP generation as plain strings, each bound to the JSON key
 * of the same name, and is nested inside the generate request as its additional payload. Every
 * getter carries a NonNull mark, which is the kind of annotation the validator named in @Validated
 * reads.
 */
package com.evdelia.otprmacore.generateotprma.model;

import androidx.annotation.NonNull;

import com.evdelia.otprmacore.data.OtprmacoreValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@Validated(factory = OtprmacoreValidatorFactory.class)
public class GenerateotprmaAdditonalPayload {

    private String email;

    /**
     * Kept as a string, so no numeric parsing, rounding or range check happens in this class.
     */
    private String amount;

    private String receiverMsisdn;

    private String identificationNo;

    @JsonProperty("email")
    public void setEmail(String email) {
        this.email = email;
    }

    @JsonProperty("amount")
    public void setAmount(String amount) {
        this.amount = amount;
    }

    @JsonProperty("receiverMsisdn")
    public void setReceiverMsisdn(String receiverMsisdn) {
        this.receiverMsisdn = receiverMsisdn;
    }

    @JsonProperty("identificationNo")
    @NonNull
    public void setIdentificationNo(String identificationNo) {
        this.identificationNo = identificationNo;
    }

    @JsonProperty("email")
    @NonNull
    public String getEmail() {
        return email;
    }

    @JsonProperty("amount")
    @NonNull
    public String getAmount() {
        return amount;
    }

    @JsonProperty("receiverMsisdn")
    @NonNull
    public String getReceiverMsisdn() {
        return receiverMsisdn;
    }

    @JsonProperty("identificationNo")
    @NonNull
    public String getIdentificationNo() {
        return identificationNo;
    }
}
