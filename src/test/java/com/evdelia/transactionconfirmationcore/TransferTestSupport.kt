package com.evdelia.transactionconfirmationcore

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.view.View
import com.evdelia.mobiquityconsumer.data.AppSharedPreference
import com.evdelia.mobiquityconsumer.landing.LandingActivity
import com.evdelia.testsupport.TestSdk
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusActivity
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Test support of the transfer screens (the sign-in, texts and balances are TestSdk's): the log-in through
 * the app, the activities a flow starts, and its confirmation with the PIN.
 */
object TransferTestSupport {

    /**
     * Logs the user in through the app's log-in screen (TestSdk, which also fetches the user's
     * services) on a device where the user has allowed the camera and seen the favourites tooltip;
     * returns the landing.
     */
    fun logIn(msisdn: String): LandingActivity {
        val landing = TestSdk.signIn(msisdn)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        AppSharedPreference.putBoolean(AppSharedPreference.Key.FAVORITE_TOOLTIP_SHOWN, true)
        return landing
    }

    /**
     * Waits for a showing dialog with a text that contains the words (the log-in's KYC alert may show
     * above or below it) and presses its OK button.
     */
    fun pressOk(words: String) {
        fun holds(dialog: Dialog) = dialog.isShowing && TestSdk.texts(dialog.window!!.decorView).any { it.contains(words) }
        TestSdk.idleUntil { ShadowDialog.getShownDialogs().any(::holds) }
        ShadowDialog.getShownDialogs().last(::holds)
            .findViewById<View>(com.evdelia.mobiquityuilibrary.R.id.custom_dialog_ok_buttonView)!!.performClick()
    }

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
