/*
 * Each test logs the seeded user in through AppTestSupport, opens a drawer entry by its label, and
 * follows the screen or sheet that it shows. The contact tests read the support number, then check
 * either the dial intent or, on a device where nothing takes that intent, the error toast. The
 * log-out test checks that the session flag, the token and the server's log-out call all follow
 * the confirmation.
 */
package com.evdelia.mobiquityconsumer

import android.content.Intent
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import com.evdelia.coresdk.approuter.Approuter
import com.evdelia.loginfmacore.login.LoginActivity
import com.evdelia.mobiquityconsumer.contactsupport.ContactActivity
import com.evdelia.mobiquityconsumer.landing.LandingActivity
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.testsupport.TestSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The landing screen's drawer: contact support, and log-out back to the log-in screen. */
@RunWith(RobolectricTestRunner::class)
class DrawerTest {

    @Before
    fun newDevice() = AppTestSupport.newDevice()

    /** Taps the drawer's entry that shows the given label. */
    private fun tapDrawerEntry(landing: LandingActivity, label: String) {
        val list = landing.findViewById<ExpandableListView>(com.evdelia.menu.R.id.menu_list_view)
        // Each group's view is built from the adapter and its texts are searched. first throws
        // when no group shows the label.
        val position = (0 until list.expandableListAdapter.groupCount).first {
            TestSdk.texts(list.expandableListAdapter.getGroupView(it, false, null, list)).contains(label)
        }
        // The adapter's own group id is passed, so the list's click listener sees the same
        // position and id as a real tap.
        list.performItemClick(null, position, list.expandableListAdapter.getGroupId(position))
    }

    @Test
    fun contactSupportShowsTheSupportNumberThatOpensTheDialler() {
        val landing = AppTestSupport.logIn()
        tapDrawerEntry(landing, "Contact support")
        val contact = AppTestSupport.next(ContactActivity::class.java)
        val number = contact.findViewById<TextView>(R.id.mobile_number1)
        assertEquals("15550100000 Call us, any time of day", number.text.toString())
        contact.openPhoneDialer(number)
        // Robolectric records the intent instead of opening a dialler, so its action and number
        // can be read.
        val dial: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:15550100000", dial.dataString)
    }

    @Test
    fun theSupportNumberOnADeviceWithoutADiallerShowsAnError() {
        val landing = AppTestSupport.logIn()
        tapDrawerEntry(landing, "Contact support")
        val contact = AppTestSupport.next(ContactActivity::class.java)
        // A device with no dialler app, such as a tablet: nothing takes the dial intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        contact.openPhoneDialer(contact.findViewById<TextView>(R.id.mobile_number1))
        assertEquals("An error occurred", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun logOutEndsTheSessionAndOpensTheLogInScreen() {
        val landing = AppTestSupport.logIn()
        // The landing's balances, which mark the user authenticated, have come.
        TestSdk.idleUntil { Approuter.getIsAuthenticated() }
        tapDrawerEntry(landing, "Log out")
        // The log-out confirmation is the newest dialog that is still showing.
        val sheet = ShadowDialog.getShownDialogs().last { it.isShowing }
        assertTrue(TestSdk.texts(sheet.window!!.decorView).contains("Do you want to log out?"))
        sheet.findViewById<View>(com.evdelia.mobiquityuilibrary.R.id.confirmation_action_button).performClick()
        AppTestSupport.next(LoginActivity::class.java)
        assertTrue(landing.isFinishing)
        assertFalse(Approuter.getIsAuthenticated())
        // The log-out clears the saved token as well as the authenticated flag.
        assertNull(PlatformDataManager.getUserDataModel().token)
        assertTrue(TestSdk.server().received().any { it.path().endsWith("mobiquitypay/v1/user/logout/self") })
    }
}
