package com.evdelia.dbxpplatformssdk.idlesession

/**
 * Interface for expiry of session.
 */
interface ISessionExpiryHandler {

    /**
     * Method to call when session is expired.
     */
    fun onSessionExpired()
}
