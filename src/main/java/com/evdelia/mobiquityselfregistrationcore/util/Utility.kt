/*
 * Holds shared helpers for the self-registration login-details screen. They restyle input fields
 * for valid and error states, pin the "verify" labels to the parent's end, build colored HTML
 * text, check email and referral input, read asset files and show result dialogs. Email format
 * failures go out on emailValidationSubject rather than as a return message, so something must
 * subscribe to show them. Most helpers read resources through CoreSDK.getInstance().context, so
 * the SDK must be set up before they run.
 */
package com.evdelia.mobiquityselfregistrationcore.util

import android.app.Activity
import android.content.Context
import android.text.Html
import android.text.InputType
import android.text.SpannableString
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityselfregistrationcore.R
import com.evdelia.mobiquityselfregistrationcore.SelfregistrationConstant
import com.evdelia.mobiquityselfregistrationcore.SelfregistrationRouter
import com.evdelia.mobiquityselfregistrationcore.logindetails.LogindetailsViewModel
import com.evdelia.mobiquityselfregistrationcore.register.RegisterDataModel
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabelsWithPrefix
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularMedium
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularNormal

import io.reactivex.subjects.PublishSubject

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.regex.Pattern

/**
 * As a Kotlin object this is one instance for the whole process, so the dialog and listener fields
 * below are shared by every caller.
 */
object Utility {

    /**
     * A PublishSubject only delivers to observers subscribed at the moment of onNext, so an error
     * emitted before subscription is lost.
     */
    val emailValidationSubject: PublishSubject<String> = PublishSubject.create()
    private var errorDialogListener: AlertDialogListener? = null
    private var successDialogListener: AlertDialogListener? = null
    /**
     * Replaced on every showDialog call; only the latest dialog stays referenced here.
     */
    private var dialog: MaterialDialog? = null


    /**
     * When isError is false, the field gets the normal background and its error is hidden. The
     * email verify label is then hidden only if the field has text, so with an empty field the
     * label keeps whatever visibility it had. When isError is true, the label is hidden and the
     * error background and errorMessage are shown.
     */
    fun handleInputValidation(
        isError: Boolean, editTextLabel: EdittextFloatingLabels,
        errorMessage: String, loginDetailVerifyEmail: TextViewHeadingTitleRegularMedium
    ) {
        // Layout params are reset before either branch, so the label is placed the same way
        // whatever the outcome.
        verifyEmailUI(loginDetailVerifyEmail)
        if(!isError){
            editTextLabel.setEditTextBackground(CoreSDK.getInstance().context.resources.getDrawable(R.drawable.logindetail_edittext_background))
            editTextLabel.setHintColor(R.color.logidetail_mobilenumber_hint_color, R.color.logidetail_mobilenumber_hint_color)
            editTextLabel.hideErrorText()
            if (editTextLabel.inputBox.text.length > 0) {
                loginDetailVerifyEmail.visibility = View.GONE
            }
        }else{
            loginDetailVerifyEmail.visibility = View.GONE
            editTextLabel.setEditTextBackground(CoreSDK.getInstance().context.resources.getDrawable(R.drawable.logindetail_edittext_error))
            editTextLabel.setHintColor(R.color.logidetail_mobilenumber_hint_color, R.color.logidetail_mobilenumber_hint_color)
            editTextLabel.setErrorText(errorMessage)
            editTextLabel.showErrorText()
        }
    }

    /**
     * The valid branch never touches loginDetailNextButton, so re-enabling it after an earlier
     * failure is left to the caller; only the invalid branch disables it.
     */
    fun handleMobileNumberValidation( isValid: Boolean,
        loginDetailMobilenoEdittext: EdittextFloatingLabelsWithPrefix,
        loginDetailVerify: TextViewHeadingTitleRegularMedium,
        loginDetailNextButton: RoundButton
    ) {
        verifyUI(loginDetailVerify)
        // True takes the valid path: normal background, error hidden, verify label shown.
        if(isValid){
            loginDetailMobilenoEdittext.setEditTextBackground(
                CoreSDK.getInstance().context.resources.getDrawable(R.drawable.logindetail_edittext_background)
            )
            loginDetailMobilenoEdittext.setHintColor(R.color.logidetail_mobilenumber_hint_color, R.color.logidetail_mobilenumber_hint_color)
            loginDetailMobilenoEdittext.hideErrorText()
            loginDetailVerify.visibility = View.VISIBLE
        }else{
            loginDetailNextButton.isEnabled = false
            loginDetailVerify.visibility = View.GONE
            loginDetailMobilenoEdittext.setEditTextBackground(
                CoreSDK.getInstance().context.resources.getDrawable(R.drawable.logindetail_edittext_error)
            )
            loginDetailMobilenoEdittext.setHintColor(R.color.logidetail_mobilenumber_hint_color, R.color.logidetail_mobilenumber_hint_color)
            // The !! throws if the input text is null. An empty field gets the "empty" error
            // string and any other text gets the "invalid" one.
            if (loginDetailMobilenoEdittext.inputBox.text!!.isEmpty()) {
                loginDetailMobilenoEdittext.setErrorText(
                    CoreSDK.getInstance().context.resources.getString(
                        R.string.logindetail_mobilenumber_empty_error
                    )
                )
            } else {
                loginDetailMobilenoEdittext.setErrorText(
                    CoreSDK.getInstance().context.resources.getString(
                        R.string.logindetail_mobilenumber_invalid_error
                    )
                )
            }
            loginDetailMobilenoEdittext.showErrorText()

        }
    }

    /**
     * Unlike verifyUI, this uses the referral-specific left and right margins, while sharing the
     * verify top margin; the bottom margin is 0.
     */
    fun verifyReferralUI(loginDetailVerifyReferral: TextViewHeadingTitleRegularMedium) {
        val verifyReferralParam = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        verifyReferralParam.addRule(RelativeLayout.ALIGN_PARENT_END)
        verifyReferralParam.setMargins(Utils.getDimensionSize(R.dimen.logindetails_verifyreferral_leftmargin),
            Utils.getDimensionSize(R.dimen.logindetails_verify_topmargin),
            Utils.getDimensionSize(R.dimen.logindetails_verifyreferral_rightmargin), 0)
        loginDetailVerifyReferral.layoutParams = verifyReferralParam
    }

    fun verifyUI(loginDetailVerify: TextViewHeadingTitleRegularMedium) {
        val verifyParam = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        verifyParam.addRule(RelativeLayout.ALIGN_PARENT_END)
        // Left and top margins both come from logindetails_verify_topmargin; verifyEmailUI below
        // builds the same params.
        verifyParam.setMargins(Utils.getDimensionSize(R.dimen.logindetails_verify_topmargin),
            Utils.getDimensionSize(R.dimen.logindetails_verify_topmargin),
            Utils.getDimensionSize(R.dimen.logindetails_verify_rightmargin), 0)
        loginDetailVerify.layoutParams = verifyParam
    }

    fun verifyEmailUI(loginDetailVerifyEmail: TextViewHeadingTitleRegularMedium) {
        val verifyEmailParam = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        verifyEmailParam.addRule(RelativeLayout.ALIGN_PARENT_END)
        verifyEmailParam.setMargins(Utils.getDimensionSize(R.dimen.logindetails_verify_topmargin),
            Utils.getDimensionSize(R.dimen.logindetails_verify_topmargin),
            Utils.getDimensionSize(R.dimen.logindetails_verify_rightmargin), 0)
        loginDetailVerifyEmail.layoutParams = verifyEmailParam
    }

    /**
     * Returns the index of the first occurrence of s in the span's plain text, -1 when absent and
     * 0 when s is empty; for example, s = "log" in "Already? log in" gives 9.
     */
    fun getSubstringIndex(s: String, ss: SpannableString): Int {
        val prefixStr = ss.toString()
        return prefixStr.indexOf(s)
    }

    /**
     * Builds an HTML font tag for Html.fromHtml, e.g. ("Login", "#ff0000") gives <font
     * color=#ff0000>Login</font>. The text is inserted as-is, so markup characters in it become
     * part of the HTML.
     */
    fun getColoredSpanned(text: String, color: String): String {

        return "<font color=$color>$text</font>"
    }

    /**
     * An empty field counts as valid. Otherwise the whole text must match the dependency-supplied
     * regex, since matches() needs a full match and not a substring. On failure the localized
     * error is emitted on emailValidationSubject and false is returned; success emits nothing.
     */
    fun checkEmailVerify(loginDetailEmailidEdittext: EdittextFloatingLabels): Boolean {
        // toString() never returns null here, so this acts as an emptiness check.
        if (loginDetailEmailidEdittext.inputBox.text.toString().isNullOrEmpty())
            return true

        val emailPattern = Pattern.compile(SelfregistrationRouter.selfregistrationDependency.emailRegex)
        if (!emailPattern.matcher(loginDetailEmailidEdittext.inputBox.text.toString()).matches()) {
            val errorMessage = CoreSDK.getInstance().context.getString(R.string.personaldetail_emaild_invalid_error)
            emailValidationSubject.onNext(errorMessage)
            return false
        }
        return true
    }

    /**
     * An empty referral field always passes whatever referralCodeVerified says; once any text is
     * entered, the result is just that flag.
     */
    fun checkReferralVerify(loginDetailReferralEdittext: EdittextFloatingLabels, referralCodeVerified: Boolean): Boolean{
        if (loginDetailReferralEdittext.inputBox.text.toString().isNullOrEmpty())
            return true

        return referralCodeVerified
    }

    fun setupAlreadyAccount(loginDetailAlreadyAccountText: TextViewHeadingTitleRegularNormal) {
        // Masking with 0x00ffffff drops the alpha byte so the hex is RGB only, e.g. 0xFF1A73E8
        // becomes "#1a73e8".
        val colorCode = "#" + Integer.toHexString(
            ContextCompat.getColor(
                CoreSDK.getInstance().context,
                R.color.colorPrimary
            ) and 0x00ffffff
        )
        val alreadyAcountColorCode = "#" + Integer.toHexString(
            ContextCompat.getColor(
                CoreSDK.getInstance().context,
                R.color.logidetail_alreadyaccount_hint_color
            ) and 0x00ffffff
        )
        val alreadyAccountStr = CoreSDK.getInstance().context.resources.getString(R.string.logindetails_alreadyaccount_label)
        val alreadyAccountString: String = getColoredSpanned(alreadyAccountStr, alreadyAcountColorCode)

        val loginStr = CoreSDK.getInstance().context.resources.getString(R.string.logindetails_login_text)

        // The label and the login word are joined by a space, each wrapped in its own color, then
        // parsed into styled text for the TextView.
        loginDetailAlreadyAccountText.text = (Html.fromHtml(
            alreadyAccountString + " " + getColoredSpanned(
                loginStr,
                colorCode
            )
        ))
    }

    /**
     * Styles the email field and wires its keyboard action. The IME "next" action moves focus to
     * the referral field, and a next or done action also asks the view model to validate the
     * current text.
     */
    fun setupEmailIdUIEdittext(loginDetailVerifyEmail: TextViewHeadingTitleRegularMedium,
                               loginDetailEmailidEdittext: EdittextFloatingLabels,
                               logindetailsViewModel: LogindetailsViewModel
    ) {
        verifyEmailUI(loginDetailVerifyEmail)
        loginDetailEmailidEdittext.setHint(CoreSDK.getInstance().context.resources.getString(R.string.logindetails_emailid_hint))
        loginDetailEmailidEdittext.setHintColor(R.color.logidetail_mobilenumber_hint_color, R.color.logidetail_mobilenumber_hint_color)
        loginDetailEmailidEdittext.setErrorTextColor(R.color.logidetail_error_text_color)
        loginDetailEmailidEdittext.inputBox.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        loginDetailEmailidEdittext.inputBox.imeOptions = EditorInfo.IME_ACTION_NEXT
        loginDetailEmailidEdittext.inputBox.nextFocusForwardId = R.id.loginDetailReferralEdittext
        loginDetailEmailidEdittext.inputBox.textSize = Utils.getDimensionSize(R.dimen.logindetails_hint_size).toFloat()
        loginDetailEmailidEdittext.setEditTextBackground(CoreSDK.getInstance().context.resources.getDrawable(R.drawable.logindetail_edittext_background))
        loginDetailEmailidEdittext.setEditTextDrawableSemiBold()
        // The tag is stored under the field's own id as key, so it must be read back with that
        // same id.
        loginDetailEmailidEdittext.inputBox.setTag(R.id.loginDetailEmailidEdittext, SelfregistrationConstant.emailTag);

        loginDetailEmailidEdittext.inputBox.setOnEditorActionListener(object: TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                    logindetailsViewModel.validateEmail(loginDetailEmailidEdittext.inputBox.text.toString())
                }
                // Returning false leaves the event unconsumed, so the default next/done behaviour,
                // such as moving focus, still happens after validation.
                return false
            }
        })

    }

    /**
     * Reads the whole asset as UTF-8 text. use() closes the reader, and with it the wrapped
     * stream, even if reading fails. A missing or unreadable file prints the stack trace and
     * yields null instead of throwing.
     */
    fun getLanguage(context: Context, fileName: String): String? {
        return try {

            val `is`: InputStream = context.getAssets().open(fileName)
            val reader = BufferedReader(InputStreamReader(`is`, Charsets.UTF_8))
            reader.use { it.readText() }
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
    }
    /**
     * The context must be an Activity or the cast throws ClassCastException. Success shows a fixed
     * message followed by the registration mobile number and ignores responseMessage; failure
     * shows responseMessage. Both then get the same button and alignment styling.
     */
    fun showDialog(context : Context, isSuccess : Boolean, responseMessage : String){
        if(isSuccess){
            // The listener is rebuilt before the dialog because MaterialDialog takes it at
            // construction; building it afterwards would pass the previous or null listener.
            setSuccessDialogListner()
            dialog =
                MaterialDialog(successDialogListener)
            dialog!!.showDialog(context as Activity)
            dialog!!.setTitle(context.resources.getString(R.string.selfregistration_success_titletext))
            // The registration mobile number is read at display time, so it must already be set on
            // the router.
            dialog!!.setMessage(context.resources.getString(R.string.selfregistration_customer_success_message) + " " + SelfregistrationRouter.registrationMobileNumber)
            dialog!!.setDialogIcon(context.resources.getDrawable(R.drawable.selfregistration_success_icon))
        }else{
            setErrorDialogListner()
            dialog =
                MaterialDialog(errorDialogListener)
            dialog!!.showDialog(context as Activity)
            dialog!!.setTitle(context.resources.getString(R.string.logindetail_verifymobile_error_title))
            dialog!!.setMessage(responseMessage)
            dialog!!.setDialogIcon(context.resources.getDrawable(R.drawable.logindetail_error_icon))
        }
        dialog!!.showHideCloseIcon(false)
        dialog!!.setOkButtonText(context.resources.getString(R.string.logindetail_verifymobile_ok))
        dialog!!.setRoundButtonTextColor(context.resources.getColor(R.color.white))
        dialog!!.setOkButtonBackgroundColor(
            Utils.getDrawableWithPrimaryColor(
                R.drawable.logindetail_dialog_button_background, false, 0
            )
        )
        dialog!!.setTitleTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        dialog!!.setMessageTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
    }

    /**
     * Both callbacks are empty, so tapping OK or cancel on the error dialog triggers nothing from
     * this code.
     */
    fun setErrorDialogListner(){
        errorDialogListener = object : AlertDialogListener{
            override fun onOkClick() {

            }

            override fun onCancelClick() {

            }

        }
    }

    fun setSuccessDialogListner(){
        // The number and names are read when this method runs and captured in the model, so later
        // reassignment of the router or dependency fields does not change what OK sends.
        val responseModel = RegisterDataModel()
        responseModel.registeredMobileNumber = SelfregistrationRouter.registrationMobileNumber
        responseModel.registeredFirstName = SelfregistrationRouter.selfregistrationDependency.firstName
        responseModel.registeredLastName = SelfregistrationRouter.selfregistrationDependency.lastName
        successDialogListener = object : AlertDialogListener{
            override fun onOkClick() {
                // Hands the captured registration details to the dependency's set-PIN callback as
                // the success result.
                SelfregistrationRouter.selfregistrationDependency.setPinFlowCallBack.onRegistrationSuccess(responseModel)
            }

            override fun onCancelClick() {

            }

        }
    }
}
