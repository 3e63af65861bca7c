package com.evdelia.clublistingfma

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.billpay.PartFTestSupport
import com.evdelia.clublistingfma.clublistingfma.ClublistingfmaActivity
import com.evdelia.clublistingfma.clublistingfma.ClublistingfmaFloatingCallback
import com.evdelia.clublistingfma.clublistingfma.ClublistingfmaFlowCallback
import com.evdelia.testsupport.TestSdk
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The savings-club list: the clubs the user is a member of, with their member counts, and the create/join buttons. */
@RunWith(RobolectricTestRunner::class)
class ClublistingfmaActivityTest {

    @Test
    fun listsTheUsersClubsAndHandsOnCreateAndJoin() {
        PartFTestSupport.signIn(TestSdk.USER_1)
        var listed = -1
        val actions = ArrayList<String>()
        ClublistingRouter.initDependency(ClublistingDependency().apply {
            clublistingfmaFlowCallback = object : ClublistingfmaFlowCallback {
                override fun apiCallback(listSize: Int) { listed = listSize }
            }
            clublistingfmaFloatingCallback = object : ClublistingfmaFloatingCallback {
                override fun floatingAction(actionValue: String) { actions.add(actionValue) }
            }
        })
        ClublistingRouter.clublistingSDK.msisdn = TestSdk.USER_1
        val activity = Robolectric.buildActivity(ClublistingfmaActivity::class.java).setup().get()
        TestSdk.idleUntil { listed >= 0 }
        assertEquals(2, listed)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
            .map { it.findViewById<TextView>(R.id.textViewName)!!.text.toString() + ":" + it.findViewById<TextView>(R.id.circularNameTextView)!!.text }
        assertEquals(listOf("Kirtipur Pot:1", "Thamel Fund:2"), rows.sorted())

        activity.findViewById<android.view.View>(R.id.floatingAdd)!!.performClick()
        activity.findViewById<android.view.View>(R.id.floatingCreate)!!.performClick()
        activity.findViewById<android.view.View>(R.id.floatingJoin)!!.performClick()
        assertEquals(listOf("create", "join"), actions)
    }
}
