package com.evdelia.transactionconfirmationcore

import android.app.Activity
import com.evdelia.testsupport.TestSdk
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusActivity
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Test support of part D's screens (the sign-in, texts and balances are TestSdk's): the activities a
 * flow starts, and its confirmation with the PIN.
 */
object PartDTestSupport {

    /** Waits for the next activity that the flow starts and returns its class. */
    fun nextStarted(): Class<out Activity> {
        val application = shadowOf(RuntimeEnvironment.getApplication())
        var started: android.content.Intent? = null
        TestSdk.idleUntil {
            started = application.nextStartedActivity
            started != null
        }
        @Suppress("UNCHECKED_CAST")
        return Class.forName(started!!.component!!.className) as Class<out Activity>
    }

    /**
     * Goes on from the confirmation screen that a flow opened: confirms, enters the PIN on the PIN
     * screen and waits for the status screen.
     */
    fun confirmWithPin(pin: String) {
        TestSdk.confirm()
        TestSdk.enterPin(pin)
        assertEquals(TransactionstatusActivity::class.java, nextStarted())
    }
}
