package com.evdelia.platformsdk.token;

/**
 * Listener for the result of the token generation.
 */
public interface TokenListener {

    /**
     * Called when the token API call is successful.
     */


    void onTokenSuccess();

    /**
     * Method used to handle the error of the token generation.
     *
     * @param throwable Throwable.
     */
    void onTokenFailure(Throwable throwable);

}
