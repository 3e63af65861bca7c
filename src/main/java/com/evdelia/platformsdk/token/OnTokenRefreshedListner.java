package com.evdelia.platformsdk.token;

/**
 * Listener which is used to listen the refresh token update.
 */
public interface OnTokenRefreshedListner {

    /**
     * Method is called when refresh token is updated.
     * @param accessToken accessToken
     * @param refreshToken  new updated refresh token.
     */
    void onTokenRefreshed(String accessToken, String refreshToken);

    /**
     * Get data on Failure.
     * @param e child class of Throwable.
     */
    void onTokenRefreshFailed(Throwable e);
}
