package com.evdelia.mobiquityaddbankaccount

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.evdelia.mobiquityaddbankaccount.addbanks.AddbanksActivity
import com.evdelia.mobiquityaddbankaccount.allbank.AllBanksActivity
import com.evdelia.mobiquityaddbankaccount.allbank.AllBanksFragment
import com.evdelia.mobiquityaddbankaccount.banklinking.BankLinkingReceiptActivity
import com.evdelia.mobiquityaddbankaccount.paymentMethods.PaymentMethodActivity
import com.evdelia.mobiquityaddbankaccount.validateUser.VerifyPinActivity
import com.evdelia.mobiquityconsumer.landing.LandingActivity
import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.mobiquityuilibrary.edittext.EdittextPinBox
import com.evdelia.testsupport.TestSdk
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Linking a bank account from the payment methods screen: the bank, the account, the bank's OTP and the PIN. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodActivityTest {

    /** Opens the payment methods screen as the app's payment-method entry does (the app's router). */
    private fun openPaymentMethods(landing: LandingActivity): PaymentMethodActivity {
        AppRouter.openNDPCPaymentMethod(landing)
        return TestSdk.started(PaymentMethodActivity::class.java)
    }

    private var bankId = ""

    /** From the payment methods screen to the account screen of an NCHL bank, where the account is typed and added. */
    private fun addAccount(paymentMethods: PaymentMethodActivity, number: String): AddbanksActivity {
        paymentMethods.findViewById<View>(R.id.addBankButton)!!.performClick()

        val banks = TestSdk.started(AllBanksActivity::class.java)
        val bank = AddBankAccountRouter.allBankList.first { it.routingKey == "NCHL" }
        bankId = bank.bankID
        val list = banks.supportFragmentManager.fragments.filterIsInstance<AllBanksFragment>().single()
        list.onBankSelect(bank, banks.getDrawable(R.drawable.selectbank_common_bank_icon)!!)

        val account = TestSdk.started(AddbanksActivity::class.java)
        account.findViewById<EdittextFloatingLabels>(R.id.addBankAccountName)!!.inputBox.setText("Asha Kamau")
        account.findViewById<EdittextFloatingLabels>(R.id.addBankAccountNumber)!!.inputBox.setText(number)
        account.findViewById<View>(R.id.addbankButton)!!.performClick()
        return account
    }

    /** From the payment methods screen to the bank's OTP screen for a new account at an NCHL bank. */
    private fun registerAccount(landing: LandingActivity, number: String): Pair<AddbanksActivity, VerifyPinActivity> {
        val paymentMethods = openPaymentMethods(landing)
        TestSdk.idleUntil { AddBankAccountRouter.allBankList.isNotEmpty() }
        return addAccount(paymentMethods, number) to TestSdk.started(VerifyPinActivity::class.java)
    }

    /** Enters the OTP on the bank's OTP screen and hands its result back to the account screen. */
    private fun enterOtp(account: AddbanksActivity, otpScreen: VerifyPinActivity, otp: String) {
        otpScreen.findViewById<EdittextPinBox>(R.id.verifyotpfma_pin_inputbox)!!.otpView.setText(otp)
        otpScreen.findViewById<View>(R.id.verifyotp_button)!!.performClick()
        TestSdk.idleUntil { otpScreen.isFinishing }
        shadowOf(account).receiveResult(otpScreen.intent, Activity.RESULT_OK, null)
    }

    @Test
    fun linksABankAccountWithTheBanksOtp() {
        val landing = TestSdk.signIn(TestSdk.USER_1)
        val server = TestSdk.server()
        val (account, otpScreen) = registerAccount(landing, "7788990011")
        enterOtp(account, otpScreen, server.state().otps[TestSdk.USER_1]!!)
        TestSdk.enterPin(TestSdk.USER_1_PIN)
        TestSdk.started(BankLinkingReceiptActivity::class.java)

        val paymentMethods = openPaymentMethods(landing)
        TestSdk.idleUntil { AddBankAccountRouter.paymentMethodLists.any { it.bankAccountNumber == "7788990011" } }
        assertTrue(AddBankAccountRouter.paymentMethodLists.single { it.bankAccountNumber == "7788990011" }.bankId == bankId)

        // The same account again: the app's own check refuses it, and nothing goes on to the bank.
        val again = addAccount(paymentMethods, "7788990011")
        val error = again.findViewById<EdittextFloatingLabels>(R.id.addBankAccountNumber)!!.findViewById<TextView>(R.id.errortext)
        assertTrue(error.isShown && error.text == again.getString(R.string.register_account_number_already_added_error_text))
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun aWrongOtpLinksNothing() {
        val landing = TestSdk.signIn(TestSdk.USER_1)
        val server = TestSdk.server()
        val (account, otpScreen) = registerAccount(landing, "7788990022")
        val otp = server.state().otps[TestSdk.USER_1]!!
        enterOtp(account, otpScreen, if (otp.startsWith("1")) "2" + otp.drop(1) else "1" + otp.drop(1))

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog != null && dialog.isShowing && TestSdk.texts(dialog.window!!.decorView).contains("The OTP is not correct"))
        // The link stops there: no PIN screen, so no association.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
