/*
 * Runs the cash-out amount entry screen. It fills the recipient details, picks the wallet from the
 * shared fields of CashoutagentcoreRouter, and sets up the amount field, the remarks field, focus
 * and keyboard validation, and the next button. Pressing next copies the amount and remarks into
 * the router and asks MoneyUtils to check the balance of the chosen wallet. The fragment registers
 * itself as the balance callback, so onSufficientBalance leads to callApi, which validates the
 * amount and requests fees. Fee results come back on Rx streams bound in bindViewGetFees: a
 * success opens the confirmation screen and an error opens a dialog.
 */
package com.evdelia.cashoutagentcore.cashoutagentinputamount

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.evdelia.cashoutagentcore.CashoutagentcoreRouter
import com.evdelia.cashoutagentcore.R
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.mobiquityuilibrary.genericutils.Genericutils
import com.evdelia.mobiquityuilibrary.multicurrency.MulticurrencyFlowCallBack
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.moneyplatformsdk.utils.MoneyUtils
import com.evdelia.moneyplatformsdk.utils.moneycallback.MoneycallbackAmount
import com.evdelia.uisdk.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.cashoutagentinputamount_fragment.*

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

/**
 * Implements MoneycallbackAmount so that MoneyUtils can report the outcome of the balance check
 * started in checkForBalance through the three overrides below.
 */
class CashoutagentinputamountFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(), MoneycallbackAmount {

    /**
     * Chosen in setData and replaced whenever a currency is picked in the bottom sheet. Its
     * currency code and type id decide which wallet's balance is checked. setupAmountUIEdittext
     * reads it, so setData has to run before that method.
     */
    lateinit var cashoutAmountWallet: MobiquityUserWallet

    private var inputAmountViewModel: CashoutagentinputamountViewModel = CashoutagentinputamountViewModel()
    private var dialog: MaterialDialog? = null
    var getFeesCheckbalance = false
    private var dialogListener: AlertDialogListener? = null
    private var keyboardUnregistrar: Unregistrar? = null


    override fun onCancelClicked() {
        getFeesCheckbalance = false
    }

    /**
     * Reached from the insufficient-balance dialog, whose positive button carries the add-money
     * text; control then passes to the router's actionOnInsufficientBalance handler.
     */
    override fun onOkClicked() {
        getFeesCheckbalance = false
        CashoutagentcoreRouter.actionOnInsufficientBalance.invoke()
    }

    /**
     * The fee request starts only here, after the balance check passes, and never directly from
     * the next button.
     */
    override fun onSufficientBalance() {
        callApi()
    }

    override fun getLayoutId(): Int = R.layout.cashoutagentinputamount_fragment

    override fun getViewModel(): MobiquityBaseViewModel {
        return inputAmountViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        bindViewGetFees()
    }

    /**
     * Unregistering before the view is torn down keeps the keyboard listener from touching views
     * of a destroyed layout. Setting the field to null lets checkErrorOnKeyBoardDown register
     * afresh next time.
     */
    override fun onDestroyView() {
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = null
        super.onDestroyView()
    }

    /**
     * Every handler here touches views, so each stream is observed on the main thread. Every
     * subscription goes into compositeDisposable.
     */
    private fun bindViewGetFees() {
        compositeDisposable.add(inputAmountViewModel.inputAmountErrorSubject.
                subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe {
                    // An empty message puts the amount field back to its normal background, colour
                    // and hidden error text; any other is shown as the field's error.
                    handleAmountValidation(it)
                })

        compositeDisposable.add(inputAmountViewModel.getFeesViewModel.showLoading
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe {
                    if (it) showLoading()
                    else hideLoading()
                })
        compositeDisposable.add(inputAmountViewModel.getFeesViewModel.successGeetFeesResponse
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe {
                    // The amount is read again from the field when the response arrives, so the
                    // confirmation screen gets what is shown at that moment.
                    CashoutagentcoreRouter.amount = inputamountAmountEdittext.inputBox.text.toString()
                    CashoutagentcoreRouter.startTransactionConfirmation(requireContext(), CashoutagentcoreRouter.amount, it)
                })
        compositeDisposable.add(inputAmountViewModel.getFeesViewModel.errorGeetFeesResponse
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe {
                    // Only the first entry of errorCodeDAOList supplies the dialog message; any
                    // later errors are not shown.
                    val message = (it.errorCodeDAOList[0] as MobiquityErrorCodeDAO).message
                    showErrorDialog(message)
                })
        compositeDisposable.add(inputAmountViewModel.getFeesViewModel.showMobiquityError
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe {
                    showMobiquityError(it)
                })
    }

    /**
     * The order matters here. setData must come first because the amount setup reads
     * cashoutAmountWallet. The amount setup adds the text watcher before setupNextButtonUI may put
     * a stored amount back into the field.
     */
    private fun setupUI() {
        setData()
        dialogListener = object : AlertDialogListener {
            override fun onCancelClick() {

            }

            override fun onOkClick() {

            }
        }
        setupAmountUIEdittext()
        setupRemarksUIEdittext()
        setupNextButtonUI()
        validationUIAmountNumber()
    }

    private fun handleAmountValidation(errorMsg: String) {
        if (errorMsg.isEmpty()) {
            inputamountAmountEdittext.setEditTextBackground(resources.getDrawable(R.drawable.inputamount_edittext_background))
            inputamountAmountEdittext.hideErrorText()
            inputamountAmountEdittext.setMultiCurrencyAmountLabelColor(resources.getColor(R.color.inputamount_amount_labelcolor))
        } else {
            inputamountAmountEdittext.setEditTextBackground(resources.getDrawable(R.drawable.inputamount_edittext_error))
            inputamountAmountEdittext.setErrorTextColor(R.color.cashoutagent_error_text_color)
            inputamountAmountEdittext.setErrorText(errorMsg)
            inputamountAmountEdittext.showErrorText()
        }
    }

    private fun setupRemarksUIEdittext() {
        inputRemarkEdittext.setHint(resources.getString(R.string.cashoutagent_remarks_header))
        inputRemarkEdittext.setHintColor(R.color.cashoutagent_mobilenumber_hint_color,
                R.color.cashoutagent_mobilenumber_hint_color)
        inputRemarkEdittext.setErrorTextColor(R.color.cashoutagent_error_text_color)
        inputRemarkEdittext.inputBox.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
        inputRemarkEdittext.inputBox.maxLines = CoreSDK.getInstance().remarksMaxLines
        inputRemarkEdittext.setMaxLength(CoreSDK.getInstance().remarksMaxLength)
        inputRemarkEdittext.inputBox.imeOptions = EditorInfo.IME_ACTION_DONE
        inputRemarkEdittext.inputBox.setRawInputType(InputType.TYPE_CLASS_TEXT)
        inputRemarkEdittext.inputBox.setHorizontallyScrolling(false)
        inputRemarkEdittext.inputBox.scrollBarStyle = 0
        inputRemarkEdittext.inputBox.isVerticalScrollBarEnabled = true
        inputRemarkEdittext.inputBox.overScrollMode = View.OVER_SCROLL_ALWAYS
        inputRemarkEdittext.setEditTextBackground(resources.getDrawable(R.drawable.cashoutagent_edittext_background))
        inputRemarkEdittext.setEditTextDrawableSemiBold()
        inputRemarkEdittext.inputBox.setTag(R.id.inputRemarkEdittext, "Remarks")
    }

    /**
     * Wallet precedence is: the default from Genericutils, then a wallet handed over by QR, then a
     * favorited currency if a matching wallet exists. The favorite therefore wins when both are
     * present.
     */
    private fun setData() {
        inputamountMobilenumberText.text = CashoutagentcoreRouter.mobileNumber
        inputamountNameText.text = CashoutagentcoreRouter.reciverUserName
        inputamountIconText.text =
                MobiquityUtils.getNameInitials(CashoutagentcoreRouter.reciverUserFName, CashoutagentcoreRouter.reciverUserLName)
        // The agent code line is filled only when a code exists. For example, the code A12 gives
        // the label text followed by " : A12".
        if (CashoutagentcoreRouter.agentCode.isNotEmpty()) {
            inputamountAgentCode.text =
                    getString(R.string.cashoutagent_agentcode_text) + " : " + CashoutagentcoreRouter.agentCode
        }
        // Also stored in the router as mobiquityUserWallet, which setSelectedWallet later receives
        // as its reference wallet.
        CashoutagentcoreRouter.mobiquityUserWallet = Genericutils.setInitialWalletValue()
        cashoutAmountWallet = CashoutagentcoreRouter.mobiquityUserWallet
        // A wallet handed over from a QR scan or a favorite replaces the default one
        if (CashoutagentcoreRouter.mobiquityUserWalletForQr != null) {
            CashoutagentcoreRouter.mobiquityUserWalletForQr?.let {
                cashoutAmountWallet = it
            }
            // Cleared so that the QR wallet applies to this one entry only.
            CashoutagentcoreRouter.mobiquityUserWalletForQr = null
        }
        if (CashoutagentcoreRouter.favoritedCurrencyCode.isNotEmpty()) {
            val walletForCurrencyCode = Genericutils.getUserWalletModel(CashoutagentcoreRouter.favoritedCurrencyCode, CashoutagentcoreRouter.favoritedProductId)
            if (walletForCurrencyCode != null) {
                cashoutAmountWallet = walletForCurrencyCode
                // The favorite code is cleared only when a matching wallet is found; otherwise it
                // stays set and is looked up again the next time setData runs.
                CashoutagentcoreRouter.favoritedCurrencyCode = ""
            }
        }
    }

    private fun setupAmountUIEdittext() {
        val MOBIQUITY_PRIMARY_TEXT_COLOR_LIGHT = 2
        val MOBIQUITY_PRIMARY_TEXT_COLOR_DARK = 5
        inputamountAmountEdittext.setEditTextUi(MOBIQUITY_PRIMARY_TEXT_COLOR_LIGHT,
                MOBIQUITY_PRIMARY_TEXT_COLOR_DARK, CoreSDK.getInstance().amountMaxLength,
                R.id.inputamountAmountEdittext, "cashoutAgentAmount", "cashoutAgentAmount")
        val SECOND_EDIT_TEXT = false
        val EDIT_TEXT = true
        Utils.setEditTextFont(SECOND_EDIT_TEXT, EDIT_TEXT, requireContext(), inputamountAmountEdittext.inputBox)
        inputamountAmountEdittext.showSingleCurrency(cashoutAmountWallet)
        inputamountAmountEdittext.hideErrorText()
        inputamountAmountEdittext.setMultiCurrencyAmountLabelColor(resources.getColor(R.color.inputamount_amount_labelcolor))
        inputamountAmountEdittext.setEditTextBackground(resources.getDrawable(R.drawable.inputamount_edittext_background))
        val amountInput = inputamountAmountEdittext.inputBox
        CommonUtils.setAmountInputFilter(amountInput, 2, CoreSDK.getInstance().amountMaxLength)
        inputamountAmountEdittext.inputBox.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Pressing next on the keyboard validates the amount. If the field is not empty,
                // it also saves the amount and remarks to the router. Returning false leaves the
                // action unconsumed, so the system still handles it.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    inputAmountViewModel.validateAmount(inputamountAmountEdittext.inputBox.text.toString())
                    if (inputamountAmountEdittext.inputBox.text.toString().isNotEmpty()) {
                        CashoutagentcoreRouter.amount = inputamountAmountEdittext.inputBox.text.toString()
                        CashoutagentcoreRouter.coutagentcoreDependency.remarks = inputRemarkEdittext.inputBox.text.toString()

                    }
                }
                return false
            }
        })
        // These three calls come last because they need the wallet and the configured field.
        setUpMultiCurrencyClick()
        amountTextChangeListener()
        checkErrorOnKeyBoardDown()
    }

    private fun setupNextButtonUI() {
        inputamountNextButton.disableDefaultButtonWithAlpha()
        inputamountNextButton.setText(resources.getString(R.string.cashoutagent_amountbutton_text))
        inputamountNextButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // The router's values are refreshed on every click, so the balance check and any
                // later screen use the current text.
                CashoutagentcoreRouter.amount = inputamountAmountEdittext.inputBox.text.toString()
                CashoutagentcoreRouter.coutagentcoreDependency.remarks = inputRemarkEdittext.inputBox.text.toString()
                checkForBalance(CashoutagentcoreRouter.amount)
            }
        })
        CashoutagentcoreRouter.confirmationDrawable = context!!.getDrawable(R.drawable.inputamount_inital_background)
        // An amount already held by the router is put back into the field, the button is enabled
        // and the cursor moves to the end. The setText call also fires the watcher added earlier,
        // which enables the button again.
        if (CashoutagentcoreRouter.amount != "") {
            inputamountAmountEdittext.inputBox.setText(CashoutagentcoreRouter.amount)
            inputamountNextButton.enableDefaultButtonWithAlpha()
            inputamountAmountEdittext.inputBox.requestFocus()
            inputamountAmountEdittext.inputBox.setSelection(inputamountAmountEdittext.inputBox.text.length)
        } else {
            inputamountNextButton.disableDefaultButtonWithAlpha()
        }
        inputamountNextButton.setupPrimaryButtonView()
    }

    private fun amountTextChangeListener() {
        inputamountAmountEdittext.inputBox.addTextChangedListener(object : TextWatcher {
            // The button state follows emptiness only. For example, "0" still enables it, and
            // checking the value is left to validateAmount.
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    inputamountNextButton.disableDefaultButtonWithAlpha()
                } else {
                    inputamountNextButton.enableDefaultButtonWithAlpha()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
    }

    private fun validationUIAmountNumber() {
        // Gaining focus applies the highlight style. Losing focus restores the normal style and
        // then validates. The validation result arrives later through inputAmountErrorSubject and
        // may switch the field back to the error style. This assignment replaces any focus
        // listener already set on inputBox.
        inputamountAmountEdittext.inputBox.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(p0: View?, p1: Boolean) {
                if (p1) {
                    inputamountAmountEdittext.setEditTextBackground(resources.getDrawable(R.drawable.floating_edittext_success))
                    inputamountAmountEdittext.setMultiCurrencyAmountLabelColor(resources.getColor(R.color.colorPrimary))
                } else {
                    inputamountAmountEdittext.setEditTextBackground(resources.getDrawable(R.drawable.inputamount_edittext_background))
                    inputamountAmountEdittext.setMultiCurrencyAmountLabelColor(resources.getColor(R.color.inputamount_amount_labelcolor))
                    inputAmountViewModel.validateAmount(inputamountAmountEdittext.inputBox.text.toString())
                }
            }
        }
        // For the remarks field, focus changes only the look and hint colours; nothing is
        // validated here.
        inputRemarkEdittext.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(p0: View?, p1: Boolean) {
                if (p1) {
                    inputRemarkEdittext.showUiOnFocus()
                    inputRemarkEdittext.setHintColor(R.color.colorPrimary, R.color.colorPrimary)
                } else {
                    inputRemarkEdittext.showUiOnNonFocus()
                    inputRemarkEdittext.setHintColor(R.color.cashoutagent_mobilenumber_hint_color, R.color.cashoutagent_mobilenumber_hint_color)
                }
            }
        })
    }


    /**
     * Hiding the keyboard does not take focus away from the amount field, so the focus listener
     * would not validate in that case. This listener covers it. Any earlier registration is
     * removed first so that repeated calls do not stack listeners. The context is cast to Activity
     * because the library registers against an activity.
     */
    private fun checkErrorOnKeyBoardDown() {
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(context as Activity, object : KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) {
                if (!isOpen && inputamountAmountEdittext.hasFocus()) {
                    inputAmountViewModel.validateAmount(inputamountAmountEdittext.inputBox.text.toString())
                }
            }
        })
    }

    private fun showErrorDialog(message: String) {
        // A new MaterialDialog replaces the field for every error. showDialog runs first, and the
        // setters after it fill in the title, the message, the icon and the button.
        dialog = MaterialDialog(dialogListener)
        dialog!!.showDialog(requireActivity())
        dialog!!.showHideCloseIcon(false)
        dialog!!.setTitle(resources.getString(R.string.cashoutagent_verifymobile_error_title))
        dialog!!.setMessage(message)
        dialog!!.setDialogIcon(resources.getDrawable(R.drawable.cashoutagent_error_icon))
        dialog!!.setOkButtonText(resources.getString(R.string.cashoutagent_verifymobile_ok))
        dialog!!.setRoundButtonTextColor(resources.getColor(R.color.white))
        dialog!!.setOkButtonBackgroundColor(Utils.getDrawableWithPrimaryColor(R.drawable.cashoutagent_dialog_reenter_background, false, 0))
        dialog!!.setTitleTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        dialog!!.setMessageTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
    }

    private fun callApi() {
        // validateAmount both returns the verdict and pushes its message to the error stream. An
        // invalid amount therefore shows its error and sends no request. A valid one stores
        // transactionAmount, sets up the fee call with the displayed mobile number, and then
        // requests fees. The outcome arrives through the streams bound in bindViewGetFees.
        if (inputAmountViewModel.validateAmount(inputamountAmountEdittext.inputBox.text.toString())) {
            inputAmountViewModel.transactionAmount = inputamountAmountEdittext.inputBox.text.toString()
            inputAmountViewModel.initiateGetFees(this.inputamountMobilenumberText.text.toString())
            inputAmountViewModel.getFeesViewModel.getfees(inputamountAmountEdittext.inputBox.text.toString())
        }
    }

    private fun checkForBalance(amount: String) {
        // MoneyUtils holds the callback in a shared field, so the callback is set before every
        // check to route the result back to this fragment.
        MoneyUtils.moneycallbackAmount = this
        MoneyUtils.checkInsufficientBalanceForWallet(amount, requireContext(), requireActivity(),
                resources.getString(R.string.cashoutagent_addmoney_text),
                resources.getString(R.string.cashoutagent_dilaog_cancel_text),
                cashoutAmountWallet.walletCurrencyCode, cashoutAmountWallet.walletTypeId)
    }

    private fun setUpMultiCurrencyClick() {
        // defaultPos is captured by the click listener and updated on each selection, so the
        // bottom sheet reopens at the most recently chosen position.
        var defaultPos = Genericutils.getWalletPosition(cashoutAmountWallet.walletCurrencyCode, cashoutAmountWallet.walletTypeId)
        Genericutils.setSelectedWallet(cashoutAmountWallet, inputamountAmountEdittext, CashoutagentcoreRouter.mobiquityUserWallet)
        inputamountAmountEdittext.multiCurrencyLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                Genericutils.openMultiCurrencyBottomSheet(requireContext(),
                        object : MulticurrencyFlowCallBack {
                            override fun onSelectCurrency(selectedWallet: MobiquityUserWallet, selectedPosition: Int) {
                                defaultPos = selectedPosition
                                Genericutils.setSelectedWallet(selectedWallet, inputamountAmountEdittext, CashoutagentcoreRouter.mobiquityUserWallet)
                                // Replacing the wallet here makes the next balance check use the
                                // newly chosen currency and type.
                                cashoutAmountWallet = selectedWallet
                            }
                        }, defaultPos)
            }
        })
    }
}
