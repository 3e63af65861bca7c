/*
 * Creates a club for a new user through the create button on the savings-club list. The name is
 * typed and committed with the Done action, the category is picked from a dialog, and the confirm
 * button must be enabled before it is pressed. The test then reads the last club/create request
 * sent and the user's club set on the server.
 */
package com.evdelia.clubcreate

import android.view.View
import android.view.inputmethod.EditorInfo
import com.evdelia.billpay.BillTestSupport
import com.evdelia.clubcreate.clubcreate.ClubcreateActivity
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.testsupport.TestSdk
import com.evdelia.uisdk.button.RoundButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Creating a savings club from the landing's tile: the name and category chosen on the screen make a club with the user as its member. */
@RunWith(RobolectricTestRunner::class)
class ClubcreateActivityTest {

    @Test
    fun theNewClubHasTheUserAsMember() {
        val msisdn = BillTestSupport.newUser()
        val list = BillTestSupport.openSavingsClub(msisdn)
        list.findViewById<View>(com.evdelia.clublistingfma.R.id.floatingAdd)!!.performClick()
        list.findViewById<View>(com.evdelia.clublistingfma.R.id.floatingCreate)!!.performClick()
        val activity = TestSdk.started(ClubcreateActivity::class.java)
        val field = activity.findViewById<EdittextFloatingLabels>(R.id.edittextNumber)!!
        field.inputBox.setText("Boudha Fund")
        // The Done action is sent so the screen handles the name as entered, not just as text
        // sitting in the box.
        field.inputBox.onEditorAction(EditorInfo.IME_ACTION_DONE)
        activity.findViewById<EdittextFloatingLabels>(R.id.edittextCategoryEdit)!!.inputBox.performClick()
        // The category dialog is the latest one shown, and its premium entry sets the category
        // that is sent as Premium.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.premium_text_view)!!.performClick()
        val confirm = activity.findViewById<RoundButton>(R.id.setConfirmButton)!!
        // Confirm must be enabled once both a name and a category are set.
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        // The category sheet's dismissal shows a toast too.
        TestSdk.idleUntil { ShadowToast.showedToast("success") }
        // The last club/create request's fields are read by path: /clubName holds the typed name
        // and /clubType the chosen category.
        val request = BillTestSupport.requests("club/create").last()
        assertEquals("Boudha Fund", request.text("/clubName"))
        assertEquals("Premium", request.text("/clubType"))
        @Suppress("UNCHECKED_CAST")
        val clubs = TestSdk.server().state().user(msisdn)!!.details["clubs"] as Set<String>
        // A new user starts with no clubs, so exactly one club after creation is the new one.
        assertEquals(1, clubs.size)
    }
}
