package com.evdelia.uisdk.otp;

/**
 * EventListener.
 */
public interface OtpScreenEventListener {

	 /**
	  * Takes no arguments, unlike onSubmitClick, which receives the entered OTP text.
	  */
	 void onCancelClick();

    /**
	 * This method is used to manage submit button click event.
	 * @param otp entered otp from the user.
     */
    void onSubmitClick(String otp);

	/**
	 * This method is used to manage resend button click event.
	 */
	void onResendClick();

	/**
	 * This method is used to notify the timer finish event.
	 */
	void onTimerFinished();
}
