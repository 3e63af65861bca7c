package com.evdelia.moneyplatformsdk.idlesession

import android.os.Handler
import com.evdelia.moneyplatformsdk.utils.MoneyUtils

/** Idle session timeout handling **/
class IdleSessionHandler(iSessionExpiryHandler: ISessionExpiryHandler) {
    /**
     * Handler() binds to the creating thread's looper, so the expiry callback runs on that thread.
     */
    private val disconnectHandler: Handler = Handler()
    private val disconnectCallback: Runnable

    // When the user does some action, we reset the timer
    fun resetDisconnectTimer() {
        // Removing first keeps a single pending expiry, timed from the latest action.
        disconnectHandler.removeCallbacks(disconnectCallback)
        disconnectHandler.postDelayed(disconnectCallback, MoneyUtils.SESSION_TIMEOUT)
    }

    fun stopDisconnectTimer() {
        disconnectHandler.removeCallbacks(disconnectCallback)
    }

    init {
        disconnectCallback = Runnable {
            // Notify the handler that the session has expired
            iSessionExpiryHandler.onSessionExpired()
        }
    }

}
