/*
 * Joins a club by code from the join button on the savings-club list, once with code 1002 and once
 * with 9999. Each test types the code, sends the Done action and presses confirm. The first waits
 * for the success toast, then checks the sent request and the user's club set. The second waits
 * for the request, then for the loader to close, and checks that the user has no clubs.
 */
package com.evdelia.clubjoin

import android.view.View
import android.view.inputmethod.EditorInfo
import com.evdelia.billpay.BillTestSupport
import com.evdelia.clubjoin.clubjoin.ClubjoinActivity
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.testsupport.TestSdk
import com.evdelia.uisdk.button.RoundButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Joining another user's savings club from the landing's tile, by the code typed on the screen. */
@RunWith(RobolectricTestRunner::class)
class ClubjoinActivityTest {

    @Test
    fun theTypedCodeMakesTheUserAMember() {
        val msisdn = BillTestSupport.newUser()
        val list = BillTestSupport.openSavingsClub(msisdn)
        list.findViewById<View>(com.evdelia.clublistingfma.R.id.floatingAdd)!!.performClick()
        list.findViewById<View>(com.evdelia.clublistingfma.R.id.floatingJoin)!!.performClick()
        val activity = TestSdk.started(ClubjoinActivity::class.java)
        val field = activity.findViewById<EdittextFloatingLabels>(R.id.edittextNumber)!!
        field.inputBox.setText("1002")
        // Done commits the typed code before confirm is pressed.
        field.inputBox.onEditorAction(EditorInfo.IME_ACTION_DONE)
        activity.findViewById<RoundButton>(R.id.setConfirmButton)!!.performClick()
        // The toast shows that the join answer was handled, and only then are the request and the
        // server state read.
        TestSdk.idleUntil { ShadowToast.showedToast("api success call back") }
        assertEquals("1002", BillTestSupport.requests("club/join").last().text("/clubId"))
        @Suppress("UNCHECKED_CAST")
        assertEquals(setOf("1002"), TestSdk.server().state().user(msisdn)!!.details["clubs"] as Set<String>)
    }

    @Test
    fun aCodeThatNoClubHasEndsTheLoaderAndJoinsNothing() {
        val msisdn = BillTestSupport.newUser()
        val list = BillTestSupport.openSavingsClub(msisdn)
        list.findViewById<View>(com.evdelia.clublistingfma.R.id.floatingAdd)!!.performClick()
        list.findViewById<View>(com.evdelia.clublistingfma.R.id.floatingJoin)!!.performClick()
        val activity = TestSdk.started(ClubjoinActivity::class.java)
        val field = activity.findViewById<EdittextFloatingLabels>(R.id.edittextNumber)!!
        field.inputBox.setText("9999")
        field.inputBox.onEditorAction(EditorInfo.IME_ACTION_DONE)
        activity.findViewById<RoundButton>(R.id.setConfirmButton)!!.performClick()
        // Waiting first for the request that carries 9999 means the loader check below runs after
        // the join was sent, not before the loader appeared.
        TestSdk.idleUntil { BillTestSupport.requests("club/join").any { it.text("/clubId") == "9999" } }
        // The loader can't be cancelled by the user: it has to go once the answer is in.
        TestSdk.idleUntil { !ShadowDialog.getLatestDialog().isShowing }
        // A new user who joined nothing has no clubs entry at all, so the value is null rather
        // than an empty set.
        assertEquals(null, TestSdk.server().state().user(msisdn)!!.details["clubs"])
    }
}
