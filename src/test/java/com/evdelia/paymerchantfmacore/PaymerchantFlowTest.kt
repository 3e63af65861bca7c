/*
 * Drives the pay-merchant screens end to end under Robolectric and checks balances, the recorded
 * transaction and what each screen shows. typeMerchant holds the shared opening steps: log in,
 * open Pay, choose to type a number, then submit it. Each app-path test continues from whichever
 * screen that leaves started. TestSdk.started fetches the activity the previous step launched, so
 * each click must come before its matching started call. The SDK test skips the app's screens,
 * configures PaymerchantrmaSDK directly and sees the outcome only through its callback.
 */
package com.evdelia.paymerchantfmacore

import android.Manifest
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.evdelia.mobiquityconsumer.AppTestSupport
import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSWalletPaymentInstrument
import com.evdelia.mobiquityuilibrary.edittext.EdittextAmountMultiCurrency
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.paymerchantfmacore.paymerchant.PaymerchantActivity
import com.evdelia.paymerchantfmacore.paymerchantinput.PaymerchantinputActivity
import com.evdelia.paymerchantfmacore.paymerchantinputamount.PaymerchantinputamountActivity
import com.evdelia.paymerchantrmacorre.PaymerchantrmaSDK
import com.evdelia.paymerchantrmacorre.paymerchantrma.PaymerchantrmaActivity
import com.evdelia.paymerchantrmacorre.paymerchantrma.PaymerchantrmaFlowCallBack
import com.evdelia.paymerchantrmacorre.paymerchantrma.model.PaymerchantrmaResponse
import com.evdelia.testsupport.TestSdk
import com.evdelia.transactionconfirmationcore.TransferTestSupport
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusActivity
import com.evdelia.uisdk.button.RoundButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

/** Pay a merchant whose code the user types, from the app's Pay through confirmation and PIN, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PaymerchantFlowTest {

    /**
     * Used both as the number typed into the input screens and as the account whose balance and
     * transactions are read, so the server must treat it as a merchant for the first test to pass.
     */
    private val merchant = "7700000060"

    /** Logs the first user in, opens Pay as the landing does and types the number on the input screen. */
    private fun typeMerchant(number: String): PaymerchantinputActivity {
        AppRouter.startPayMerchant(TransferTestSupport.logIn(TestSdk.USER_1))
        // Tapping the contact layout opens the screen where the number is typed.
        TestSdk.started(PaymerchantActivity::class.java).findViewById<View>(R.id.paymerchantContactLayout)!!.performClick()
        val input = TestSdk.started(PaymerchantinputActivity::class.java)
        input.findViewById<EdittextFloatingLabels>(R.id.paymerchantMobilenoEdittext)!!.inputBox.setText(number)
        // What follows Next depends on the server's lookup: the amount screen opens for a merchant
        // and an error dialog appears for a customer, as the first two tests show.
        input.findViewById<RoundButton>(R.id.paymerchantNextButton)!!.performClick()
        return input
    }

    @Test
    fun payingAMerchantMovesTheAmountAndTheFeeAndShowsTheTransaction() {
        typeMerchant(merchant)
        // Both balances are read after the number is submitted but before any amount, so the later
        // differences measure this one payment alone.
        val payer = TestSdk.balance(TestSdk.USER_1)
        val shop = TestSdk.balance(merchant)
        val activity = TestSdk.started(PaymerchantinputamountActivity::class.java)
        // The amount field is polled until it exists, because findViewById returns null until the
        // screen has put it in place.
        TestSdk.idleUntil { activity.findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext) != null }
        activity.findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext)!!.inputBox.setText("150")
        activity.findViewById<RoundButton>(R.id.inputamountNextButton)!!.performClick()
        // The balances are read straight after this call without waiting, so the payment has to be
        // committed by the time confirmWithPin returns.
        TransferTestSupport.confirmWithPin(TestSdk.USER_1_PIN)
        // 1% fee, at least 1.00, paid by the payer on top of the amount.
        assertEquals(payer - BigDecimal("151.50"), TestSdk.balance(TestSdk.USER_1))
        assertEquals(shop + BigDecimal("150.00"), TestSdk.balance(merchant))
        // Index 0 of the merchant's transactions must be this payment for the service-type and ID
        // checks to mean anything.
        val payment = TestSdk.server().state().transactionsOf(merchant)[0]
        assertEquals("MERCHPAY", payment.serviceType)
        // The status screen is built with no intent, so the ID it shows cannot come from launch
        // extras.
        val status = Robolectric.buildActivity(TransactionstatusActivity::class.java).setup().get()
        val shown = TestSdk.texts(status.window.decorView)
        // texts lists the screen's strings in view order, so the ID sits right after its label. If
        // the label were missing, indexOf would give -1 and the first text would be compared
        // instead.
        assertEquals(payment.transactionId, shown[shown.indexOf("Transaction ID") + 1])
    }

    @Test
    fun aCustomersNumberIsNoMerchant() {
        // USER_2 is a customer number, so the lookup on Next must fail.
        typeMerchant(TestSdk.USER_2)
        TestSdk.idleUntil { AppTestSupport.dialogTexts().contains("No user matches " + TestSdk.USER_2) }
        // No activity may be queued to start after the refused lookup, which shows that the amount
        // screen never opened.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    /** The merchant-payment SDK's own screen (no screen of the app starts it) pays with the PIN that the host set on it. */
    @Test
    fun thePayMerchantSdkScreenPaysWithTheUsersPin() {
        TestSdk.signIn(TestSdk.USER_1)
        val payer = TestSdk.balance(TestSdk.USER_1)
        // Each callback appends one word. The expected list holds exactly one "paid", so a second
        // callback or a different one fails the comparison.
        val outcome = mutableListOf<String>()
        PaymerchantrmaSDK().apply {
            senderMobileNumber = TestSdk.USER_1
            paymentInstrument = OMSWalletPaymentInstrument().apply { amount = "150"; productId = "12" }
            // No PIN is typed on the SDK screen, so this preset value is the one the payment has
            // to use.
            pin = TestSdk.USER_1_PIN
            setPaymerchantFlowCallBack(object : PaymerchantrmaFlowCallBack {
                override fun onApiSuccess(paymerchantResponse: PaymerchantrmaResponse) { outcome += "paid" }
                override fun onApiFailed(paymerchantResponse: PaymerchantrmaResponse) { outcome += "refused" }
                override fun onThrowable(error: Throwable) { outcome += "error" }
            })
        }.init(RuntimeEnvironment.getApplication())
        // init is the only step before this lookup, so it is what starts the SDK's screen.
        val screen = TestSdk.started(PaymerchantrmaActivity::class.java)
        screen.findViewById<EditText>(com.evdelia.paymerchantrmacorre.R.id.paymerchantMsisdnOneEditText)!!.setText(merchant)
        screen.findViewById<EditText>(com.evdelia.paymerchantrmacorre.R.id.payMerchantAmount)!!.setText("150")
        screen.findViewById<Button>(com.evdelia.paymerchantrmacorre.R.id.paymerchantbutton)!!.performClick()
        // The wait ends on the first callback, whichever it is; the next line then tells the
        // outcomes apart.
        TestSdk.idleUntil { outcome.isNotEmpty() }
        assertEquals(listOf("paid"), outcome)
        // The same 1.50 fee applies as in the app's flow, so this path also takes 151.50.
        assertEquals(payer - BigDecimal("151.50"), TestSdk.balance(TestSdk.USER_1))
    }

    @Test
    fun theScreensTurnWhileTheSwapHintShowsAndAnAmountThatIsNotValidShowsItsError() {
        val landing = TestSdk.signIn(TestSdk.USER_1)
        // The user let the app use the camera (for QR codes) before.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        AppRouter.startPayMerchant(landing)
        // The Pay screen is built from the intent that startPayMerchant queued, so the test holds
        // its controller and can recreate it.
        val screen = Robolectric.buildActivity(PaymerchantActivity::class.java, AppTestSupport.nextIntent()).setup()
        AppTestSupport.dialogWith("Swipe to see your favourites")

        // recreate destroys and rebuilds the activity as a configuration change would, while the
        // hint dialog is still up. screen.get() then returns the new instance, so the clicks below
        // reach the rebuilt screen.
        screen.recreate()
        screen.get().findViewById<View>(R.id.paymerchantContactLayout)!!.performClick()
        val input = TestSdk.started(PaymerchantinputActivity::class.java)
        input.findViewById<EdittextFloatingLabels>(R.id.paymerchantMobilenoEdittext)!!.inputBox.setText(merchant)
        input.findViewById<RoundButton>(R.id.paymerchantNextButton)!!.performClick()
        val amount = TestSdk.started(PaymerchantinputamountActivity::class.java)
        TestSdk.idleUntil { amount.findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext) != null }
        // 5 is an amount the screen refuses, so Next shows the field's inline error.
        amount.findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext)!!.inputBox.setText("5")
        amount.findViewById<RoundButton>(R.id.inputamountNextButton)!!.performClick()
        val error = amount.findViewById<TextView>(com.evdelia.mobiquityuilibrary.R.id.multiCurrencyAmountErrorLabel)!!
        // The label becomes visible only after the check runs, so the test waits for it before
        // reading its text.
        TestSdk.idleUntil { error.visibility == View.VISIBLE }
        assertEquals("Please enter a valid amount", error.text.toString())
    }
}
