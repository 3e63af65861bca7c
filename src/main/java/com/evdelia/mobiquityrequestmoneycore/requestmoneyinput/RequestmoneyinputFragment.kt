/*
 * Lets the user enter a mobile number to request money from and moves to the amount screen once
 * that number is accepted. A typed number must fully match the SDK regex before the nested
 * mobileNumberVerifyViewModel is asked to fetch that user's info. The four streams subscribed in
 * bindView report error, thrown failure, success and loading back to this fragment. Success saves
 * the user and routes on, while tapping a recent entry skips verification and routes directly with
 * that entry's data. onActivityCreated must run setupUI before the text watcher is attached,
 * because the watcher uses the adapter that setupUI creates.
 */
package com.evdelia.mobiquityrequestmoneycore.requestmoneyinput

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.evdelia.consumeruserinformacore.userinformacore.model.UserinfoErrormodel
import com.evdelia.consumeruserinformacore.userinformacore.model.UserinfoUIModel
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsSuccessUiModel
import com.evdelia.mobiquityrequestmoneycore.R
import com.evdelia.mobiquityrequestmoneycore.RequestmoneycoreConstants
import com.evdelia.mobiquityrequestmoneycore.RequestmoneycoreRouter
import com.evdelia.mobiquityrequestmoneycore.util.Utility
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.uisdk.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.requestmoneyinput_fragment.*

/**
 * RequestmoneyinputFragment
 *
 * @see RequestmoneyinputViewModel
 */
class RequestmoneyinputFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(),
    RequestmoneyinputAdapter.RecentItemClicked {

    // Owned by this fragment and returned by getViewModel to the base fragment, so both use the
    // same instance and its nested verify view model.
    private var requestmoneyinputViewModel = RequestmoneyinputViewModel()
    // Replaced by a new MaterialDialog on every showErrorDialog call; only the most recent dialog
    // is kept here.
    private var errorDialog: MaterialDialog? = null
    private var isNonregFlow: Boolean = false
    // Assigned only in setupRecentRecyclerView; the text watcher and onEmptyResults rely on it,
    // and reading it earlier throws UninitializedPropertyAccessException.
    private lateinit var requestmoneyinputAdapter: RequestmoneyinputAdapter
    // Built in setupMobilenoUIEdittext and handed to each error dialog; a dialog created before
    // that point would receive null.
    private var errorDialogListener: AlertDialogListener? = null

    override fun getLayoutId(): Int = R.layout.requestmoneyinput_fragment
    override fun getViewModel(): MobiquityBaseViewModel = requestmoneyinputViewModel

    // Order matters: setupUI creates the adapter and views that the later text watcher reads, and
    // bindView subscribes before any verify call can be made.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
        mobilenumberTextChangeListener()
        handelEdittextClear()
    }

    // Clearing the text fires the watcher, which restores the full recent list, disables Next and
    // hides this delete icon.
    private fun handelEdittextClear() {
        requestmoneydeleteImage.setOnClickListener {
            requestmoneyMobilenoEdittext.inputBox.setText("")
        }
    }

    // Each subscription is added to the base class's compositeDisposable and observed on the main
    // thread, because every handler touches views or starts navigation.
    private fun bindView() {
        compositeDisposable.add(
            requestmoneyinputViewModel.mobileNumberVerifyViewModel.errorUserinfoResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    handleVerifyNumberFailed(it)
                })

        compositeDisposable.add(
            requestmoneyinputViewModel.mobileNumberVerifyViewModel.throwableUserinfoResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The retry lambda handed to handleError refetches user info for whatever text
                    // is in the field when the retry runs, using the single-argument
                    // onFetchUserInfo overload.
                    MobiquityUtils.handleError(it, requestmoneyinputViewModel, null) {
                        requestmoneyinputViewModel.mobileNumberVerifyViewModel.onFetchUserInfo(
                            requestmoneyMobilenoEdittext.inputBox.text.toString()
                        )
                    }
                })

        compositeDisposable.add(
            requestmoneyinputViewModel.mobileNumberVerifyViewModel.successUserinfoResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Clearing the router amount ensures the amount screen opens empty after a
                    // typed number, unlike the recent-item path, which preloads an amount.
                    requestmoneyinputViewModel.saveData(it)
                    RequestmoneycoreRouter.amount = ""
                    RequestmoneycoreRouter.moveToAmountScreen(
                        requireContext()
                    )
                })
        compositeDisposable.add(
            requestmoneyinputViewModel.mobileNumberVerifyViewModel.showLoading
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Any value other than true, including false, hides the loader.
                    when (it) {
                        true -> showLoading()
                        else -> hideLoading()
                    }
                })
    }

    private fun setupUI() {
        setupMobilenoUIEdittext()
        setupNextButtonUI()
        // The router's recent list may be null; setupRecentRecyclerView treats null like an empty
        // list.
        setupRecentRecyclerView(RequestmoneycoreRouter.recentListPay)
    }

    private fun setupMobilenoUIEdittext() {
        requestmoneyMobilenoEdittext.setHint(resources.getString(R.string.requestmoney_contactpicker_hint))
        requestmoneyMobilenoEdittext.setHintColor(
            R.color.requestmoney_mobilenumber_hint_color,
            R.color.requestmoney_mobilenumber_hint_color
        )
        requestmoneyMobilenoEdittext.setErrorTextColor(R.color.requestmoney_error_text_color)
        // Numeric keyboard only, and the LengthFilter below drops input beyond the SDK maximum;
        // for example, with a maximum of 10, an eleventh digit is rejected.
        requestmoneyMobilenoEdittext.inputBox.inputType = InputType.TYPE_CLASS_NUMBER
        requestmoneyMobilenoEdittext.inputBox.textSize =
            Utils.getDimensionSize(R.dimen.requestmoney_contactpicker_hint_size).toFloat()
        requestmoneyMobilenoEdittext.setEditTextBackground(resources.getDrawable(R.drawable.requestmoney_edittext_background))
        requestmoneyMobilenoEdittext.inputBox.filters = arrayOf(
            InputFilter.LengthFilter(
                CoreSDK.getInstance().getMobileNumberMaxLength()
            )
        )
        requestmoneyMobilenoEdittext.setEditTextDrawableSemiBold()
        // The tag is stored under the edit text's own view id as key, so it does not clash with
        // the view's plain tag.
        requestmoneyMobilenoEdittext.inputBox.setTag(
            R.id.requestmoneyMobilenoEdittext,
            RequestmoneycoreConstants.mobileNumberTag
        )
        deleteUI()
        requestmoneyMobilenoEdittext.requestFocus()
        // Done, Go and Next keyboard actions run the same validation as the Next button; returning
        // false leaves the event unconsumed, so the default editor handling still happens.
        requestmoneyMobilenoEdittext.inputBox.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NEXT) {
                // click event here
                callApiWithValidation()
            }
            false
        }
        // OK clears the field and refocuses it so the user can re-enter a number; the clear also
        // fires the watcher, which resets the list and buttons.
        errorDialogListener = object : AlertDialogListener {
            override fun onOkClick() {
                requestmoneyMobilenoEdittext.inputBox.setText("")
                requestmoneyMobilenoEdittext.inputBox.requestFocus()

            }

            // Cancel runs no extra code here.
            override fun onCancelClick() {
            }
        }
        validationUIMobileNumber()
    }

    // Pins the delete icon to the parent's end edge, taking the left and top margins from the
    // top-margin dimension, the right margin from its own dimension, and a zero bottom margin.
    private fun deleteUI() {
        var params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        params.addRule(RelativeLayout.ALIGN_PARENT_END)
        params.setMargins(
            Utils.getDimensionSize(R.dimen.requestmoney_delete_topmargin),
            Utils.getDimensionSize(R.dimen.requestmoney_delete_topmargin),
            Utils.getDimensionSize(R.dimen.requestmoney_delete_rightmargin),
            0
        )

        requestmoneydeleteImage.layoutParams = params
    }

    // Focus switches the hint to the primary colour and the unfocused state back to the hint
    // colour, so the field's appearance follows focus.
    private fun validationUIMobileNumber() {
        requestmoneyMobilenoEdittext.inputBox.onFocusChangeListener =
            View.OnFocusChangeListener { v, isFocus ->
                if (isFocus) {
                    requestmoneyMobilenoEdittext.showUiOnFocus()
                    requestmoneyMobilenoEdittext.setHintColor(
                        R.color.colorPrimary,
                        R.color.colorPrimary
                    )
                } else {
                    requestmoneyMobilenoEdittext.showUiOnNonFocus()
                    requestmoneyMobilenoEdittext.setHintColor(
                        R.color.requestmoney_mobilenumber_hint_color,
                        R.color.requestmoney_mobilenumber_hint_color
                    )
                }
            }
    }

    // Marks the field invalid and disables Next; the next edit that leaves text in the field
    // re-enables Next through afterTextChanged, but the error background and text stay until a
    // valid submit hides them.
    private fun handleMobileNumberValidation(errorMsg: String) {
        deleteUI()
        requestmoneyNextButton.isEnabled = false
        requestmoneyMobilenoEdittext.setEditTextBackground(resources.getDrawable(R.drawable.requestmoney_edittext_error))
        requestmoneyMobilenoEdittext.setHintColor(
            R.color.requestmoney_mobilenumber_hint_color,
            R.color.requestmoney_mobilenumber_hint_color
        )
        requestmoneyMobilenoEdittext.setErrorText(errorMsg)
        requestmoneyMobilenoEdittext.showErrorText()
    }

    // Handles the verify call returning an error model, which is different from a thrown failure,
    // and shows the server message in a dialog.
    private fun handleVerifyNumberFailed(response: UserinfoErrormodel) {
        showErrorDialog(response.message)
    }

    private fun setupNextButtonUI() {
        // Next starts disabled and is enabled by the watcher only while the field holds text.
        requestmoneyNextButton.disableDefaultButtonWithAlpha()
        requestmoneyNextButton.setText(resources.getString(R.string.requestmoney_next_button_label))
        requestmoneyNextButton.setOnClickListener {
            callApiWithValidation()
        }
        requestmoneyNextButton.setupPrimaryButtonView()
    }

    // The dialog is shown first and then configured, with the OK button used to re-enter the
    // number and the cancel button styled separately.
    private fun showErrorDialog(message: String) {
        errorDialog = MaterialDialog(errorDialogListener)
        errorDialog!!.showDialog(requireActivity())
        errorDialog!!.showHideCloseIcon(false)
        errorDialog!!.setTitle(resources.getString(R.string.paymerchant_verifymobile_error_title))
        errorDialog!!.setMessage(message)
        errorDialog!!.setDialogIcon(resources.getDrawable(R.drawable.requestmoney_error_icon))
        errorDialog!!.setOkButtonText(resources.getString(R.string.requestmoney_verifymobile_renter))
        errorDialog!!.setRoundButtonTextColor(resources.getColor(R.color.white))
        errorDialog!!.setCancelButtonBackgroundColor(resources.getDrawable(R.drawable.requestmoney_dialog_cancel_background))
        errorDialog!!.setCancelButtonText(resources.getString(R.string.requestmoney_verifymobile_cancel))
        errorDialog!!.setOkButtonBackgroundColor(
            Utils.getDrawableWithPrimaryColor(
                R.drawable.requestmoney_dialog_reenter_background,
                false, 0
            )
        )
        errorDialog!!.setTitleTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        errorDialog!!.setMessageTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        errorDialog!!.setTitleImageAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
    }

    // onTextChanged refreshes the recent list for the new text, and afterTextChanged toggles Next
    // and the delete icon on whether the text is empty.
    private fun mobilenumberTextChangeListener() {
        requestmoneyMobilenoEdittext.inputBox.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // When the field is emptied, a copy of the full router list replaces the adapter
                // list, so earlier filtering does not stay narrowed.
                if (s.isEmpty()) {
                    RequestmoneycoreRouter.recentListPay?.let {
                        requestmoneyinputAdapter.setRecentList(it.toList())
                    }
                }
                // The filter runs on every change, including empty text, after any reset above.
                requestmoneyinputAdapter.getFilter().filter(s)
            }

            override fun afterTextChanged(s: Editable) {
                if (s.length == 0) {
                    requestmoneyNextButton.disableDefaultButtonWithAlpha()
                    requestmoneydeleteImage.visibility = View.GONE
                } else {
                    requestmoneyNextButton.enableDefaultButtonWithAlpha()
                    requestmoneydeleteImage.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
        })
    }

    // Kotlin's CharSequence.matches(Regex) needs the whole text to match, so a valid prefix with
    // extra digits is rejected; initiateVerifyMobile runs before the fetch, which is called with
    // false.
    fun callApiWithValidation() {
        if (requestmoneyMobilenoEdittext.inputBox.text.matches(
                Regex(
                    CoreSDK.getInstance().getMobileNumberRegEx()
                )
            )
        ) {
            requestmoneyMobilenoEdittext.setEditTextBackground(
                resources.getDrawable(R.drawable.requestmoney_edittext_background)
            )
            requestmoneyMobilenoEdittext.hideErrorText()
            requestmoneyinputViewModel.initiateVerifyMobile()
            requestmoneyinputViewModel.mobileNumberVerifyViewModel.onFetchUserInfo(
                requestmoneyMobilenoEdittext.inputBox.text.toString(),
                false
            )
        } else {
            // A failed match never reaches the network; it only shows the inline error state.
            val errorMsg: String = getString(R.string.requestmoney_mobilenumber_invalid_error)
            handleMobileNumberValidation(errorMsg)
        }
    }

    /**
     * setting adapter for recycler view
     */
    private fun setupRecentRecyclerView(detailsList: List<FetchrecentsSuccessUiModel>?) {
        // A null or empty list gets an adapter over an empty list and hides the recent heading;
        // otherwise the given list is used as it is.
        val linearLayoutManager = LinearLayoutManager(requireContext())
        requestmoneyrecentRecyclerView.layoutManager = linearLayoutManager
        if (detailsList.isNullOrEmpty()) {
            requestmoneyinputAdapter =
                RequestmoneyinputAdapter(arrayListOf<FetchrecentsSuccessUiModel>(), this)
            requestmoneyrecentTextView.visibility = View.GONE
        } else {
            requestmoneyinputAdapter = RequestmoneyinputAdapter(detailsList, this)
        }
        requestmoneyrecentRecyclerView.adapter = requestmoneyinputAdapter
    }

    // Recent entries go straight to the amount screen without a verify call, carrying the saved
    // name, number, currency and amount.
    override fun onRecentItemClicked(details: FetchrecentsSuccessUiModel) {
        val userInfoBundle = UserinfoUIModel()
        // The name is split into first and last parts only when present; a null name leaves both
        // unset.
        details.name?.let {
            val (firstName, lastName) = MobiquityUtils.getFirstLastName(it)
            userInfoBundle.firstName = firstName
            userInfoBundle.lastName = lastName
        }

        RequestmoneycoreRouter.favoritedCurrencyCode = details.currency
        RequestmoneycoreRouter.amount = details.amount
        userInfoBundle.mobileNo = details.msisdn
        // The favourite flag is derived from the entry's msisdn, so the amount screen can reflect
        // whether this contact is already a favourite.
        RequestmoneycoreRouter.setUserFavorited(Utility.isUserFavorited(details.msisdn))
        requestmoneyinputViewModel.saveData(userInfoBundle)
        RequestmoneycoreRouter.moveToAmountScreen(requireContext())
    }

    // Adapter callback: true hides the recent heading when filtering leaves nothing to show, and
    // false shows it again.
    override fun onEmptyResults(hide: Boolean) {
        if (hide) {
            requestmoneyrecentTextView.visibility = View.GONE
        } else {
            requestmoneyrecentTextView.visibility = View.VISIBLE
        }
    }
}
