/*
 * Pays electricity bills three ways. One is through the app's bill-pay home: biller and counter
 * are chosen on search screens and account numbers typed, then the pending bills are shown and
 * paid with the PIN. The other two start the pending-bills SDK screen and the bill-payment SDK
 * screen directly. openBills takes a fresh user from the home to the payable details screen and
 * returns the user's number with that screen. Each home test then checks the name, total, dialog
 * and balance that the server's answer for that SC number and consumer id produces, starting from
 * 5000.00.
 */
package com.evdelia.billpayfmacore

import android.view.View
import android.widget.Button
import com.evdelia.billpayfmacore.billPayElectricityInput.BillPayElectricityActivity
import com.evdelia.billpay.BillTestSupport
import com.evdelia.billpayfmacore.billPayPayableDetails.BillPayPayableDetailsActivity
import com.evdelia.mobiquity.getpendingbillssdk.GetPendingBillsSDK
import com.evdelia.mobiquity.getpendingbillssdk.getpendingelectricitybills.GetPendingElectricityBillsActivity
import com.evdelia.mobiquity.ndpcbillpaymentrma.BillPaymentSDK
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.BillPaymentActivity
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.BillPaymentFlowCallBack
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.model.BillPaymentResponse
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.model.PaymentInstruments
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.testsupport.TestSdk
import com.evdelia.uisdk.button.RoundButton
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

/** Paying an electricity bill: biller and counter, the account's pending bills, then the payment from the wallet. */
@RunWith(RobolectricTestRunner::class)
class ElectricityBillTest {

    /** From the home's electricity tile to the pending bills of the account at the counter. */
    private fun openBills(counter: String, scNumber: String, consumerId: String): Pair<String, BillPayPayableDetailsActivity> {
        // Each call registers a new user, so every balance starts at 5000.00, untouched by other
        // tests' payments.
        val (msisdn, home) = BillPayTestSupport.openHome()
        home.findViewById<View>(R.id.billelectricityLayout)!!.performClick()
        val input = TestSdk.started(BillPayElectricityActivity::class.java)
        // Waiting for main_container keeps the choices below from running before the screen shows
        // its form.
        TestSdk.idleUntil { input.findViewById<View>(R.id.main_container)!!.visibility == View.VISIBLE }
        // Biller, then counter, each picked through the search screen that choose() opens and
        // answers with a result.
        BillPayTestSupport.choose(input, BillPayTestSupport.view<EdittextFloatingLabels>(input, R.id.BillerEdittext).inputBox, "Nepal Electricity Authority")
        BillPayTestSupport.choose(input, BillPayTestSupport.view<EdittextFloatingLabels>(input, R.id.counterEdittext).inputBox, counter)
        BillPayTestSupport.view<EdittextFloatingLabels>(input, R.id.consumerIDEdittext).inputBox.setText(scNumber)
        BillPayTestSupport.view<EdittextFloatingLabels>(input, R.id.ConsumerEdittext).inputBox.setText(consumerId)
        BillPayTestSupport.view<RoundButton>(input, R.id.inputNextButton).performClick()
        val details = TestSdk.started(BillPayPayableDetailsActivity::class.java)
        TestSdk.idleUntil { details.findViewById<View>(R.id.main_container)!!.visibility == View.VISIBLE }
        return msisdn to details
    }

    @Test
    fun payingThePendingBillsDebitsTheWallet() {
        // For Kathmandu, 012.34.567 and 1001, the server answers with pending bills for Hari Thapa
        // totalling 1470.00.
        val (msisdn, details) = openBills("Kathmandu", "012.34.567", "1001")
        assertEquals("Hari Thapa", BillPayTestSupport.view<TextView>(details, R.id.consumer_name).text.toString())
        assertTrue(BillPayTestSupport.view<TextView>(details, R.id.total_amount).text.contains("1470.00"))
        BillPayTestSupport.view<RoundButton>(details, R.id.inputPayableNextButton).performClick()
        // pay() returns Amount plus Service charge as read from the confirmation, so the balance
        // check is 5000.00 - total, fee included, without hardcoding it.
        val total = BillPayTestSupport.pay()

        assertEquals(BigDecimal("5000.00") - total, TestSdk.balance(msisdn))
        // The first listed transaction of biller 767676 must come from this user and carry the
        // consumer id typed above.
        val paid = TestSdk.server().state().transactionsOf("767676")[0]
        assertEquals(msisdn, paid.fromMsisdn)
        assertEquals("1001", paid.details["consumerId"])
    }

    @Test
    fun anAccountWithNothingDueAsksForNoPayment() {
        val (msisdn, details) = openBills("Pokhara", "078.90.123", "3003")
        // contains("0.00") would also match a total such as 10.00, so the dialog and the unchanged
        // balance carry the check.
        assertTrue(BillPayTestSupport.view<TextView>(details, R.id.total_amount).text.contains("0.00"))
        BillPayTestSupport.view<RoundButton>(details, R.id.inputPayableNextButton).performClick()
        TestSdk.idleUntil { TestSdk.dialogTexts().isNotEmpty() }
        assertTrue(TestSdk.dialogTexts().contains(details.getString(R.string.bill_amount_should_be_greater_text)))
        assertEquals(BigDecimal("5000.00"), TestSdk.balance(msisdn))
    }

    /** The pending bills SDK's own screen (no screen of the app starts it), for an account with nothing due. */
    @Test
    fun thePendingBillsSdkScreenShowsAnAccountWithNothingDue() {
        val user = BillTestSupport.signInNewUser()
        // The SDK is configured by field assignments for the same Pokhara account as above and
        // started with the application context.
        GetPendingBillsSDK().apply {
            serviceFlowID = "KHALTI"
            partnerName = "NEA"
            msisdn = user
            userID = user
            scNO = "078.90.123"
            consumerID = "3003"
            officeCode = "PKR"
        }.initElectricityPendingBills(RuntimeEnvironment.getApplication())
        val screen = TestSdk.started(GetPendingElectricityBillsActivity::class.java)
        screen.findViewById<Button>(com.evdelia.mobiquity.getpendingbillssdk.R.id.getPendingBillsBtn)!!.performClick()
        val label = screen.findViewById<TextView>(com.evdelia.mobiquity.getpendingbillssdk.R.id.responseLableTextView)!!
        // Passes only once the label shows the consumer name; otherwise the idle wait itself
        // fails.
        TestSdk.idleUntil { label.text.contains("Ram K.C.") }
    }

    /** The bill payment SDK's own screen (no screen of the app starts it) pays with the PIN that the host set on it. */
    @Test
    fun theBillPaymentSdkScreenPaysWithTheUsersPin() {
        val user = BillTestSupport.signInNewUser()
        val outcome = mutableListOf<String>()
        BillPaymentSDK().apply {
            // The wallet instrument pays 200, and the fee is read back from the recorded
            // transaction, so the expected balance is 4800.00 - fee.
            paymentInstrument = PaymentInstruments().apply { instrumentType = "WALLET"; amount = "200"; productId = "12" }
            senderMobileNumber = user
            initiator = "sender"
            recieverIDType = "billerCode"
            recieverIDValue = "767676"
            interfaceId = "NEA"
            billerName = "NEA"
            pin = BillTestSupport.PIN
            setBillPaymentFlowCallBack(object : BillPaymentFlowCallBack {
                override fun onApiSuccess(billpaymentResponse: BillPaymentResponse) { outcome += "paid" }
                override fun onApiFailed(billpaymentResponse: BillPaymentResponse) { outcome += "refused" }
                override fun onThrowable(error: Throwable) { outcome += "error" }
            })
        }.init(RuntimeEnvironment.getApplication())
        val screen = TestSdk.started(BillPaymentActivity::class.java)
        screen.findViewById<Button>(com.evdelia.mobiquity.ndpcbillpaymentrma.R.id.clickBtn)!!.performClick()
        // The callbacks arrive after the request completes; outcome collects them, so a refusal or
        // an error fails the comparison with [paid].
        TestSdk.idleUntil { outcome.isNotEmpty() }
        assertEquals(listOf("paid"), outcome)
        val paid = TestSdk.server().state().transactionsOf(user)[0]
        assertEquals("767676", paid.toMsisdn)
        assertEquals(BigDecimal("4800.00") - paid.fee, TestSdk.balance(user))
    }
}
