/*
 * Pays internet bills end to end and checks the money on both sides. The first test goes through
 * BillPayTestSupport's steps from the bill-pay home: provider, account input, details and payment.
 * The second starts at the app router's internet-recharge entry: the username is looked up with
 * the provider, and a renewal plan is chosen from a picker dialog and paid. Both expect the new
 * user's balance to fall from 5000.00 by the total that the pay step returns, and the server to
 * record the payment under the biller's number with the user as payer.
 */
package com.evdelia.irechargefma

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.billpay.BillTestSupport
import com.evdelia.billpayfmacore.BillPayTestSupport
import com.evdelia.irechargefma.chooseInternetBiller.ChooseBillerActivity
import com.evdelia.irechargefma.internetBillPayDetails.InternetBillPayDetailsActivity
import com.evdelia.irechargefma.internetBillPayInput.InternetBillPayInputActivity
import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.testsupport.TestSdk
import com.evdelia.uisdk.button.RoundButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal

/** Paying an internet bill: the provider, the account, then the amount from the wallet. */
@RunWith(RobolectricTestRunner::class)
class InternetBillTest {

    @Test
    fun theAmountGoesToTheChosenProvider() {
        // openHome returns the new user's number together with the bill-pay home screen.
        val (msisdn, home) = BillPayTestSupport.openHome()
        BillPayTestSupport.chooseProvider(home, com.evdelia.billpayfmacore.R.id.billinternetLayout, ChooseBillerActivity::class.java, "Nepal Telecom FTTH")

        // payAccount returns the total that the payment took, which is compared with the balance
        // below.
        val total = BillPayTestSupport.payAccount(InternetBillPayInputActivity::class.java, InternetBillPayDetailsActivity::class.java, "maya.gurung", "01FT556677", "1200")

        assertEquals(BigDecimal("5000.00") - total, TestSdk.balance(msisdn))
        // Transactions are looked up by the biller's number; index 0 is the first one recorded.
        val paid = TestSdk.server().state().transactionsOf("9876767622")[0]
        assertEquals(msisdn, paid.fromMsisdn)
        // The account number entered is passed on as the transaction's consumerId.
        assertEquals("01FT556677", paid.details["consumerId"])
    }

    /** The home menu's internet recharge: the WorldLink username is checked with the provider, whose renewal plan is paid. */
    @Test
    fun aWorldLinkAccountPaysItsChosenPlan() {
        val msisdn = BillTestSupport.newUser()
        AppRouter.openIRecharge(TestSdk.signIn(msisdn))
        val list = TestSdk.started(ChooseBillerActivity::class.java).findViewById<RecyclerView>(R.id.recyclerView)!!
        // The biller list fills asynchronously, so the test waits for at least one row.
        TestSdk.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        BillTestSupport.row(list, "WorldLink").findViewById<TextView>(R.id.textViewName)!!.performClick()
        val input = TestSdk.started(InternetBillPayInputActivity::class.java)
        BillPayTestSupport.view<EdittextFloatingLabels>(input, R.id.ConsumerWEdittext).inputBox.setText("sanjay.wlink")
        BillPayTestSupport.view<RoundButton>(input, R.id.inputWNextButton).performClick()

        val details = TestSdk.started(InternetBillPayDetailsActivity::class.java)
        // The details container becomes visible once the account lookup has answered.
        TestSdk.idleUntil { details.findViewById<View>(R.id.main_container)!!.visibility == View.VISIBLE }
        assertTrue(TestSdk.texts(details.window.decorView).containsAll(listOf("sanjay.wlink", "Sanjay Maharjan", "Fiber 60 Mbps")))
        val now = SystemClock.uptimeMillis()
        // The plan field opens its picker on a touch-down rather than a click, so a raw
        // ACTION_DOWN event is dispatched.
        details.findViewById<View>(R.id.BillerWEdittext)!!.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        val plans = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.choosedocumentRecyclerView)!!
        BillTestSupport.row(plans, "Fiber 60 Mbps, 3 months").findViewById<View>(R.id.documentTypeParentLayout)!!.performClick()
        // The plan's amount is the bill's once the screen shows the plan (the fees are asked for it).
        TestSdk.idleUntil { BillPayTestSupport.view<TextView>(details, R.id.BillerWEdittext).text.toString() == "Fiber 60 Mbps, 3 months" }
        // Continue only after the plan, and so its amount, has been set on the screen.
        BillPayTestSupport.view<RoundButton>(details, R.id.inputPayableNextButton).performClick()
        val total = BillPayTestSupport.pay()

        assertEquals(BigDecimal("5000.00") - total, TestSdk.balance(msisdn))
        // The payment is recorded under this biller's number, with the new user as payer.
        assertEquals(msisdn, TestSdk.server().state().transactionsOf("9876767677")[0].fromMsisdn)
    }
}
