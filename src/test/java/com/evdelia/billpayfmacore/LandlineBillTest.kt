/*
 * Drives the landline bill flow through its real screens under Robolectric. The bill-pay home
 * opens the landline input, and the biller and consumer number chosen there lead to the details
 * screen where the amount is typed. The first test pays, then checks the wallet and the server's
 * record of the transaction. The second stops at the amount step and only checks the Next button.
 * Both tests use BillPayTestSupport to open the home, pick from pickers, find views and complete
 * payment, and TestSdk to wait and to read server state.
 */
package com.evdelia.billpayfmacore

import android.view.View
import com.evdelia.billpayfmacore.billPayLandlineInput.BillPayLandlineInputActivity
import com.evdelia.billpayfmacore.billPayPayableLandlineDetails.BillPayPayableLandlineDetailsActivity
import com.evdelia.mobiquityuilibrary.edittext.EdittextAmountMultiCurrency
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.testsupport.TestSdk
import com.evdelia.uisdk.button.RoundButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** Paying a landline bill: the telephone company, the number, then the amount from the wallet. */
@RunWith(RobolectricTestRunner::class)
class LandlineBillTest {

    @Test
    fun theAmountGoesToTheTelephoneCompany() {
        // openHome gives back the signed-in user's number along with the home screen, and that
        // number is needed later to read the balance and to match the payer.
        val (msisdn, home) = BillPayTestSupport.openHome()
        home.findViewById<View>(R.id.billlandlineLayout)!!.performClick()
        val input = TestSdk.started(BillPayLandlineInputActivity::class.java)
        // The fields are filled only after the form's container shows, so the picker and text
        // boxes are not driven while the screen is still setting up.
        TestSdk.idleUntil { input.findViewById<View>(R.id.main_container)!!.visibility == View.VISIBLE }
        BillPayTestSupport.choose(input, BillPayTestSupport.view<EdittextFloatingLabels>(input, R.id.BillerWEdittext).inputBox, "Nepal Telecom")
        BillPayTestSupport.view<EdittextFloatingLabels>(input, R.id.ConsumerWEdittext).inputBox.setText("014412345")
        BillPayTestSupport.view<RoundButton>(input, R.id.inputWNextButton).performClick()

        val details = TestSdk.started(BillPayPayableLandlineDetailsActivity::class.java)
        BillPayTestSupport.view<EdittextAmountMultiCurrency>(details, R.id.addMoneyamountedittext).inputBox.setText("650")
        BillPayTestSupport.view<RoundButton>(details, R.id.inputWNextButton).performClick()
        // pay() finishes the confirmation and returns the total the wallet is charged. The balance
        // check below uses that returned total, not the typed 650.
        val total = BillPayTestSupport.pay()

        // A wallet that starts at 5000.00 must end at 5000.00 minus the total; for example, a
        // total of 650.00 leaves 4350.00.
        assertEquals(BigDecimal("5000.00") - total, TestSdk.balance(msisdn))
        // Index 0 takes the first transaction recorded for 9876767600. It must name this user as
        // payer and carry the typed consumer number under consumerId.
        val paid = TestSdk.server().state().transactionsOf("9876767600")[0]
        assertEquals(msisdn, paid.fromMsisdn)
        assertEquals("014412345", paid.details["consumerId"])
    }

    @Test
    fun aTwoDigitAmountLetsTheUserGoOn() {
        val (_, home) = BillPayTestSupport.openHome()
        home.findViewById<View>(R.id.billlandlineLayout)!!.performClick()
        val input = TestSdk.started(BillPayLandlineInputActivity::class.java)
        TestSdk.idleUntil { input.findViewById<View>(R.id.main_container)!!.visibility == View.VISIBLE }
        BillPayTestSupport.choose(input, BillPayTestSupport.view<EdittextFloatingLabels>(input, R.id.BillerWEdittext).inputBox, "Nepal Telecom")
        BillPayTestSupport.view<EdittextFloatingLabels>(input, R.id.ConsumerWEdittext).inputBox.setText("014412345")
        BillPayTestSupport.view<RoundButton>(input, R.id.inputWNextButton).performClick()

        val details = TestSdk.started(BillPayPayableLandlineDetailsActivity::class.java)
        BillPayTestSupport.view<EdittextAmountMultiCurrency>(details, R.id.addMoneyamountedittext).inputBox.setText("50")
        // A two-digit amount such as 50 must leave Next enabled. Nothing is clicked, so no payment
        // is made in this test.
        assertTrue(BillPayTestSupport.view<RoundButton>(details, R.id.inputWNextButton).isEnabled)
    }
}
