/*
 * Walks the postpaid-bill flow for another person's number under Robolectric and checks the money
 * moved and the requests sent. Both tests follow the same path: a new user opens the bill-pay
 * home, and the postpaid screen is built from the intent the tile queued. An operator is then
 * picked on the search screen, the account number is entered, an amount is submitted on the
 * details form and the PIN is confirmed. The first test reads the wallet balance and the recorded
 * biller; the second reads the fee and payment requests the server received.
 */
package com.evdelia.postpaidother

import android.widget.TextView
import com.evdelia.billpay.BillTestSupport
import com.evdelia.billpaypostpaid.billpaypostpaid.BillpaypostpaidActivity
import com.evdelia.formbuildercore.formbuilder.FormBuilder
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.postpaidother.postpaidother.PostpaidotherEdittext
import com.evdelia.postpaidother.postpaidother.PostpaidothersearchActivity
import com.evdelia.postpaidother.postpaidotherdetail.PostpaidotherdetailActivity
import com.evdelia.testsupport.TestSdk
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusActivity
import com.evdelia.uisdk.button.RoundButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** A postpaid bill of another number: from the bill-pay home's Postpaid tile (the postpaid screen opens on Others), the operator and number, then the amount with its fee. */
@RunWith(RobolectricTestRunner::class)
class PostpaidOtherTest {

    @Test
    fun theBillAndItsFeeAreTakenFromTheWallet() {
        // The balance check below only holds if a new user starts at 5000.00, since 4242.50 +
        // 757.50 = 5000.00.
        val msisdn = BillTestSupport.signInNewUser()
        BillTestSupport.tapTile(BillTestSupport.openBillpayHome(), "Postpaid")

        // The tile only queues the postpaid screen's intent, so the test builds that activity
        // itself to keep its controller.
        val controller = Robolectric.buildActivity(BillpaypostpaidActivity::class.java, BillTestSupport.nextStartedIntent()).setup()
        val screen = controller.get()
        // Clicking the operator field opens the operator search screen.
        screen.findViewById<EdittextFloatingLabels>(R.id.edittextIdOperator)!!.inputBox.performClick()
        val operators = TestSdk.started(PostpaidothersearchActivity::class.java)
        // The list keeps each operator's logo as it loads; an operator is chosen with its logo.
        TestSdk.idleUntil { PostpaidotherRouter.dependency.imageMap.isNotEmpty() }
        // The row is found by the operator's displayed name and tapped on its name text.
        BillTestSupport.row(operators.findViewById(R.id.recyclerView)!!, "Nepal Telecom Postpaid")
            .findViewById<TextView>(R.id.textViewName)!!.performClick()
        // Pause and resume bring the postpaid screen back to the front, as when the search screen
        // closes; the next steps need the chosen operator to be in place by then.
        controller.pause().resume()
        screen.findViewById<EdittextFloatingLabels>(R.id.edittextId)!!.inputBox.setText("9841555000")
        screen.findViewById<RoundButton>(R.id.setConfirmButton)!!.performClick()

        val details = TestSdk.started(PostpaidotherdetailActivity::class.java)
        // The amount field is found by its type in the details screen's view tree rather than by
        // an ID.
        BillTestSupport.find(details.window.decorView, PostpaidotherEdittext::class.java)!!.inputBox.setText("750")
        // The submit button is fetched from FormBuilder, not from the layout.
        FormBuilder.getSubmitButtonInstance()!!.performClick()
        BillTestSupport.confirmWithPin()
        // Waiting for the status screen makes sure the payment has finished before the balance is
        // read.
        TestSdk.started(TransactionstatusActivity::class.java)

        // 750.00 and the 1% fee of 7.50
        assertEquals(BigDecimal("4242.50"), TestSdk.balance(msisdn))
        // ta07 is recorded as the payment's biller; the same value goes out as the receiver id in
        // the other test.
        assertEquals("ta07", TestSdk.server().state().transactionsOf(msisdn)[0].details["biller"])
    }

    @Test
    fun theFeeAndThePaymentAreAskedForTheChosenOperatorAndTheEnteredNumber() {
        BillTestSupport.signInNewUser()
        BillTestSupport.tapTile(BillTestSupport.openBillpayHome(), "Postpaid")

        val controller = Robolectric.buildActivity(BillpaypostpaidActivity::class.java, BillTestSupport.nextStartedIntent()).setup()
        val screen = controller.get()
        screen.findViewById<EdittextFloatingLabels>(R.id.edittextIdOperator)!!.inputBox.performClick()
        val operators = TestSdk.started(PostpaidothersearchActivity::class.java)
        TestSdk.idleUntil { PostpaidotherRouter.dependency.imageMap.isNotEmpty() }
        BillTestSupport.row(operators.findViewById(R.id.recyclerView)!!, "Nepal Telecom Postpaid")
            .findViewById<TextView>(R.id.textViewName)!!.performClick()
        controller.pause().resume()
        // This number differs from the first test's, so the assertions below can match it exactly.
        screen.findViewById<EdittextFloatingLabels>(R.id.edittextId)!!.inputBox.setText("9841666000")
        screen.findViewById<RoundButton>(R.id.setConfirmButton)!!.performClick()

        val details = TestSdk.started(PostpaidotherdetailActivity::class.java)
        BillTestSupport.find(details.window.decorView, PostpaidotherEdittext::class.java)!!.inputBox.setText("300")
        FormBuilder.getSubmitButtonInstance()!!.performClick()
        BillTestSupport.confirmWithPin()
        TestSdk.started(TransactionstatusActivity::class.java)

        // The bill on the details screen: its number is 33334444000
        for (type in listOf("GETFEES", "BILLPAY")) {
            // last picks the most recent request whose TypeMAF field equals the type; text reads a
            // value at the given path in the request body.
            val request = TestSdk.server().received().last { it.text("/TypeMAF") == type }
            // The receiver is the chosen operator's id, in both the fee request and the payment
            // request.
            assertEquals("ta07", request.text("/receiver/idValue"))
            // The number entered on the postpaid screen becomes the bill account number.
            assertEquals("9841666000", request.text("/billDetails/billAccountNumber"))
            assertEquals("33334444000", request.text("/billDetails/billNumber"))
        }
    }
}
