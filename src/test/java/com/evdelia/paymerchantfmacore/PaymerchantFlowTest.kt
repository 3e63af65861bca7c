package com.evdelia.paymerchantfmacore

import com.evdelia.mobiquityuilibrary.edittext.EdittextAmountMultiCurrency
import com.evdelia.paymerchantfmacore.paymerchant.PaymerchantActivity
import com.evdelia.paymerchantfmacore.paymerchantinputamount.PaymerchantinputamountActivity
import com.evdelia.testsupport.TestSdk
import com.evdelia.transactionconfirmationcore.PartDTestSupport
import com.evdelia.uisdk.button.RoundButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

/** Pay a merchant from the amount screen through confirmation and PIN, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PaymerchantFlowTest {

    @Test
    fun payingAMerchantMovesTheAmountToTheMerchant() {
        val server = TestSdk.signIn(TestSdk.USER_1)
        val merchant = "7700000060"
        PaymerchantRouter.init(PaymerchantDependency())
        PaymerchantRouter.startActivity(RuntimeEnvironment.getApplication())
        assertEquals(PaymerchantActivity::class.java, PartDTestSupport.nextStarted())
        PaymerchantRouter.mobileNumber = merchant
        PaymerchantRouter.reciverUserName = "Corner Shop"
        PaymerchantRouter.reciverUserFName = "Corner"
        PaymerchantRouter.reciverUserLName = "Shop"
        PaymerchantRouter.amount = ""
        val payer = TestSdk.balance(TestSdk.USER_1)
        val shop = TestSdk.balance(merchant)
        val activity = Robolectric.buildActivity(PaymerchantinputamountActivity::class.java).setup().get()
        TestSdk.idleUntil { activity.findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext) != null }
        activity.findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext)!!.inputBox.setText("35")
        activity.findViewById<RoundButton>(R.id.inputamountNextButton)!!.performClick()
        PartDTestSupport.confirmWithPin(TestSdk.USER_1_PIN)
        assertEquals(payer - BigDecimal("35.00"), TestSdk.balance(TestSdk.USER_1))
        assertEquals(shop + BigDecimal("35.00"), TestSdk.balance(merchant))
        assertEquals("MERCHPAY", server.state().transactionsOf(merchant)[0].serviceType)
    }
}
