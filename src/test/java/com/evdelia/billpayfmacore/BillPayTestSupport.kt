package com.evdelia.billpayfmacore

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.billpay.PartFTestSupport
import com.evdelia.billpayfmacore.billPayHome.BillPayHomeActivity
import com.evdelia.billpayfmacore.chooseBillerOrCounter.BillPaymentChooseBillerActivity
import com.evdelia.testsupport.TestSdk
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Opening the bill-pay home as the app does, and choosing a biller or counter on the search screen. */
object BillPayTestSupport {

    /** Signs a new user in, starts bill pay with the app's settings and returns the home screen. */
    fun openHome(): Pair<String, BillPayHomeActivity> {
        val msisdn = PartFTestSupport.signInNewUser()
        val dependency = BillPayDependency()
        dependency.serviceFlowKhaltiId = "KHALTI"
        dependency.serviceFlowId = "MERCHPAYOAP"
        dependency.initiator = "sender"
        dependency.userid = TestSdk.server().state().user(msisdn)!!.userId
        BillPayRouter.additionalParams["serviceId"] = "BILLPAY"
        BillPayRouter.additionalParams["userId"] = dependency.userid
        BillPayRouter.init(dependency)
        BillPayRouter.setFavouritesDependency()
        BillPayRouter.startActivity(RuntimeEnvironment.getApplication())
        return msisdn to PartFTestSupport.started(BillPayHomeActivity::class.java)
    }

    /**
     * Taps a choice field, which opens the search screen with its list, picks the row with the
     * name there and hands the choice back to the screen.
     */
    fun choose(screen: Activity, field: EditText, name: String) {
        val now = SystemClock.uptimeMillis()
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        val request = shadowOf(screen).nextStartedActivityForResult
        // The application's list of started activities has it too.
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(BillPaymentChooseBillerActivity::class.java.name, request.intent.component!!.className)
        val search = Robolectric.buildActivity(BillPaymentChooseBillerActivity::class.java, request.intent).setup().get()
        val list = search.findViewById<RecyclerView>(R.id.recyclerView)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        val row = rows.firstOrNull { PartFTestSupport.texts(it).contains(name) }
            ?: throw AssertionError("no $name in " + rows.map { PartFTestSupport.texts(it) })
        row.findViewById<TextView>(R.id.textViewName)!!.performClick()
        shadowOf(screen).receiveResult(request.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
    }

    fun <T : View> view(screen: Activity, id: Int): T = screen.findViewById<T>(id)!!
}
