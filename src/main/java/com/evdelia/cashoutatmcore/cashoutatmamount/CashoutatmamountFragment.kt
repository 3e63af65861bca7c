/*
 * Collects a cash-out amount, checks it against the balance twice and then opens the transaction
 * confirmation. setupUI styles the views and attaches the text, focus, keyboard and IME listeners.
 * bindView subscribes to the view model's validation, loading, fee-success and fee-failure
 * streams. A tap on Next or the Done key runs checkForBalance. The first sufficient-balance
 * callback validates the amount and requests fees. The fee reply sets getFeesCheckbalance and
 * checks the balance again, so the second callback goes to confirmation. The two passes share the
 * getFeesCheckbalance flag and CashoutatmcoreRouter.amount.
 */
package com.evdelia.cashoutatmcore.cashoutatmamount

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import com.evdelia.cashoutatmcore.CashoutatmcoreRouter
import com.evdelia.cashoutatmcore.R
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.coresdk.utils.FontCache
import com.evdelia.coresdk.utils.LocaleHelper
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityFeeUIModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityTxnFeeResponseDAO
import com.evdelia.moneyplatformsdk.utils.MoneyUtils
import com.evdelia.moneyplatformsdk.utils.moneycallback.MoneycallbackAmount
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.customtextview.RegularTextView
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularMedium
import com.evdelia.uisdk.textviews.TextViewSubTitleRegularNormal

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

/**
 * The fragment passes itself to CashoutatmcoreRouter (setClearAmountCallback) and to MoneyUtils
 * (moneycallbackAmount), so both can call the overrides below.
 */
class CashoutatmamountFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(),
    MoneycallbackAmount, CashoutatmamountClearCallback {

    companion object {
        /**
         * These values are always set together with the Next button's isEnabled state: 0.3 dims a
         * disabled button and 1.0 shows it fully when enabled.
         */
        private const val alphaDisable: Float = 0.3f
        private const val alphaEnable: Float = 1.0f
    }

    /**
     * This is assigned only in getViewModel, so any listener or subscription that runs before that
     * call throws UninitializedPropertyAccessException.
     */
    private lateinit var cashoutatmamountViewModel: CashoutatmamountViewModel
    /**
     * Each fee failure builds a new dialog and replaces this reference.
     */
    private var dialog: MaterialDialog? = null
    private lateinit var dialogListener: AlertDialogListener
    /**
     * This holds the registration for keyboard show and hide events so that it can be removed on
     * re-registration and in onDestroyView.
     */
    private var keyboardUnregistrar: Unregistrar? = null
    /**
     * When false, the next sufficient-balance callback requests fees. When true, fees are already
     * stored and that callback opens confirmation instead. It is set only after fees succeed, and
     * it is cleared by confirmation, OK and cancel.
     */
    var getFeesCheckbalance = false


    /**
     * Setting empty text fires afterTextChanged, which also disables and dims the Next button.
     */
    override fun clearAmountEditText() {
        requireView().findViewById<EditText>(R.id.atmCashAmountEdittext).setText("")
    }

    /**
     * Clearing the flag means the next Next tap begins again with a fresh fee request instead of
     * jumping to confirmation.
     */
    override fun onCancelClicked() {
        getFeesCheckbalance = false
    }


    /**
     * The flag is reset before handing off to the router, so a later balance check starts from the
     * fee request again.
     */
    override fun onOkClicked() {
        getFeesCheckbalance = false
        CashoutatmcoreRouter.actionOnInsufficientBalance()
    }


    /**
     * Besides returning the view model, this stores the concrete CashoutatmamountViewModel that
     * the rest of the fragment uses through its own members.
     */
    override fun getViewModel(): MobiquityBaseViewModel {
        cashoutatmamountViewModel = CashoutatmamountModule.createCashoutatmViewModel()
        return cashoutatmamountViewModel
    }

    override fun getLayoutId(): Int = R.layout.cashoutatmamount_fragment

    /**
     * Both steps call requireView(), so they run here, after the view exists. setupUI attaches the
     * listeners before bindView starts the subscriptions.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    /**
     * The keyboard listener is registered on the Activity, which outlives this view, so it is
     * removed here before the view is torn down.
     */
    override fun onDestroyView() {
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = null
        super.onDestroyView()
    }


    /**
     * Every stream does its upstream work on the computation scheduler and is observed on the main
     * thread, because each subscriber changes views. Each subscription is added to
     * compositeDisposable.
     */
    private fun bindView() {


        // An empty message means the amount is valid, and any other text is shown as the error
        // (see handleAmountValidation).
        compositeDisposable.add(
            cashoutatmamountViewModel.inputAmountErrorSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { errorMsg -> handleAmountValidation(errorMsg) }
        )

        compositeDisposable.add(
            cashoutatmamountViewModel.getFeesViewModel.showLoading
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { showLoader ->
                    if (showLoader) {
                        showLoading()
                    } else {
                        hideLoading()
                    }
                })


        // On success the fees are copied into the router dependency, the current field text
        // becomes the router amount, and the balance is checked again with fees known.
        compositeDisposable.add(
            cashoutatmamountViewModel.getFeesViewModel.cashoutAtmGetFeesSuccessSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
                    val feeUiModel = MobiquityFeeUIModel(response as MobiquityTxnFeeResponseDAO)
                    CashoutatmcoreRouter.coutatmcoreDependency.run {
                        serviceCharge = feeUiModel.serviceCharge.toDouble()
                        commission = feeUiModel.commission.toDouble()
                        tax = feeUiModel.totalTax.toDouble()
                        amountToAddedd = feeUiModel.amountToBeAdded
                    }
                    CashoutatmcoreRouter.amount = requireView().findViewById<EditText>(R.id.atmCashAmountEdittext).text.toString()
                    // This must be set before checkForBalance, because onSufficientBalance reads
                    // it to choose confirmation over a second fee request.
                    getFeesCheckbalance = true
                    checkForBalance(requireView().findViewById<EditText>(R.id.atmCashAmountEdittext).text.toString())
                })

        // Only the message of the first error entry is shown, in a modal dialog whose buttons do
        // nothing.
        compositeDisposable.add(
            cashoutatmamountViewModel.getFeesViewModel.cashoutAtmGetFeesFailureSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
                    showErrorDialog(response.errorCodeDAOList[0].message)
                })

        compositeDisposable.add(
            cashoutatmamountViewModel.getFeesViewModel.showMobiquityError
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { showMobiquityError(it) }
        )
    }

    /**
     * The clear-amount callback is registered first, and then the labels, amount field and Next
     * button are set up. The dialog listener is created before any fee failure can use it.
     */
    private fun setupUI() {
        CashoutatmcoreRouter.setClearAmountCallback(this)
        setData()
        dialogListener = object : AlertDialogListener {
            override fun onCancelClick() {}
            override fun onOkClick() {}
        }
        setupAmountUIEdittext()
        setupNextButtonUI()
        validationUIAmountNumber()
    }


    /*
     * Amount Validation
     */
    private fun handleAmountValidation(errorMsg: String) {
        // Valid state: the normal background returns and the error label is hidden. The Next
        // button is not re-enabled here, because only the text watcher enables it after the next
        // edit.
        if (errorMsg.isEmpty()) {
            requireView().findViewById<RelativeLayout>(R.id.atmCashAmountLayout).setBackgroundResource(R.drawable.inputamount_edittext_background)
            requireView().findViewById<RegularTextView>(R.id.atmCashAmountErrorLabel).visibility = View.INVISIBLE
            requireView().findViewById<RegularTextView>(R.id.atmCashAmountLabel).setTextColor(resources.getColor(R.color.atmamount_amount_labelcolor))
        } else {
            // An invalid amount disables the button, but its alpha is left unchanged here.
            requireView().findViewById<RoundButton>(R.id.atmCashNextButton).isEnabled = false
            requireView().findViewById<RelativeLayout>(R.id.atmCashAmountLayout).setBackgroundResource(
                R.drawable.inputamount_edittext_error
            )
            requireView().findViewById<RegularTextView>(R.id.atmCashAmountErrorLabel).visibility = View.VISIBLE
            requireView().findViewById<RegularTextView>(R.id.atmCashAmountLabel).setTextColor(resources.getColor(R.color.atmamount_amount_labelcolor))
            requireView().findViewById<RegularTextView>(R.id.atmCashAmountInfoLabel).setTextColor(resources.getColor(R.color.atmamount_amount_labelcolor))
            requireView().findViewById<RegularTextView>(R.id.atmCashAmountErrorLabel).setTextColor(
                resources.getColor(R.color.atmamount_error_text_color)
            )
            requireView().findViewById<RegularTextView>(R.id.atmCashAmountErrorLabel).text = errorMsg
        }
    }

    private fun setData() {
        requireView().findViewById<TextViewSubTitleRegularNormal>(R.id.atmCashCurrencyLabel).text =
            CoreSDK.getInstance().currency
        requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.atmCashTopLabel).text =
            getString(R.string.cashoutatm_top_label)

    }


    /**
     * This configures the amount field and wires the IME Done key, the text watcher and the
     * keyboard-hide validation. The hint is the localized label followed by the currency name in
     * parentheses.
     */
    private fun setupAmountUIEdittext() {
        requireView().findViewById<RegularTextView>(R.id.atmCashAmountLabel).hint =
            resources.getString(R.string.cashoutatm_amount_hint) +
                    "(" + CoreSDK.getInstance().currencyName + ")"
        requireView().findViewById<EditText>(R.id.atmCashAmountEdittext)
            .setTag(R.id.atmCashAmountEdittext, "cashoutAgentAmount")
        // The field takes numeric input only.
        requireView().findViewById<EditText>(R.id.atmCashAmountEdittext).inputType = InputType.TYPE_CLASS_NUMBER
        requireView().findViewById<RegularTextView>(R.id.atmCashAmountLabel).setTextColor(
            resources.getColor(R.color.atmamount_amount_labelcolor)
        )
        Utils.setEditTextFont(
            false,
            true,
            context,
            requireView().findViewById<EditText>(R.id.atmCashAmountEdittext)
        )
        CommonUtils.setAmountInputFilter(requireView().findViewById<EditText>(R.id.atmCashAmountEdittext), 2, 6)
        requireView().findViewById<RelativeLayout>(R.id.atmCashAmountLayout).setBackgroundResource(
            R.drawable.inputamount_edittext_background
        )
        requireView().findViewById<EditText>(R.id.atmCashAmountEdittext)
            .setOnEditorActionListener(object : TextView.OnEditorActionListener {
                // Done shows any validation error and stores the amount, then starts the same
                // balance check as Next. Fees are requested only after a sufficient-balance
                // callback and a second validation in callApi.
                override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        cashoutatmamountViewModel.validateAmount(requireView().findViewById<EditText>(R.id.atmCashAmountEdittext).text.toString())
                        CashoutatmcoreRouter.amount = requireView().findViewById<EditText>(R.id.atmCashAmountEdittext).text.toString()
                        checkForBalance(CashoutatmcoreRouter.amount)
                    }
                    // Returning false leaves the default Done handling in place.
                    return false
                }
            })

        amountTextChangeListener()
        checkErrorOnKeyBoardDown()
    }

    private fun setupNextButtonUI() {
        requireView().findViewById<RoundButton>(R.id.atmCashNextButton).isEnabled = false
        // The background is tinted with the configured primary colour, and Color.parseColor throws
        // IllegalArgumentException if that string is not a colour it can parse.
        requireView().findViewById<RoundButton>(R.id.atmCashNextButton).background =
            com.evdelia.mobiquityuilibrary.Utils.changeDrawableColor(
                R.drawable.inputamount_button_background, Color.parseColor(
                    ColorUtils.getColorDataModel()
                        .primaryColor
                )
            )
        requireView().findViewById<RoundButton>(R.id.atmCashNextButton).text =
            resources.getString(R.string.cashoutatm_amountbutton_text)
        requireView().findViewById<RoundButton>(R.id.atmCashNextButton).typeface =
            FontCache.get(LocaleHelper.getRegularTextFont(), context)
        requireView().findViewById<RoundButton>(R.id.atmCashNextButton).setTextColor(
            resources.getColor(R.color.cashoutatm_button_text_color)
        )
        // This path does not validate on its own. Validation happens in callApi once the balance
        // check reports enough funds. Example: with "500" entered, the router amount becomes
        // "500", the balance is checked, the fees are requested, and the balance is checked again
        // before confirmation.
        requireView().findViewById<RoundButton>(R.id.atmCashNextButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                CashoutatmcoreRouter.amount = requireView().findViewById<EditText>(R.id.atmCashAmountEdittext).text.toString()
                checkForBalance(CashoutatmcoreRouter.amount)
            }

        })

        // The router keeps this drawable for the confirmation step.
        CashoutatmcoreRouter.confirmationDrawable = context!!.getDrawable(R.drawable.inputamount_inital_background)
        // The button starts disabled and dimmed, and it stays that way until afterTextChanged sees
        // text.
        requireView().findViewById<RoundButton>(R.id.atmCashNextButton).alpha = alphaDisable
    }

    /**
     * Only emptiness decides the button state here, so "0" or an out-of-range amount still enables
     * Next and is caught later by validation.
     */
    private fun amountTextChangeListener() {
        requireView().findViewById<EditText>(R.id.atmCashAmountEdittext).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    requireView().findViewById<RoundButton>(R.id.atmCashNextButton).isEnabled = false
                    requireView().findViewById<RoundButton>(R.id.atmCashNextButton).alpha = alphaDisable
                } else {
                    requireView().findViewById<RoundButton>(R.id.atmCashNextButton).isEnabled = true
                    requireView().findViewById<RoundButton>(R.id.atmCashNextButton).alpha = alphaEnable
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {


            }
        })
    }

    /**
     * Gaining focus shows the focused styling. Losing focus restores the normal styling and runs
     * validation, which may then switch to the error styling.
     */
    private fun validationUIAmountNumber() {
        requireView().findViewById<EditText>(R.id.atmCashAmountEdittext).onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    requireView().findViewById<RegularTextView>(R.id.atmCashAmountLabel)
                        .setTextColor(resources.getColor(R.color.colorPrimary))
                    requireView().findViewById<RelativeLayout>(R.id.atmCashAmountLayout)
                        .setBackgroundResource(R.drawable.floating_edittext_success)
                } else {
                    requireView().findViewById<RelativeLayout>(R.id.atmCashAmountLayout)
                        .setBackgroundResource(R.drawable.inputamount_edittext_background)
                    requireView().findViewById<RegularTextView>(R.id.atmCashAmountLabel)
                        .setTextColor(resources.getColor(R.color.atmamount_amount_labelcolor))
                    cashoutatmamountViewModel.validateAmount(requireView().findViewById<EditText>(R.id.atmCashAmountEdittext).text.toString())
                }
            }

        }
    }

    /**
     * This covers the case where the keyboard is dismissed but the field keeps focus, so no
     * focus-change validation would run.
     */
    private fun checkErrorOnKeyBoardDown() {

        // Any earlier registration is removed first, so repeated setup never leaves two listeners
        // active.
        keyboardUnregistrar?.unregister()
        // The cast requires the host context to be an Activity. Otherwise it throws
        // ClassCastException.
        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(context as Activity, object : KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) {
                if (!isOpen) {
                    if (requireView().findViewById<EditText>(R.id.atmCashAmountEdittext).hasFocus()) {
                        cashoutatmamountViewModel.validateAmount(
                            requireView().findViewById<EditText>(R.id.atmCashAmountEdittext).text.toString()
                        )
                    }
                }
            }
        })
    }

    /**
     * A new MaterialDialog is created, shown, and then configured with title, message, icon, OK
     * text and colours, and centred alignment.
     */
    private fun showErrorDialog(message: String) {

        dialog = MaterialDialog(dialogListener)
        dialog!!.showDialog(requireActivity())
        dialog!!.showHideCloseIcon(false)
        dialog!!.setTitle(resources.getString(R.string.cashoutatm_verifymobile_error_title))
        dialog!!.setMessage(message)
        dialog!!.setDialogIcon(resources.getDrawable(R.drawable.cashoutatm_error_icon))
        dialog!!.setOkButtonText(resources.getString(R.string.cashoutatm_verifymobile_ok))
        dialog!!.setRoundButtonTextColor(resources.getColor(R.color.white))
        dialog!!.setOkButtonBackgroundColor(
            Utils.getDrawableWithPrimaryColor(
                R.drawable.cashoutatm_dialog_reenter_background,
                false,
                0
            )
        )
        dialog!!.setTitleTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        dialog!!.setMessageTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
    }

    /**
     * The three calls run only when validateAmount returns true. The amount is passed to the fee
     * view model before the fee request starts.
     */
    private fun callApi() {
        if (cashoutatmamountViewModel.validateAmount(requireView().findViewById<EditText>(R.id.atmCashAmountEdittext).text.toString())) {
            cashoutatmamountViewModel.getFeesViewModel.setAmount(requireView().findViewById<EditText>(R.id.atmCashAmountEdittext).text.toString())
            cashoutatmamountViewModel.initiateGetFees()
            cashoutatmamountViewModel.getFeesViewModel.getFeesForCashoutAtm()
        }
    }

    /* Insufficient Balance */
    private fun checkForBalance(amount: String) {
        // Registering this fragment first makes MoneyUtils report the result through
        // onSufficientBalance or the OK and cancel callbacks.
        MoneyUtils.moneycallbackAmount = this
        MoneyUtils.checkInsufficientBalance(
            amount,
            requireContext(),
            requireActivity(),
            resources.getString(R.string.cashoutatm_addmoney_text),
            resources.getString(R.string.cashoutatm_dilaog_cancel_text)
        )
    }

    /* Sufficient Balance*/
    override fun onSufficientBalance() {
        // First pass (flag false): callApi validates the amount and requests fees. Second pass
        // (flag true, set by fee success): the flag is cleared so the next attempt starts fresh,
        // then confirmation opens with the stored router amount.
        if (getFeesCheckbalance) {
            getFeesCheckbalance = false
            CashoutatmcoreRouter.startTransactionConfirmation(requireContext(), CashoutatmcoreRouter.amount)
        } else {
            callApi()
        }
    }
}
