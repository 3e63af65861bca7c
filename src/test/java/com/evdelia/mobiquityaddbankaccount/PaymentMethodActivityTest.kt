package com.evdelia.mobiquityaddbankaccount

import android.app.Activity
import android.view.View
import com.evdelia.managebankaccountrma.PartETestSupport
import com.evdelia.mobiquityaddbankaccount.addbanks.AddbanksActivity
import com.evdelia.mobiquityaddbankaccount.addbanks.AddbanksUpdateListCallback
import com.evdelia.mobiquityaddbankaccount.allbank.AllBanksActivity
import com.evdelia.mobiquityaddbankaccount.allbank.AllBanksFragment
import com.evdelia.mobiquityaddbankaccount.allbank.AllbankFlowCallback
import com.evdelia.mobiquityaddbankaccount.banklinking.BankLinkingReceiptActivity
import com.evdelia.mobiquityaddbankaccount.paymentMethods.PaymentMethodActivity
import com.evdelia.mobiquityaddbankaccount.validateUser.VerifyPinActivity
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.mobiquityuilibrary.edittext.EdittextPinBox
import com.evdelia.testsupport.TestSdk
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Linking a bank account from the payment methods screen: the bank, the account, the bank's OTP and the PIN. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodActivityTest {

    private fun openPaymentMethods(): PaymentMethodActivity {
        // As the app's payment-method entry sets the module up.
        val dependency = AddBankAccountDependency()
        dependency.accountNumberRegex = "[0-9]{4,20}"
        dependency.maskAccountNumberlength = "3"
        dependency.maskAccountNumberString = "*"
        dependency.accountNumberMaxLength = 20
        dependency.allbankFlowCallback = object : AllbankFlowCallback {
            override fun onAddBankFinish() {}
        }
        dependency.addbankUpdateListCallback = object : AddbanksUpdateListCallback {
            override fun updateNewBankList(isAdded: Boolean) {}
        }
        AddBankAccountConstant.otpTimer = 120L
        AddBankAccountRouter.initPaymentMethodScreen(RuntimeEnvironment.getApplication(), dependency)
        return PartETestSupport.started(PaymentMethodActivity::class.java)
    }

    @Test
    fun linksABankAccountWithTheBanksOtp() {
        val server = PartETestSupport.signIn(TestSdk.USER_1)
        AddBankAccountRouter.allBankList.clear()
        val paymentMethods = openPaymentMethods()
        TestSdk.idleUntil { AddBankAccountRouter.allBankList.isNotEmpty() }
        paymentMethods.findViewById<View>(R.id.addBankButton)!!.performClick()

        val banks = PartETestSupport.started(AllBanksActivity::class.java)
        val bank = AddBankAccountRouter.allBankList.first { it.routingKey == "NCHL" }
        val list = banks.supportFragmentManager.fragments.filterIsInstance<AllBanksFragment>().single()
        list.onBankSelect(bank, banks.getDrawable(R.drawable.selectbank_common_bank_icon)!!)

        val account = PartETestSupport.started(AddbanksActivity::class.java)
        account.findViewById<EdittextFloatingLabels>(R.id.addBankAccountName)!!.inputBox.setText("Asha Kamau")
        account.findViewById<EdittextFloatingLabels>(R.id.addBankAccountNumber)!!.inputBox.setText("7788990011")
        account.findViewById<View>(R.id.addbankButton)!!.performClick()

        val otpScreen = PartETestSupport.started(VerifyPinActivity::class.java)
        val otp = server.state().otps[TestSdk.USER_1]!!
        otpScreen.findViewById<EdittextPinBox>(R.id.verifyotpfma_pin_inputbox)!!.otpView.setText(otp)
        otpScreen.findViewById<View>(R.id.verifyotp_button)!!.performClick()
        TestSdk.idleUntil { otpScreen.isFinishing }
        shadowOf(account).receiveResult(otpScreen.intent, Activity.RESULT_OK, null)

        PartETestSupport.enterPin(TestSdk.USER_1_PIN)
        PartETestSupport.started(BankLinkingReceiptActivity::class.java)

        openPaymentMethods()
        TestSdk.idleUntil { AddBankAccountRouter.paymentMethodLists.any { it.bankAccountNumber == "7788990011" } }
        assertTrue(AddBankAccountRouter.paymentMethodLists.single { it.bankAccountNumber == "7788990011" }.bankId == bank.bankID)
    }
}
