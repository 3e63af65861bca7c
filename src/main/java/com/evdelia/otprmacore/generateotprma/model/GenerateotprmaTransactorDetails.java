package com.evdelia.otprmacore.generateotprma.model;

import com.evdelia.otprmacore.data.OtprmacoreValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * The "transactor" of a generate-OTP request: the mobile number that the OTP is sent to.
 */
@Validated(factory = OtprmacoreValidatorFactory.class)
public class GenerateotprmaTransactorDetails {
    private String mobileNumber;

    @JsonProperty("mobileNumber")
    public String getMobileNumber() {
        return mobileNumber;
    }

    @JsonProperty("mobileNumber")
    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
