/*
 * Drives the recharge-another-number flow against the test server, with the two cases run in name
 * order. The first case opens the recharge screen and waits for its operator and plan requests. It
 * picks an operator through a screen started for a result, enters a number and opens the details
 * screen. There it chooses a plan by its amount, confirms with the PIN, and checks the server's
 * balance and stored transaction. The second case recreates the recharge screen while its hint
 * fragment is showing and checks that the operator picker still opens.
 */
package com.evdelia.rechargeother

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.billpay.BillTestSupport
import com.evdelia.browseplancore.browseplancore.BrowseplancoreActivity
import com.evdelia.formbuildercore.formbuilder.FormBuilder
import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.rechargeother.rechargeother.RechargeotherActivity
import com.evdelia.rechargeother.rechargeother.RechargeotherOpeartorActivity
import com.evdelia.rechargeother.rechargeotherdetails.RechargeotherdetailsActivity
import com.evdelia.rechargeother.rechargeotherdetails.RechargeotherdetailsFragment
import com.evdelia.testsupport.TestSdk
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusActivity
import com.evdelia.uisdk.button.RoundButton
import org.junit.Assert.assertEquals
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal
import android.Manifest
import com.evdelia.mobiquityconsumer.AppTestSupport
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Airtime for another number: the operator chosen from the list or picked by the number, a plan gives the amount, then the recharge from the wallet. */
// The operators stay cached for the app's run once a recharge screen has loaded them, and the first
// case waits for the screen to load them: the cases run in the order of their names.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class RechargeOtherTest {

    @Test
    fun aChosenPlanRechargesTheNumberFromTheWallet() {
        val msisdn = BillTestSupport.newUser()
        val landing = TestSdk.signIn(msisdn)
        // The count of requests made so far, so that the wait below looks only at requests sent
        // after the recharge screen opens.
        val asked = TestSdk.server().received().size
        AppRouter.openRecharge(landing)
        val screen = TestSdk.started(RechargeotherActivity::class.java)
        // The screen's own operators and plans.
        TestSdk.idleUntil { TestSdk.server().received().drop(asked).map { it.path() }.let { paths -> paths.any { it.endsWith("recharge/operators") } && paths.any { it.endsWith("recharge/plans") } } }
        val operator = screen.findViewById<EdittextFloatingLabels>(R.id.edittextIdOperator)!!.inputBox
        operator.performClick()
        // The operator list is started for a result, so the request is captured here and its
        // intent is used below to hand the list's result back to the screen.
        val request = shadowOf(screen).nextStartedActivityForResult
        val operators = TestSdk.started(RechargeotherOpeartorActivity::class.java)
        BillTestSupport.row(operators.findViewById(R.id.recyclerViewOpeartor)!!, "Nepal Telecom").findViewById<View>(R.id.operatorsItemMainLayout)!!.performClick()
        // Robolectric does not route results between activities by itself, so the operator list's
        // result code and intent are delivered to the recharge screen by hand.
        shadowOf(screen).receiveResult(request.intent, shadowOf(operators).resultCode, shadowOf(operators).resultIntent)
        assertEquals("Nepal Telecom", operator.text.toString())
        screen.findViewById<EdittextFloatingLabels>(R.id.edittextId)!!.inputBox.setText("9841234567")
        // Typing a number after the choice must not replace the operator picked from the list.
        assertEquals("Nepal Telecom", operator.text.toString())
        screen.findViewById<RoundButton>(R.id.rechargeNextButton)!!.performClick()

        val details = TestSdk.started(RechargeotherdetailsActivity::class.java)
        val amount = (details.supportFragmentManager.fragments.first { it is RechargeotherdetailsFragment } as RechargeotherdetailsFragment).rechargeAmountLabel
        // Tapping the label under the amount field opens the plan browser.
        amount.getAmountBottomLabelField().performClick()
        val plans = TestSdk.started(BrowseplancoreActivity::class.java)
        val list = plans.findViewById<RecyclerView>(R.id.listRecyclerView)!!
        TestSdk.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // The list gets a fixed 1080×4000 size and is laid out so that its rows exist as children
        // and can be searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // The first laid-out row whose texts mention 499 is the plan. If none is found, the
        // failure lists the adapter count and every row's texts.
        val plan = rows.firstOrNull { TestSdk.texts(it).any { t -> t.contains("499") } } ?: error("plans " + list.adapter?.itemCount + rows.map { TestSdk.texts(it) })
        plan.findViewById<View>(R.id.browsePlanListLayout)!!.performClick()
        assertEquals("499", amount.inputBox.text.toString())
        // The details form's submit button is reached through FormBuilder's shared instance, not
        // by a view id.
        FormBuilder.getSubmitButtonInstance()!!.performClick()
        BillTestSupport.confirmWithPin()
        TestSdk.started(TransactionstatusActivity::class.java)

        // The plan's 499 and its fee of 1%.
        assertEquals(BigDecimal("4496.01"), TestSdk.balance(msisdn))
        // The user's first transaction on the server is this recharge, with the number and the
        // operator stored in its details.
        val recharge = TestSdk.server().state().transactionsOf(msisdn)[0]
        assertEquals("9841234567", recharge.details["rechargedNumber"])
        // Must equal the operator value that the server stores for the chosen operator.
        assertEquals("9877223300", recharge.details["operator"])
    }

    @Test
    fun theRechargeScreenTurnsWhileItsSwapHintShows() {
        val landing = TestSdk.signIn(BillTestSupport.newUser())
        // The user let the app use the camera (for QR codes) before.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        AppRouter.openRecharge(landing)
        // Builds the recharge screen from the intent the router just started, so the screen's
        // controller can be recreated below.
        val screen = Robolectric.buildActivity(RechargeotherActivity::class.java, AppTestSupport.nextIntent()).setup()
        // The hint is a fragment added under this tag, and it is added only after setup, so the
        // test waits for it.
        TestSdk.idleUntil { screen.get().supportFragmentManager.findFragmentByTag("RechargeotheranimationFragment") != null }

        // Destroys and rebuilds the screen, as a rotation does, while the hint fragment is still
        // attached.
        screen.recreate()
        // The field must be read from the new activity returned by get(), because recreate
        // replaces the instance.
        screen.get().findViewById<EdittextFloatingLabels>(R.id.edittextIdOperator)!!.inputBox.performClick()
        TestSdk.started(RechargeotherOpeartorActivity::class.java)
    }
}
