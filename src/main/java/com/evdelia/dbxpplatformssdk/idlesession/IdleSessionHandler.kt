package com.evdelia.dbxpplatformssdk.idlesession

import android.os.Handler
import com.evdelia.dbxpplatformssdk.util.DbxpUtil

/**
 * This class is used to handle all the session related functionality of DBXP.
 * @param iSessionExpiryHandler ISessionExpiryHandler.
 */

class IdleSessionHandler(iSessionExpiryHandler: ISessionExpiryHandler) {

    /**
     * A Handler built with no arguments uses the current thread's Looper, so the expiry callback
     * runs on the thread that created this object.
     */
    private val disconnectHandler: Handler = Handler()
    private val disconnectCallback = Runnable {
        iSessionExpiryHandler.onSessionExpired()
    }


    /**
     * Method to reset the timer with the maximum delay defined.
     *
     */
    fun resetDisconnectTimer() {
        // Removing first keeps at most one expiry pending, so each reset restarts the full
        // SESSION_TIMEOUT.
        disconnectHandler.removeCallbacks(disconnectCallback)
        disconnectHandler.postDelayed(disconnectCallback, DbxpUtil.SESSION_TIMEOUT)
    }

    /**
     * Method to stop the disconnect timer.
     *
     */

    fun stopDisconnectTimer() {
        disconnectHandler.removeCallbacks(disconnectCallback)
    }


}
