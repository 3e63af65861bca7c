/*
 * Extends the resend request with the one-time code, so a verify body carries the resume
 * service-request id, the inherited root fields and the catch-all map, plus the "otp" value.
 */
package com.evdelia.otprmacore.verifyotprma.model;

import com.evdelia.otprmacore.data.OtprmacoreValidatorFactory;
import com.evdelia.otprmacore.resendotprma.model.ResendotprmaRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@Validated(factory = OtprmacoreValidatorFactory.class)
public class VerifyotprmaRequest extends ResendotprmaRequest {

	/**
	 * Kept as a string, so any leading zeros in the code are preserved.
	 */
	private String otp;

	@JsonProperty("otp")
	public void setOtp(String otp) {
		this.otp = otp;
	}
	@JsonProperty("otp")
	public String getOtp() {
		return otp;
	}

}
