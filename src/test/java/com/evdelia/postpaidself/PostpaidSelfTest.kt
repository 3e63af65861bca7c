/*
 * Walks the postpaid-bill flow for the signed-in user's own number, chosen with Self on the
 * postpaid screen, and checks balances, requests and an early tap on an operator. Each test builds
 * the postpaid screen from the intent queued by the bill-pay home's tile, switches it to Self and
 * picks an operator on the search screen. The full tests then submit the details form and the PIN.
 * No account number is typed, so the confirm button has to work right after the operator is
 * chosen, and the requests carry the user's own number. PostpaidselfRouter.dependency.imageMap
 * shows whether operator logos have loaded: two tests wait on it, and one checks that it is still
 * empty.
 */
package com.evdelia.postpaidself

import android.widget.RadioButton
import android.widget.TextView
import com.evdelia.billpay.BillTestSupport
import com.evdelia.billpaypostpaid.billpaypostpaid.BillpaypostpaidActivity
import com.evdelia.formbuildercore.formbuilder.FormBuilder
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.postpaidself.postpaidself.PostpaidselfEdittext
import com.evdelia.postpaidself.postpaidself.PostpaidselfsearchActivity
import com.evdelia.postpaidself.postpaidselfdetail.PostpaidselfdetailActivity
import com.evdelia.testsupport.TestSdk
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusActivity
import com.evdelia.uisdk.button.RoundButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/**
 * A postpaid bill of the user's own number: from the bill-pay home's Postpaid tile, Self on the
 * postpaid screen, the operator, then the amount with its fee.
 */
@RunWith(RobolectricTestRunner::class)
class PostpaidSelfTest {

    @Test
    fun theBillAndItsFeeAreTakenFromTheWallet() {
        // The balance check only holds if a new user starts at 5000.00: 5000.00 − (600.00 + 6.00)
        // = 4394.00.
        val msisdn = BillTestSupport.signInNewUser()
        BillTestSupport.tapTile(BillTestSupport.openBillpayHome(), "Postpaid")

        val controller = Robolectric.buildActivity(BillpaypostpaidActivity::class.java, BillTestSupport.nextStartedIntent()).setup()
        val screen = controller.get()
        // Self must be picked, because the postpaid screen opens on Others.
        screen.findViewById<RadioButton>(com.evdelia.billpaypostpaid.R.id.billpayPostpaidSelfRadioButton)!!.performClick()
        // Fragment transactions run later by default; executing them now puts the Self fields in
        // place before they are looked up.
        screen.supportFragmentManager.executePendingTransactions()
        screen.findViewById<EdittextFloatingLabels>(R.id.edittextIdOperator)!!.inputBox.performClick()
        val operators = TestSdk.started(PostpaidselfsearchActivity::class.java)
        // Here the tap waits until a logo has loaded; the second test drops this wait.
        TestSdk.idleUntil { PostpaidselfRouter.dependency.imageMap.isNotEmpty() }
        BillTestSupport.row(operators.findViewById(R.id.recyclerView)!!, "Nepal Telecom Postpaid")
            .findViewById<TextView>(R.id.textViewName)!!.performClick()
        // Pause and resume return the postpaid screen to the front, as when the search screen
        // closes.
        controller.pause().resume()
        val confirm = screen.findViewById<RoundButton>(R.id.setConfirmButton)!!
        // Confirm must already be enabled with no number typed, since Self bills the signed-in
        // number.
        assertTrue(confirm.isEnabled)
        confirm.performClick()

        val details = TestSdk.started(PostpaidselfdetailActivity::class.java)
        BillTestSupport.find(details.window.decorView, PostpaidselfEdittext::class.java)!!.inputBox.setText("600")
        FormBuilder.getSubmitButtonInstance()!!.performClick()
        BillTestSupport.confirmWithPin()
        TestSdk.started(TransactionstatusActivity::class.java)

        // 600.00 and the 1% fee of 6.00
        assertEquals(BigDecimal("4394.00"), TestSdk.balance(msisdn))
        // ta07 is the biller recorded for the chosen operator.
        assertEquals("ta07", TestSdk.server().state().transactionsOf(msisdn)[0].details["biller"])
    }

    @Test
    fun anOperatorTappedBeforeItsLogoHasLoadedOpensTheBill() {
        BillTestSupport.signInNewUser()
        BillTestSupport.tapTile(BillTestSupport.openBillpayHome(), "Postpaid")

        val controller = Robolectric.buildActivity(BillpaypostpaidActivity::class.java, BillTestSupport.nextStartedIntent()).setup()
        val screen = controller.get()
        screen.findViewById<RadioButton>(com.evdelia.billpaypostpaid.R.id.billpayPostpaidSelfRadioButton)!!.performClick()
        screen.supportFragmentManager.executePendingTransactions()
        screen.findViewById<EdittextFloatingLabels>(R.id.edittextIdOperator)!!.inputBox.performClick()
        val operators = TestSdk.started(PostpaidselfsearchActivity::class.java)
        // The row is looked up right after the search screen starts, without idling, so no logo
        // has come back yet.
        val row = BillTestSupport.row(operators.findViewById(R.id.recyclerView)!!, "Nepal Telecom Postpaid")
        // Tapped at once, before the operator's logo has come back.
        assertTrue(PostpaidselfRouter.dependency.imageMap.isEmpty())
        // The tap must work with imageMap still empty.
        row.findViewById<TextView>(R.id.textViewName)!!.performClick()
        controller.pause().resume()
        screen.findViewById<RoundButton>(R.id.setConfirmButton)!!.performClick()

        val details = TestSdk.started(PostpaidselfdetailActivity::class.java)
        // Reaching the details screen with its amount field is the whole check; no payment is
        // made.
        assertTrue(BillTestSupport.find(details.window.decorView, PostpaidselfEdittext::class.java) != null)
    }

    @Test
    fun theFeeAndThePaymentAreAskedForTheChosenOperatorAndTheUsersOwnNumber() {
        val msisdn = BillTestSupport.signInNewUser()
        BillTestSupport.tapTile(BillTestSupport.openBillpayHome(), "Postpaid")

        val controller = Robolectric.buildActivity(BillpaypostpaidActivity::class.java, BillTestSupport.nextStartedIntent()).setup()
        val screen = controller.get()
        screen.findViewById<RadioButton>(com.evdelia.billpaypostpaid.R.id.billpayPostpaidSelfRadioButton)!!.performClick()
        screen.supportFragmentManager.executePendingTransactions()
        screen.findViewById<EdittextFloatingLabels>(R.id.edittextIdOperator)!!.inputBox.performClick()
        val operators = TestSdk.started(PostpaidselfsearchActivity::class.java)
        TestSdk.idleUntil { PostpaidselfRouter.dependency.imageMap.isNotEmpty() }
        BillTestSupport.row(operators.findViewById(R.id.recyclerView)!!, "Nepal Telecom Postpaid")
            .findViewById<TextView>(R.id.textViewName)!!.performClick()
        controller.pause().resume()
        screen.findViewById<RoundButton>(R.id.setConfirmButton)!!.performClick()

        val details = TestSdk.started(PostpaidselfdetailActivity::class.java)
        // Only the requests are checked here, so this amount's fee and the balance are not
        // asserted.
        BillTestSupport.find(details.window.decorView, PostpaidselfEdittext::class.java)!!.inputBox.setText("200")
        FormBuilder.getSubmitButtonInstance()!!.performClick()
        BillTestSupport.confirmWithPin()
        TestSdk.started(TransactionstatusActivity::class.java)

        // The bill on the details screen: its number is 33334444000
        for (type in listOf("GETFEES", "BILLPAY")) {
            // last picks the most recent request of each type, and text reads the field at the
            // given path in its body.
            val request = TestSdk.server().received().last { it.text("/TypeMAF") == type }
            assertEquals("ta07", request.text("/receiver/idValue"))
            // With Self, the bill account number is the msisdn that signInNewUser returned.
            assertEquals(msisdn, request.text("/billDetails/billAccountNumber"))
            assertEquals("33334444000", request.text("/billDetails/billNumber"))
        }
    }
}
