/*
 * Checks the idle-session timeout under Robolectric by moving the main looper's clock forward
 * instead of waiting. Once the dialog shows, its OK must log out and revoke the token. The dialog
 * must also appear over a screen opened from the landing.
 */
package com.evdelia.mobiquityconsumer

import android.app.Dialog
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.billpayfmacore.billPayHome.BillPayHomeActivity
import com.evdelia.loginfmacore.login.LoginActivity
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.testsupport.TestSdk
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The idle session's end, on the landing and on a screen that it opens: the dialog, and its OK. */
@RunWith(RobolectricTestRunner::class)
class SessionExpiryTest {

    @Before
    fun newDevice() = AppTestSupport.newDevice()

    /** Lets the configured idle time pass; returns the session-expiry dialog that shows then. */
    private fun idleUntilTheSessionExpires(): Dialog {
        // Five minutes of virtual time run at once every main-looper task due by then; the span
        // must be at least the configured timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        return AppTestSupport.dialogWith("Session expired")
    }

    @Test
    fun okOnSessionExpiredLogsOutToTheLogInScreen() {
        val landing = AppTestSupport.logIn()
        // Read before expiry so the test can check afterwards that the server no longer holds this
        // token.
        val token = PlatformDataManager.getUserDataModel().apiToken
        idleUntilTheSessionExpires().findViewById<View>(com.evdelia.mobiquityuilibrary.R.id.custom_dialog_ok_buttonView).performClick()
        AppTestSupport.next(LoginActivity::class.java)
        assertTrue(landing.isFinishing)
        assertFalse(TestSdk.server().state().tokens.containsKey(token))
    }

    @Test
    fun theBillPayHomeShowsSessionExpired() {
        // Only the tiles that the RecyclerView has laid out are searched; first throws if none of
        // them shows Pay bills.
        val services = AppTestSupport.logIn().findViewById<RecyclerView>(R.id.homeServiceView)
        (0 until services.childCount).map { services.getChildAt(it) }.first { TestSdk.texts(it).contains("Pay bills") }
            .findViewById<View>(R.id.todayCardView).performClick()
        AppTestSupport.next(BillPayHomeActivity::class.java)
        // Finding the dialog over the bill-pay home is the whole check.
        idleUntilTheSessionExpires()
    }
}
