/*
 * Checks two ways of listing clubs. The first test opens the list from the landing's tile for
 * USER_1 and waits for rows. It then checks the list request and each row's name and member count,
 * followed by the intents started by the create and join buttons. The second sets up
 * ClublistingSDK with a new user and a callback, builds its screen and enters code 1002. It waits
 * for the callback before checking the request and the names returned.
 */
package com.evdelia.clublistingfma

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.billpay.BillTestSupport
import com.evdelia.clublisting.ClublistingSDK
import com.evdelia.clublisting.clublisting.ClublistingActivity
import com.evdelia.clublisting.clublisting.ClublistingFlowCallBack
import com.evdelia.clublisting.clublisting.models.ServiceResponse
import com.evdelia.clubcreate.clubcreate.ClubcreateActivity
import com.evdelia.clubjoin.clubjoin.ClubjoinActivity
import com.evdelia.testsupport.TestSdk
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The savings-club list that the landing's tile opens: the clubs the user is a member of, with their member counts, and the create/join buttons; and the club-listing SDK's own screen, which lists the club whose code is entered. */
@RunWith(RobolectricTestRunner::class)
class ClublistingfmaActivityTest {

    @Test
    fun theLandingsTileListsTheUsersClubsAndOpensCreateAndJoin() {
        val activity = BillTestSupport.openSavingsClub(TestSdk.USER_1)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The adapter fills only after the list request is answered; a null adapter counts as zero
        // items, so the wait simply continues.
        TestSdk.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(TestSdk.USER_1, BillTestSupport.requests("club/list").last().text("/msisdn"))
        // Each row becomes name:count; for example, a club named Thamel Fund with 2 members gives
        // Thamel Fund:2.
        val rows = TestSdk.rows(list)
            .map { it.findViewById<TextView>(R.id.textViewName)!!.text.toString() + ":" + it.findViewById<TextView>(R.id.circularNameTextView)!!.text }
        // Sorting makes the check independent of the order in which the adapter lists the rows.
        assertEquals(listOf("Kirtipur Pot:1", "Thamel Fund:2"), rows.sorted())

        // floatingAdd is pressed once. Create and join are then pressed in turn, and each is
        // checked through the class name of the next started intent.
        activity.findViewById<View>(R.id.floatingAdd)!!.performClick()
        activity.findViewById<View>(R.id.floatingCreate)!!.performClick()
        assertEquals(ClubcreateActivity::class.java.name, BillTestSupport.nextStartedIntent().component!!.className)
        activity.findViewById<View>(R.id.floatingJoin)!!.performClick()
        assertEquals(ClubjoinActivity::class.java.name, BillTestSupport.nextStartedIntent().component!!.className)
    }

    @Test
    fun theListingSdkScreenListsTheClubWhoseCodeIsEntered() {
        val msisdn = BillTestSupport.signInNewUser()
        // names stays null until a callback sets it. Errors and failures store a marker word, so
        // the wait still ends and the assertion shows what came back.
        var names: List<String>? = null
        val sdk = ClublistingSDK()
        sdk.msisdn = msisdn
        sdk.clublistingFlowCallBack = object : ClublistingFlowCallBack {
            override fun onSuccess(serviceResponse: ServiceResponse) { names = serviceResponse.club.map { it.clubname } }
            override fun onError(throwable: Throwable) { names = listOf("error") }
            override fun onFailure(serviceResponse: ServiceResponse) { names = listOf("fail") }
        }
        sdk.init()
        val activity = Robolectric.buildActivity(ClublistingActivity::class.java).setup().get()
        activity.findViewById<EditText>(com.evdelia.clublisting.R.id.numberEdittext)!!.setText("1002")
        activity.findViewById<Button>(com.evdelia.clublisting.R.id.clickBtn)!!.performClick()
        TestSdk.idleUntil { names != null }
        // The request must carry the typed code as /clubId, and the success answer must name Patan
        // Club and nothing else.
        assertEquals("1002", BillTestSupport.requests("club/list").last().text("/clubId"))
        assertEquals(listOf("Patan Club"), names)
    }
}
