package com.evdelia.clublistingfma

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.billpay.PartFTestSupport
import com.evdelia.clubcreate.clubcreate.ClubcreateActivity
import com.evdelia.clubjoin.clubjoin.ClubjoinActivity
import com.evdelia.clublistingfma.clublistingfma.ClublistingfmaActivity
import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.testsupport.TestSdk
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The savings-club list that the app's home menu opens: the clubs the user is a member of, with their member counts, and the create/join buttons. */
@RunWith(RobolectricTestRunner::class)
class ClublistingfmaActivityTest {

    @Test
    fun theAppListsTheUsersClubsAndOpensCreateAndJoin() {
        TestSdk.signIn(TestSdk.USER_1)
        AppRouter.openSavingsClub(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        val activity = TestSdk.started(ClublistingfmaActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        TestSdk.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(TestSdk.USER_1, PartFTestSupport.requests("club/list").last().text("/msisdn"))
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
            .map { it.findViewById<TextView>(R.id.textViewName)!!.text.toString() + ":" + it.findViewById<TextView>(R.id.circularNameTextView)!!.text }
        assertEquals(listOf("Kirtipur Pot:1", "Thamel Fund:2"), rows.sorted())

        activity.findViewById<View>(R.id.floatingAdd)!!.performClick()
        activity.findViewById<View>(R.id.floatingCreate)!!.performClick()
        assertEquals(ClubcreateActivity::class.java.name, PartFTestSupport.nextStartedIntent().component!!.className)
        activity.findViewById<View>(R.id.floatingJoin)!!.performClick()
        assertEquals(ClubjoinActivity::class.java.name, PartFTestSupport.nextStartedIntent().component!!.className)
    }
}
