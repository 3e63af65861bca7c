package com.evdelia.otprmacore.data

import com.evdelia.coresdk.CoreSDK
import com.evdelia.otprmacore.R

/**
 * OtprmacoreEndpointConstants will hold the contexts of OtpRma
 *
 * @internal
 */
object OtprmacoreEndpointConstants {
	
	/**
	 * String variable to verify for success transaction as SUCCEEDED
	 *
	 * @internal
	 */
	var successStatue = "SUCCEEDED"
	
	/**
	 *The INT variable is used to set the MAXLENGTH of OTP as 4
	 *
	 * @internal
	 */
	const val OTP_MAXLENGTH = 4
	
	/**
	 * String is used for taking the context of generateotp
	 *
	 * @internal
	 */
	var generateOtpContextPath: String


	/**
	 * String is used for taking the context of verifyotp
	 *
	 * @internal
	 */
	var verifyOtpContextPath: String

	/**
	 * String is used for taking the context of verifyotp for self registration
	 *
	 * @internal
	 */
	var verifySelfRegistrationOtpContextPath: String

	/**
	 * String is used for taking the context of resendotp
	 *
	 * @internal
	 */
	var resendOtpContextPath: String

	/**
	 * String is used for taking the context of generateOtpNew
	 *
	 * @internal
	 */
	var generateOtpNewContextPath: String
	
	
	/**
	 * Runs once, when this object is first accessed, so CoreSDK must already hold a context by
	 * then. The paths are read from string resources. Because they are var, they keep these values
	 * until something reassigns them.
	 */
	init {
		generateOtpContextPath =
			CoreSDK.getInstance().context.getString(R.string.generateotp_context_path_text)
		verifyOtpContextPath =
			CoreSDK.getInstance().context.getString(R.string.verifyotp_context_path_text)
		verifySelfRegistrationOtpContextPath =
				CoreSDK.getInstance().context.getString(R.string.verifyotp_selfregistration_context_path_text)
		resendOtpContextPath =
			CoreSDK.getInstance().context.getString(R.string.resendotp_context_path_text)
		generateOtpNewContextPath =
			CoreSDK.getInstance().context.getString(R.string.generateotpnew_context_path_text)
	}
}
