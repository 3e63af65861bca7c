/*
 * Runs the request-money amount entry screen: it shows recipient details held on
 * RequestmoneycoreRouter, picks the wallet to request into, sets up the amount and remarks inputs,
 * and ties the Next button to amount validation and a fee lookup. onActivityCreated runs setupUI
 * before bindViewGetFees, so every input listener and any restored amount are in place before the
 * view model's streams are subscribed. Amount validation is started from four places: the IME Next
 * action, loss of focus, the keyboard closing while the amount field has focus, and the Next
 * click. The amount error stream drives the field's error styling. A fee success moves on to
 * transaction confirmation, and fee failures open an error dialog or the Mobiquity error display.
 * RequestmoneycoreRouter acts as shared state, and this screen both reads and clears several of
 * its fields.
 */
package com.evdelia.mobiquityrequestmoneycore.requestmoneyinputamount

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.inputmethod.EditorInfo
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.mobiquityrequestmoneycore.R
import com.evdelia.mobiquityrequestmoneycore.RequestmoneycoreConstants
import com.evdelia.mobiquityrequestmoneycore.RequestmoneycoreRouter
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.mobiquityuilibrary.genericutils.Genericutils
import com.evdelia.mobiquityuilibrary.multicurrency.MulticurrencyFlowCallBack
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.uisdk.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.requestmoneyinputamount_fragment.*
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

class RequestmoneyinputamountFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    /**
     * Created here rather than injected; getViewModel hands this same instance to the base
     * fragment, so the base and this screen share one view model.
     */
    private var inputamountViewModel =
        RequestmoneyinputamountViewModel()

    private var dialogListener: AlertDialogListener? = null
    private var errordialog: MaterialDialog? = null
    /**
     * Holds the current keyboard visibility registration so it can be removed before
     * re-registering and again when the view is destroyed.
     */
    private var keyboardUnregistrar: Unregistrar? = null
    /**
     * Assigned in setData, which setupUI calls before setupAmountUIEdittext and
     * setUpMultiCurrencyClick read it; any read before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var requestmoneyAmountWallet: MobiquityUserWallet
    override fun getViewModel(): MobiquityBaseViewModel {
        return inputamountViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.requestmoneyinputamount_fragment
    }

    /**
     * The synthetic view properties need the inflated layout, which exists by this callback;
     * setupUI must precede bindViewGetFees so handlers never touch views that have not been
     * configured.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindViewGetFees()
    }

    override fun onDestroyView() {
        // Unregistering before super ensures the keyboard callback, which reads the amount field,
        // stops firing once the view is gone; nulling it prevents a second unregister on the same
        // registration.
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = null
        super.onDestroyView()
    }

    /**
     * binds the view with corresponding obsrevsable
     */
    private fun bindViewGetFees() {
        // Every subscription is added to compositeDisposable so the base fragment can dispose them
        // together. observeOn(mainThread) is required because each handler changes views or opens
        // UI.
        compositeDisposable.add(
            inputamountViewModel.inputAmountErrorSubject.subscribeOn(
                Schedulers.computation()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { errorMsg -> this.handleAmountValidation(errorMsg) })
        )
        compositeDisposable.add(
            inputamountViewModel.getFeesViewModel.showLoading.subscribeOn(
                Schedulers.computation()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { showLoader -> if (showLoader) showLoading() else hideLoading() })
        )
        // The amount passed on is read from the input box when the response arrives, so it is
        // whatever the field holds at that moment.
        compositeDisposable.add(
            inputamountViewModel.getFeesViewModel.successRequestMoneyFeesResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { response ->
                    RequestmoneycoreRouter.startTransactionConfirmation(
                        requireContext(),
                        requestmoneyinputamountAmountEdittext.inputBox.text.toString(),
                        response
                    )
                })
        )

        // Only the message text of the error model reaches the dialog.
        compositeDisposable.add(
            inputamountViewModel.getFeesViewModel.errorRequestMoneyFeesResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { model -> showErrorDialog(model.message) })
        )

        compositeDisposable.add(
            inputamountViewModel.getFeesViewModel.showMobiquityError
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { model -> showMobiquityError(model) })
        )
    }

    /**
     * Initializes UI for the screen
     */
    private fun setupUI() {
        // Must run first: it assigns requestmoneyAmountWallet, which setupAmountUIEdittext shows
        // as the selected currency.
        setData()
        dialogListener = object : AlertDialogListener {
            override fun onOkClick() {

            }

            override fun onCancelClick() {

            }
        }
        // setupNextButtonUI disables the button, and the code below may enable it again when an
        // amount is being restored.
        setupAmountUIEdittext()
        setupNextButtonUI()
        setupRemarksUIEdittext()
        validationUIAmountNumber()
        // The router amount is written on each Next click, so returning to this screen refills the
        // field. For example, a stored "150" is set as text, the button is enabled, and the cursor
        // is placed at index 3 at the end. The text watcher registered earlier also fires on this
        // setText.
        if (RequestmoneycoreRouter.amount.isNotEmpty()) {
            requestmoneyinputamountAmountEdittext.inputBox.setText(RequestmoneycoreRouter.amount)
            requestmoneyinputamountNextButton.enableDefaultButtonWithAlpha()
            requestmoneyinputamountAmountEdittext.inputBox.requestFocus()
            requestmoneyinputamountAmountEdittext.inputBox.setSelection(requestmoneyinputamountAmountEdittext.inputBox.text.length)
        } else {
            requestmoneyinputamountNextButton.disableDefaultButtonWithAlpha()
        }
    }

    private fun handleAmountValidation(errorMsg: String) {
        // An empty message means the amount passed validation, so the normal background and label
        // colour are restored and the error text is hidden.
        if (errorMsg.isEmpty()) {
            requestmoneyinputamountAmountEdittext.setEditTextBackground(
                resources.getDrawable(
                    R.drawable.inputamount_edittext_background
                )
            )
            requestmoneyinputamountAmountEdittext.hideErrorText()
            requestmoneyinputamountAmountEdittext.setMultiCurrencyAmountLabelColor(
                resources.getColor(
                    R.color.inputamount_amount_labelcolor
                )
            )
        } else {
            // A non-empty message disables Next; the text watcher enables it again on the next
            // edit to a non-empty value.
            requestmoneyinputamountNextButton.isEnabled = false
            requestmoneyinputamountAmountEdittext.setEditTextBackground(
                resources.getDrawable(
                    R.drawable.inputamount_edittext_error
                )
            )

            requestmoneyinputamountAmountEdittext.showErrorText()
            requestmoneyinputamountAmountEdittext.setMultiCurrencyAmountLabelColor(
                resources.getColor(
                    R.color.inputamount_amount_labelcolor
                )
            )
            // Unlike the calls around it, this one takes the colour resource id rather than a
            // resolved colour.
            requestmoneyinputamountAmountEdittext.setErrorTextColor(
                R.color.inputamount_error_text_color
            )
            requestmoneyinputamountAmountEdittext.setErrorText(errorMsg)
        }
    }


    /**
     * Fills the recipient header from the router and then picks the wallet. The order of
     * precedence is a default from setInitialWalletValue, then a one-shot QR wallet, then a
     * favourite wallet if the lookup finds one. For example, with both a QR wallet and a
     * resolvable favourite code set, the favourite wins.
     */
    private fun setData() {
        requestmoneyinputamountMobilenumberText.text = RequestmoneycoreRouter.mobileNumber
        requestmoneyinputamountNameText.text = RequestmoneycoreRouter.reciverUserName
        requestmoneyinputamountIconText.text = MobiquityUtils.getNameInitials(
            RequestmoneycoreRouter.reciverUserFName,
            RequestmoneycoreRouter.reciverUserLName
        )
        // The router's wallet is reset on every setup; it is also passed later as the third
        // argument of setSelectedWallet.
        RequestmoneycoreRouter.mobiquityUserWallet = Genericutils.setInitialWalletValue()
        requestmoneyAmountWallet = RequestmoneycoreRouter.mobiquityUserWallet
        if (RequestmoneycoreRouter.mobiquityUserWalletForQr != null) {
            RequestmoneycoreRouter.mobiquityUserWalletForQr?.let {
                requestmoneyAmountWallet = it
            }
            // The QR wallet is consumed once, so a later visit without a QR scan falls back to the
            // default wallet.
            RequestmoneycoreRouter.mobiquityUserWalletForQr = null
        }
        if (RequestmoneycoreRouter.favoritedCurrencyCode.isNotEmpty()) {
            val favUserWallet = Genericutils.getUserWalletModel(
                RequestmoneycoreRouter.favoritedCurrencyCode,
                RequestmoneycoreRouter.favoritedProductId
            )
            if (favUserWallet != null) {
                requestmoneyAmountWallet = favUserWallet
                // The favourite code is cleared only when the lookup succeeds; if it fails, the
                // code stays on the router and is tried again on the next setup.
                RequestmoneycoreRouter.favoritedCurrencyCode = ""
            }
        }
    }


    /**
     *  Amount edittext UI
     */
    private fun setupAmountUIEdittext() {
        requestmoneyinputamountAmountEdittext.setEditTextUi(
            2, 5, RequestmoneycoreRouter.requestmoneycoreDependency.amountMaxLength,
            R.id.requestmoneyinputamountAmountEdittext, "requestmoneyAmount", "requestmoneyAmount"
        )
        Utils.setEditTextFont(
            false,
            true,
            requireContext(),
            requestmoneyinputamountAmountEdittext.inputBox
        )
        requestmoneyinputamountAmountEdittext.hideErrorText()
        requestmoneyinputamountAmountEdittext.showSingleCurrency(
            requestmoneyAmountWallet
        )
        requestmoneyinputamountAmountEdittext.setMultiCurrencyAmountLabelColor(
            resources.getColor(R.color.inputamount_amount_labelcolor)
        )
        requestmoneyinputamountAmountEdittext.setEditTextBackground(
            resources.getDrawable(R.drawable.inputamount_edittext_background)
        )
        // Applies the input filter directly to the inner input box, using the same max length
        // passed to setEditTextUi above.
        CommonUtils.setAmountInputFilter(
            requestmoneyinputamountAmountEdittext.inputBox,
            2, RequestmoneycoreRouter.requestmoneycoreDependency.amountMaxLength)
        // Returning false leaves the action unconsumed, so the default Next behaviour, such as
        // moving focus, still runs after validation.
        requestmoneyinputamountAmountEdittext.inputBox.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                inputamountViewModel.validateAmount(requestmoneyinputamountAmountEdittext.inputBox.text.toString())
            }
            false
        }
        setUpMultiCurrencyClick()
        amountTextChangeListener()
        checErrorOnKeyBoardDownPlaceholder()

    }

    /**
     * Only forwards to checkErrorOnKeyBoardDown.
     */
    private fun checErrorOnKeyBoardDownPlaceholder() {
        checkErrorOnKeyBoardDown()
    }

    /**
     * Remarks edittext UI
     */
    private fun setupRemarksUIEdittext() {
        requestmoneyinputRemarkEdittext.setHint(resources.getString(R.string.requestmoney_remarks_header))
        requestmoneyinputRemarkEdittext.setHintColor(
            R.color.requestmoney_mobilenumber_hint_color,
            R.color.requestmoney_mobilenumber_hint_color
        )
        requestmoneyinputRemarkEdittext.setErrorTextColor(R.color.requestmoney_error_text_color)
        // The multi-line flag keeps the text wrapping, and setRawInputType below then sets plain
        // text for the keyboard, so it can show the Done action set by imeOptions instead of a
        // newline key.
        requestmoneyinputRemarkEdittext.inputBox.inputType =
            InputType.TYPE_TEXT_FLAG_MULTI_LINE
        // Line and length limits come from the CoreSDK singleton rather than from this module's
        // dependency object.
        requestmoneyinputRemarkEdittext.inputBox.maxLines = CoreSDK.getInstance().remarksMaxLines
        requestmoneyinputRemarkEdittext.setMaxLength(CoreSDK.getInstance().remarksMaxLength)
        requestmoneyinputRemarkEdittext.inputBox.imeOptions = EditorInfo.IME_ACTION_DONE
        requestmoneyinputRemarkEdittext.inputBox.setRawInputType(InputType.TYPE_CLASS_TEXT)
        requestmoneyinputRemarkEdittext.inputBox.setHorizontallyScrolling(false)
        requestmoneyinputRemarkEdittext.inputBox.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        requestmoneyinputRemarkEdittext.inputBox.isVerticalScrollBarEnabled = true
        requestmoneyinputRemarkEdittext.inputBox.overScrollMode =
            View.OVER_SCROLL_ALWAYS
        requestmoneyinputRemarkEdittext.setEditTextBackground(resources.getDrawable(R.drawable.requestmoney_edittext_background))
        requestmoneyinputRemarkEdittext.setEditTextDrawableSemiBold()
        // The tag is stored under the view's own id as its key, so readers must use that same id
        // to fetch it.
        requestmoneyinputRemarkEdittext.inputBox.setTag(
            R.id.requestmoneyinputRemarkEdittext,
            RequestmoneycoreConstants.remarksTag
        )
    }

    /**
     *  Next button
     */
    private fun setupNextButtonUI() {
        requestmoneyinputamountNextButton.disableDefaultButtonWithAlpha()
        requestmoneyinputamountNextButton.text = resources.getString(R.string.requestmoney_amountbutton_text)
        // Remarks and amount are written to the router before validation, so they persist even
        // when validation fails and the amount is refilled by setupUI on return.
        requestmoneyinputamountNextButton.setOnClickListener {
            RequestmoneycoreRouter.requestmoneycoreDependency.remarks =
                requestmoneyinputRemarkEdittext.inputBox.text.toString()
            RequestmoneycoreRouter.amount =
                requestmoneyinputamountAmountEdittext.inputBox.text.toString()
            // validateAmount returns a Boolean, and the fee request goes out only when it is true.
            // The remarks are read back through getRemarks, and the mobile number is taken from
            // the header label text.
            if (inputamountViewModel.validateAmount(
                    requestmoneyinputamountAmountEdittext.inputBox.text.toString()
                )
            ) {
                inputamountViewModel.getFeesViewModel.requestMoneyGetFees(
                    requestmoneyinputamountAmountEdittext.inputBox.text.toString(),
                    RequestmoneycoreRouter.requestmoneycoreDependency.getRemarks(),requestmoneyinputamountMobilenumberText.text.toString()
                )
            }
        }
        requestmoneyinputamountNextButton.setupPrimaryButtonView()
    }

    /**
     *Amount Edittext text change listener
     */
    private fun amountTextChangeListener() {
        requestmoneyinputamountAmountEdittext.inputBox.addTextChangedListener(
            object : TextWatcher {
                // The button state follows emptiness only, not validity; invalid amounts are
                // blocked by validateAmount on click and by the error handler.
                override fun afterTextChanged(s: Editable) {
                    if (s.isEmpty()) {
                        requestmoneyinputamountNextButton.disableDefaultButtonWithAlpha()
                    } else {
                        requestmoneyinputamountNextButton.enableDefaultButtonWithAlpha()
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }
            })
    }

    /**
     * Amount edittext focus change listener
     */
    private fun validationUIAmountNumber() {
        requestmoneyinputamountAmountEdittext.inputBox.onFocusChangeListener =
            OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    requestmoneyinputamountAmountEdittext.setEditTextBackground(
                        resources
                            .getDrawable(R.drawable.floating_edittext_success)
                    )
                    requestmoneyinputamountAmountEdittext.setMultiCurrencyAmountLabelColor(
                        resources
                            .getColor(R.color.colorPrimary)
                    )
                } else {
                    requestmoneyinputamountAmountEdittext.setEditTextBackground(
                        resources
                            .getDrawable(R.drawable.inputamount_edittext_background)
                    )
                    requestmoneyinputamountAmountEdittext.setMultiCurrencyAmountLabelColor(
                        resources
                            .getColor(R.color.inputamount_amount_labelcolor)
                    )
                    inputamountViewModel.validateAmount(
                        requestmoneyinputamountAmountEdittext.inputBox.text.toString()
                    )
                }
            }

        // The remarks field only switches its focus and hint styling; it is never validated here.
        requestmoneyinputRemarkEdittext.setOnFocusChangeListener(OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                requestmoneyinputRemarkEdittext.showUiOnFocus()
                requestmoneyinputRemarkEdittext.setHintColor(
                    R.color.colorPrimary,
                    R.color.colorPrimary
                )
            } else {
                requestmoneyinputRemarkEdittext.showUiOnNonFocus()
                requestmoneyinputRemarkEdittext.setHintColor(
                    R.color.requestmoney_mobilenumber_hint_color,
                    R.color.requestmoney_mobilenumber_hint_color
                )
            }
        })
    }

    /**
     * validates the amount when the keyboard is hidden while the amount input has focus
     */
    private fun checkErrorOnKeyBoardDown() {
        // Removing any earlier registration first keeps a repeated call from stacking duplicate
        // keyboard listeners.
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(
            context as Activity,
            KeyboardVisibilityEventListener { isOpen ->
                if (!isOpen && requestmoneyinputamountAmountEdittext.hasFocus()) {
                    inputamountViewModel.validateAmount(
                        requestmoneyinputamountAmountEdittext.inputBox.text.toString()
                    )
                }
            })
    }

    private fun showErrorDialog(message: String) {
        // A new dialog is built on each error, and the styling calls below are applied after
        // showDialog has been called.
        errordialog = MaterialDialog(dialogListener)
        errordialog!!.showDialog(requireActivity())
        errordialog!!.showHideCloseIcon(false)
        errordialog!!.setTitle(resources.getString(R.string.requestmoney_verifymobile_error_title))
        errordialog!!.setMessage(message)
        errordialog!!.setDialogIcon(resources.getDrawable(R.drawable.requestmoney_error_icon))
        errordialog!!.setOkButtonText(resources.getString(R.string.requestmoney_verifymobile_ok))
        errordialog!!.setRoundButtonTextColor(resources.getColor(R.color.white))
        errordialog!!.setOkButtonBackgroundColor(
            Utils.getDrawableWithPrimaryColor(
                R.drawable.requestmoney_dialog_reenter_background,
                false, 0
            )
        )
        errordialog!!.setTitleTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        errordialog!!.setMessageTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
    }


    private fun setUpMultiCurrencyClick() {
        // defaultPos is captured by the click lambda below and updated on each selection, so
        // reopening the sheet passes the last chosen position. For example, if the start position
        // is 0 and the user picks position 2, the next open receives 2.
        var defaultPos = 0
        val walletCurrencyCode: String = requestmoneyAmountWallet.walletCurrencyCode
        val walletTypeId: String = requestmoneyAmountWallet.getWalletTypeId()
        defaultPos = Genericutils.getWalletPosition(walletCurrencyCode, walletTypeId)
        // The third argument is the router's wallet, which setData reset to the initial wallet
        // value.
        Genericutils.setSelectedWallet(
            requestmoneyAmountWallet,
            requestmoneyinputamountAmountEdittext,
            RequestmoneycoreRouter.mobiquityUserWallet
        )
        requestmoneyinputamountAmountEdittext.multiCurrencyLayout.setOnClickListener {
            Genericutils.openMultiCurrencyBottomSheet(
                requireContext(),
                object : MulticurrencyFlowCallBack {
                    override fun onSelectCurrency(
                        selectedWallet: MobiquityUserWallet,
                        selectedPosition: Int
                    ) {
                        defaultPos = selectedPosition
                        Genericutils.setSelectedWallet(
                            selectedWallet,
                            requestmoneyinputamountAmountEdittext,
                            RequestmoneycoreRouter.mobiquityUserWallet
                        )
                        // The new choice is stored only in this field; setData reassigns it on the
                        // next setup, and setData does not read it.
                        requestmoneyAmountWallet = selectedWallet
                    }
                },
                defaultPos
            )
        }
    }
}
