/*
 * Receives the expiry that IdleSessionHandler posts when its timer elapses.
 */
package com.evdelia.moneyplatformsdk.idlesession

interface ISessionExpiryHandler {
    fun onSessionExpired()
}
