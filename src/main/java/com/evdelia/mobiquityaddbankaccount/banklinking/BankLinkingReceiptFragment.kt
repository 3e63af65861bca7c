/*
 * Shows the receipt after a bank account is linked. It fills in the bank name, the user's full
 * name and a masked account number, all read from AddBankAccountRouter and PlatformDataManager. It
 * also wires two exits: back to the dependency's home class, or on to the payment methods list.
 * Both use clear-top intents. The view is set up in onActivityCreated, so requireView() must
 * already succeed there.
 */
package com.evdelia.mobiquityaddbankaccount.banklinking

import android.content.Intent
import android.os.Bundle
import com.evdelia.coresdk.data.remote.model.UserDataModel
import com.evdelia.mobiquityaddbankaccount.AddBankAccountRouter
import com.evdelia.mobiquityaddbankaccount.R
import com.evdelia.mobiquityaddbankaccount.paymentMethods.PaymentMethodActivity
import com.evdelia.mobiquityaddbankaccount.util.Utility
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularMedium

open class BankLinkingReceiptFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(),
    BankLinkingReceiptFinishCallback {
    /**
     * Created with the fragment and returned as its view model.
     */
    private var addBankViewModel: BankLinkingReceiptViewModel = BankLinkingReceiptViewModel()

    override fun getViewModel(): MobiquityBaseViewModel {
        return addBankViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.bank_linking_receipt_fragment
    }

    /**
     * setupUI runs first. setupData and bindView currently do nothing.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        setupData()
        bindView()
    }

    private fun setupUI() {
        val bankNameTextView =
            requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.bankName)
        // If no bank is selected, the label is given null text.
        bankNameTextView.text = AddBankAccountRouter.selectedBank?.getBankName()
        val userModel: UserDataModel = PlatformDataManager.getUserDataModel()
        // Joined with one space, so an empty last name leaves a trailing space.
        val accountNamestr = userModel.firstName+" "+userModel.lastName
        val accountNameTextView =
            requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.accountName)
        accountNameTextView.text = accountNamestr

        val accountNumberTextView =
            requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.accountNumber)
        accountNumberTextView.text =
            Utility.accountNumberMaskingString(AddBankAccountRouter.accountNumber)

        requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.goToHome)
            .setOnClickListener {
                val intent =
                    Intent(
                        context,
                        AddBankAccountRouter.addBankAccountDependency
                            .showClass
                    )
                // With CLEAR_TOP, if the home activity is already in the task, the activities
                // above it are closed instead of a new copy being stacked.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            }
        viewPaymentMethodButton()
    }

    private fun viewPaymentMethodButton() {
        val addBankButton = requireView().findViewById<RoundButton>(R.id.viewPaymentMethods)
        addBankButton.text = resources.getString(R.string.view_payment_methods)
        // The view is looked up again for each call. All calls act on the same button.
        requireView().findViewById<RoundButton>(R.id.viewPaymentMethods).setupPrimaryButtonView()
        requireView().findViewById<RoundButton>(R.id.viewPaymentMethods).enableDefaultButtonWithAlpha()
        requireView().findViewById<RoundButton>(R.id.viewPaymentMethods).setOnClickListener {
            val paymentMethodIntent = Intent(
                context,
                PaymentMethodActivity::class.java
            )
            // Clears back to an existing PaymentMethodActivity in the task if there is one.
            paymentMethodIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(paymentMethodIntent)
        }
    }

    private fun bindView() {

    }

    private fun setupData() {
    }

    /**
     * Implements the finish callback by closing the hosting activity.
     */
    override fun finishActivity() {
        requireActivity().finish()
    }
}
