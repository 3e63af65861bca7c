/*
 * onActivityCreated first fills the receiver and wallet from SendmoneyRouter, then builds the
 * amount field and subscribes to the view model's streams. Pressing Next writes the remarks and
 * amount back to the router and validates the amount. It then hands a balance check to MoneyUtils,
 * which answers through this fragment's MoneycallbackAmount methods. With enough balance, the fee
 * request goes out. Each fee success leads to the confirmation screen, and each failure shows an
 * error dialog. Most state is shared through mutable fields on SendmoneyRouter, so the order of
 * reads and writes matters.
 */
package com.evdelia.mobiquitysendmoneycore.sendmoneyinputamount

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.mobiquitysendmoneycore.R
import com.evdelia.mobiquitysendmoneycore.SendmoneyRouter
import com.evdelia.mobiquitysendmoneysdk.sendmoney.model.SendmoneyFeesResponse
import com.evdelia.mobiquityuilibrary.Utils
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.mobiquityuilibrary.edittext.EdittextAmountMultiCurrency
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.mobiquityuilibrary.genericutils.Genericutils
import com.evdelia.mobiquityuilibrary.multicurrency.MulticurrencyFlowCallBack
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.moneyplatformsdk.utils.MoneyUtils
import com.evdelia.moneyplatformsdk.utils.moneycallback.MoneycallbackAmount
import com.evdelia.uisdk.button.RoundButton
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.widget.TextView

/**
 * The send-money amount screen: shows the receiver, takes the amount and remarks, checks the
 * balance of the chosen wallet, asks for the fees (registered or unregistered receiver) and opens
 * the confirmation through SendmoneyRouter.startTransactionConfirmation.
 */
class SendmoneyinputamountFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(), MoneycallbackAmount {

    /**
     * This is created once per fragment instance. getViewModel hands the same object to the base
     * class, and bindViewGetFees subscribes to the fee view model it holds.
     */
    private val inputamountViewModel = SendmoneyinputamountViewModel()
    /**
     * This holds only the most recently built dialog; each showErrorDialog call replaces it with a
     * new one.
     */
    private var errorDialog: MaterialDialog? = null

    override fun getLayoutId(): Int = R.layout.sendmoneyinputamount_fragment

    override fun getViewModel(): MobiquityBaseViewModel = inputamountViewModel

    /**
     * Each access looks the view up again through requireView. These can only be used while the
     * fragment has a view, and reading one earlier throws IllegalStateException.
     */
    private val amountEdittext get() = requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext)
    private val remarkEdittext get() = requireView().findViewById<EdittextFloatingLabels>(R.id.inputRemarkEdittext)
    private val nextButton get() = requireView().findViewById<RoundButton>(R.id.inputamountNextButton)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // setData must run before setupAmountUI. It may replace
        // SendmoneyRouter.mobiquityUserWallet, which setupAmountUI displays and uses to find the
        // wallet position.
        setData()
        setupAmountUI()
        remarkEdittext.setHint(resources.getString(R.string.sendmoney_remarks_label))
        remarkEdittext.setMaxLength(CoreSDK.getInstance().remarksMaxLength)
        nextButton.text = resources.getString(R.string.sendmoney_next_button_label)
        nextButton.setupPrimaryButtonView()
        nextButton.setOnClickListener { onNextClicked() }
        // The text watcher is already attached at this point, so setting a stored amount (for
        // example one set by a QR scan) also fires afterTextChanged. With no stored amount, Next
        // stays disabled until the user types.
        if (SendmoneyRouter.amount.isNotEmpty()) {
            amountEdittext.inputBox.setText(SendmoneyRouter.amount)
            nextButton.enableDefaultButtonWithAlpha()
        } else {
            nextButton.disableDefaultButtonWithAlpha()
        }
        // Subscriptions go into the inherited compositeDisposable, so they end when the base class
        // disposes it.
        bindViewGetFees()
    }

    /**
     * The receiver comes from the router; the wallet is the router's, replaced by a wallet handed
     * over by a QR scan or by the favourite's wallet, so that fees, confirmation and transfer use it.
     */
    private fun setData() {
        requireView().findViewById<TextView>(R.id.inputamountMobilenumberText).text = SendmoneyRouter.mobileNumber
        requireView().findViewById<TextView>(R.id.inputamountNameText).text = SendmoneyRouter.reciverUserName
        requireView().findViewById<TextView>(R.id.inputamountAgentCode).text = SendmoneyRouter.agentCode
        requireView().findViewById<TextView>(R.id.inputamountIconText).text =
            MobiquityUtils.getNameInitials(SendmoneyRouter.reciverUserFName, SendmoneyRouter.reciverUserLName)
        // A wallet set by a QR scan is used once and then cleared. Coming back to this screen
        // without a new scan keeps whatever wallet is current.
        SendmoneyRouter.mobiquityUserWalletForQr?.let { SendmoneyRouter.mobiquityUserWallet = it }
        SendmoneyRouter.mobiquityUserWalletForQr = null
        // The favourite's currency code is cleared only when a matching wallet is found. If no
        // wallet matches, the code stays set and is tried again the next time setData runs.
        if (SendmoneyRouter.favoritedCurrencyCode.isNotEmpty()) {
            Genericutils.getUserWalletModel(SendmoneyRouter.favoritedCurrencyCode, SendmoneyRouter.favoritedProductId)?.let {
                SendmoneyRouter.mobiquityUserWallet = it
                SendmoneyRouter.favoritedCurrencyCode = ""
            }
        }
    }

    private fun setupAmountUI() {
        val maxLength = SendmoneyRouter.sendmoneyDependency.amountMaxLength
        amountEdittext.setEditTextUi(2, 5, maxLength, R.id.inputamountAmountEdittext, "sendmoneyAmount", "sendmoneyAmount")
        amountEdittext.hideErrorText()
        amountEdittext.showSingleCurrency(SendmoneyRouter.mobiquityUserWallet)
        // The filter uses the same maxLength from the dependency as the field setup above, so the
        // typing limit and the view configuration stay in step.
        CommonUtils.setAmountInputFilter(amountEdittext.inputBox, 2, maxLength)
        amountEdittext.inputBox.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Next tracks only whether the field is empty. Whether the amount itself is valid
                // is checked later, in onNextClicked.
                if (s.isEmpty()) nextButton.disableDefaultButtonWithAlpha() else nextButton.enableDefaultButtonWithAlpha()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        // The click listener captures this position and each selection updates it, so reopening
        // the sheet starts at the last chosen wallet.
        var defaultPos = Genericutils.getWalletPosition(
            SendmoneyRouter.mobiquityUserWallet.walletCurrencyCode, SendmoneyRouter.mobiquityUserWallet.walletTypeId
        )
        amountEdittext.multiCurrencyLayout.setOnClickListener {
            Genericutils.openMultiCurrencyBottomSheet(requireContext(), object : MulticurrencyFlowCallBack {
                override fun onSelectCurrency(selectedWallet: MobiquityUserWallet, selectedPosition: Int) {
                    defaultPos = selectedPosition
                    // setSelectedWallet receives the old router wallet before the router switches
                    // to the new one.
                    Genericutils.setSelectedWallet(selectedWallet, amountEdittext, SendmoneyRouter.mobiquityUserWallet)
                    SendmoneyRouter.mobiquityUserWallet = selectedWallet
                }
            }, defaultPos)
        }
    }

    private fun bindViewGetFees() {
        val feesViewModel = inputamountViewModel.getFeesViewModel
        // An empty message from the validation stream clears the field's error, and any other text
        // is shown as the error.
        compositeDisposable.add(
            inputamountViewModel.inputAmountErrorSubject.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { errorMsg -> handleAmountValidation(errorMsg) }
        )
        compositeDisposable.add(
            feesViewModel.showLoading.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { show -> if (show) showLoading() else hideLoading() }
        )
        // Registered and unregistered fee successes end the same way. Both open the confirmation
        // with SendmoneyRouter.amount, which onNextClicked stored before the balance check.
        for (success in listOf(feesViewModel.successGeetFeesResponse, feesViewModel.successGeetFeesUnRegisterResponse)) {
            compositeDisposable.add(
                success.subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { response ->
                        SendmoneyRouter.startTransactionConfirmation(requireContext(), SendmoneyRouter.amount, response)
                    }
            )
        }
        // A failure response with no error entries shows an empty message instead of throwing.
        for (failure in listOf(feesViewModel.errorGeetFeesResponse, feesViewModel.errorGeetFeesUnRegisterResponse)) {
            compositeDisposable.add(
                failure.subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { response: SendmoneyFeesResponse ->
                        showErrorDialog(response.errorCodeDAOList.firstOrNull()?.message ?: "")
                    }
            )
        }
        compositeDisposable.add(
            feesViewModel.showMobiquityError.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { model -> showErrorDialog(model.message) }
        )
    }

    private fun handleAmountValidation(errorMsg: String) {
        if (errorMsg.isEmpty()) {
            amountEdittext.hideErrorText()
        } else {
            // An error disables Next directly. The text watcher enables it again on the next edit
            // that leaves the field non-empty.
            nextButton.isEnabled = false
            amountEdittext.showErrorText()
            amountEdittext.setErrorText(errorMsg)
        }
    }

    /** Remarks and amount are kept in the router; a valid amount goes on to the balance check. */
    private fun onNextClicked() {
        // Remarks and amount are written to the router before validation, so even an invalid
        // amount replaces the stored one.
        SendmoneyRouter.sendmoneyDependency.remarks = remarkEdittext.inputBox.text.toString()
        SendmoneyRouter.amount = amountEdittext.inputBox.text.toString()
        if (inputamountViewModel.validateAmount(SendmoneyRouter.amount)) {
            // The fragment registers itself as the MoneyUtils amount callback before starting the
            // check. The check's outcome then arrives at this fragment's onSufficientBalance,
            // onOkClicked or onCancelClicked.
            MoneyUtils.moneycallbackAmount = this
            MoneyUtils.checkInsufficientBalanceForWallet(
                SendmoneyRouter.amount, requireContext(), requireActivity(),
                resources.getString(R.string.sendmoney_addmoney_text),
                resources.getString(R.string.sendmoney_verifymobile_cancel),
                SendmoneyRouter.mobiquityUserWallet.walletCurrencyCode, SendmoneyRouter.mobiquityUserWallet.walletTypeId
            )
        }
    }

    /** A receiver with a name is registered; one without gets the unregistered fees. */
    override fun onSufficientBalance() {
        // initiateGetFees is given the receiver number before either fee request is made. For
        // example, a receiver name of "Ann Lee" calls getfees, while an empty name calls
        // getfeesUnRegister; both use the stored amount.
        inputamountViewModel.initiateGetFees(SendmoneyRouter.mobileNumber)
        if (SendmoneyRouter.reciverUserName.isNotEmpty()) {
            inputamountViewModel.getFeesViewModel.getfees(SendmoneyRouter.amount)
        } else {
            inputamountViewModel.getFeesViewModel.getfeesUnRegister(SendmoneyRouter.amount)
        }
    }

    override fun onOkClicked() {
        // The add-money step is delegated to the callback held by the router.
        SendmoneyRouter.sendmoneyinputamountAddmoneyCallback.addMoney()
    }

    /**
     * Cancelling leaves the screen and the stored amount as they are.
     */
    override fun onCancelClicked() {
    }

    private fun showErrorDialog(message: String) {
        // Both dialog buttons are wired to empty handlers, so a click triggers nothing further
        // here.
        errorDialog = MaterialDialog(object : AlertDialogListener {
            override fun onOkClick() {}

            override fun onCancelClick() {}
        })
        // showDialog runs before the setters, so the title, message, icon and button text are
        // applied to a dialog that is already showing.
        errorDialog!!.showDialog(requireActivity())
        errorDialog!!.showHideCloseIcon(false)
        errorDialog!!.setTitle(resources.getString(R.string.sendmoney_verifymobile_error_title))
        errorDialog!!.setMessage(message)
        errorDialog!!.setDialogIcon(resources.getDrawable(R.drawable.sendmoney_error_icon))
        errorDialog!!.setOkButtonText(resources.getString(R.string.sendmoney_verifymobile_ok))
        errorDialog!!.setTitleTextAlignment(Utils.CENTER)
        errorDialog!!.setMessageTextAlignment(Utils.CENTER)
    }
}
