/*
 * Runs the amount-entry screen of a pay-merchant flow. It shows the recipient's details, picks the
 * wallet to pay from, and collects an amount and remarks. Pressing Next, or a payment-mode change
 * reported by the confirmation module, validates the amount and asks the view model for fees; the
 * results come back on Rx streams handled on the main thread. The first fee success after each
 * resume sets getFeesCheckbalance and re-enters startTransactionRequest, which then opens the
 * confirmation screen. Later successes only push the new service charge and net payable into the
 * callback stored by paymentMethodChanged, and failures send it nulls and show an error dialog.
 */
package com.evdelia.paymerchantfmacore.paymerchantinputamount

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.coresdk.utils.FontCache
import com.evdelia.coresdk.utils.LocaleHelper
import com.evdelia.mobiquityuilibrary.Utils
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.mobiquityuilibrary.edittext.EdittextAmountMultiCurrency
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.mobiquityuilibrary.genericutils.Genericutils
import com.evdelia.mobiquityuilibrary.multicurrency.MulticurrencyFlowCallBack
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityBaseErrorModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSPaymentInstrument
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.moneyplatformsdk.utils.moneycallback.MoneycallbackAmount
import com.evdelia.paymerchantfmacore.PaymerchantConstant
import com.evdelia.paymerchantfmacore.PaymerchantRouter
import com.evdelia.paymerchantfmacore.R
import com.evdelia.paymerchantrmacorre.paymerchantrma.model.PaymerchantrmaFeesResponse
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionConfirmationPaymentModeUpdateCallback
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationPayableDetails
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularMedium
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularNormal
import com.evdelia.uisdk.textviews.TextViewTitlePrimaryMedium

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.Random

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

/**
 * Registers itself with the confirmation module in onActivityCreated, so payment-mode changes made
 * there come back through paymentMethodChanged. It also serves as the multi-currency and
 * insufficient-balance callback.
 */
class PaymerchantinputamountFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(), MulticurrencyFlowCallBack,
    TransactionConfirmationPaymentModeUpdateCallback, MoneycallbackAmount {

    companion object {
        private const val alphaEnable = 1.0f
        private const val alphaDisable = 0.3f
    }

    override fun getLayoutId(): Int {
        return R.layout.paymerchantinputamount_fragment
    }

    private var dialog: MaterialDialog? = null
    /**
     * Two-phase flag read by startTransactionRequest: false means the next call fetches fees, true
     * means fees have arrived and the next call opens the confirmation and clears the flag.
     * onCancelClicked and onOkClicked also clear it, so the following Next press fetches fees
     * again.
     */
    var getFeesCheckbalance = false

    /**
     * Returns the same instance created below, so the base fragment and this class share one view
     * model and one set of streams.
     */
    override fun getViewModel(): MobiquityBaseViewModel {
        return inputamountViewModel
    }

    /**
     * Wallet shown in the amount field and used to preselect the currency sheet. It is assigned in
     * setData, so setData must run before setupAmountUIEdittext reads it, or the lateinit access
     * throws.
     */
    lateinit var paymerchantAmountWallet: MobiquityUserWallet

    private var inputamountViewModel: PaymerchantinputamountViewModel =
        PaymerchantinputamountViewModel()

    private lateinit var dialogListener: AlertDialogListener

    private var multiCurrencySelected: Int = 0

    /**
     * Set only by paymentMethodChanged. A later fee success calls it with (service charge, net
     * payable), and a failure calls it with (null, null); it stays null until a mode change is
     * reported.
     */
    private var paymentUpdated: ((TransactionconfirmationPayableDetails?,
                                  TransactionconfirmationPayableDetails?) -> Unit)? = null

    /**
     * While true, a fee success opens the confirmation; once one success has been handled it turns
     * false, and successes then only refresh paymentUpdated.
     */
    private var isFirstApiCall = true

    /**
     * Handle for the keyboard listener registered in checkErrorOnKeyBoardDown; kept so
     * onDestroyView can remove it.
     */
    private var keyboardUnregistrar: Unregistrar? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Done before setupUI so that, from this point on, the confirmation module can call
        // paymentMethodChanged on this instance.
        PaymerchantRouter.confirmationcoreSDK
            .setTransactionConfirmationPaymentModeUpdateCallback(this)
        setupUI()
        // Subscribes after setupUI has filled the fields, because the success handler reads the
        // amount field through requireView.
        bindViewGetFees()
    }

    override fun onResume() {
        super.onResume()
        // Each return to this screen treats the next fee success as a fresh start, so it opens the
        // confirmation instead of only updating figures.
        isFirstApiCall = true
    }

    override fun onDestroyView() {
        // The listener calls requireView, which throws once the view is gone, so it is removed
        // before the view is torn down.
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = null
        super.onDestroyView()
    }

    override fun onCancelClicked() {
        // Cancelling the insufficient-balance prompt drops the pending "fees received" state, so
        // Next requests fees again.
        getFeesCheckbalance = false
    }

    /**
     * Wires five view-model streams to the UI. Each is subscribed on the computation scheduler and
     * observed on the main thread because every handler touches views, and each subscription is
     * added to compositeDisposable.
     */
    private fun bindViewGetFees() {
        compositeDisposable.add(
            inputamountViewModel.getInputAmountErrorSubject()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<String> {
                    override fun accept(t: String) {
                        // An empty message resets the field to its normal background, label
                        // colour and hidden error; any other is shown as the field's error.
                        handleAmountValidation(t)
                    }
                })
        )

        compositeDisposable.add(
            inputamountViewModel.getGetFeesViewModel().getShowLoading()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Boolean> {
                    override fun accept(t: Boolean) {
                        if (t) {
                            showLoading()
                        } else {
                            hideLoading()
                        }
                    }
                })
        )

        compositeDisposable.add(
            inputamountViewModel.getGetFeesViewModel().payMerchantGetFeesSuccessSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<PaymerchantrmaFeesResponse> {
                    override fun accept(t: PaymerchantrmaFeesResponse) {
                        // Stores the fee response and the current text of the amount field in the
                        // router, which getServiceCharge and getNetPayableAmount then read.
                        PaymerchantRouter.setGetFeesResponse(t)
                        PaymerchantRouter.setAmount(
                            requireView().findViewById<EdittextAmountMultiCurrency>(
                                R.id.inputamountAmountEdittext
                            ).getInputBox().text.toString()
                        )
                        // The first fee response opens the confirmation; later ones only refresh its amounts
                        if (isFirstApiCall || null == paymentUpdated) {
                            isFirstApiCall = false
                            // Setting the flag first makes the startTransactionRequest call below
                            // take its confirmation branch instead of requesting fees again.
                            getFeesCheckbalance = true
                            startTransactionRequest()
                        } else {
                            // Example: the user changes the payment mode on the confirmation
                            // screen → paymentMethodChanged → callApi → success with
                            // isFirstApiCall false → the open confirmation receives new figures
                            // without being reopened.
                            paymentUpdated!!.invoke(
                                PaymerchantRouter.getServiceCharge(),
                                PaymerchantRouter.getNetPayableAmount()
                            )
                        }
                    }
                })
        )

        compositeDisposable.add(
            inputamountViewModel.getGetFeesViewModel().payMerchantGetFeesFailureSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<PaymerchantrmaFeesResponse> {
                    override fun accept(t: PaymerchantrmaFeesResponse) {
                        // Assumes the failure response carries at least one error entry; only the
                        // first entry's message is shown.
                        var errorMessage = t.getErrorCodeDAOList()[0].message
                        // If the confirmation screen left a callback, it gets no figures before
                        // the dialog appears.
                        paymentUpdated?.invoke(null, null)
                        showErrorDialog(errorMessage)
                    }
                })
        )

        compositeDisposable.add(
            inputamountViewModel.getGetFeesViewModel().showMobiquityError
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<MobiquityBaseErrorModel> {
                    override fun accept(t: MobiquityBaseErrorModel) {
                        // Handled like a fee failure, but the message comes from the generic error
                        // model.
                        if (null != paymentUpdated) {
                            paymentUpdated!!.invoke(null, null)
                        }
                        showErrorDialog(t.message)
                    }
                })
        )
    }

    /**
     * The order matters. setData chooses paymerchantAmountWallet, which setupAmountUIEdittext
     * shows. setupNextButtonUI sets the button from the stored amount, and the block at the end
     * restores an amount kept from an earlier visit.
     */
    private fun setupUI() {
        setData()
        // Both dialog actions do nothing, so the error dialog only informs the user.
        dialogListener = object : AlertDialogListener {
            override fun onOkClick() {
            }

            override fun onCancelClick() {
            }
        }
        setupAmountUIEdittext()
        setupRemarksUIEdittext()
        setupNextButtonUI()
        validationUIAmountNumber()
        // Assumes a non-empty stored amount parses as a double. The text is rewritten in Double
        // form, so "50" comes back as "50.0", and the button is enabled.
        if (PaymerchantRouter.getAmount().isNotEmpty()
            && PaymerchantRouter.getAmount().toDouble() > 0
        ) {
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext)
                .getInputBox().setText(PaymerchantRouter.getAmount().toDouble().toString())
            requireView().findViewById<RoundButton>(R.id.inputamountNextButton)
                .enableDefaultButtonWithAlpha()
        }
    }

    /**
     * The empty-message branch uses the same background and label colour that
     * validationUIAmountNumber applies when the field loses focus.
     */
    private fun handleAmountValidation(errorMsg: String) {
        if (errorMsg.isEmpty()) {
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext)
                .setEditTextBackground(resources.getDrawable(R.drawable.inputamount_edittext_background))
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext)
                .hideErrorText()
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext)
                .setMultiCurrencyAmountLabelColor(resources.getColor(R.color.inputamount_amount_labelcolor))
        } else {
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext)
                .setEditTextBackground(resources.getDrawable(R.drawable.inputamount_edittext_error))
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext)
                .setErrorTextColor(R.color.paymerchant_error_text_color)
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext)
                .setErrorText(errorMsg)
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext)
                .showErrorText()
        }
    }

    private fun setData() {
        // Resets the router's wallet to the initial value before the header and wallet choices
        // below are made.
        PaymerchantRouter.setMobiquityUserWallet(Genericutils.setInitialWalletValue())
        requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.inputamountMobilenumberText).setText(
            PaymerchantRouter.mobileNumber
        )
        var agentName = PaymerchantRouter.getReciverUserName()
        requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.inputamountNameText)
            .setText(agentName)
        requireView().findViewById<TextViewTitlePrimaryMedium>(R.id.inputamountIconText).setText(
            MobiquityUtils.getNameInitials(
                PaymerchantRouter.getReciverUserFName(),
                PaymerchantRouter.getReciverUserLName()
            )
        )
        // The merchant-code line is filled only when a code exists; otherwise it keeps whatever
        // the layout holds.
        if (PaymerchantRouter.getMerchantCode().isNotEmpty()) {
            requireView().findViewById<TextViewHeadingTitleRegularNormal>(R.id.inputamountAgentCode)
                .setText(
                    resources.getString(R.string.paymerchant_confirmation_merchantcode_label) + " " + PaymerchantRouter.getMerchantCode()
                )
        }

        PaymerchantRouter.setMobiquityUserWallet(Genericutils.setInitialWalletValue())
        // Picks the wallet in this order: the initial wallet, then a QR wallet if one is pending,
        // then a favourite currency's wallet if one is found. The last match wins, so a favourite
        // overrides a QR wallet.
        paymerchantAmountWallet = PaymerchantRouter.getMobiquityUserWallet()

        // The QR wallet is used once: it is cleared from the router right after being read, so a
        // later visit falls back to the default.
        if (null != PaymerchantRouter.getMobiquityUserWalletForQr()) {
            var wallet = PaymerchantRouter.getMobiquityUserWalletForQr()
            if (null != wallet) {
                paymerchantAmountWallet = wallet
            }
            PaymerchantRouter.setMobiquityUserWalletForQr(null)
        }
        // The favourite code is cleared only when a matching wallet is found. An unmatched code
        // stays in the router and is tried again on the next visit.
        if (PaymerchantRouter.getFavoritedCurrencyCode().isNotEmpty()) {
            val currency = Genericutils.getUserWalletModel(
                PaymerchantRouter.getFavoritedCurrencyCode(),
                PaymerchantRouter.getFavoritedProductId()
            )
            if (null != currency) {
                paymerchantAmountWallet = currency
                PaymerchantRouter.setFavoritedCurrencyCode("")
            }
        }


        // Picks an opaque random tint for the initials badge, so the colour changes on each visit.
        val rnd = Random()
        val color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(255), rnd.nextInt(255))
        PaymerchantRouter.setConfirmationDrawable(
            Utils.changeDrawableColor(
                R.drawable.inputamount_inital_background,
                color
            )
        )
        // The initials badge keeps this tinted drawable even though setupNextButtonUI later
        // replaces the router's confirmation drawable.
        requireView().findViewById<TextViewTitlePrimaryMedium>(R.id.inputamountIconText)
            .setBackgroundDrawable(PaymerchantRouter.confirmationDrawable)

    }

    /**
     * Sets up the amount field: the currency display for paymerchantAmountWallet, the input filter
     * with the SDK's maximum length, the IME-next handling, and the currency, text and keyboard
     * listeners.
     */
    private fun setupAmountUIEdittext() {

        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext)
            .setEditTextUi(
                2, 5, CoreSDK.getInstance().amountMaxLength,
                R.id.inputamountAmountEdittext,
                PaymerchantConstant.amountTag, PaymerchantConstant.amountTag
            )

        com.evdelia.uisdk.Utils.setEditTextFont(
            false,
            true,
            requireContext(),
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext).getInputBox()
        )

        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext)
            .showSingleCurrency(paymerchantAmountWallet)

        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext)
            .hideErrorText()
        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext)
            .setMultiCurrencyAmountLabelColor(resources.getColor(R.color.inputamount_amount_labelcolor))
        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext)
            .setEditTextBackground(resources.getDrawable(R.drawable.inputamount_edittext_background))
        CommonUtils.setAmountInputFilter(
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext).getInputBox(),
            2, CoreSDK.getInstance().amountMaxLength
        )
        // Restores the stored amount before the text watcher is attached at the end of this
        // method, so this setText does not change the button; setupNextButtonUI sets the button's
        // initial state instead.
        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext)
            .getInputBox()
            .setText(PaymerchantRouter.getAmount())

        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext)
            .getInputBox().setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(
                    textView: TextView?, actionID: Int,
                    keyEvent: KeyEvent?
                ): Boolean {
                    // Only the Next key validates here; other editor actions pass through
                    // untouched.
                    if (actionID == EditorInfo.IME_ACTION_NEXT) {
                        inputamountViewModel.validateAmount(
                            requireView().findViewById<EdittextAmountMultiCurrency>(
                                R.id.inputamountAmountEdittext
                            ).getInputBox().text.toString()
                        )
                        // Remarks and amount are saved whenever the field is non-empty, whether or
                        // not validateAmount accepted it.
                        if (requireView().findViewById<EdittextAmountMultiCurrency>(
                                R.id.inputamountAmountEdittext
                            ).getInputBox().text.toString().isNotEmpty()
                        ) {
                            PaymerchantRouter.paymerchantDependency.setRemarks(
                                requireView().findViewById<EdittextFloatingLabels>(R.id.inputRemarkEdittext)
                                    .getInputBox().text.toString()
                            )
                            PaymerchantRouter.setAmount(
                                requireView().findViewById<EdittextAmountMultiCurrency>(
                                    R.id.inputamountAmountEdittext
                                ).getInputBox().text.toString()
                            )
                        }
                    }
                    // Returning false leaves the IME action to its default handling, so focus
                    // still moves on.
                    return false
                }
            })
        // These three hook up listeners on the amount field. They run last, after the field's
        // content and styling are in place.
        setUpMultiCurrencyClick()
        amountTextChangeListener()
        checkErrorOnKeyBoardDown()
    }

    /**
     * Sets up the remarks field. setRawInputType after setInputType changes only the type reported
     * to the keyboard; together with setHorizontallyScrolling(false) and setMaxLines, text wraps
     * over several lines while the keyboard shows a Done key.
     */
    private fun setupRemarksUIEdittext() {

        requireView().findViewById<EdittextFloatingLabels>(R.id.inputRemarkEdittext)
            .setHint(resources.getString(R.string.paymerchant_remarks_header))
        requireView().findViewById<EdittextFloatingLabels>(R.id.inputRemarkEdittext).setHintColor(
            R.color.paymerchant_mobilenumber_hint_color,
            R.color.paymerchant_mobilenumber_hint_color
        )
        requireView().findViewById<EdittextFloatingLabels>(R.id.inputRemarkEdittext)
            .setErrorTextColor(R.color.paymerchant_error_text_color)
        requireView().findViewById<EdittextFloatingLabels>(R.id.inputRemarkEdittext).getInputBox()
            .setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        requireView().findViewById<EdittextFloatingLabels>(R.id.inputRemarkEdittext).getInputBox()
            .setMaxLines(CoreSDK.getInstance().remarksMaxLines)
        requireView().findViewById<EdittextFloatingLabels>(R.id.inputRemarkEdittext)
            .setMaxLength(CoreSDK.getInstance().remarksMaxLength)
        requireView().findViewById<EdittextFloatingLabels>(R.id.inputRemarkEdittext).getInputBox()
            .setImeOptions(EditorInfo.IME_ACTION_DONE)
        requireView().findViewById<EdittextFloatingLabels>(R.id.inputRemarkEdittext).getInputBox()
            .setRawInputType(InputType.TYPE_CLASS_TEXT)
        requireView().findViewById<EdittextFloatingLabels>(R.id.inputRemarkEdittext).getInputBox()
            .setHorizontallyScrolling(false)
        requireView().findViewById<EdittextFloatingLabels>(R.id.inputRemarkEdittext).getInputBox()
            .setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        requireView().findViewById<EdittextFloatingLabels>(R.id.inputRemarkEdittext).getInputBox()
            .setVerticalScrollBarEnabled(true)
        requireView().findViewById<EdittextFloatingLabels>(R.id.inputRemarkEdittext).getInputBox()
            .setOverScrollMode(View.OVER_SCROLL_ALWAYS)
        requireView().findViewById<EdittextFloatingLabels>(R.id.inputRemarkEdittext)
            .setEditTextBackground(resources.getDrawable(R.drawable.paymerchant_edittext_background))
        requireView().findViewById<EdittextFloatingLabels>(R.id.inputRemarkEdittext)
            .setEditTextDrawableSemiBold()
        requireView().findViewById<EdittextFloatingLabels>(R.id.inputRemarkEdittext).getInputBox()
            .setContentDescription(PaymerchantConstant.remarksTag)
        // The remarks tag is set both as content description and as a view tag keyed by the
        // field's id.
        requireView().findViewById<EdittextFloatingLabels>(R.id.inputRemarkEdittext).getInputBox()
            .setTag(R.id.inputRemarkEdittext, PaymerchantConstant.remarksTag)


    }

    /**
     * The button starts disabled, then is enabled below if the router already holds an amount.
     */
    private fun setupNextButtonUI() {
        requireView().findViewById<RoundButton>(R.id.inputamountNextButton)
            .disableDefaultButtonWithAlpha()
        requireView().findViewById<RoundButton>(R.id.inputamountNextButton)
            .setText(resources.getString(R.string.paymerchant_amountbutton_text))
        requireView().findViewById<RoundButton>(R.id.inputamountNextButton)
            .setTypeface(FontCache.get(LocaleHelper.getRegularTextFont(), context))
        requireView().findViewById<RoundButton>(R.id.inputamountNextButton).setTextColor(
            resources.getColor(R.color.inputamout_button_text_color)
        )

        requireView().findViewById<RoundButton>(R.id.inputamountNextButton)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Saves remarks and amount to the router first, because the confirmation
                    // screen is started with the router's amount.
                    PaymerchantRouter.paymerchantDependency.setRemarks(
                        requireView().findViewById<EdittextFloatingLabels>(R.id.inputRemarkEdittext)
                            .getInputBox().text.toString()
                    )
                    PaymerchantRouter.setAmount(
                        requireView().findViewById<EdittextAmountMultiCurrency>(
                            R.id.inputamountAmountEdittext
                        ).getInputBox().text.toString()
                    )
                    // With getFeesCheckbalance clear, this validates and requests fees; the
                    // confirmation is opened later from the fee success handler.
                    startTransactionRequest()
                }
            })
        // Replaces the random-tinted drawable that setData stored in the router, because setupUI
        // calls setData first; the router keeps this fixed background.
        PaymerchantRouter.setConfirmationDrawable(context!!.getDrawable(R.drawable.paymerchant_initial_background))
        // Compares with the empty string only. Any stored amount, even one that fails validation,
        // enables Next.
        if (PaymerchantRouter.getAmount() != "") {
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext)
                .getInputBox().setText(PaymerchantRouter.getAmount())
            requireView().findViewById<RoundButton>(R.id.inputamountNextButton)
                .enableDefaultButtonWithAlpha()
        } else {
            requireView().findViewById<RoundButton>(R.id.inputamountNextButton)
                .disableDefaultButtonWithAlpha()
        }
        requireView().findViewById<RoundButton>(R.id.inputamountNextButton)
            .setupPrimaryButtonView()

    }

    /**
     * Called twice per normal Next press: once from the click (flag false, so fees are requested)
     * and once from the fee success handler (flag true, so the confirmation opens).
     */
    private fun startTransactionRequest() {
        if (getFeesCheckbalance) {
            getFeesCheckbalance = false
            // The flag is cleared before the screen is started, so any later call begins with a
            // new fee request.
            PaymerchantRouter.startTransactionConfirmation(
                requireContext(),
                PaymerchantRouter.getAmount()
            );
        } else {
            callApi()
        }
    }

    /**
     * Does nothing when validateAmount rejects the field text. Otherwise it copies the amount and
     * the recipient's mobile number into the fees view model and starts the request; the result
     * arrives on the streams bound in bindViewGetFees.
     */
    private fun callApi() {
        if (inputamountViewModel.validateAmount(
                requireView().findViewById<EdittextAmountMultiCurrency>(
                    R.id.inputamountAmountEdittext
                ).getInputBox().text.toString()
            )
        ) {
            inputamountViewModel.getGetFeesViewModel().amount = (
                requireView().findViewById<EdittextAmountMultiCurrency>(
                    R.id.inputamountAmountEdittext
                ).getInputBox().text.toString()
            )
            inputamountViewModel.getGetFeesViewModel()
                .mobileNumber = PaymerchantRouter.mobileNumber
            // initiateGetFees runs before each fee request, the same call onSelectCurrency makes
            // after a currency change.
            inputamountViewModel.initiateGetFees()
            inputamountViewModel.getGetFeesViewModel().getFeesForPayMerchant()
        }
    }

    /**
     * Enables Next whenever the field holds any text; whether the value is acceptable is checked
     * only when callApi validates it.
     */
    private fun amountTextChangeListener() {

        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext)
            .getInputBox().addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    if (s.isEmpty()) {
                        requireView().findViewById<RoundButton>(R.id.inputamountNextButton)
                            .disableDefaultButtonWithAlpha()
                    } else {
                        requireView().findViewById<RoundButton>(R.id.inputamountNextButton)
                            .enableDefaultButtonWithAlpha()
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })
    }

    /**
     * Gaining focus gives the amount field the primary-colour style. Losing focus restores the
     * normal style and validates the text, whose verdict returns through the error stream.
     */
    private fun validationUIAmountNumber() {
        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext)
            .getInputBox().onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext)
                        .setEditTextBackground(resources.getDrawable(R.drawable.floating_edittext_success))
                    requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext)
                        .setMultiCurrencyAmountLabelColor(
                            resources.getColor(
                                R.color.colorPrimary
                            )
                        )
                } else {
                    requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext)
                        .setEditTextBackground(resources.getDrawable(R.drawable.inputamount_edittext_background))
                    requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext)
                        .setMultiCurrencyAmountLabelColor(
                            resources.getColor(
                                R.color.inputamount_amount_labelcolor
                            )
                        )
                    inputamountViewModel.validateAmount(
                        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext)
                            .getInputBox().text.toString()
                    )
                }

            }
        // The remarks field only changes style and hint colour with focus; it is never validated
        // here.
        requireView().findViewById<EdittextFloatingLabels>(R.id.inputRemarkEdittext)
            .setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    requireView().findViewById<EdittextFloatingLabels>(R.id.inputRemarkEdittext)
                        .showUiOnFocus()
                    requireView().findViewById<EdittextFloatingLabels>(R.id.inputRemarkEdittext)
                        .setHintColor(R.color.colorPrimary, R.color.colorPrimary)
                } else {
                    requireView().findViewById<EdittextFloatingLabels>(R.id.inputRemarkEdittext)
                        .showUiOnNonFocus()
                    requireView().findViewById<EdittextFloatingLabels>(R.id.inputRemarkEdittext)
                        .setHintColor(
                            R.color.paymerchant_mobilenumber_hint_color,
                            R.color.paymerchant_mobilenumber_hint_color
                        )
                }
            }
    }


    /**
     * Requires the hosting context to be an Activity, or the cast throws. Validation runs only
     * when the keyboard closes while the amount field has focus.
     */
    private fun checkErrorOnKeyBoardDown() {
        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(
            context as Activity,
            object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    // Validate the amount when the keyboard is dismissed while the amount field has focus
                    if (!isOpen) {
                        if (requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext)
                                .hasFocus()
                        ) {
                            inputamountViewModel.validateAmount(requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext)
                                .getInputBox().text.toString())
                        }
                    }
                }
            })
    }

    /**
     * Builds a new dialog on each error and keeps only the latest in the dialog field. Its OK and
     * cancel actions do nothing, through dialogListener.
     */
    private fun showErrorDialog(message: String) {
        dialog = MaterialDialog(dialogListener)
        dialog!!.showDialog(requireActivity() as Activity)
        dialog!!.showHideCloseIcon(false)
        dialog!!.setTitle(resources.getString(R.string.paymerchant_verifymobile_error_title))
        dialog!!.setMessage(message)
        dialog!!.setDialogIcon(resources.getDrawable(R.drawable.paymerchant_error_icon))
        dialog!!.setOkButtonText(resources.getString(R.string.paymerchant_verifymobile_ok))
        dialog!!.setRoundButtonTextColor(resources.getColor(R.color.white))
        dialog!!.setOkButtonBackgroundColor(
            com.evdelia.uisdk.Utils.getDrawableWithPrimaryColor(
                R.drawable.paymerchant_dialog_reenter_background,
                false,
                0
            )
        )
        dialog!!.setTitleTextAlignment(Utils.CENTER)
        dialog!!.setMessageTextAlignment(Utils.CENTER)
    }

    /**
     * Unlike the bottom-sheet callback in setUpMultiCurrencyClick, this path also updates the
     * router's payment mode and calls initiateGetFees. It does not change paymerchantAmountWallet.
     */
    override fun onSelectCurrency(mobiquityUserWallet: MobiquityUserWallet, selectedPosition: Int) {
        multiCurrencySelected = selectedPosition
        PaymerchantRouter.updatePaymentMode(mobiquityUserWallet)
        inputamountViewModel.initiateGetFees()
        Genericutils.setSelectedWallet(
            mobiquityUserWallet,
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext),
            PaymerchantRouter.getMobiquityUserWallet()
        )
    }

    /**
     * Only logs the event; no state changes when balance is sufficient.
     */
    override fun onSufficientBalance() {
        Log.i(
            PaymerchantinputamountFragment::class.simpleName,
            "onSufficientBalance()"
        )
    }

    /**
     * Clears the pending confirmation state, then runs whatever action the router holds for
     * insufficient balance.
     */
    override fun onOkClicked() {
        getFeesCheckbalance = false
        PaymerchantRouter.getActionOnInsufficientBalance().invoke()
    }

    /**
     * Keeps the confirmation module's update callback, sets the new payment mode, and requests
     * fees again. When the success arrives with isFirstApiCall false, the callback receives the
     * recomputed figures; a failure sends it nulls.
     */
    override fun paymentMethodChanged(
        mode: OMSPaymentInstrument,
        update: (TransactionconfirmationPayableDetails?, TransactionconfirmationPayableDetails?) -> Unit
    ) {
        paymentUpdated = update
        PaymerchantRouter.paymerchantDependency
            ?.setPaymentMode(mode)
        callApi()
    }

    /**
     * The currency position starts from paymerchantAmountWallet and is captured by the click
     * listener below, so it survives between sheet openings.
     */
    private fun setUpMultiCurrencyClick() {
        var defaultPos = Genericutils.getWalletPosition(
            paymerchantAmountWallet.walletCurrencyCode,
            paymerchantAmountWallet.walletTypeId
        )

        Genericutils.setSelectedWallet(
            paymerchantAmountWallet,
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext),
            PaymerchantRouter.getMobiquityUserWallet()
        )
        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext)
            .getMultiCurrencyLayout().setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The sheet gets its own callback rather than this fragment, so a choice here
                    // updates only the field display and paymerchantAmountWallet, not the router's
                    // payment mode.
                    Genericutils.openMultiCurrencyBottomSheet(
                        requireContext(),
                        object : MulticurrencyFlowCallBack {
                            override fun onSelectCurrency(
                                mobiquityUserWallet: MobiquityUserWallet,
                                selectedPosition: Int
                            ) {
                                // Remembers the chosen position so the next opening of the sheet
                                // preselects it.
                                defaultPos = selectedPosition
                                Genericutils.setSelectedWallet(
                                    mobiquityUserWallet,
                                    requireView().findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext),
                                    PaymerchantRouter.getMobiquityUserWallet()
                                )
                                paymerchantAmountWallet = mobiquityUserWallet
                            }
                        },
                        defaultPos
                    )
                }
            })
    }
}
