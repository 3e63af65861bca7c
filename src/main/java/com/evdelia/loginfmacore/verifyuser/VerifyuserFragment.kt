/*
 * Runs the login screen, where a user enters a mobile number and PIN, picks a display language, or
 * goes on to registration or PIN recovery. onActivityCreated first configures the views in
 * setupUI, then subscribes to the streams of the verify-user view model and its child view models.
 * Each stream is read on the computation scheduler but observed on the main thread, so every view
 * update runs on the UI thread, and each subscription is held in compositeDisposable. A successful
 * user-info reply either goes on to the role-code call or starts a language change. The language
 * picker writes the choice to shared router and data-manager state and then refreshes the host
 * activity.
 */
package com.evdelia.loginfmacore.verifyuser

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import com.evdelia.appupdatefmacore.AppupdatefmaRouter
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.coresdk.utils.FontCache
import com.evdelia.coresdk.utils.LocaleHelper
import com.evdelia.loginfmacore.LoginViewFlowCallback
import com.evdelia.loginfmacore.LoginfmaUtils
import com.evdelia.loginfmacore.LoginfmacoreRouter
import com.evdelia.loginfmacore.R
import com.evdelia.loginfmacore.custom.DotPasswordTransformationMethod
import com.evdelia.loginfmacore.loginfmacoredata.LoginfmacoredataManager
import com.evdelia.loginfmacore.util.Utility
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityBaseErrorModel
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.bottomsheetdialog.BottomSheetDialogBuilder
import com.evdelia.uisdk.bottomsheetdialog.BottomSheetItemClickListener
import com.evdelia.uisdk.bottomsheetdialog.SubTitleListData
import com.google.android.material.bottomsheet.BottomSheetDialog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.verifyuser_fragment.view.*

class VerifyuserFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(), VerifyuserLanguageClickListener,LoginViewFlowCallback  {
    // Index into LoginfmacoreRouter.languageList of the language last picked. It starts at 0, the
    // top entry, which handleLanguageClicked keeps as the current language, so setupUI can label
    // the language button from it.
    private var positionClicked: Int = 0
    // Assigned only in onLanguageClicked; handleLanguageClicked dismisses it, so a language pick
    // must follow an opened sheet or the lateinit read throws
    // UninitializedPropertyAccessException.
    private lateinit var bottomSheetDialog: BottomSheetDialog
    // Read once by setupUI during onActivityCreated, so it must be set before then for the arrow
    // to appear.
    var showBackArrow: Boolean = false

    // Hands the base fragment the view model created at construction by the initializer near the
    // end of the class.
    override fun getViewModel(): MobiquityBaseViewModel {
        return verifyuserViewModel
    }

    override fun showErrorDialog(errorMessage: String) {
        Utility.showErrorDialog(requireContext(), errorMessage)
    }

    override fun finishActivity() {
        requireActivity().finish()
    }

    override fun clearPinView() {
        clearPin()
    }

    override fun setPinLabel(pinLabel: String) {
        requireView().userinfo_pin_inputbox.setHint(pinLabel)
    }

    override fun onResume() {
        super.onResume()
        // Registers on every resume, so router callbacks such as setPinLabel and clearPinView
        // reach the fragment that is currently visible.
        LoginfmacoreRouter.setLoginViewFlowCallback(this)
    }

    override fun languageClicked(position: Int) {
        // Position 0 already holds the selected language after any earlier swap, so tapping it
        // does nothing.
        if (position != 0) {
            positionClicked = position
            handleLanguageClicked()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.verifyuser_fragment
    }

    // The arrow closes the activity and, if a language was picked in this session, starts the
    // login flow again through the router.
    fun showBackArrow() {
        requireView().findViewById<ImageView>(R.id.loginfma_back_arrow).visibility = View.VISIBLE
        val image: Drawable = resources.getDrawable(R.drawable.loginfma_back_arrow)
        requireView().findViewById<ImageView>(R.id.loginfma_back_arrow).setImageDrawable(image)
        requireView().findViewById<ImageView>(R.id.loginfma_back_arrow).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                requireActivity()?.finish()
                if(LoginfmacoredataManager.isLanguageChanged) {
                    LoginfmacoreRouter.startLogin()
                }
            }
        })
    }

    fun hideBackArrow(){
        requireView().findViewById<ImageView>(R.id.loginfma_back_arrow).visibility = View.GONE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Views are configured before any subscription is made, so results that arrive later
        // always find set-up fields and listeners.
        setupUI()
        bindView()
        bindViewLogin()
        bindLanguageView()
        bindServicePrivilage()
    }

    private fun bindViewLogin()
    {
        // Loader and generic error streams from the login view model; the same handleLoader is
        // shared by every view model, so whichever emits last decides whether the loader is shown.
        compositeDisposable.add(verifyuserViewModel.loginrmaViewModel.getShowLoading()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t -> handleLoader(t) })

        compositeDisposable.add(verifyuserViewModel.loginrmaViewModel.showMobiquityError
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t -> showMobiquityError(t) })
    }

    // true shows the progress indicator and false hides it.
    fun handleLoader(isShowLoader : Boolean){
        if(isShowLoader)
            showLoading()
        else
            hideLoading()
    }

    private fun bindServicePrivilage()
    {
        compositeDisposable.add(verifyuserViewModel.servicePrivilageViewModel.getShowLoading()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t -> handleLoader(t) })

        // A privileges error always empties the PIN field before the status message is shown.
        compositeDisposable.add(verifyuserViewModel.servicePrivilageViewModel.errorServiceprivilegesResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t ->
                    requireView().userinfo_pin_inputbox.inputBox.setText("")
                    Utility.showErrorDialog(requireContext(),t.statusMessage)
                })

        compositeDisposable.add(verifyuserViewModel.servicePrivilageViewModel.showMobiquityError
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t ->
                    if (MobiquityBaseErrorModel.ActionType.RETRY.name != t.actionType)
                        requireView().userinfo_pin_inputbox.inputBox.setText("")
                    showMobiquityError(t)
                })

        // On success the PIN is cleared, and the text watcher then disables the login button
        // again.
        compositeDisposable.add(verifyuserViewModel.servicePrivilageViewModel.successServiceprivilegesResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t ->
                    requireView().userinfo_pin_inputbox.inputBox.setText("")
                })
    }

    private fun bindView() {
        compositeDisposable.add(userinformacoreViewModel.getShowLoading()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t -> handleLoader(t) })

        compositeDisposable.add(userinformacoreViewModel.showMobiquityError
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t ->
                    if (MobiquityBaseErrorModel.ActionType.RETRY.name != t.actionType)
                        // Same rule as the privileges stream: only a non-RETRY error wipes the
                        // PIN.
                        requireView().userinfo_pin_inputbox.inputBox.setText("")
                    showMobiquityError(t) })

        compositeDisposable.add(userinformacoreViewModel.errorUserinfoResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t ->
                    requireView().userinfo_pin_inputbox.inputBox.setText("")
                    Utility.showErrorDialog(requireContext(),t.message)
                })

        compositeDisposable.add(userinformacoreViewModel.successUserinfoResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t ->
                    verifyuserViewModel.userInfoResponse = t
                    // A user whose language matches the app default goes straight to the role-code
                    // call; any other language first copies the user ID into the platform user
                    // info and then starts the language change.
                    if(t.userLanguage.equals(LoginfmaUtils.getDefaultLanguage())) {
                        verifyuserViewModel.callUserRoleCodeAPI()
                    }else
                    {
                        PlatformDataManager.getMoneyUserInfo().userID = t.userID
                        verifyuserViewModel.initiateLanguageChange()
                    }
                })

        // The number and the PIN are checked when their fields lose focus and when Log in is tapped.
        compositeDisposable.add(Observable.merge(userinformacoreViewModel.mobilenumberValidationSubject, verifyuserViewModel.loginrmaViewModel.mobilenumberValidationSubject)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t ->
                    if (!t)
                        // false means the number failed validation and shows the error text; true
                        // passes an empty string, which handleValidation treats as valid and uses
                        // to clear the error. Because the streams are merged, either view model
                        // can set or clear the same field.
                        handleValidation(CoreSDK.getInstance().context.getString(R.string.loginfma_mobilenumber_error_text), requireView().userinfo_mobilenumber_inputbox)
                    else
                        handleValidation("", requireView().userinfo_mobilenumber_inputbox)
                })

        // PIN results from the verify-user and login view models drive the one PIN field in the
        // same way.
        compositeDisposable.add(Observable.merge(verifyuserViewModel.pinErrorSubject, verifyuserViewModel.loginrmaViewModel.mobiquityPinValidationSubject)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t ->
                    if (!t)
                        handleValidation(CoreSDK.getInstance().context.getString(R.string.loginfma_pin_error_text), requireView().userinfo_pin_inputbox)
                    else
                        handleValidation("", requireView().userinfo_pin_inputbox)})
    }

    private fun bindLanguageView() {
        // Language-change loading is handled inline with the same show/hide rule as handleLoader.
        compositeDisposable.add(verifyuserViewModel.changelanguageViewModel.getShowLoading()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t ->
                    if (t) {
                        showLoading()
                    } else {
                        hideLoading()
                    }
                })

        compositeDisposable.add(verifyuserViewModel.changelanguageViewModel.errorChangelanguageResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t -> Utility.showErrorDialog(requireContext(), t.statusMessage) })

        compositeDisposable.add(verifyuserViewModel.changelanguageViewModel.showMobiquityError
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t -> showMobiquityError(t) })
    }

    // The PIN field takes digits only, uses password input, ends the keyboard with Done and is
    // capped at CoreSDK's pinMaxLength.
    private fun setupPin() {
        requireView().userinfo_pin_inputbox.inputBox.setSingleLine()
        requireView().userinfo_pin_inputbox.inputBox.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        requireView().userinfo_pin_inputbox.setEditTextUi(resources.getString(R.string.loginfma_pin_hint),
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD,
                EditorInfo.IME_ACTION_DONE, CoreSDK.getInstance().pinMaxLength, R.id.userinfo_pin_inputbox, "LoginPin")
        requireView().userinfo_pin_inputbox.inputBox.letterSpacing = 0.2f
        // Text and layout direction are set on both the wrapper and its inner box, so the digits
        // and the floating label follow the same side.
        if (Utils.isRTLLanguage()) {
            requireView().userinfo_pin_inputbox.inputBox.textDirection = View.TEXT_DIRECTION_RTL
            requireView().userinfo_pin_inputbox.layoutDirection = View.LAYOUT_DIRECTION_RTL
            requireView().userinfo_pin_inputbox.inputBox.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            requireView().userinfo_pin_inputbox.inputBox.textDirection = View.TEXT_DIRECTION_LTR
            requireView().userinfo_pin_inputbox.layoutDirection = View.LAYOUT_DIRECTION_LTR
            requireView().userinfo_pin_inputbox.inputBox.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
        requireView().userinfo_pin_inputbox.showUiOnNonFocus()
        // The same watcher is attached to both fields, so a change in either one re-evaluates the
        // login button.
        requireView().userinfo_pin_inputbox.inputBox.addTextChangedListener(textWatcher)
        requireView().userinfo_pin_inputbox.inputBox.contentDescription = resources.getString(R.string.loginfma_pin_content_label)
        // The custom transformation masks the digits in place of the default password dots.
        requireView().userinfo_pin_inputbox.inputBox.transformationMethod = DotPasswordTransformationMethod()
        requireView().userinfo_pin_inputbox.inputBox.typeface = FontCache.get(LocaleHelper.getMediumFont(), requireContext())
        requireView().userinfo_pin_inputbox.inputBox.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Done validates the current PIN text; the handler returns false, so the editor
                // action is not consumed and default handling still runs.
                if (actionId === EditorInfo.IME_ACTION_DONE) {
                    verifyuserViewModel.validateVerifyuserPin(requireView().userinfo_pin_inputbox.inputBox.text.toString())
                }
                return false
            }
        })
        validationUIPin()
    }

    // Replaces any earlier focus listener on the PIN box; focus switches the hint colours, and
    // losing focus validates only non-empty text, so leaving an empty field shows no error.
    private fun validationUIPin()
    {
        requireView().userinfo_pin_inputbox.inputBox.setOnFocusChangeListener { v, hasFocus ->
            if(hasFocus){
                requireView().userinfo_pin_inputbox.showUiOnFocus()
                requireView().userinfo_pin_inputbox.setHintColor(R.color.mobiquityuilibrary_edittext_focused_hint_color, R.color.mobiquityuilibrary_edittext_focused_hint_color)
            } else {
                requireView().userinfo_pin_inputbox.showUiOnNonFocus()
                requireView().userinfo_pin_inputbox.setHintColor(R.color.floating_edittext_hint_textcolor, R.color.floating_edittext_hint_textcolor)
              if (requireView().userinfo_pin_inputbox.inputBox.text.toString().length > 0)
                    verifyuserViewModel.validateVerifyuserPin(requireView().userinfo_pin_inputbox.inputBox.text.toString())
            }
        }
    }

    fun setupButton() {
        // The button starts disabled and is enabled only by checkFieldsForEmptyValues once both
        // fields hold text.
        requireView().loginButton.disableDefaultButtonWithAlpha()
        requireView().loginButton.setupPrimaryButtonView()
        requireView().loginButton.text = resources.getString(R.string.loginfma_button_text)
        requireView().loginButton.contentDescription = resources.getString(R.string.loginfma_button_content_label)
        requireView().loginButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // validateNotRelogin checks the typed number first; if it fails, the re-login
                // error is shown and callLogin is never called.
                if (verifyuserViewModel.validateNotRelogin(requireView().userinfo_mobilenumber_inputbox.inputBox.text.toString())) {
                    verifyuserViewModel.callLogin(requireView().userinfo_mobilenumber_inputbox.inputBox.text.toString(), requireView().userinfo_pin_inputbox.inputBox.text.toString())
                } else {
                    Utility.showErrorDialog(requireContext(), CoreSDK.getInstance().context.getString(R.string.loginfma_relogin_error_text))
                }
            }

        })
        Utility.setErrorDialogListner()
    }

    private fun setupUI() {
        // Several colours and sizes come from resources and Utils, so the screen follows the
        // module's theme values.
        requireView().logingfma_language_button.setTextColor(resources.getColor(R.color.loginfmacore_headersubtitle_color))
        requireView().logingfma_language_button.setOnClickListener { v -> onLanguageClicked() }
        // With no language list the whole selector is hidden; otherwise its button shows the title
        // at positionClicked, which is 0 in a freshly made fragment.
        if(LoginfmacoreRouter.languageList.isNullOrEmpty()) {
            requireView().selectLanguageLayout.visibility = View.GONE
        }else {
            requireView().selectLanguageLayout.visibility = View.VISIBLE
            requireView().logingfma_language_button.text  = LoginfmacoreRouter.languageList!!.get(positionClicked).title
        }
        requireView().loginfma_main_layout.background = resources.getDrawable(R.drawable.loginfma_background_image)
        requireView().loginfma_main_layout.background = resources.getDrawable(R.drawable.loginfma_background_image)
        requireView().loginfma_title_text.setTextColor(resources.getColor(R.color.loginfmacore_headertitle_color))
        requireView().loginfma_subtitle_text.setTextColor(resources.getColor(R.color.loginfmacore_headersubtitle_color))
        requireView().loginfma_subtitle_text.setTextSize(Utils.getDimensionSize(R.dimen.loginfma_subtitle_text).toFloat())
        requireView().loginfma_title_text.setTextSize(Utils.getDimensionSize(R.dimen.loginfma_title_text).toFloat())
        if(showBackArrow)
            showBackArrow()
        else
            hideBackArrow()
        setupMobileNumberET()
        setupPin()
        setupButton()
        requireView().loginfma_donthave_text.setTextColor(resources.getColor(R.color.loginfmacore_headersubtitle_color))
        requireView().loginfma_donthave_text.setTextSize(Utils.getDimensionSize(R.dimen.loginfma_subtitle_text).toFloat())
        // The router flag decides whether the registration link is shown at all.
        if(LoginfmacoreRouter.showRegisterView) {
            requireView().loginfma_registration_layout.visibility = View.VISIBLE
        } else {
            requireView().loginfma_registration_layout.visibility = View.GONE
        }
        requireView().loginfma_registration_text.setTextColor(resources.getColor(R.color.colorPrimary))
        requireView().loginfma_registration_text.setTextSize(Utils.getDimensionSize(R.dimen.loginfma_subtitle_text).toFloat())
        requireView().loginfma_registration_layout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                LoginfmacoreRouter.verifyuserCallback.onRegistrationClick()
            }
        })
        // The colour string comes from ColorUtils' data model; Color.parseColor throws
        // IllegalArgumentException if it is not a colour it can read.
        requireView().loginfma_forgotpin_label.setTextColor(Color.parseColor(ColorUtils.getColorDataModel().primaryColor))
        requireView().loginfma_forgotpin_label.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Passes whatever is in the number field, which may be empty, to the forgot-PIN
                // callback.
                LoginfmacoreRouter.getLoginfmaFlowCallback().onForgotPinClicked(requireView().userinfo_mobilenumber_inputbox.inputBox.text.toString())
            }
        })
        AppupdatefmaRouter.initAppUpdate(requireActivity())
    }

    // Created at construction and shared by both input boxes; only afterTextChanged does work.
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable) {
            checkFieldsForEmptyValues()
        }
    }

    // Builds a fresh adapter each time the sheet opens; the adapter gets this fragment as its
    // click listener, so a pick reaches languageClicked and not the sheet's own item listener.
    private fun onLanguageClicked() {
        adapter = VerifyuserLanguageAdapter(LoginfmacoreRouter.languageList!!, this)
        val lsbd = BottomSheetDialogBuilder<SubTitleListData>(
                context,
                CoreSDK.getInstance().context.resources.getString(R.string.loginfma_changelanguage_label))
                .setTitleCenter(true)
                .setTitleStyle(R.style.BottomsheetTextStyle)
                .setDividerVisibility(View.GONE)
                .buildListBottomSheetDialog()
        // The adapter is attached only while the fragment still has a context.
        lsbd.setAdapter(if (getContext() != null) adapter else null)
        // The sheet is stored in the field before it is shown so handleLanguageClicked can dismiss
        // it later.
        bottomSheetDialog = lsbd.build() as BottomSheetDialog
        lsbd.setOnItemSelectListener(object : BottomSheetItemClickListener<SubTitleListData> {
            // The sheet's item listener only closes the sheet; the language change itself runs
            // through languageClicked.
            override fun onItemClick(subTitleListData: SubTitleListData?) {
                bottomSheetDialog.dismiss()
            }
        })
        bottomSheetDialog.show()
    }

    // Does nothing when the router's list is null. Otherwise it notifies the update callback,
    // stores the new language id and relabels the button before reordering the list.
    private fun handleLanguageClicked(){
        val list: MutableList<SubTitleListData>? = LoginfmacoreRouter.languageList
        if (list != null) {
            if (LoginfmacoreRouter.getUpdatelanguageCallback() != null) {
                LoginfmacoreRouter.getUpdatelanguageCallback()?.onLanguageChanged(list.get(positionClicked).id!!)
            }
            LoginfmacoredataManager.selectedLanguage = list.get(positionClicked).id!!
            requireView().logingfma_language_button.text  = list.get(positionClicked).title
            // Swap the selected language with the first entry so it is shown at the top
            val selectedItem: SubTitleListData = list.get(positionClicked)
            val firstItem = list.get(0)
            list.removeAt(positionClicked)
            list.add(0, selectedItem)
            list.removeAt(1)
            list.add(positionClicked, firstItem)
            LoginfmacoreRouter.languageList = list
            // Relies on the adapter set in onLanguageClicked, which always runs before a pick can
            // arrive.
            adapter!!.notifyDataSetChanged()
            // This flag is what makes the back arrow restart the login flow.
            LoginfmacoredataManager.isLanguageChanged = true
            refreshActivity()
            bottomSheetDialog.dismiss()
        }
    }

    // The cast throws ClassCastException if the fragment is hosted by any other activity.
    private fun refreshActivity() {
        (activity as VerifyuserActivity).refreshActivity()
    }

    // Checks only that both fields are non-empty, not that they are valid; an error from
    // handleValidation disables the button, but the next edit with both fields filled enables it
    // again.
    private fun checkFieldsForEmptyValues() {
        val pin = requireView().userinfo_pin_inputbox.inputBox.text.toString()
        val mobileNumber = requireView().userinfo_mobilenumber_inputbox.inputBox.text.toString()
        if (TextUtils.isEmpty(pin) || TextUtils.isEmpty(mobileNumber))
            requireView().loginButton.disableDefaultButtonWithAlpha()
        else
            requireView().loginButton.enableDefaultButtonWithAlpha()
    }

    fun setupMobileNumberET() {

        // The number field takes digits only, is capped at CoreSDK's mobileNumberMaxLength, and
        // uses the Next action, so the keyboard moves on instead of submitting.
        requireView().userinfo_mobilenumber_inputbox.setEditTextUi(resources.getString(R.string.loginfma_mobilenumber_hint),
                InputType.TYPE_CLASS_NUMBER,
                EditorInfo.IME_ACTION_NEXT, CoreSDK.getInstance().mobileNumberMaxLength, R.id.userinfo_mobilenumber_inputbox, "LoginMobileNumber")

        if (Utils.isRTLLanguage()) {
            requireView().userinfo_mobilenumber_inputbox.inputBox.textDirection = View.TEXT_DIRECTION_RTL
            requireView().userinfo_mobilenumber_inputbox.layoutDirection = View.LAYOUT_DIRECTION_RTL
            requireView().userinfo_mobilenumber_inputbox.inputBox.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            requireView().userinfo_mobilenumber_inputbox.inputBox.textDirection = View.TEXT_DIRECTION_LTR
            requireView().userinfo_mobilenumber_inputbox.layoutDirection = View.LAYOUT_DIRECTION_LTR
            requireView().userinfo_mobilenumber_inputbox.inputBox.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }

        requireView().userinfo_mobilenumber_inputbox.inputBox.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        requireView().userinfo_mobilenumber_inputbox.showUiOnNonFocus()
        requireView().userinfo_mobilenumber_inputbox.inputBox.addTextChangedListener(textWatcher)
        requireView().userinfo_mobilenumber_inputbox.inputBox.contentDescription = resources.getString(R.string.loginfma_mobilenumber_content_label)
        validationUIMobileNumber()
    }

    // Same focus handling as the PIN field, except that a blur validates the number through the
    // user-info view model.
    private fun validationUIMobileNumber(){

        requireView().userinfo_mobilenumber_inputbox.inputBox.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                requireView().userinfo_mobilenumber_inputbox.showUiOnFocus()
                requireView().userinfo_mobilenumber_inputbox.setHintColor(R.color.mobiquityuilibrary_edittext_focused_hint_color, R.color.mobiquityuilibrary_edittext_focused_hint_color)
            } else {
                requireView().userinfo_mobilenumber_inputbox.showUiOnNonFocus()
                requireView().userinfo_mobilenumber_inputbox.setHintColor(R.color.floating_edittext_hint_textcolor, R.color.floating_edittext_hint_textcolor)
                if (requireView().userinfo_mobilenumber_inputbox.inputBox.text.toString().length > 0)
                    userinformacoreViewModel.validateMobileNumber(requireView().userinfo_mobilenumber_inputbox.inputBox.text.toString())
            }
        }

    }

    // An empty message means valid: the normal background is restored and the error is hidden. Any
    // other text disables the login button and shows the message. A null message throws at the
    // non-null assertion, so callers always pass a string.
    private fun handleValidation(errorMsg: String?, edittextFloatingLabels: EdittextFloatingLabels?) {
        if (errorMsg!!.length == 0) {
            edittextFloatingLabels!!.setEditTextBackground(resources.getDrawable(R.drawable.loginfma_edittext_background))
            edittextFloatingLabels!!.setHintColor(R.color.floating_edittext_hint_textcolor, R.color.floating_edittext_hint_textcolor)
            edittextFloatingLabels!!.hideErrorText()
        } else {
            requireView().loginButton.disableDefaultButtonWithAlpha()
            edittextFloatingLabels!!.setEditTextBackground(resources.getDrawable(R.drawable.floating_edittext_error))
            edittextFloatingLabels!!.setHintColor(R.color.floating_edittext_hint_textcolor, R.color.floating_edittext_hint_textcolor)
            edittextFloatingLabels!!.setErrorText(errorMsg)
            edittextFloatingLabels!!.showErrorText()
        }
    }

    // Clearing the text also fires the watcher, which disables the login button.
    fun clearPin() {
        requireView().userinfo_pin_inputbox.inputBox.setText("")
    }
    // Created by the module factory at construction, so it is ready before the base class asks for
    // it in getViewModel.
    private val verifyuserViewModel = VerifyuserModule.createVerifyuserViewModel()
    // Alias for the user-info child view model that bindView and the number validation use.
    private val userinformacoreViewModel = verifyuserViewModel.userinfoViewModel
    // Stays null until the language sheet is first opened.
    private var adapter: VerifyuserLanguageAdapter? = null

}
