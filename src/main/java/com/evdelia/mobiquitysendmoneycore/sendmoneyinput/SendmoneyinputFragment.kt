/*
 * Runs a mobile-number entry screen where the user types a number or taps a recent entry, and that
 * number is checked and then verified remotely through
 * sendmoneyinputViewModel.mobileNumberVerifyViewModel. bindView subscribes to that model's error,
 * throwable, success and loading streams and handles each one on the main thread. A success saves
 * the model and routes to the amount screen. An error whose status code matches the unregistered
 * code can open a warning dialog, whose OK button routes into the non-registered flow.
 * mobilenumbner is the shared state: it is set before each verify call and read later by the
 * success handler, the retry lambda and the dialog's OK button.
 */
package com.evdelia.mobiquitysendmoneycore.sendmoneyinput

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.consumeruserinformacore.userinformacore.model.UserinfoErrormodel
import com.evdelia.consumeruserinformacore.userinformacore.model.UserinfoUIModel
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsSuccessUiModel
import com.evdelia.mobiquitysendmoneycore.R
import com.evdelia.mobiquitysendmoneycore.SendmoneyConstant
import com.evdelia.mobiquitysendmoneycore.SendmoneyRouter
import com.evdelia.mobiquitysendmoneycore.util.Utility
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.imageview.CustomImageview
import com.evdelia.uisdk.textviews.TextViewSubTitleRegularMedium
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.text.Regex

/**
 * Fragment class for input screen
 */
class SendmoneyinputFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(), SendmoneyinputAdapter.RecentItemClicked {
    /**
     * Created along with the fragment and returned from getViewModel, so the base fragment and
     * this screen work with the same instance.
     */
    internal var sendmoneyinputViewModel: SendmoneyinputViewModel = SendmoneyinputViewModel()
    /**
     * Replaced by a new MaterialDialog on every showErrorDialog or showUnRegErrorDialog call; the
     * field keeps only the latest one.
     */
    private var errorDialog: MaterialDialog? = null
    /**
     * Built once in setupMobilenoUIEdittext and shared by both dialogs, so OK on either one runs
     * the same nonRegFlow call and clears the input.
     */
    private var errorDialogListener: AlertDialogListener? = null
    /**
     * Written only in handleVerifyNumberFailed and read when the dialog's OK is pressed, so it
     * holds the result of the most recent verify failure.
     */
    private var isNonregFlow = false
    /**
     * Assigned in setupRecentRecyclerView on both branches; the text watcher uses it, so it must
     * be set before that watcher is attached.
     */
    private lateinit var sendmoneyinputAdapter: SendmoneyinputAdapter
    /**
     * The number last submitted, either the typed text from callApiWithValidation or the msisdn of
     * a tapped recent; it stays empty until the first submit.
     */
    internal var mobilenumbner: String = ""

    override fun getViewModel(): MobiquityBaseViewModel {
        return sendmoneyinputViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.sendmoneyinput_fragment
    }

    /**
     * base class  overridden method
     *
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // setupUI must run before mobilenumberTextChangeListener, because the watcher it attaches
        // calls sendmoneyinputAdapter, which setupUI creates; in the other order the first
        // keystroke would hit an uninitialised lateinit.
        setupUI()
        bindView()
        mobilenumberTextChangeListener()
        handelEdittextClear()
    }

    /**
     * Setting empty text fires the watcher, which restores the full recent list, disables Next and
     * hides this icon again.
     */
    private fun handelEdittextClear() {
        requireView().findViewById<CustomImageview>(R.id.sendmoneydeleteImage).setOnClickListener {
            requireView().findViewById<EdittextFloatingLabels>(R.id.sendmoneyMobilenoEdittext).inputBox.setText("")
        }
    }
    /**
     * Each subscription goes into compositeDisposable and observes on the main thread because
     * every handler touches views or starts navigation.
     */
    private fun bindView() {
        compositeDisposable.add(
            sendmoneyinputViewModel.mobileNumberVerifyViewModel.errorUserinfoResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { errorModel: UserinfoErrormodel ->
                    handleVerifyNumberFailed(errorModel)
                })

        // The lambda given to handleError repeats the lookup with the stored mobilenumbner rather
        // than the current field text, so a retry re-sends exactly the number that failed.
        compositeDisposable.add(
            sendmoneyinputViewModel.mobileNumberVerifyViewModel.throwableUserinfoResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { e: Throwable ->
                    MobiquityUtils.handleError(e, sendmoneyinputViewModel, null) {
                        sendmoneyinputViewModel.mobileNumberVerifyViewModel.onFetchUserInfo(
                            mobilenumbner, false
                        )
                    }
                })

        compositeDisposable.add(
            sendmoneyinputViewModel.mobileNumberVerifyViewModel.successUserinfoResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { model: UserinfoUIModel ->
                    if (mobilenumbner == PlatformDataManager.getMoneyUserInfo().userMobileNumber) {
                        showErrorDialog(getString(R.string.sendmoney_contactpicker_error_text))
                        return@subscribe
                    }
                    // The model is saved before navigation so the amount screen can read the
                    // verified recipient.
                    sendmoneyinputViewModel.saveData(model, mobilenumbner)
                    // The router amount is the one a tapped recent set, or empty for a typed
                    // number (callApiWithValidation clears it).
                    SendmoneyRouter.moveToAmountScreen(requireContext())

                })

        // Drives the base fragment's progress indicator for the length of each verify request.
        compositeDisposable.add(
            sendmoneyinputViewModel.mobileNumberVerifyViewModel.showLoading
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { aBoolean ->
                    if (aBoolean) {
                        showLoading()
                    } else {
                        hideLoading()
                    }
                })
    }


    /**
     * recentListPay is read only once here; later the watcher reloads it only when the input
     * becomes empty.
     */
    private fun setupUI() {
        setupMobilenoUIEdittext()
        setupNextButtonUI()
        setupRecentRecyclerView(SendmoneyRouter.recentListPay)
    }

    private fun setupMobilenoUIEdittext() {
        requireView().findViewById<EdittextFloatingLabels>(R.id.sendmoneyMobilenoEdittext).setHint(
            resources.getString(
                R.string.sendmoney_contactpicker_hint
            )
        )
        requireView().findViewById<EdittextFloatingLabels>(R.id.sendmoneyMobilenoEdittext)
            .setHintColor(R.color.sendmoney_mobilenumber_hint_color, R.color.sendmoney_mobilenumber_hint_color)
        requireView().findViewById<EdittextFloatingLabels>(R.id.sendmoneyMobilenoEdittext).setErrorTextColor(
            R.color.sendmoney_error_text_color
        )
        // Numeric keyboard only, and the length filter rejects characters beyond CoreSDK
        // mobileNumberMaxLength; with a maximum of 10, an eleventh digit is never inserted.
        requireView().findViewById<EdittextFloatingLabels>(R.id.sendmoneyMobilenoEdittext).inputBox.inputType =
            InputType.TYPE_CLASS_NUMBER
        requireView().findViewById<EdittextFloatingLabels>(R.id.sendmoneyMobilenoEdittext).inputBox.textSize =
            Utils.getDimensionSize(R.dimen.sendmoney_contactpicker_hint_size).toFloat()
        requireView().findViewById<EdittextFloatingLabels>(R.id.sendmoneyMobilenoEdittext)
            .setEditTextBackground(resources.getDrawable(R.drawable.sendmoney_edittext_background))
        requireView().findViewById<EdittextFloatingLabels>(R.id.sendmoneyMobilenoEdittext).inputBox.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(
                CoreSDK.getInstance().mobileNumberMaxLength)
        )
        requireView().findViewById<EdittextFloatingLabels>(R.id.sendmoneyMobilenoEdittext).setEditTextDrawableSemiBold()
        // The tag is stored under the view's own id as key, so it can be read back with
        // getTag(R.id.sendmoneyMobilenoEdittext).
        requireView().findViewById<EdittextFloatingLabels>(R.id.sendmoneyMobilenoEdittext).inputBox.setTag(
            R.id.sendmoneyMobilenoEdittext,
            SendmoneyConstant.mobileNumberTag
        )
        // Positions the clear icon; it stays hidden until the watcher sees non-empty text.
        deleteUI()
        requireView().findViewById<EdittextFloatingLabels>(R.id.sendmoneyMobilenoEdittext).requestFocus()

        // GO, DONE and NEXT submit the same way as the Next button; returning false leaves the
        // IME's default handling of the action in place.
        requireView().findViewById<EdittextFloatingLabels>(R.id.sendmoneyMobilenoEdittext).inputBox.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if(actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT){
                    callApiWithValidation()
                }
                return false
            }
        })

        // Shared by both dialogs; OK passes the current mobilenumbner and isNonregFlow to the
        // router, then empties the input, which resets the list and Next button through the
        // watcher.
        errorDialogListener = object : AlertDialogListener {
            override fun onOkClick() {
                SendmoneyRouter.nonRegFlow(
                    mobilenumbner,
                    requireContext(),
                    isNonregFlow
                )
                requireView().findViewById<EdittextFloatingLabels>(R.id.sendmoneyMobilenoEdittext).inputBox.setText(
                    ""
                )
            }

            // Cancel adds no action of its own here.
            override fun onCancelClick() {

            }
        }
        // Attaches the focus listener that swaps the hint colours.
        validationUIMobileNumber()
    }

    /**
     * Margins are in the order left, top, right, bottom: the top-margin dimension is used for both
     * left and top, the right margin has its own dimension and bottom is 0. The icon is aligned to
     * the parent's end edge.
     */
    private fun deleteUI() {
        val param = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        param.addRule(RelativeLayout.ALIGN_PARENT_END)
        param.setMargins(
            Utils.getDimensionSize(R.dimen.sendmoney_delete_topmargin), Utils.getDimensionSize(R.dimen.sendmoney_delete_topmargin), Utils.getDimensionSize(R.dimen.sendmoney_delete_rightmargin), 0
        )
        requireView().findViewById<CustomImageview>(R.id.sendmoneydeleteImage).setLayoutParams(param)
    }

    /**
     * On focus the hint uses colorPrimary; on losing focus it returns to the default hint colour
     * set in setupMobilenoUIEdittext.
     */
    private fun validationUIMobileNumber() {
        requireView().findViewById<EdittextFloatingLabels>(R.id.sendmoneyMobilenoEdittext).inputBox.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                requireView().findViewById<EdittextFloatingLabels>(R.id.sendmoneyMobilenoEdittext).showUiOnFocus()
                requireView().findViewById<EdittextFloatingLabels>(R.id.sendmoneyMobilenoEdittext).setHintColor(R.color.colorPrimary, R.color.colorPrimary)
            } else {
                requireView().findViewById<EdittextFloatingLabels>(R.id.sendmoneyMobilenoEdittext).showUiOnNonFocus()
                requireView().findViewById<EdittextFloatingLabels>(R.id.sendmoneyMobilenoEdittext).setHintColor(R.color.sendmoney_mobilenumber_hint_color, R.color.sendmoney_mobilenumber_hint_color)
            }
        }
    }

    /**
     * Shows the invalid-number state: Next is disabled, and the background and error text are set.
     * The next edit re-enables Next through afterTextChanged, but the error background stays until
     * a valid submit resets it in callApiWithValidation.
     */
    private fun handleMobileNumberValidation(errorMsg: String) {
        deleteUI()
        requireView().findViewById<RoundButton>(R.id.sendmoneyNextButton).isEnabled = false
        requireView().findViewById<EdittextFloatingLabels>(R.id.sendmoneyMobilenoEdittext).setEditTextBackground(
            resources.getDrawable(
                R.drawable.sendmoney_edittext_error
            )
        )
        requireView().findViewById<EdittextFloatingLabels>(R.id.sendmoneyMobilenoEdittext).setHintColor(R.color.sendmoney_mobilenumber_hint_color, R.color.sendmoney_mobilenumber_hint_color)
        requireView().findViewById<EdittextFloatingLabels>(R.id.sendmoneyMobilenoEdittext).setErrorText(
            errorMsg
        )
        requireView().findViewById<EdittextFloatingLabels>(R.id.sendmoneyMobilenoEdittext).showErrorText()
    }

    /**
     * Only a statusCode equal to unRegErrorCode is passed to handleServiceCodeDisplay with
     * p2pUnReg. The first of its three callbacks sets the flag true and the other two set it
     * false. The check right after reads the flag, so it sees only a callback that has already
     * run; any other code leaves the flag false and shows the server message.
     */
    private fun handleVerifyNumberFailed(response: UserinfoErrormodel) {
        if (response.statusCode.equals(SendmoneyRouter.sendmoneyDependency.unRegErrorCode)) {
            Utility.handleServiceCodeDisplay(
                SendmoneyConstant.p2pUnReg,
                { isNonregFlow = true },
                { isNonregFlow = false },
                { isNonregFlow = false })
        } else {
            isNonregFlow = false
        }
        if (isNonregFlow) {

            showUnRegErrorDialog()
        } else {

            showErrorDialog(response.message)

        }
    }

    /**
     * Next starts disabled; afterTextChanged enables it once the field holds any text.
     */
    private fun setupNextButtonUI() {
        requireView().findViewById<RoundButton>(R.id.sendmoneyNextButton).disableDefaultButtonWithAlpha()
        requireView().findViewById<RoundButton>(R.id.sendmoneyNextButton).text = resources.getString(R.string.sendmoney_next_button_label)
        requireView().findViewById<RoundButton>(R.id.sendmoneyNextButton).setOnClickListener { callApiWithValidation() }
        requireView().findViewById<RoundButton>(R.id.sendmoneyNextButton).setupPrimaryButtonView()
    }

    /**
     * The warning for an unregistered recipient: showDialog runs first and the title, message,
     * icon, buttons and centre alignments are applied afterwards. It uses the shared listener, so
     * OK continues into the non-registered flow.
     */
    private fun showUnRegErrorDialog() {
        errorDialog = MaterialDialog(errorDialogListener)
        errorDialog!!.showDialog(requireActivity())
        errorDialog!!.showHideCloseIcon(false)
        errorDialog!!.setTitle(resources.getString(R.string.sendmoney_unregistered_warning_label))
        errorDialog!!.setMessage(resources.getString(R.string.sendmoney_unregistered_warning_message))
        errorDialog!!.setDialogIcon(resources.getDrawable(R.drawable.sendmoney_warning_icon))
        errorDialog!!.setOkButtonText(resources.getString(R.string.sendmoney_unregistered_continue_text))
        errorDialog!!.setCancelButtonText(resources.getString(R.string.sendmoney_unregistered_cancel_text))
        errorDialog!!.setTitleTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        errorDialog!!.setMessageTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        errorDialog!!.setTitleImageAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
    }

    /**
     * Used for server error messages and for rejecting the user's own number; it uses the same
     * layout steps as the unregistered dialog with different title, icon and button texts.
     */
    private fun showErrorDialog(message: String) {
        errorDialog = MaterialDialog(errorDialogListener)
        errorDialog!!.showDialog(requireActivity())
        errorDialog!!.showHideCloseIcon(false)
        errorDialog!!.setTitle(resources.getString(R.string.paymerchant_verifymobile_error_title))
        errorDialog!!.setMessage(message)
        errorDialog!!.setDialogIcon(resources.getDrawable(R.drawable.sendmoney_error_icon))
        errorDialog!!.setOkButtonText(resources.getString(R.string.sendmoney_verifymobile_renter))
        errorDialog!!.setCancelButtonText(resources.getString(R.string.sendmoney_verifymobile_cancel))
        errorDialog!!.setTitleTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        errorDialog!!.setMessageTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        errorDialog!!.setTitleImageAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
    }

    /**
     * The recent list is narrowed on every change, and afterTextChanged ties the Next button and
     * the clear icon to whether the field is empty.
     */
    private fun mobilenumberTextChangeListener() {
        requireView().findViewById<EdittextFloatingLabels>(R.id.sendmoneyMobilenoEdittext).inputBox.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                    // When the field becomes empty, the adapter gets a fresh copy (toList) of
                    // recentListPay before the filter runs, so an empty query starts again from
                    // the full list rather than from the last filtered result.
                    if (s.isEmpty()) {
                        val favoritesPayResponseList = SendmoneyRouter.recentListPay
                        if (favoritesPayResponseList != null) {
                            sendmoneyinputAdapter.setRecentList(favoritesPayResponseList.toList())
                        }
                    }
                    sendmoneyinputAdapter.filter.filter(s)
                }

                override fun afterTextChanged(s: Editable) {
                    // Empty text disables Next and hides the clear icon; any text, even one digit,
                    // enables both, because format checks wait until submit.
                    if (s.isEmpty()) {
                        requireView().findViewById<RoundButton>(R.id.sendmoneyNextButton).disableDefaultButtonWithAlpha()
                        requireView().findViewById<CustomImageview>(R.id.sendmoneydeleteImage).visibility = View.GONE
                    } else {
                        requireView().findViewById<RoundButton>(R.id.sendmoneyNextButton).enableDefaultButtonWithAlpha()
                        requireView().findViewById<CustomImageview>(R.id.sendmoneydeleteImage).visibility = View.VISIBLE
                    }
                }
            })
    }

    /**
     * Called by the Next button and by the IME actions. It stores the typed text, rejects the
     * user's own number, checks the format, then starts the remote lookup.
     */
    fun callApiWithValidation() {
        mobilenumbner= requireView().findViewById<EdittextFloatingLabels>(R.id.sendmoneyMobilenoEdittext).inputBox.text.toString()
        if (mobilenumbner == PlatformDataManager.getMoneyUserInfo().userMobileNumber) {
            showErrorDialog(getString(R.string.sendmoney_contactpicker_error_text))
            return
        }
        // Kotlin matches requires the whole text to match the pattern; a pattern for exactly nine
        // digits rejects "1234567890" even though it contains nine digits.
        if (requireView().findViewById<EdittextFloatingLabels>(R.id.sendmoneyMobilenoEdittext).inputBox.text.toString().matches(Regex(CoreSDK.getInstance().unregMobileRegEx))
        ) {
            // A valid entry clears any error background and text left by an earlier
            // handleMobileNumberValidation.
            requireView().findViewById<EdittextFloatingLabels>(R.id.sendmoneyMobilenoEdittext).setEditTextBackground(resources.getDrawable(R.drawable.sendmoney_edittext_background))
            requireView().findViewById<EdittextFloatingLabels>(R.id.sendmoneyMobilenoEdittext).hideErrorText()
            // A typed number starts with an empty amount, not one a recent tapped earlier set.
            SendmoneyRouter.amount = ""
            // Both submission paths, this one and onRecentItemClicked, call initiateVerifyMobile
            // just before onFetchUserInfo.
            sendmoneyinputViewModel.initiateVerifyMobile()
            sendmoneyinputViewModel.mobileNumberVerifyViewModel.onFetchUserInfo(requireView().findViewById<EdittextFloatingLabels>(R.id.sendmoneyMobilenoEdittext).inputBox.text.toString(), false)
        } else {
            handleMobileNumberValidation(getString(R.string.sendmoney_mobilenumber_invalid_error))
        }
    }

    /**
     * A null or empty list still creates an adapter with an empty ArrayList, so the lateinit field
     * is always set; in that case the recent-label TextView is hidden.
     */
    private fun setupRecentRecyclerView(
        detailsList: List<FetchrecentsSuccessUiModel>?
    ) {
        val linearLayoutManager =LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recentRecyclerView).layoutManager = linearLayoutManager
        if (detailsList != null && detailsList.isNotEmpty()) {
            sendmoneyinputAdapter = SendmoneyinputAdapter(detailsList, this)
        } else {
            sendmoneyinputAdapter = SendmoneyinputAdapter(ArrayList(), this)
            requireView().findViewById<TextViewSubTitleRegularMedium>(R.id.recentTextView).visibility = View.GONE
        }
        requireView().findViewById<RecyclerView>(R.id.recentRecyclerView).adapter = sendmoneyinputAdapter
    }


    /**
     * Turns a tapped recent into a UserinfoUIModel and starts the same remote verification as a
     * typed number, without the regex check. The name, when present, is split with
     * getFirstLastName into first and last names. The currency, amount and favourite flag are
     * stored on the router for the following screens.
     */
    override fun onRecentItemClicked(details: FetchrecentsSuccessUiModel) {
        val userinfoUIModel = UserinfoUIModel()
        details.name?.let {
            val firstLastName = MobiquityUtils.getFirstLastName(it)
            userinfoUIModel.firstName = firstLastName.first
            userinfoUIModel.lastName = firstLastName.second
        }
        SendmoneyRouter.favoritedCurrencyCode = details.currency
        SendmoneyRouter.amount = details.amount
        userinfoUIModel.mobileNo = details.msisdn
        SendmoneyRouter.setUserFavorited(Utility.isUserFavorited(userinfoUIModel.mobileNo))
        sendmoneyinputViewModel.saveData(userinfoUIModel,mobilenumbner)
        sendmoneyinputViewModel.initiateVerifyMobile()
        // mobilenumbner is updated before the fetch, so the success handler's self check and the
        // error retry both use the tapped msisdn.
        mobilenumbner= userinfoUIModel.mobileNo
        sendmoneyinputViewModel.mobileNumberVerifyViewModel.onFetchUserInfo(userinfoUIModel.mobileNo, false)

    }

    /**
     * The adapter calls this with hide set to true to hide the recent-label TextView and false to
     * show it again.
     */
    override fun onEmptyResults(hide: Boolean) {
        if (hide) {
            requireView().findViewById<TextViewSubTitleRegularMedium>(R.id.recentTextView).visibility = View.GONE
        } else {
            requireView().findViewById<TextViewSubTitleRegularMedium>(R.id.recentTextView).visibility = View.VISIBLE
        }
    }


}
