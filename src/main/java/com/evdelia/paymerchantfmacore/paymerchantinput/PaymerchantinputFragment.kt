/*
 * Collects a merchant code or mobile number, checks it against the two patterns from CoreSDK and
 * asks the user-info view model to look it up. The result comes back through the Rx streams
 * subscribed in bindView. A success hands the response to PaymerchantRouter and opens the amount
 * screen, an error response opens a dialog, and a thrown error goes to MobiquityUtils.handleError
 * with a retry. A recent-payments list is built from PaymerchantRouter.recentListPay and is
 * filtered as the user types; tapping a row skips the lookup entirely. setupUI must run before any
 * text change, because the text watcher and the adapter callbacks read the adapter it creates.
 */
package com.evdelia.paymerchantfmacore.paymerchantinput

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdelia.consumeruserinformacore.usersearch.model.UsersearchErrorModel
import com.evdelia.consumeruserinformacore.usersearch.model.UsersearchUIModel
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsSuccessUiModel
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.paymerchantfmacore.PaymerchantConstant
import com.evdelia.paymerchantfmacore.PaymerchantRouter
import com.evdelia.paymerchantfmacore.R
import com.evdelia.paymerchantfmacore.util.Utility
import com.evdelia.uisdk.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.paymerchantinput_fragment.*
import android.view.View

/**
 * Implements the adapter's RecentItemClicked, so the adapter calls back here for row taps and for
 * whether a filter left any rows.
 */
class PaymerchantinputFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(), PaymerchantinputAdapter.RecentItemClicked {
    /**
     * Assigned only in setupRecentRecyclerView; reading it before setupUI has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var payMerchantInputAdapter: PaymerchantinputAdapter
    /**
     * The same instance is returned by getViewModel, so the base fragment and the subscriptions in
     * bindView share one view model.
     */
    var paymerchantinputViewModel = PaymerchantinputViewModel()
    /**
     * Replaced by a fresh dialog on each call to showErrorDialog.
     */
    private var errorDialog: MaterialDialog? = null
    /**
     * Built in setupMobilenoUIEdittext, which runs before bindView subscribes to the error stream,
     * so every error dialog receives it.
     */
    private var errorDialogListener: AlertDialogListener? = null

    override fun getLayoutId(): Int {
      return R.layout.paymerchantinput_fragment
    }

    override fun getViewModel(): MobiquityBaseViewModel {
        return paymerchantinputViewModel
    }

    /**
     * setupUI creates the adapter before the text watcher is attached, and the dialog listener
     * exists before any error can arrive.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
        mobilenumberTextChangeListener()
        handelEdittextClear()
    }

    private fun handelEdittextClear() {
        // Emptying the text also fires the text watcher, which hides this icon, disables Next and
        // restores the full recent list.
        paymerchantdeleteImage.setOnClickListener {
            paymerchantMobilenoEdittext.showUiOnFocus()
            paymerchantMobilenoEdittext.setHintColor(R.color.colorPrimary,R.color.colorPrimary)
            paymerchantMobilenoEdittext.setErrorText("")
            paymerchantMobilenoEdittext.hideErrorText()
            paymerchantMobilenoEdittext.inputBox.setText("")
        }
    }

    /**
     * Each subscription is added to compositeDisposable; work is subscribed on the computation
     * scheduler and delivered on the main thread because every handler touches views.
     */
    private fun bindView() {
        compositeDisposable.add(paymerchantinputViewModel.getUserInfocoreViewModel().mobilenumberValidationSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }))

        compositeDisposable.add(paymerchantinputViewModel.getUserInfocoreViewModel().errorUserinfoResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    /*Handel Error verify mobile number*/
                    handleVerifyNumberFailed(response)
                }))

        compositeDisposable.add(paymerchantinputViewModel.getUserInfocoreViewModel().throwableUserinfoResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ throwable ->
                    MobiquityUtils.handleError(throwable, paymerchantinputViewModel, null,{
                        // The retry reads the field at retry time, so any text edited since the
                        // failure is what gets looked up.
                        paymerchantinputViewModel.getUserInfocoreViewModel().onFetchUserSearchInfo(paymerchantMobilenoEdittext.inputBox.text.toString())
                    })
                }))

        compositeDisposable.add(paymerchantinputViewModel.getUserInfocoreViewModel().successUserinfoResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    /*success verify mobile number*/
                    PaymerchantRouter.saveData(response.msisdn,response)
                    // Favourite status is computed from the returned msisdn, whereas the
                    // recent-row path always sets it to false.
                    PaymerchantRouter.setUserFavorited(Utility.isUserFavorited(response.msisdn))
                    PaymerchantRouter.moveToAmountScreen(requireContext())
                },{
                }))

        compositeDisposable.add(paymerchantinputViewModel.getUserInfocoreViewModel().showLoading
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({
                    // Loading state is driven entirely by the view model's flag.
                    if(it) {showLoading()} else hideLoading()
                }))
    }

    /*Perform The Initial UI*/
    private fun setupUI() {
        /*setup mobile number edittext*/
        setupMobilenoUIEdittext()
        /*setup UI for next button*/
        setupNextButtonUI()
        /*setup recent rv*/
        setupRecentRecyclerView(PaymerchantRouter.recentListPay)
    }

    /*One Step View contain an EdittextFloatingLabels for Mobile Code / Mobile Number */
    private fun setupMobilenoUIEdittext() {
        paymerchantMobilenoEdittext.setHint(this.resources.getString(R.string.paymerchant_contactpicker_hint))
        paymerchantMobilenoEdittext.setHintColor(R.color.paymerchant_mobilenumber_hint_color,R.color.paymerchant_mobilenumber_hint_color)
        paymerchantMobilenoEdittext.setErrorTextColor(R.color.paymerchant_error_text_color)
        // Restricts the keyboard to digits, so merchant codes can only be entered as numbers.
        paymerchantMobilenoEdittext.inputBox.inputType = InputType.TYPE_CLASS_NUMBER
        paymerchantMobilenoEdittext.inputBox.textSize = Utils.getDimensionSize(R.dimen.paymerchant_contactpicker_hint_size).toFloat()
        paymerchantMobilenoEdittext.setEditTextBackground(this.resources.getDrawable(R.drawable.paymerchant_edittext_background))
        // The cap comes from the mobile-number maximum and also applies to merchant codes typed
        // into this field.
        paymerchantMobilenoEdittext.inputBox.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(CoreSDK.getInstance().mobileNumberMaxLength))
        paymerchantMobilenoEdittext.setEditTextDrawableSemiBold()
        /*Assign the mobilenoEditTextTag*/
        paymerchantMobilenoEdittext.inputBox.setTag(R.id.paymerchantMobilenoEdittext, PaymerchantConstant.mobileNumberTag)
        deleteUI()
        paymerchantMobilenoEdittext.requestFocus()
        // Returning false leaves the action unconsumed, so the default IME handling still runs
        // after the lookup starts.
        paymerchantMobilenoEdittext.inputBox.setOnEditorActionListener(TextView.OnEditorActionListener { view, i, keyEvent ->
            if(i == EditorInfo.IME_ACTION_DONE) {
                // An empty field on Done does nothing rather than showing the validation error.
                if(paymerchantMobilenoEdittext.inputBox.text.isNotEmpty())
                 callApiWithValidation()
            }
            false
        })
        // OK clears the rejected number and puts the cursor back in the field; Cancel adds nothing
        // beyond the dialog's own handling.
        errorDialogListener = object : AlertDialogListener {
            override fun onOkClick() {
                paymerchantMobilenoEdittext.inputBox.setText("")
                paymerchantMobilenoEdittext.inputBox.requestFocus()
                paymerchantMobilenoEdittext.showUiOnFocus()
            }

            override fun onCancelClick() {

            }
        }
        validationUIMobileNumber()
    }

    /**
     * Pins the delete icon to the end of its parent; the left and top margins both use the
     * top-margin dimension, the right uses the right-margin one, and the bottom is 0.
     */
    private fun deleteUI() {
        val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT)

        params.addRule(RelativeLayout.ALIGN_PARENT_END)
        params.setMargins(Utils.getDimensionSize(R.dimen.paymerchant_delete_topmargin),
                Utils.getDimensionSize(R.dimen.paymerchant_delete_topmargin),
                Utils.getDimensionSize(R.dimen.paymerchant_delete_rightmargin),
                0)

        paymerchantdeleteImage.layoutParams = params
    }

    private fun validationUIMobileNumber() {
        // Swaps between focused and unfocused styling, using the primary colour for the hint only
        // while focused.
        paymerchantMobilenoEdittext.inputBox.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if(hasFocus) {
                paymerchantMobilenoEdittext.showUiOnFocus()
                paymerchantMobilenoEdittext.setHintColor(R.color.colorPrimary,R.color.colorPrimary)
            } else {
                paymerchantMobilenoEdittext.showUiOnNonFocus()
                paymerchantMobilenoEdittext.setHintColor(R.color.paymerchant_mobilenumber_hint_color,R.color.paymerchant_mobilenumber_hint_color)
            }
        }
    }

    /**
     * Called when neither pattern matches; it disables both the field and the Next button and
     * shows the error background and message.
     */
    private fun handleMobileNumberValidation(errorMsg: String) {
        deleteUI()
        paymerchantMobilenoEdittext.isEnabled = false
        paymerchantNextButton.disableDefaultButtonWithAlpha()
        paymerchantMobilenoEdittext.setEditTextBackground(this.resources.getDrawable(R.drawable.paymerchant_edittext_error))
        paymerchantMobilenoEdittext.setHintColor(R.color.paymerchant_mobilenumber_hint_color,R.color.paymerchant_mobilenumber_hint_color)
        paymerchantMobilenoEdittext.setErrorText(errorMsg)
        paymerchantMobilenoEdittext.showErrorText()
    }


    /**
     * Only the response message is shown; the field keeps its text until OK is pressed.
     */
    private fun handleVerifyNumberFailed(response: UsersearchErrorModel) {
        showErrorDialog(response.message)
    }

    private fun setupNextButtonUI() {
        // Next starts disabled; the text watcher enables it once the field has any text.
        paymerchantNextButton.disableDefaultButtonWithAlpha()
        paymerchantNextButton.text = this.resources.getString(R.string.paymerchant_next_button_label)
        paymerchantNextButton.setupPrimaryButtonView()
        paymerchantNextButton.setOnClickListener{
            callApiWithValidation()
        }

    }

    private fun showErrorDialog(message: String?) {
        // Each show builds a new dialog bound to the shared listener, and the content setters run
        // after showDialog.
        errorDialog = MaterialDialog(errorDialogListener)

        errorDialog?.showDialog(requireActivity())
        errorDialog?.showHideCloseIcon(false)
        errorDialog?.setTitle(resources.getString(R.string.paymerchant_verifymobile_error_title))
        errorDialog?.setMessage(message)
        errorDialog?.setDialogIcon(resources.getDrawable(R.drawable.paymerchant_error_icon))
        errorDialog?.setOkButtonText(resources.getString(R.string.paymerchant_verifymobile_renter))
        errorDialog?.setRoundButtonTextColor(resources.getColor(R.color.white))
        errorDialog?.setCancelButtonBackgroundColor(resources.getDrawable(R.drawable.paymerchant_dialog_cancel_background))
        errorDialog?.setCancelButtonText(resources.getString(R.string.paymerchant_verifymobile_cancel))
        errorDialog?.setOkButtonBackgroundColor(Utils.getDrawableWithPrimaryColor(R.drawable.paymerchant_dialog_reenter_background, false, 0))
        errorDialog?.setTitleTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        errorDialog?.setMessageTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        errorDialog?.setTitleImageAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
    }

    private fun mobilenumberTextChangeListener() {

        // All filtering and button state follow from this watcher, so programmatic setText calls
        // such as the delete and OK handlers trigger it too.
        paymerchantMobilenoEdittext.inputBox.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Empty text hides the delete icon and disables Next; any character reverses both.
                if (s.isEmpty()) {
                    paymerchantNextButton.disableDefaultButtonWithAlpha()
                    paymerchantdeleteImage.visibility = View.GONE
                } else {
                    paymerchantNextButton.enableDefaultButtonWithAlpha()
                    paymerchantdeleteImage.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // When the field is cleared, the adapter gets a fresh list copy of recentListPay
                // before filtering, so an earlier narrowing does not persist.
                if (s.isEmpty()) {
                    PaymerchantRouter.recentListPay?.let {
                        it.toList().let {it1 -> payMerchantInputAdapter.setRecentList(it1) }
                    }
                }
                // Each change re-runs the adapter filter with the full current text. For example,
                // typing 7 then 77 filters twice, and clearing filters with an empty query.
                payMerchantInputAdapter.filter.filter(s)
            }
        })
    }

    private fun callApiWithValidation() {
        // The merchant-code pattern is tested first, so a text that matches both patterns is
        // treated as a merchant code.
        if(paymerchantMobilenoEdittext.inputBox.text.matches(Regex(CoreSDK.getInstance().userCodeRegEx)))
        {
            paymerchantMobilenoEdittext.hideErrorText()
            paymerchantMobilenoEdittext.setEditTextBackground(this.resources.getDrawable(R.drawable.paymerchant_edittext_background))
            // The typed text is recorded as the merchant code, while the mobile branch clears it
            // to an empty string; both branches then send the same raw text to the lookup.
            PaymerchantRouter.setMerchantCode(paymerchantMobilenoEdittext.inputBox.text.toString())
            callVerifyMobileApi()

        } else if(paymerchantMobilenoEdittext.inputBox.text.matches(Regex(CoreSDK.getInstance().mobileNumberRegEx))) {
            paymerchantMobilenoEdittext.setEditTextBackground(this.resources.getDrawable(R.drawable.paymerchant_edittext_background))
            paymerchantMobilenoEdittext.hideErrorText()
            PaymerchantRouter.setMerchantCode("")
            callVerifyMobileApi()
        } else {
            // Neither pattern matched, so the field is locked with an error and no request is
            // made.
            val errorMsg = getString(R.string.paymerchant_verify_mobile_code_text)
            handleMobileNumberValidation(errorMsg)
        }
    }

    private fun callVerifyMobileApi() {
        // Sends the unmodified field text; success, error, throwable and loading all arrive
        // through the streams bound in bindView.
        paymerchantinputViewModel.getUserInfocoreViewModel().onFetchUserSearchInfo(paymerchantMobilenoEdittext.inputBox.text.toString())
    }

    private fun setupRecentRecyclerView(detailsList: List<FetchrecentsSuccessUiModel>?) {
        val layoutManager = LinearLayoutManager(requireContext())
        recentRecyclerView.layoutManager = layoutManager
        // A null or empty list still gets an adapter, because the text watcher needs one, but the
        // recent heading is hidden.
        if (!detailsList.isNullOrEmpty()) {
                 payMerchantInputAdapter = PaymerchantinputAdapter(detailsList, this)
        } else {
            payMerchantInputAdapter = PaymerchantinputAdapter(ArrayList(), this)
            recentTextView.visibility = View.GONE
        }
        recentRecyclerView.adapter = payMerchantInputAdapter
    }

    /**
     * A recent row goes straight to the amount screen, using its own msisdn, currency and amount
     * without a lookup.
     */
    override fun onRecentItemClicked(details: FetchrecentsSuccessUiModel) {
        val usersearchUIModel = UsersearchUIModel()
        // The name is split into first and last parts; a null name leaves both fields at the
        // model's defaults.
        details.name?.let {
            val pair = MobiquityUtils.getFirstLastName(it)
            usersearchUIModel.firstName = pair.first
            usersearchUIModel.lastName = pair.second
        }
        PaymerchantRouter.setFavoritedCurrencyCode(details.currency)
        PaymerchantRouter.setAmount(details.amount)
        PaymerchantRouter.saveData(details.msisdn, usersearchUIModel)
        PaymerchantRouter.setUserFavorited(false)
        PaymerchantRouter.moveToAmountScreen(requireContext())
    }

    /**
     * The adapter reports whether the filter left no rows, and the recent heading is hidden or
     * shown to match.
     */
    override fun onEmptyResults(hide: Boolean) {
        if(hide) {
            recentTextView.visibility = View.GONE
        } else {
            recentTextView.visibility = View.VISIBLE
        }
    }
}
