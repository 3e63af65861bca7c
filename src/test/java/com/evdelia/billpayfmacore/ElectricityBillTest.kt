package com.evdelia.billpayfmacore

import android.view.View
import com.evdelia.billpay.PartFTestSupport
import com.evdelia.billpayfmacore.billPayElectricityInput.BillPayElectricityActivity
import com.evdelia.billpayfmacore.billPayPayableDetails.BillPayPayableDetailsActivity
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.testsupport.TestSdk
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusActivity
import com.evdelia.uisdk.button.RoundButton
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** Paying an electricity bill: biller and counter, the account's pending bills, then the payment from the wallet. */
@RunWith(RobolectricTestRunner::class)
class ElectricityBillTest {

    @Test
    fun payingThePendingBillsDebitsTheWalletAndClearsTheDues() {
        val (msisdn, home) = BillPayTestSupport.openHome()
        home.findViewById<View>(R.id.billelectricityLayout)!!.performClick()
        val input = PartFTestSupport.started(BillPayElectricityActivity::class.java)
        val biller = BillPayTestSupport.view<EdittextFloatingLabels>(input, R.id.BillerEdittext)
        val counter = BillPayTestSupport.view<EdittextFloatingLabels>(input, R.id.counterEdittext)
        TestSdk.idleUntil { input.findViewById<View>(R.id.main_container)!!.visibility == View.VISIBLE }
        BillPayTestSupport.choose(input, biller.inputBox, "Nepal Electricity Authority")
        BillPayTestSupport.choose(input, counter.inputBox, "Kathmandu")
        BillPayTestSupport.view<EdittextFloatingLabels>(input, R.id.consumerIDEdittext).inputBox.setText("012.34.567")
        BillPayTestSupport.view<EdittextFloatingLabels>(input, R.id.ConsumerEdittext).inputBox.setText("1001")
        BillPayTestSupport.view<RoundButton>(input, R.id.inputNextButton).performClick()

        val details = PartFTestSupport.started(BillPayPayableDetailsActivity::class.java)
        TestSdk.idleUntil { details.findViewById<View>(R.id.main_container)!!.visibility == View.VISIBLE }
        assertEquals("Hari Thapa", BillPayTestSupport.view<TextView>(details, R.id.consumer_name).text.toString())
        assertTrue(BillPayTestSupport.view<TextView>(details, R.id.total_amount).text.contains("1470.00"))
        BillPayTestSupport.view<RoundButton>(details, R.id.inputPayableNextButton).performClick()
        PartFTestSupport.confirmWithPin()
        PartFTestSupport.started(TransactionstatusActivity::class.java)

        assertEquals(BigDecimal("3530.00"), PartFTestSupport.balance(msisdn))
        val paid = TestSdk.server().state().transactionsOf("767676")[0]
        assertEquals(msisdn, paid.fromMsisdn)
        assertEquals("1001", paid.details["consumerId"])
    }
}
