/*
 * Runs the screen where the user types a merchant code or mobile number, or picks a recent
 * payment, before moving on to the amount screen. onActivityCreated builds the views, subscribes
 * to the user-lookup streams of the view model, then attaches the text watcher and the
 * clear-button handler. Typed input is checked against two CoreSDK regexes, and a match is sent to
 * onFetchUserSearchInfo; a successful lookup is saved in BillPayRouter and triggers navigation.
 * While typing, the recent list is narrowed through the adapter's filter, and the adapter reports
 * back through onRecentItemClicked and onEmptyResults. BillPayRouter's fields (merchantCode,
 * isUserFavorited, amount, favoritedCurrencyCode) carry the chosen payee to the next screen.
 */
package com.evdelia.billpayfmacore.paymerchantinput

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdelia.billpayfmacore.BillPayConstant
import com.evdelia.billpayfmacore.BillPayRouter
import com.evdelia.billpayfmacore.R
import com.evdelia.billpayfmacore.util.Utility
import com.evdelia.consumeruserinformacore.usersearch.model.UsersearchErrorModel
import com.evdelia.consumeruserinformacore.usersearch.model.UsersearchUIModel
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsSuccessUiModel
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.imageview.CustomImageview
import com.evdelia.uisdk.textviews.TextViewSubTitleRegularMedium

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Implements the adapter's RecentItemClicked callback so taps on recent entries and empty filter
 * results are handled here.
 */
class PaymerchantinputFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(), PaymerchantinputAdapter.RecentItemClicked {

    /**
     * Created as a field, and getViewModel returns this same instance, so the base fragment and
     * this class work on one view model.
     */
    private var paymerchantinputViewModel: PaymerchantinputViewModel = PaymerchantinputViewModel()
    override fun getViewModel(): MobiquityBaseViewModel = paymerchantinputViewModel
    override fun getLayoutId(): Int {
        return R.layout.paymerchantinput_fragment
    }

    /**
     * Reassigned by every showErrorDialog call; errorDialogListener is built in
     * setupMobilenoUIEdittext and is passed to each new dialog.
     */
    private var errorDialog: MaterialDialog? = null
    private var errorDialogListener: AlertDialogListener? = null
    /**
     * Assigned in setupRecentRecyclerView; the text watcher reads it, so setupUI has to run before
     * mobilenumberTextChangeListener or the lateinit access throws.
     */
    private lateinit var payMerchantInputAdapter: PaymerchantinputAdapter

    /**
     * Call order matters: setupUI creates the adapter and the dialog listener before bindView
     * subscribes to error streams and before the text watcher can touch the adapter.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
        mobilenumberTextChangeListener()
        handelEdittextClear()
    }

    /**
     * Restores the focused look, clears any error, then empties the text; emptying fires the text
     * watcher, which disables the Next button, hides this icon and reloads the full recent list.
     */
    private fun handelEdittextClear() {
        requireView().findViewById<CustomImageview>(R.id.paymerchantdeleteImage).setOnClickListener {
            requireView().findViewById<EdittextFloatingLabels>(R.id.paymerchantMobilenoEdittext)
                    .showUiOnFocus()
            requireView().findViewById<EdittextFloatingLabels>(R.id.paymerchantMobilenoEdittext)
                    .setHintColor(R.color.colorPrimary, R.color.colorPrimary)
            requireView().findViewById<EdittextFloatingLabels>(R.id.paymerchantMobilenoEdittext).setErrorText("")
            requireView().findViewById<EdittextFloatingLabels>(R.id.paymerchantMobilenoEdittext)
                    .hideErrorText()
            requireView().findViewById<EdittextFloatingLabels>(R.id.paymerchantMobilenoEdittext)
                    .inputBox.setText("")
        }
    }

     /**
      * Every subscription goes into compositeDisposable and is observed on the main thread,
      * because each handler touches views or navigates.
      */
     private fun bindView() {
        compositeDisposable.add(
           paymerchantinputViewModel.userInfocoreViewModel
                    .mobilenumberValidationSubject.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe { })

        // A lookup that returns an error model is shown as a dialog; its OK button clears and
        // refocuses the input through errorDialogListener.
        compositeDisposable.add(paymerchantinputViewModel.userInfocoreViewModel.errorUserinfoResponse
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe { response ->
                    handleVerifyNumberFailed(response)
                })

        compositeDisposable.add(
                paymerchantinputViewModel.userInfocoreViewModel.throwableUserinfoResponse
                        .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe { throwable ->
                            paymerchantinputViewModel.let {
                                // The view model and a retry lambda are handed to
                                // MobiquityUtils.handleError; if invoked, the lambda repeats the
                                // lookup with whatever text the field holds at that moment.
                                MobiquityUtils.handleError(throwable,
                                        it as MobiquityBaseViewModel, null) {
                                    paymerchantinputViewModel.userInfocoreViewModel.onFetchUserSearchInfo(requireView().findViewById<EdittextFloatingLabels>(R.id.paymerchantMobilenoEdittext).inputBox.text.toString())
                                }
                            }
                        })

        // On success the result is stored under its msisdn, the favourite flag is looked up, and
        // the amount screen opens.
        compositeDisposable.add(paymerchantinputViewModel.userInfocoreViewModel.successUserinfoResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { success ->
                            BillPayRouter.saveData(success.msisdn, success)
                            // Derived from Utility for the looked-up number, unlike the
                            // recent-item path, which always sets this flag to false.
                            BillPayRouter.isUserFavorited = Utility.isUserFavorited(success.msisdn)
                            BillPayRouter.moveToAmountScreen(requireContext())
                        },
                        { error ->
                        }
                ))


         // true from showLoading shows the base fragment's loader and false hides it, so the
         // loader follows the lookup's progress.
         compositeDisposable.add(
                 paymerchantinputViewModel.userInfocoreViewModel.showLoading
                         .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe { success: Boolean ->
                             if (success) {
                                 showLoading()
                             } else {
                                 hideLoading()
                             }
                         })

    }

    /**
     * Builds the input field first, then the Next button, then the recent list from the list
     * already held in BillPayRouter.recentListPay.
     */
    private fun setupUI() {
        setupMobilenoUIEdittext()
        setupNextButtonUI()
        setupRecentRecyclerView(BillPayRouter.recentListPay)
    }

    /**
     * Styles the field for numeric entry and gives it focus. Pressing Done validates only when the
     * text is not empty; returning false leaves the event unconsumed, so the editor's default Done
     * handling still runs.
     */
    private fun setupMobilenoUIEdittext() {
        requireView().findViewById<EdittextFloatingLabels>(R.id.paymerchantMobilenoEdittext).setHint(resources.getString(R.string.billpay_contactpicker_hint))
        requireView().findViewById<EdittextFloatingLabels>(R.id.paymerchantMobilenoEdittext)
                .setHintColor(R.color.billpay_mobilenumber_hint_color, R.color.billpay_mobilenumber_hint_color)
        requireView().findViewById<EdittextFloatingLabels>(R.id.paymerchantMobilenoEdittext)
                .setErrorTextColor(R.color.billpay_error_text_color)
        // TYPE_CLASS_NUMBER makes the soft keyboard offer digits.
        requireView().findViewById<EdittextFloatingLabels>(R.id.paymerchantMobilenoEdittext).inputBox.inputType =
                InputType.TYPE_CLASS_NUMBER
        requireView().findViewById<EdittextFloatingLabels>(R.id.paymerchantMobilenoEdittext).inputBox.textSize =
                Utils.getDimensionSize(R.dimen.billpay_contactpicker_hint_size).toFloat()
        requireView().findViewById<EdittextFloatingLabels>(R.id.paymerchantMobilenoEdittext)
                .setEditTextBackground(resources.getDrawable(R.drawable.paymerchant_edittext_background))
        // Assigning the array replaces any earlier filters. With a max length of 10, for example,
        // an eleventh character is rejected.
        requireView().findViewById<EdittextFloatingLabels>(R.id.paymerchantMobilenoEdittext).inputBox.filters =
                arrayOf(InputFilter.LengthFilter(CoreSDK.getInstance().mobileNumberMaxLength))
        requireView().findViewById<EdittextFloatingLabels>(R.id.paymerchantMobilenoEdittext)
                .setEditTextDrawableSemiBold()
        // A keyed tag lets code that holds only the inputBox recognise it by
        // BillPayConstant.mobileNumberTag.
        requireView().findViewById<EdittextFloatingLabels>(R.id.paymerchantMobilenoEdittext).inputBox
                .setTag(R.id.paymerchantMobilenoEdittext, BillPayConstant.mobileNumberTag)
        deleteUI()
        requireView().findViewById<EdittextFloatingLabels>(R.id.paymerchantMobilenoEdittext).requestFocus()
        requireView().findViewById<EdittextFloatingLabels>(R.id.paymerchantMobilenoEdittext).inputBox.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && requireView().findViewById<EdittextFloatingLabels>(R.id.paymerchantMobilenoEdittext)
                            .inputBox.text.isNotEmpty()) {
                callApiWithValidation()
            }
            false
        }

        // OK clears the rejected input and returns focus so the user can type again; Cancel does
        // nothing and leaves the text as it was.
        errorDialogListener = object : AlertDialogListener {
            override fun onOkClick() {
                requireView().findViewById<EdittextFloatingLabels>(R.id.paymerchantMobilenoEdittext)
                        .inputBox.setText("")
                requireView().findViewById<EdittextFloatingLabels>(R.id.paymerchantMobilenoEdittext)
                        .inputBox.requestFocus()
                requireView().findViewById<EdittextFloatingLabels>(R.id.paymerchantMobilenoEdittext)
                        .showUiOnFocus()
            }

            override fun onCancelClick() {

            }
        }
        // Sets the inputBox's focus listener, which replaces any listener set on it before.
        validationUIMobileNumber()
    }

    /**
     * Pins the clear icon to the parent's end edge. The top-margin dimension is used for both
     * start and top, the right-margin dimension for the end, and the bottom is 0. The params are
     * rebuilt on every call, including after a validation error.
     */
    private fun deleteUI() {
        val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )

        params.addRule(RelativeLayout.ALIGN_PARENT_END)
        params.setMargins(
                Utils.getDimensionSize(R.dimen.billpay_delete_topmargin),
                Utils.getDimensionSize(R.dimen.billpay_delete_topmargin),
                Utils.getDimensionSize(R.dimen.billpay_delete_rightmargin),
                0
        )

        requireView().findViewById<CustomImageview>(R.id.paymerchantdeleteImage).layoutParams = params
    }

    /**
     * The hint colour follows focus: primary colour while focused, the normal hint colour
     * otherwise.
     */
    private fun validationUIMobileNumber() {
        requireView().findViewById<EdittextFloatingLabels>(R.id.paymerchantMobilenoEdittext)
                .inputBox.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                requireView().findViewById<EdittextFloatingLabels>(R.id.paymerchantMobilenoEdittext)
                        .showUiOnFocus()
                requireView().findViewById<EdittextFloatingLabels>(R.id.paymerchantMobilenoEdittext)
                        .setHintColor(R.color.colorPrimary, R.color.colorPrimary)
            } else {
                requireView().findViewById<EdittextFloatingLabels>(R.id.paymerchantMobilenoEdittext)
                        .showUiOnNonFocus()
                requireView().findViewById<EdittextFloatingLabels>(R.id.paymerchantMobilenoEdittext).setHintColor(R.color.billpay_mobilenumber_hint_color, R.color.billpay_mobilenumber_hint_color)
            }
        }
    }

    /**
     * Shown when the input matches neither regex: the field wrapper and the Next button are
     * disabled, and the error background and message are applied.
     */
    private fun handleMobileNumberValidation(errorMsg: String) {
        deleteUI()
        requireView().findViewById<EdittextFloatingLabels>(R.id.paymerchantMobilenoEdittext).isEnabled = false
        requireView().findViewById<RoundButton>(R.id.paymerchantNextButton)
                .disableDefaultButtonWithAlpha()
        requireView().findViewById<EdittextFloatingLabels>(R.id.paymerchantMobilenoEdittext)
                .setEditTextBackground(resources.getDrawable(R.drawable.paymerchant_edittext_error))
        requireView().findViewById<EdittextFloatingLabels>(R.id.paymerchantMobilenoEdittext)
                .setHintColor(R.color.billpay_mobilenumber_hint_color, R.color.billpay_mobilenumber_hint_color)
        requireView().findViewById<EdittextFloatingLabels>(R.id.paymerchantMobilenoEdittext)
                .setErrorText(errorMsg)
        requireView().findViewById<EdittextFloatingLabels>(R.id.paymerchantMobilenoEdittext)
                .showErrorText()
    }

    /**
     * Only the message of the error model reaches the dialog.
     */
    private fun handleVerifyNumberFailed(response: UsersearchErrorModel) {
        showErrorDialog(response.message)
    }

    /**
     * The button starts disabled; the text watcher enables it once the field holds any text, and a
     * tap runs the same validation as the keyboard's Done action.
     */
    private fun setupNextButtonUI() {
        requireView().findViewById<RoundButton>(R.id.paymerchantNextButton).disableDefaultButtonWithAlpha()
        requireView().findViewById<RoundButton>(R.id.paymerchantNextButton).text =
                resources.getString(R.string.billpay_next_button_label)
        requireView().findViewById<RoundButton>(R.id.paymerchantNextButton)
                .setupPrimaryButtonView()
        requireView().findViewById<RoundButton>(R.id.paymerchantNextButton).setOnClickListener {
            callApiWithValidation()
        }
    }

    /**
     * Each call builds a new MaterialDialog with the shared listener and stores it in errorDialog.
     * showDialog runs before the title, message, icon, buttons and alignments are set.
     */
    private fun showErrorDialog(message: String) {

        errorDialog = MaterialDialog(errorDialogListener)
        errorDialog!!.showDialog(requireActivity())
        errorDialog!!.showHideCloseIcon(false)
        errorDialog!!.setTitle(resources.getString(R.string.billpay_verifymobile_error_title))
        errorDialog!!.setMessage(message)
        errorDialog!!.setDialogIcon(resources.getDrawable(R.drawable.paymerchant_error_icon))
        errorDialog!!.setOkButtonText(resources.getString(R.string.billpay_verifymobile_renter))
        errorDialog!!.setRoundButtonTextColor(resources.getColor(R.color.white))
        errorDialog!!.setCancelButtonBackgroundColor(resources.getDrawable(R.drawable.paymerchant_dialog_cancel_background))
        errorDialog!!.setCancelButtonText(resources.getString(R.string.billpay_verifymobile_cancel))
        // The OK button background comes from Utils.getDrawableWithPrimaryColor applied to the
        // re-enter drawable.
        errorDialog!!.setOkButtonBackgroundColor(
                Utils.getDrawableWithPrimaryColor(
                        R.drawable.paymerchant_dialog_reenter_background,
                        false,
                        0
                )
        )
        errorDialog!!.setTitleTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        errorDialog!!.setMessageTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        errorDialog!!.setTitleImageAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)

    }

    /**
     * afterTextChanged sets the button and clear-icon state from emptiness; onTextChanged narrows
     * the recent list to the current text.
     */
    private fun mobilenumberTextChangeListener() {
        requireView().findViewById<EdittextFloatingLabels>(R.id.paymerchantMobilenoEdittext).inputBox.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    requireView().findViewById<RoundButton>(R.id.paymerchantNextButton).disableDefaultButtonWithAlpha()
                    requireView().findViewById<CustomImageview>(R.id.paymerchantdeleteImage).visibility = View.GONE
                } else {
                    requireView().findViewById<RoundButton>(R.id.paymerchantNextButton).enableDefaultButtonWithAlpha()
                    requireView().findViewById<CustomImageview>(R.id.paymerchantdeleteImage).visibility = View.VISIBLE
                }

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Once the field is empty, the adapter gets a fresh copy of
                // BillPayRouter.recentListPay, so earlier filtering cannot leave it short. If that
                // list is null, the reset is skipped and the filter runs on the adapter's current
                // data.
                if (s.isEmpty()) BillPayRouter.recentListPay?.toList()
                        ?.let { payMerchantInputAdapter.setRecentList(it) }
                // For example, typing "98" filters on "98"; deleting back to "" first reloads the
                // full list, then filters on "".
                payMerchantInputAdapter.filter.filter(s)
            }
        })
    }

    /**
     * The user-code regex is tested first, so text matching both patterns is treated as a merchant
     * code. matches needs the whole text to fit the pattern, not just a part of it. Text matching
     * neither pattern shows the inline error and sends no request.
     */
    private fun callApiWithValidation() {
        // Input matching the user code pattern is taken as a merchant code, otherwise it must be a mobile number
        if (requireView().findViewById<EdittextFloatingLabels>(R.id.paymerchantMobilenoEdittext)
                        .inputBox.text.matches(Regex(CoreSDK.getInstance().userCodeRegEx))) {
            requireView().findViewById<EdittextFloatingLabels>(R.id.paymerchantMobilenoEdittext)
                    .hideErrorText()
            requireView().findViewById<EdittextFloatingLabels>(R.id.paymerchantMobilenoEdittext)
                    .setEditTextBackground(resources.getDrawable(R.drawable.paymerchant_edittext_background))
            // The raw text is kept as the merchant code for later screens; the lookup below still
            // sends the same text.
            BillPayRouter.merchantCode = requireView().findViewById<EdittextFloatingLabels>(R.id.paymerchantMobilenoEdittext).inputBox.text.toString()
            callVerifyMobileApi()
        } else {
            if (requireView().findViewById<EdittextFloatingLabels>(R.id.paymerchantMobilenoEdittext)
                            .inputBox.text.matches(Regex(CoreSDK.getInstance().mobileNumberRegEx))) {
                requireView().findViewById<EdittextFloatingLabels>(R.id.paymerchantMobilenoEdittext)
                        .setEditTextBackground(resources.getDrawable(R.drawable.paymerchant_edittext_background))
                requireView().findViewById<EdittextFloatingLabels>(R.id.paymerchantMobilenoEdittext)
                        .hideErrorText()
                // Reset so that a code kept from an earlier attempt does not follow a
                // mobile-number payment.
                BillPayRouter.merchantCode = ""
                callVerifyMobileApi()
            } else {
                handleMobileNumberValidation(getString(R.string.billpay_verify_mobile_code_text))
            }
        }
    }

    /**
     * Sends the field's text as typed, whether it is a merchant code or a mobile number.
     */
    private fun callVerifyMobileApi() {
        paymerchantinputViewModel.userInfocoreViewModel.onFetchUserSearchInfo(requireView().findViewById<EdittextFloatingLabels>(R.id.paymerchantMobilenoEdittext)
                .inputBox.text.toString())
    }

    /**
     * A null or empty list gets an adapter over an empty list and hides the "recent" heading;
     * otherwise the adapter is built over the given list. LinearLayoutManager gives a vertical
     * list by default.
     */
    private fun setupRecentRecyclerView(detailsList: List<FetchrecentsSuccessUiModel>?) {

        val mLayoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recentRecyclerView).layoutManager = mLayoutManager
        if (detailsList.isNullOrEmpty()) {
            payMerchantInputAdapter = PaymerchantinputAdapter(arrayListOf(), this)
            requireView().findViewById<TextViewSubTitleRegularMedium>(R.id.recentTextView).visibility = View.GONE
        } else {
            payMerchantInputAdapter = PaymerchantinputAdapter(detailsList, this)
        }
        requireView().findViewById<RecyclerView>(R.id.recentRecyclerView).adapter = payMerchantInputAdapter

    }

    /**
     * Moves on without a server lookup, building the payee model from the recent entry itself.
     */
    override fun onRecentItemClicked(details: FetchrecentsSuccessUiModel) {
        val userSearchModel = UsersearchUIModel()
        // The stored name is split into first and last names; a null name leaves both unset on the
        // new model.
        details.name?.let {
            val firstAndLastName = MobiquityUtils.getFirstLastName(it)
            userSearchModel.firstName = firstAndLastName.first
            userSearchModel.lastName = firstAndLastName.second
        }
        // The currency and amount from the earlier payment are handed on, so the amount screen can
        // start from them.
        BillPayRouter.favoritedCurrencyCode = details.currency
        BillPayRouter.amount = details.amount
        BillPayRouter.saveData(details.msisdn, userSearchModel)
        // Always false here, while the lookup path asks Utility whether the number is a favourite.
        BillPayRouter.isUserFavorited = false
        BillPayRouter.moveToAmountScreen(requireContext())
    }

    /**
     * Called by the adapter: hide = true hides the "recent" heading, for example when filtering
     * leaves no matches; false shows it again.
     */
    override fun onEmptyResults(hide: Boolean) {
        if (hide) {
            requireView().findViewById<TextViewSubTitleRegularMedium>(R.id.recentTextView).visibility = View.GONE
        } else {
            requireView().findViewById<TextViewSubTitleRegularMedium>(R.id.recentTextView).visibility = View.VISIBLE
        }
    }
}
