/*
 * Drives the recharge-own-number flow against the test server: sign-in, operator choice, amount,
 * PIN, then server checks. The router is given a new dependency holder before it starts the
 * screen. That holder is where the screen keeps the fetched operators and plans, and the test
 * polls it until both are present. Picking an operator finishes the list. A pause and resume
 * brings the main screen back before it continues to the details form, where 200 is entered and
 * confirmed with the PIN.
 */
package com.evdelia.rechargeselfcore

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.billpay.BillTestSupport
import com.evdelia.formbuildercore.formbuilder.FormBuilder
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.rechargeselfcore.rechargeself.RechargeselfActivity
import com.evdelia.rechargeselfcore.rechargeself.RechargeselfOpeartorActivity
import com.evdelia.rechargeselfcore.rechargeselfdetails.RechargeselfdetailsActivity
import com.evdelia.rechargeselfcore.rechargeselfdetails.RechargeselfdetailsFragment
import com.evdelia.testsupport.TestSdk
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusActivity
import com.evdelia.uisdk.button.RoundButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** Airtime for the user's own number: the operator from the operator list, the amount, then the recharge from the wallet. */
@RunWith(RobolectricTestRunner::class)
class RechargeSelfTest {

    @Test
    fun theOwnNumberIsRechargedFromTheWallet() {
        val msisdn = BillTestSupport.signInNewUser("9851100123")
        // A new dependency holder, so no operators or plans from an earlier test are reused.
        RechargeselfRouter.initDependency(RechargeselfDependency())
        RechargeselfRouter.startRechargeActivity()
        // The router starts the screen by an intent, and the screen is built from that intent
        // here.
        val intent = BillTestSupport.nextStartedIntent()
        val controller = Robolectric.buildActivity(RechargeselfActivity::class.java, intent).setup()
        val screen = controller.get()
        // The operators and their plans, which the screen fetches.
        TestSdk.idleUntil { RechargeselfRouter.rechargeselfDependency.operators.isNotEmpty() && runCatching { RechargeselfRouter.rechargeselfDependency.plansData }.isSuccess }

        screen.findViewById<EdittextFloatingLabels>(R.id.rechargeselfedittextIdOperator)!!.inputBox.performClick()
        val operators = TestSdk.started(RechargeselfOpeartorActivity::class.java)
        val list = operators.findViewById<RecyclerView>(R.id.rechargeselfrecyclerViewOpeartor)!!
        // Measuring and laying out the list at 1080×4000 creates its row views, so the row showing
        // the operator's name can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        (0 until list.childCount).map { list.getChildAt(it) }.first { TestSdk.texts(it).contains("Nepal Telecom") }
            .findViewById<TextView>(R.id.rechargeselftextViewName)!!.performClick()
        // Choosing an operator ends the list screen.
        assertEquals(true, operators.isFinishing)
        // Pauses and resumes the main screen, as happens when the operator list closes over it.
        controller.pause().resume()
        screen.findViewById<RoundButton>(R.id.rechargeselfConfirmButton)!!.performClick()

        val details = TestSdk.started(RechargeselfdetailsActivity::class.java)
        val fragment = details.supportFragmentManager.fragments.first { it is RechargeselfdetailsFragment } as RechargeselfdetailsFragment
        // The amount is typed straight into the details fragment's amount field.
        fragment.rechargeselfAmountLabel.inputBox.setText("200")
        FormBuilder.getSubmitButtonInstance()!!.performClick()
        BillTestSupport.confirmWithPin()
        TestSdk.started(TransactionstatusActivity::class.java)

        // 200 and its fee of 1%.
        assertEquals(BigDecimal("4798.00"), TestSdk.balance(msisdn))
        val recharge = TestSdk.server().state().transactionsOf(msisdn)[0]
        // For a self recharge the recharged number is the signed-in user's own number.
        assertEquals(msisdn, recharge.details["rechargedNumber"])
        assertEquals("9877223300", recharge.details["operator"])
    }
}
