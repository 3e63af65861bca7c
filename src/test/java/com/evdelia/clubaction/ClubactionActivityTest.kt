/*
 * Uses ClubactionSDK directly. The SDK is given a freshly signed-in user, club 1002, and a
 * callback that records each outcome as a word, and init runs before the activity is built. The
 * fees button is pressed and then the resign button, each followed by a wait for one more recorded
 * outcome. Afterwards the server's club set for the user is checked.
 */
package com.evdelia.clubaction

import android.widget.Button
import com.evdelia.billpay.BillTestSupport
import com.evdelia.clubaction.clubaction.ClubactionActivity
import com.evdelia.clubaction.clubaction.ClubactionjoinclubCallBack
import com.evdelia.clubaction.clubaction.model.ClubactionResponse
import com.evdelia.testsupport.TestSdk
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Resigning from a savings club on the club-action screen. */
@RunWith(RobolectricTestRunner::class)
class ClubactionActivityTest {

    @Test
    fun aMemberWhoResignsIsNoLongerAMember() {
        val msisdn = BillTestSupport.signInNewUser()
        val results = ArrayList<String>()
        val sdk = ClubactionSDK()
        sdk.msisdn = msisdn
        sdk.clubId = "1002"
        // The same callback receives both the fees answer and the resign answer, so results counts
        // the calls from both buttons.
        sdk.getBillFeesFlowCallBack = object : ClubactionjoinclubCallBack {
            override fun onGetFeesSuccess(getFeesResponse: ClubactionResponse) { results.add("success") }
            override fun onGetFeesFailure(getFeesResponse: ClubactionResponse) { results.add("fail") }
            override fun onGetFeesError(throwable: Throwable) { results.add("error") }
        }
        sdk.init()
        val activity = Robolectric.buildActivity(ClubactionActivity::class.java).setup().get()
        activity.findViewById<Button>(R.id.feesBtn)!!.performClick()
        TestSdk.idleUntil { results.size == 1 }
        // Resign is pressed only after the fees answer has been recorded, which fixes the order of
        // the two results.
        activity.findViewById<Button>(R.id.resignBtn)!!.performClick()
        TestSdk.idleUntil { results.size == 2 }
        @Suppress("UNCHECKED_CAST")
        assertEquals(emptySet<String>(), TestSdk.server().state().user(msisdn)!!.details["clubs"] as Set<String>)
        // Both calls must report success; a failure or an error would put fail or error into the
        // list instead.
        assertEquals(listOf("success", "success"), results)
    }
}
