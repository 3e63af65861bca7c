/*
 * Collects the amount and remarks for a transfer from the wallet to a validated bank account,
 * requests the fees for it, and shows the outcome of the transfer. On creation the fragment
 * registers itself with WallettobankRouter as the payment-mode callback, fills in the account
 * details from router state, wires up the amount and remark fields, and subscribes to the view
 * model's streams. The amount is validated on Next, on the keyboard's next action, on focus loss
 * and when the keyboard hides, and the resulting error text turns the Next button on or off. Fee
 * results and transfer results are written into fields on WallettobankRouter, which then opens the
 * confirmation or result screen.
 */
package com.evdelia.wallettobankcore.otheramount

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.evdelia.banktowallet.banktowallet.model.BanktowalletfeesResponse
import com.evdelia.banktowallet.data.model.MobiquityErrorCodeDAOList
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.mobiquityuilibrary.edittext.EdittextAmountMultiCurrency
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.mobiquityuilibrary.genericutils.Genericutils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonFeesResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSPaymentInstrument
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionConfirmationPaymentModeUpdateCallback
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationPayableDetails
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularMedium
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularNormal
import com.evdelia.wallettobankcore.R
import com.evdelia.wallettobankcore.WalletToBankConstant
import com.evdelia.wallettobankcore.WallettobankRouter
import com.evdelia.wallettobankcore.util.Utility
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

/**
 * Also acts as the payment-mode callback for the confirmation flow, so that choosing a different
 * payment instrument there asks for fees again using this screen's amount.
 */
class OtherInputAmountFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(), TransactionConfirmationPaymentModeUpdateCallback {

    private var errordialog: MaterialDialog? = null
    private var dialogListener: AlertDialogListener? = null
    /**
     * Holds the update block handed over by paymentMethodChanged; it is replaced on each
     * payment-mode change.
     */
    private var paymentUpdated: ((TransactionconfirmationPayableDetails, TransactionconfirmationPayableDetails) -> Unit)? = null


    lateinit var sendmoneyAmountWallet: MobiquityUserWallet
    /**
     * Created together with the fragment and returned from getViewModel, so the base class and
     * this fragment share one instance and its walletToBankViewModel streams.
     */
    private var otherInputAmountViewModel = OtherInputAmountViewModel()

    override fun getViewModel(): MobiquityBaseViewModel {
        return otherInputAmountViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.otheramout_fragment
    }

    /**
     * Setup runs here and not earlier because setupUI and its helpers call requireView, which
     * needs the view to exist already. The router's activity and callback are set before that so
     * the confirmation flow can reach this screen.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        WallettobankRouter.fragmentActivity = requireActivity()
        WallettobankRouter.confirmationcoreSDK.setTransactionConfirmationPaymentModeUpdateCallback(this)
        // Resets the router's wallet to its initial value each time the screen is created;
        // setupAmountUIEdittext repeats this reset.
        WallettobankRouter.mobiquityUserWallet = Genericutils.setInitialWalletValue()
        setupUI()
        bindViewGetFeesUnRegister()
    }

    /**
     * Order matters: setData fills the labels, and the amount field gets its listeners before
     * setupNextButtonUI disables the Next button. The button stays disabled until the text watcher
     * or the amount error stream turns it back on. bindView subscribes last, once every view it
     * touches has been set up.
     */
    private fun setupUI() {
        setData()
        setupAmountUIEdittext()
        setupNextButtonUI()
        setupRemarksUIEdittext()
        validationUIAmountNumber()
        bindView()
    }

    /**
     * Each subscription is added to compositeDisposable and observed on the main thread, because
     * every handler touches views, starts activities or reads requireView.
     */
    fun bindView() {
        compositeDisposable.add(
                otherInputAmountViewModel.walletToBankViewModel.showLoading.subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer { aBoolean ->
                            if (aBoolean) {
                                showLoading()
                            } else {
                                hideLoading()
                            }
                        })
        )
        // An empty error string means the amount is valid: the button is enabled and the error
        // layout is hidden. Any non-empty text disables the button and shows the message under the
        // field.
        compositeDisposable.add(
                otherInputAmountViewModel.walletToBankViewModel.amountErrorSubject.subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer { s ->
                            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext).setErrorText(s)
                            if (s.length > 0) {
                                requireView().findViewById<RoundButton>(R.id.inputamountNextButton).disableDefaultButtonWithAlpha()
                                requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext).showErrorText()
                                requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext).multiCurrencyErrortextLayout.visibility = View.VISIBLE
                            } else {
                                requireView().findViewById<RoundButton>(R.id.inputamountNextButton).enableDefaultButtonWithAlpha()
                                requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext).multiCurrencyErrortextLayout.visibility = View.GONE
                            }
                        })
        )

        // Copies the fee response into a common fees object stored on the router, then picks the
        // amount to add before opening confirmation.
        compositeDisposable.add(
                otherInputAmountViewModel.walletToBankViewModel.successGetfeesResponse.subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer { getfeesResponse ->
                            val feesResponse = MobiquityCommonFeesResponse()
                            feesResponse.serviceChargeAmount = getfeesResponse.serviceChargeAmount
                            // The stored inclusive flags are the negation of the response's flags,
                            // so the checks below test the flipped values. For example, a response
                            // with serviceChargeInclusive false is stored as true.
                            feesResponse.serviceChargeInclusive = !getfeesResponse.serviceChargeInclusive
                            feesResponse.serviceTaxAmount = getfeesResponse.serviceTaxAmount
                            feesResponse.serviceTaxInclusive = !getfeesResponse.serviceTaxInclusive
                            WallettobankRouter.getFeesResponse = feesResponse
                            // Cleared first, so if neither stored flag is true the amount to add
                            // stays an empty string.
                            WallettobankRouter.wallettobankDependency.amountToAddedd = ""
                            // The amount to add is built from whichever fees are inclusive
                            if (WallettobankRouter.getFeesResponse.serviceChargeInclusive != null && WallettobankRouter.getFeesResponse.serviceChargeInclusive && WallettobankRouter.getFeesResponse.serviceTaxInclusive != null && WallettobankRouter.getFeesResponse.serviceTaxInclusive) {
                                // Both fees are summed as exact decimals and stored as plain text.
                                // For example, a charge of "10" and a tax of "1.5" give "11.5",
                                // and "10" plus "0" gives "10".
                                WallettobankRouter.wallettobankDependency.amountToAddedd = (getfeesResponse.serviceChargeAmount.toBigDecimal() + getfeesResponse.serviceTaxAmount.toBigDecimal()).toPlainString()
                                onGetFeesSuccess(getfeesResponse)
                                return@Consumer
                            }

                            // Only the stored charge flag is true here, so the charge alone is
                            // used. For example, a charge of "10" and a tax of "2" give "10".
                            if (WallettobankRouter.getFeesResponse.serviceChargeInclusive != null && WallettobankRouter.getFeesResponse.serviceChargeInclusive) {
                                WallettobankRouter.wallettobankDependency.amountToAddedd = getfeesResponse.serviceChargeAmount
                                onGetFeesSuccess(getfeesResponse)
                                return@Consumer
                            }

                            // Reached when the stored charge flag is not true; the tax is used
                            // only if its stored flag is true. Either way the code falls through
                            // to open confirmation.
                            if (WallettobankRouter.getFeesResponse.serviceTaxInclusive != null && WallettobankRouter.getFeesResponse.serviceTaxInclusive) {
                                WallettobankRouter.wallettobankDependency.amountToAddedd = getfeesResponse.serviceTaxAmount
                            }
                            onGetFeesSuccess(getfeesResponse)
                        })
        )

        // A fee error from the server shows its status message in an error dialog and does not
        // move to confirmation.
        compositeDisposable.add(
                otherInputAmountViewModel.walletToBankViewModel.errorGetfeesResponse.subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer { getfeesErrorDAO -> Utility.showErrorDialog(requireContext(), requireActivity(), getfeesErrorDAO.statusMessage, Utility.errorDialogListener) })
        )

        compositeDisposable.add(
                otherInputAmountViewModel.walletToBankViewModel.throwableGetfeesResponse.subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer { throwable ->
                            MobiquityUtils.handleError(throwable, otherInputAmountViewModel, null) { WallettobankRouter.setGetFeeDependency(requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext).inputBox.text.toString(), "IN211025.1307.314488", WallettobankRouter.accountValidationResponse?.accountId!!, "", otherInputAmountViewModel.walletToBankViewModel) }
                        })
        )
        // Transfer failures that arrive as a message string end up here, after the PIN step.
        compositeDisposable.add(
                WallettobankRouter.walletToBankViewModel.errorDataResponse.subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer { strig ->
                            try {
                                WallettobankRouter.confirmationcoreSDK.verifypinViewCallback?.hideloader()
                                WallettobankRouter.confirmationcoreSDK.verifypinViewCallback?.finishActivity()
                                WallettobankRouter.confirmationcoreSDK?.transactionstatusFinishCallback?.finishActivity()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            WallettobankRouter.status = 1
                            // An empty message is replaced by a fixed failure text. The code is
                            // "AUTH03" only when the message contains the exact text "Remainig
                            // attempt", and "0" otherwise. The timestamp is the current device
                            // time in the router's date format.
                            WallettobankRouter.openTransactionSuccess(requireContext(), "", true, if (TextUtils.isEmpty(strig)) {
                                "Failed to transfer to Bank."
                            } else {
                                strig
                            }, if (strig.contains("Remainig attempt")) {
                                "AUTH03"
                            } else {
                                "0"
                            }, SimpleDateFormat(WallettobankRouter.dateTimeFormat, Locale.getDefault()).format(Date()))
                        })
        )

        compositeDisposable.add(
                WallettobankRouter.walletToBankViewModel.successDataResponse.subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer { getWalletToBankResponse ->
                            try {
                                WallettobankRouter.confirmationcoreSDK.verifypinViewCallback?.hideloader()
                                WallettobankRouter.confirmationcoreSDK.verifypinViewCallback?.finishActivity()
                                WallettobankRouter.confirmationcoreSDK?.transactionstatusFinishCallback?.finishActivity()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            WallettobankRouter.status = 1
                            // Deducts the transferred amount from the cached wallet balance, using
                            // doubles and storing the result back as text. For example, "500.0"
                            // minus "120" gives "380.0". Either value throws NumberFormatException
                            // if it is not numeric.
                            PlatformDataManager.getUserInfo().userWallet = (PlatformDataManager.getUserInfo().userWallet.toDouble() - WallettobankRouter.amount.toDouble()).toString()

                            // On success the order id and server message go to the result screen
                            // with the failure flag set to false and no error code.
                            WallettobankRouter.openTransactionSuccess(requireContext(), getWalletToBankResponse.orderId, false, getWalletToBankResponse.message, null, SimpleDateFormat(WallettobankRouter.dateTimeFormat, Locale.getDefault()).format(Date()))

                        })
        )
        compositeDisposable.add(
                WallettobankRouter.walletToBankViewModel.throwableResponse.subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer { throwable ->
                            try {
                                // Exceptions while closing the PIN and status screens are ignored
                                // here, not printed.
                                WallettobankRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
                                WallettobankRouter.confirmationcoreSDK.verifypinViewCallback?.finishActivity()
                                WallettobankRouter.confirmationcoreSDK?.transactionstatusFinishCallback?.finishActivity()
                            } catch (e: Exception) {
                                // ignored
                            }

                            val timeStamp = SimpleDateFormat(WallettobankRouter.dateTimeFormat, Locale.getDefault()).format(Date())
                            WallettobankRouter.status = 1
                            // For a structured response error, the first entry's message and code
                            // are shown. If the cast fails, or the list is null or empty, the
                            // exception is swallowed and no result screen opens for this failure.
                            if (throwable is PlatformResponseExceptionHandler.ResponseError) {
                                try {
                                    val data = throwable.error as MobiquityErrorCodeDAOList?
                                    WallettobankRouter.openTransactionSuccess(requireContext(), "", true, data!!.errorCodeDAOList[0].message, data.errorCodeDAOList[0].code, timeStamp)
                                } catch (e: Exception) {
                                    // ignored
                                }

                            } else {
                                // Any other throwable shows a fixed failure string with code "0".
                                WallettobankRouter.openTransactionSuccess(requireContext(), "", true, getString(R.string.transfer_to_bank_failed_message), "0", timeStamp)
                            }
                        })
        )
    }

    /**
     * The response is not read; confirmation builds its details from the router fields set just
     * before this call.
     */
    private fun onGetFeesSuccess(response: BanktowalletfeesResponse?) {
        WallettobankRouter.transactionConfirmations(requireContext())
    }

    /**
     * The holder name prefers the validated account's name and falls back to the router's stored
     * holder name. The account number is shown via toString, so a missing response displays as
     * "null".
     */
    private fun setData() {
        requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.inputAccountHolderNameText).text = if (WallettobankRouter.accountValidationResponse?.accountName != null) {
            WallettobankRouter.accountValidationResponse?.accountName.toString()
        } else {
            WallettobankRouter.accountValidationAccountHolderName
        }

        requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.inputAccountNumberText).text = WallettobankRouter.accountValidationResponse?.accountId.toString()
        requireView().findViewById<TextViewHeadingTitleRegularNormal>(R.id.inputBankName).text = WallettobankRouter.accountValidationBankName.toString()

    }

    private fun setupAmountUIEdittext() {
        WallettobankRouter.mobiquityUserWallet = Genericutils.setInitialWalletValue()
        // The field's length limit comes from CoreSDK, while the input filter two lines below
        // takes the router's amountMaxLength. Both limits apply to the same box.
        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext).setEditTextUi(2, 6, CoreSDK.getInstance().amountMaxLength, R.id.amountedittext, "amount", "amount")
        Utils.setEditTextFont(false, true, requireContext(), requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext).inputBox)
        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext).hideErrorText()
        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext).setMultiCurrencyAmountLabelColor(resources.getColor(R.color.inputamount_amount_labelcolor))
        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext).setEditTextBackground(resources.getDrawable(R.drawable.inputamount_edittext_background))
        CommonUtils.setAmountInputFilter(requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext).inputBox, 2, WallettobankRouter.wallettobankDependency.amountMaxLength)
        // Validates when the keyboard's next action fires. Returning false leaves the event
        // unconsumed, so the default handling, such as moving focus, still happens.
        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext).inputBox.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(tv: TextView, keyCode: Int, event: KeyEvent?): Boolean {
                when (keyCode) {
                    EditorInfo.IME_ACTION_NEXT -> {
                        otherInputAmountViewModel.validateAmount(requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext).inputBox.text.toString())
                    }
                }
                return false
            }
        })
        // Attached here, before setupNextButtonUI runs, so the Next button is turned on or off as
        // soon as text is typed.
        amountTextChangeListener()
        checkErrorOnKeyBoardDown()
    }

    private fun setupRemarksUIEdittext() {
        requireView().findViewById<EdittextFloatingLabels>(R.id.inputRemarkEdittext).setHint(resources.getString(R.string.addbank_remarks_header))
        requireView().findViewById<EdittextFloatingLabels>(R.id.inputRemarkEdittext).setEditTextUi(resources.getString(R.string.addbank_remarks_header), 1, 5, WallettobankRouter.wallettobankDependency.accountNameMaxLength, R.id.inputRemarkEdittext, WalletToBankConstant.accountNameTag)
        requireView().findViewById<EdittextFloatingLabels>(R.id.inputRemarkEdittext).setEditTextBackground(resources.getDrawable(R.drawable.addbank_accountnumber_edittext_success))
    }

    private fun setupNextButtonUI() {
        requireView().findViewById<RoundButton>(R.id.inputamountNextButton).disableDefaultButtonWithAlpha()
        requireView().findViewById<RoundButton>(R.id.inputamountNextButton).text = resources.getString(R.string.transfermoney_next_button_text)
        // Both remark fields on the dependency get the same text, read when the button is clicked
        // rather than as the user types.
        requireView().findViewById<RoundButton>(R.id.inputamountNextButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                WallettobankRouter.wallettobankDependency.remarks = requireView().findViewById<EdittextFloatingLabels>(R.id.inputRemarkEdittext).inputBox.text.toString()
                WallettobankRouter.wallettobankDependency.walletToBankRemarks = requireView().findViewById<EdittextFloatingLabels>(R.id.inputRemarkEdittext).inputBox.text.toString()
                callFetchBankList(requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext).inputBox.text.toString())
            }
        })
        requireView().findViewById<RoundButton>(R.id.inputamountNextButton).setupPrimaryButtonView()
    }

    /**
     * Fees are requested only when validateAmount returns true; otherwise its error stream updates
     * the field and the button. The accountId!! throws if no validated account is stored on the
     * router.
     */
    private fun callFetchBankList(amount: String) {
        if (otherInputAmountViewModel.validateAmount(amount)) {
            WallettobankRouter.setGetFeeDependency(amount, "IN211025.1307.314488", WallettobankRouter.accountValidationResponse?.accountId!!, "", otherInputAmountViewModel.walletToBankViewModel)
        }
    }

    /**
     * Tracks only whether the field is empty; the amount's validity is handled separately through
     * the error stream. So a non-empty but invalid amount can enable the button until validation
     * runs.
     */
    private fun amountTextChangeListener() {
        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext).inputBox.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.length == 0) {
                    requireView().findViewById<RoundButton>(R.id.inputamountNextButton).disableDefaultButtonWithAlpha()
                } else {
                    requireView().findViewById<RoundButton>(R.id.inputamountNextButton).enableDefaultButtonWithAlpha()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
    }
    /**
     * Swaps the amount field's background and label colour on focus, and validates the amount when
     * focus leaves. The remark field only gets its focus styling and is never validated.
     */
    private fun validationUIAmountNumber() {
        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext).inputBox.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View, hasFocus: Boolean) {
                if (hasFocus) {
                    requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext).setEditTextBackground(resources.getDrawable(R.drawable.floating_edittext_success))
                    requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext).setMultiCurrencyAmountLabelColor(resources.getColor(R.color.colorPrimary))
                } else {
                    requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext).setEditTextBackground(resources.getDrawable(R.drawable.inputamount_edittext_background))
                    requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext).setMultiCurrencyAmountLabelColor(resources.getColor(R.color.inputamount_amount_labelcolor))
                    otherInputAmountViewModel.validateAmount(requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext).inputBox.text.toString())
                }
            }
        }
        requireView().findViewById<EdittextFloatingLabels>(R.id.inputRemarkEdittext).onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View, hasFocus: Boolean) {
                if (hasFocus) {
                    requireView().findViewById<EdittextFloatingLabels>(R.id.inputRemarkEdittext).showUiOnFocus()
                    requireView().findViewById<EdittextFloatingLabels>(R.id.inputRemarkEdittext).setHintColor(R.color.colorPrimary, R.color.colorPrimary)
                } else {
                    requireView().findViewById<EdittextFloatingLabels>(R.id.inputRemarkEdittext).showUiOnNonFocus()
                    requireView().findViewById<EdittextFloatingLabels>(R.id.inputRemarkEdittext).setHintColor(R.color.addbank_mobilenumber_hint_color, R.color.addbank_mobilenumber_hint_color)
                }
            }
        }
    }
    /**
     * Validates when the keyboard closes while the amount field still has focus, which covers the
     * case where focus never moves and the focus listener never fires. context is cast to
     * Activity, so this needs the fragment to be attached to an Activity.
     */
    private fun checkErrorOnKeyBoardDown() {
        KeyboardVisibilityEvent.setEventListener(context as Activity, object : KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) {
                if (!isOpen && requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext).hasFocus()) {
                    otherInputAmountViewModel.validateAmount(requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext).inputBox.text.toString())
                }
            }
        })
    }
    /**
     * Keeps the confirmation flow's update block and the newly chosen instrument, then asks for
     * fees again with the amount currently in the field. The new fee result comes back through the
     * fee success stream subscribed in bindView, which opens confirmation again.
     */
    override fun paymentMethodChanged(mode: OMSPaymentInstrument, update: (payableDetails: TransactionconfirmationPayableDetails?, payableDetailsModifiable: TransactionconfirmationPayableDetails?) -> Unit) {
        paymentUpdated = update
        WallettobankRouter.wallettobankDependency.paymentInstrument = mode
        WallettobankRouter.setGetFeeDependency(requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext).inputBox.text.toString(),
            "IN211203.1342.795052",
            WallettobankRouter.accountValidationResponse?.accountId!!,
            "",
            otherInputAmountViewModel.walletToBankViewModel)    }

    private fun bindViewGetFeesUnRegister() {
    }
}
