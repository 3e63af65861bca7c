/*
 * Lets the user type an agent code or mobile number for cash-out, checks it against the SDK's
 * regular expressions and asks the user-search view model to look it up. On success the found user
 * is saved and the app moves to the amount screen; failures show a dialog or a retry path. A
 * recents list under the field is filtered as the user types, and tapping a recent entry goes
 * straight to the amount screen with its values. CashoutagentcoreRouter is shared state: this
 * screen writes agentCode, amount, currency and favourite flags there for the next screen.
 * onViewCreated must build the UI, including the adapter and dialog listener, before the
 * subscriptions and text watcher that use them.
 */
package com.evdelia.cashoutagentcore.cashoutagentinputmobile

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdelia.cashoutagentcore.CashoutagentcoreRouter
import com.evdelia.cashoutagentcore.R
import com.evdelia.cashoutagentcore.util.Utility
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
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class CashoutagentinputmobileFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(), CashoutagentinputmobileAdapter.RecentItemClicked {

    /**
     * Rebuilt on every error by showErrorDialog; only the latest instance is kept.
     */
    private var errorDialog: MaterialDialog? = null
    /**
     * Assigned in setupMobilenoUIEdittext and passed to each new MaterialDialog, so it must exist
     * before any error reaches showErrorDialog.
     */
    private var errorDialogListener: AlertDialogListener? = null

    /**
     * Created directly with the fragment, so each fragment instance has its own view model;
     * getViewModel hands this same instance to the base class.
     */
    private var cashoutAgentinputViewModel = CashoutagentinputmobileViewModel()

    override fun getViewModel(): MobiquityBaseViewModel {
        return cashoutAgentinputViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.cashoutagentinputmobile_fragment
    }

    /**
     * Order matters: setupUI creates the adapter and dialog listener that bindView's handlers and
     * the text watcher later read.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        bindView()
        mobilenumberTextChangeListener()
        handelEdittextClear()
    }

    /**
     * Wires the clear icon so it resets the field to its focused, error-free look and then empties
     * it. Emptying fires the text watcher, which restores the full recents list, disables Next and
     * hides this icon again.
     */
    private fun handelEdittextClear() {
        view!!.findViewById<CustomImageview>(R.id.cashoutagentdeleteImage).setOnClickListener {
            view!!.findViewById<EdittextFloatingLabels>(R.id.cashoutagentMobilenoEdittext).showUiOnFocus()
            view!!.findViewById<EdittextFloatingLabels>(R.id.cashoutagentMobilenoEdittext).setHintColor(
                R.color.colorPrimary, R.color.colorPrimary
            )
            view!!.findViewById<EdittextFloatingLabels>(R.id.cashoutagentMobilenoEdittext).setErrorText("")
            view!!.findViewById<EdittextFloatingLabels>(R.id.cashoutagentMobilenoEdittext).hideErrorText()
            view!!.findViewById<EdittextFloatingLabels>(R.id.cashoutagentMobilenoEdittext).inputBox.setText(
                ""
            )
        }
    }

    /**
     * Subscribes to the lookup's error, throwable, success and loading streams. Each is observed
     * on the main thread because every handler touches views, and each is added to the base
     * class's compositeDisposable.
     */
    private fun bindView() {
        compositeDisposable.add(
            cashoutAgentinputViewModel.mobileNumberVerifyViewModel.errorUserinfoResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { errorResponse ->
                    handleVerifyNumberFailed(errorResponse)
                }
        )

        compositeDisposable.add(
            cashoutAgentinputViewModel.mobileNumberVerifyViewModel
                .throwableUserinfoResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Throwable> {
                    // The trailing lambda is the retry action given to the shared error handler;
                    // it searches again using whatever text is in the field at retry time, which
                    // may differ from the text that failed.
                    MobiquityUtils.handleError(
                        it,
                        cashoutAgentinputViewModel,
                        null
                    ) {
                        cashoutAgentinputViewModel.mobileNumberVerifyViewModel
                            .onFetchUserSearchInfo(searchValue = view!!.findViewById<EdittextFloatingLabels>(R.id.cashoutagentMobilenoEdittext).inputBox.text.toString())
                    }
                }))

        // The empty second Consumer means errors on the success stream are dropped here.
        compositeDisposable.add(
            cashoutAgentinputViewModel.mobileNumberVerifyViewModel.successUserinfoResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { succResponse ->
                    cashoutAgentinputViewModel.saveData(
                        succResponse,
                        Utility.isUserFavorited(succResponse.msisdn)
                    )
                    // Clears any amount left by an earlier recent-item tap, so a freshly verified
                    // user reaches the amount screen with no amount filled in.
                    CashoutagentcoreRouter.amount = ""
                    CashoutagentcoreRouter.moveToAmountScreen(requireContext())
                }, Consumer {}))


        // Maps the view model's loading flag to the base fragment's loader: true shows it, false
        // hides it.
        compositeDisposable.add(cashoutAgentinputViewModel.mobileNumberVerifyViewModel
            .getShowLoading()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                if (it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }))
    }

    /**
     * Set only in setupRecentRecyclerView; the text watcher reads it on every keystroke, so
     * reading it before setupUI has run would throw.
     */
    private lateinit var cashoutagentinputmobileAdapter: CashoutagentinputmobileAdapter

    private fun setupUI() {
        setupMobilenoUIEdittext()
        setupNextButtonUI()
        // Recents come from the shared router; null or empty gives an empty adapter and hides the
        // heading.
        setupRecentRecyclerView(CashoutagentcoreRouter.recentListPay)
    }

    private fun setupMobilenoUIEdittext() {
        view!!.findViewById<EdittextFloatingLabels>(R.id.cashoutagentMobilenoEdittext).setHint(
            resources.getString(
                R.string.cashoutagent_contactpicker_hint
            )
        )
        view!!.findViewById<EdittextFloatingLabels>(R.id.cashoutagentMobilenoEdittext).setHintColor(
            R.color.cashoutagent_mobilenumber_hint_color,
            R.color.cashoutagent_mobilenumber_hint_color
        )
        view!!.findViewById<EdittextFloatingLabels>(R.id.cashoutagentMobilenoEdittext).setErrorTextColor(
            R.color.cashoutagent_error_text_color
        )
        // Numeric input type, so the keyboard offers digits.
        view!!.findViewById<EdittextFloatingLabels>(R.id.cashoutagentMobilenoEdittext).inputBox.inputType =
            InputType.TYPE_CLASS_NUMBER
        view!!.findViewById<EdittextFloatingLabels>(R.id.cashoutagentMobilenoEdittext).inputBox.textSize =
            Utils.getDimensionSize(R.dimen.cashoutagent_contactpicker_hint_size)
                .toFloat()
        view!!.findViewById<EdittextFloatingLabels>(R.id.cashoutagentMobilenoEdittext).setEditTextBackground(
            resources.getDrawable(
                R.drawable.cashoutagent_edittext_background
            )
        )
        // Replaces any existing filters with one length cap; if mobileNumberMaxLength were 10, an
        // 11th typed character would be dropped. The same cap limits agent codes typed here.
        view!!.findViewById<EdittextFloatingLabels>(R.id.cashoutagentMobilenoEdittext).inputBox.filters =
            arrayOf<InputFilter>(
                InputFilter.LengthFilter(CoreSDK.getInstance().mobileNumberMaxLength)
            )
        view!!.findViewById<EdittextFloatingLabels>(R.id.cashoutagentMobilenoEdittext).setEditTextDrawableSemiBold()
        // The tag is stored under the field's own id as key, so it is read back with that same id.
        view!!.findViewById<EdittextFloatingLabels>(R.id.cashoutagentMobilenoEdittext).inputBox.setTag(
            R.id.cashoutagentMobilenoEdittext,
            "mobileNumber"
        )
        // Places the clear icon at the parent's end before the field is shown.
        deleteUI()
        view!!.findViewById<EdittextFloatingLabels>(R.id.cashoutagentMobilenoEdittext).requestFocus()
        // Done, Go and Next all submit, but only when the field holds at least one character.
        view!!.findViewById<EdittextFloatingLabels>(R.id.cashoutagentMobilenoEdittext).inputBox.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_NEXT -> {
                    if (view!!.findViewById<EdittextFloatingLabels>(R.id.cashoutagentMobilenoEdittext).inputBox.getText().length > 0)
                        callApiWithValidation()
                }
            }
            // Returning false leaves the action unconsumed, so the keyboard still does its default
            // handling.
            return@setOnEditorActionListener false
        }

        // OK (labelled re-enter) empties and refocuses the field for another try; Cancel does
        // nothing beyond whatever the dialog itself does on dismiss.
        errorDialogListener = object : AlertDialogListener {
            override fun onOkClick() {
                view!!.findViewById<EdittextFloatingLabels>(R.id.cashoutagentMobilenoEdittext).inputBox.setText(
                    ""
                )
                view!!.findViewById<EdittextFloatingLabels>(R.id.cashoutagentMobilenoEdittext).inputBox.requestFocus()
                view!!.findViewById<EdittextFloatingLabels>(R.id.cashoutagentMobilenoEdittext).showUiOnFocus()
            }

            override fun onCancelClick() {
            }
        }

        // Installing the focus listener replaces any listener set on the input box before it.
        validationUIMobileNumber()
    }

    /**
     * Builds fresh layout params for the clear icon. Start and top margins both use the top-margin
     * dimension, the end margin uses the right-margin dimension, and the bottom margin is 0.
     */
    private fun deleteUI() {
        val layoutParams: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
        layoutParams.setMargins(
            Utils.getDimensionSize(R.dimen.cashoutagent_delete_topmargin),
            Utils.getDimensionSize(R.dimen.cashoutagent_delete_topmargin),
            Utils.getDimensionSize(R.dimen.cashoutagent_delete_rightmargin), 0
        )
        view!!.findViewById<CustomImageview>(R.id.cashoutagentdeleteImage).layoutParams = layoutParams
    }

    /**
     * Swaps the field between its focused look (primary-colour hint) and unfocused look (grey
     * hint) each time focus changes.
     */
    private fun validationUIMobileNumber() {
        view!!.findViewById<EdittextFloatingLabels>(R.id.cashoutagentMobilenoEdittext).inputBox.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {

                    view!!.findViewById<EdittextFloatingLabels>(R.id.cashoutagentMobilenoEdittext).showUiOnFocus()
                    view!!.findViewById<EdittextFloatingLabels>(R.id.cashoutagentMobilenoEdittext).setHintColor(
                        R.color.colorPrimary, R.color.colorPrimary
                    )
                } else {
                    view!!.findViewById<EdittextFloatingLabels>(R.id.cashoutagentMobilenoEdittext).showUiOnNonFocus()
                    view!!.findViewById<EdittextFloatingLabels>(R.id.cashoutagentMobilenoEdittext).setHintColor(
                        R.color.cashoutagent_mobilenumber_hint_color,
                        R.color.cashoutagent_mobilenumber_hint_color
                    )
                }
            }

    }

    /**
     * Shown when the text matches neither regex: disables the field, switches to the error
     * background and shows the given message under it. The clear icon's handler hides the message
     * again.
     */
    private fun handleMobileNumberValidation(errorMesssage: String) {
        deleteUI()
        view!!.findViewById<EdittextFloatingLabels>(R.id.cashoutagentMobilenoEdittext).isEnabled = false
        view!!.findViewById<EdittextFloatingLabels>(R.id.cashoutagentMobilenoEdittext).setEditTextBackground(
            resources.getDrawable(
                R.drawable.cashoutagent_edittext_error
            )
        )
        view!!.findViewById<EdittextFloatingLabels>(R.id.cashoutagentMobilenoEdittext).setHintColor(
            R.color.cashoutagent_mobilenumber_hint_color,
            R.color.cashoutagent_mobilenumber_hint_color
        )
        view!!.findViewById<EdittextFloatingLabels>(R.id.cashoutagentMobilenoEdittext).setErrorText(
            errorMesssage
        )
        view!!.findViewById<EdittextFloatingLabels>(R.id.cashoutagentMobilenoEdittext).showErrorText()
    }

    /**
     * Server-side search failures only show the dialog; the field itself is not marked.
     */
    private fun handleVerifyNumberFailed(response: UsersearchErrorModel) {
        showErrorDialog(response.message)
    }

    /**
     * Next starts disabled; afterTextChanged enables it once the field has text, and a tap runs
     * the same validation as the keyboard action.
     */
    private fun setupNextButtonUI() {
        view!!.findViewById<RoundButton>(R.id.cashoutagentNextButton).disableDefaultButtonWithAlpha()
        view!!.findViewById<RoundButton>(R.id.cashoutagentNextButton).text =
            resources.getString(R.string.cashoutagent_next_button_label)
        view!!.findViewById<RoundButton>(R.id.cashoutagentNextButton).setOnClickListener { callApiWithValidation() }
        view!!.findViewById<RoundButton>(R.id.cashoutagentNextButton).setupPrimaryButtonView()
    }

    /**
     * Styling calls follow showDialog, so they apply to the dialog already on screen. Title,
     * message and icon are all centred.
     */
    private fun showErrorDialog(message: String?) {
        errorDialog = MaterialDialog(errorDialogListener)
        errorDialog?.showDialog(requireActivity())
        errorDialog?.showHideCloseIcon(false)
        errorDialog?.setTitle(resources.getString(R.string.cashoutagent_verifymobile_error_title))
        errorDialog?.setMessage(message)
        errorDialog?.setDialogIcon(resources.getDrawable(R.drawable.cashoutagent_error_icon))
        errorDialog?.setOkButtonText(resources.getString(R.string.cashoutagent_verifymobile_renter))
        errorDialog?.setCancelButtonText(resources.getString(R.string.cashoutagent_verifymobile_cancel))
        errorDialog?.setTitleTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        errorDialog?.setMessageTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        errorDialog?.setTitleImageAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
    }

    private fun mobilenumberTextChangeListener() {
        view!!.findViewById<EdittextFloatingLabels>(R.id.cashoutagentMobilenoEdittext).inputBox.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                // When the text becomes empty, a copy of the router's recents is loaded back into
                // the adapter before filtering, so clearing the field shows every recent entry
                // again. Non-empty text only narrows the adapter's current data.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (s.isEmpty()) {
                        val recentList = CashoutagentcoreRouter.recentListPay?.toList()
                        if (recentList != null) {
                            cashoutagentinputmobileAdapter.setRecentList(recentList)
                        }
                    }
                    cashoutagentinputmobileAdapter.filter.filter(s)
                }

                // Empty text disables Next and hides the clear icon; any text enables Next and
                // shows it.
                override fun afterTextChanged(s: Editable) {
                    if (s.isEmpty()) {
                        view!!.findViewById<RoundButton>(R.id.cashoutagentNextButton).disableDefaultButtonWithAlpha()
                        view!!.findViewById<CustomImageview>(R.id.cashoutagentdeleteImage).visibility =
                            View.GONE
                    } else {
                        view!!.findViewById<RoundButton>(R.id.cashoutagentNextButton).enableDefaultButtonWithAlpha()
                        view!!.findViewById<CustomImageview>(R.id.cashoutagentdeleteImage).visibility =
                            View.VISIBLE
                    }
                }
            }
        )
    }

    /**
     * Tries the user-code pattern first: a match stores the text as agentCode. Otherwise a
     * mobile-number match clears agentCode. Both cases then search with the same text. Text
     * matching neither pattern never reaches the API and only marks the field as invalid.
     */
    private fun callApiWithValidation() {
        if (view!!.findViewById<EdittextFloatingLabels>(R.id.cashoutagentMobilenoEdittext).inputBox.text.matches(
                CoreSDK.getInstance().userCodeRegEx.toRegex()
            )
        ) {
            // Kept in the router so later screens know an agent code, not a mobile number, was
            // entered.
            CashoutagentcoreRouter.agentCode = view!!.findViewById<EdittextFloatingLabels>(R.id.cashoutagentMobilenoEdittext).inputBox.text.toString()
            callVerifyMobileApi()
        } else {
            if (view!!.findViewById<EdittextFloatingLabels>(R.id.cashoutagentMobilenoEdittext).inputBox.text.matches(
                    CoreSDK.getInstance().mobileNumberRegEx.toRegex()
                )
            ) {
                // Cleared so a code left by an earlier attempt does not carry over to a
                // mobile-number search.
                CashoutagentcoreRouter.agentCode = ""
                callVerifyMobileApi()
            } else {
                handleMobileNumberValidation(getString(R.string.cashoutagent_verify_mobile_code_text))

            }
        }
    }

    /**
     * Results arrive through the streams subscribed in bindView, not as a return value.
     */
    private fun callVerifyMobileApi() {
        cashoutAgentinputViewModel.mobileNumberVerifyViewModel.onFetchUserSearchInfo(
            searchValue = view!!.findViewById<EdittextFloatingLabels>(R.id.cashoutagentMobilenoEdittext).inputBox.text.toString()
        )
    }

    /**
     * A vertical list. A null or empty list still gets an adapter, so the text watcher's filter
     * calls always have one to act on.
     */
    private fun setupRecentRecyclerView(detailsList: List<FetchrecentsSuccessUiModel>?) {
        val layoutManager = LinearLayoutManager(requireContext())
        view!!.findViewById<RecyclerView>(R.id.recentRecyclerView).layoutManager = layoutManager
        cashoutagentinputmobileAdapter =
            if (detailsList != null && detailsList.isNotEmpty()) {
                CashoutagentinputmobileAdapter(
                    detailsList,
                    this
                )
            } else {
                // The recent heading is hidden here because there is nothing to list.
                CashoutagentinputmobileAdapter(ArrayList(), this)
                    .also { view!!.findViewById<TextViewSubTitleRegularMedium>(R.id.recentTextView).visibility = View.GONE }
            }
        view!!.findViewById<RecyclerView>(R.id.recentRecyclerView).adapter =
            cashoutagentinputmobileAdapter

    }

    /**
     * Goes to the amount screen without any lookup, building the user from the stored recent
     * entry. The name is split into first and last parts, and the entry's currency and amount are
     * copied into the router so the amount screen starts pre-filled. This path saves through the
     * router, while the search path saves through the view model.
     */
    override fun onRecentItemClicked(details: FetchrecentsSuccessUiModel) {
        val item = UsersearchUIModel()
        details.name?.let {
            val names = MobiquityUtils.getFirstLastName(name = it).toList()
            item.firstName = names[0]
            item.lastName = names[1]
        }
        CashoutagentcoreRouter.favoritedCurrencyCode = details.currency
        CashoutagentcoreRouter.amount = details.amount
        item.msisdn = details.msisdn
        CashoutagentcoreRouter.isUserFavorited = Utility.isUserFavorited(details.msisdn)
        CashoutagentcoreRouter.saveData(item, Utility.isUserFavorited(details.msisdn))
        CashoutagentcoreRouter.moveToAmountScreen(requireContext())
    }

    /**
     * Called by the adapter as filtering changes its results: true hides the recent heading, false
     * shows it.
     */
    override fun onEmptyResults(hide: Boolean) {
        if (hide) {
            view!!.findViewById<TextViewSubTitleRegularMedium>(R.id.recentTextView).visibility = View.GONE
        } else
            view!!.findViewById<TextViewSubTitleRegularMedium>(R.id.recentTextView).visibility =
                View.VISIBLE
    }
}
