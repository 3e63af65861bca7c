/*
 * Shared UI helpers for the add bank account flow. They mark an EdittextFloatingLabels field as
 * failed or valid, build two styled MaterialDialog error popups, mask an account number down to
 * its last four characters and draw password dots as larger dots. Each dialog helper keeps the
 * last dialog it built in a private field and hands that dialog the listener held in a field when
 * it is constructed. Listeners must therefore be assigned before a dialog is shown. The field
 * helpers load their drawables through CoreSDK's context, so CoreSDK must be initialised first.
 */
package com.evdelia.mobiquityaddbankaccount.util

import android.app.Activity
import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityaddbankaccount.AddBankAccountConstant
import com.evdelia.mobiquityaddbankaccount.R
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels

object Utility {
    private var errorDialog: MaterialDialog? = null
    /**
     * Null until setErrorDialogListner runs; showErrorDialog passes whatever this holds at that
     * moment.
     */
    private var errorDialogListener: AlertDialogListener? = null
    const val MASKINGSTRING = "*"
    /**
     * Count of trailing characters that accountNumberMaskingString leaves visible; every earlier
     * character becomes MASKINGSTRING.
     */
    const val UNMASKEDLENGTH = 4
    private var addBankErrorDialog: MaterialDialog? = null
    /**
     * Read when showAddBankErrorDialog constructs its dialog, so set it beforehand; assigning it
     * later does not change a dialog that has already been built.
     */
    var addBnakErrorDialogListener: AlertDialogListener? = null
    /** This function is used to call show error on Edit text field
     * @param editText: Edit text field
     * @param message: error message
     * */
    fun showErrorOnEditText(editText: EdittextFloatingLabels, message: String) {

        editText.setEditTextBackground(CoreSDK.getInstance().context.getDrawable(R.drawable.addbank_accountnumber_edittext_error))
        editText.setErrorText(message)
        editText.showErrorText()
        editText.hideIcon()
    }

    /** This function is used to show success on edit text field
     * @param editText: Edit text field
     * */
    fun showSuccessOnEditText(editText: EdittextFloatingLabels) {

        editText.setEditTextBackground(CoreSDK.getInstance().context.getDrawable(R.drawable.addbank_accountnumber_edittext_success))
        // Emptied as well as hidden so that an earlier message is not left in the field.
        editText.setErrorText("")
        editText.hideErrorText()
    }


    /** This function is used to show error dialog if any error occures
     * @param context: context
     * @param activity: activity that hosts the dialog
     * @param errorMessage: Error Message
     * */
    fun showAddBankErrorDialog(
        context: Context,
        activity: Activity,
        errorMessage: String
    ) {
        // A new dialog is built on every call and replaces the reference to the previous one.
        addBankErrorDialog = MaterialDialog(addBnakErrorDialogListener)
        addBankErrorDialog!!.showDialog(activity)
        addBankErrorDialog!!.showHideCloseIcon(false)
        addBankErrorDialog!!.setTitle(context.resources.getString(R.string.transfermoney_error_dialog_title_text))
        addBankErrorDialog!!.setMessage(errorMessage)
        addBankErrorDialog!!.setDialogIcon(context.resources.getDrawable(R.drawable.addbank_error_icon))
        addBankErrorDialog!!.setOkButtonText(context.resources.getString(R.string.transfermoney_dilaog_retry_text))
        addBankErrorDialog!!.setCancelButtonText(
            context.resources.getString(
                R.string.transfermoney_dilaog_cancel_text
            )
        )
        // The title uses Gravity.LEFT, while the message, buttons and icon use
        // AddBankAccountConstant.CENTER_GRAVITY.
        addBankErrorDialog!!.setTitleTextAlignment(
            Gravity.LEFT
        )
        addBankErrorDialog!!.setMessageTextAlignment(AddBankAccountConstant.CENTER_GRAVITY)
        addBankErrorDialog!!.setButtonAlignment(AddBankAccountConstant.CENTER_GRAVITY)
        addBankErrorDialog!!.setTitleImageAlignment(AddBankAccountConstant.CENTER_GRAVITY)
    }
    /** This function is used to return masked string of account number
     * @param accountNumber: account number
     * */
    fun accountNumberMaskingString(accountNumber: String):String{
        val maskingStringBuilder = StringBuilder()
        // Runs length minus four times. Input shorter than four characters makes the end index
        // negative, so the loop adds nothing and the substring below throws
        // StringIndexOutOfBoundsException.
        for (i in 0 until accountNumber.length - UNMASKEDLENGTH) {
            maskingStringBuilder.append(MASKINGSTRING)
        }
        // The leading substring(0, 0) is always empty, so the result is the stars followed by the
        // last four characters: "12345678" gives "****5678", and a four-character input comes back
        // unchanged.
        val maskedPart: String = accountNumber.substring(0, 0) + maskingStringBuilder.toString() +
                accountNumber.substring((accountNumber.length - UNMASKEDLENGTH), accountNumber.length)
        return maskedPart
    }

    fun showErrorDialog(context: Context, errorMessage: String) {
        errorDialog = MaterialDialog(errorDialogListener)
        // The context must be an Activity; any other Context fails this cast with
        // ClassCastException.
        errorDialog!!.showDialog(context as Activity)
        errorDialog!!.showHideCloseIcon(false)
        errorDialog!!.setTitle(context.resources.getString(R.string.errorDialog_title_text))
        errorDialog!!.setOkButtonBackgroundColor(
            context.resources.getDrawable(
                R.drawable.mobiquity_ok_button
            )
        )
        errorDialog!!.setMessage(errorMessage)
        errorDialog!!.setDialogIcon(context.resources.getDrawable(R.drawable.mobiquityui_error_icon))
        errorDialog!!.setOkButtonText(context.resources.getString(R.string.errorDialog_button_text))
        errorDialog!!.setRoundButtonTextColor(context.resources.getColor(R.color.white))
        errorDialog!!.setRoundButtonBorderColor(context.resources.getColor(R.color.white))
        errorDialog!!.setTitleTextAlignment(AddBankAccountConstant.CENTER_GRAVITY)
        errorDialog!!.setMessageTextAlignment(AddBankAccountConstant.CENTER_GRAVITY)
        errorDialog!!.setButtonAlignment(AddBankAccountConstant.CENTER_GRAVITY)
        errorDialog!!.setTitleImageAlignment(AddBankAccountConstant.CENTER_GRAVITY)
        errorDialog!!.setButtonPadding(
            context.resources
                .getDimensionPixelSize(R.dimen.mobiquityuilibrary_ok_round_button_left_right_padding),
            context.resources
                .getDimensionPixelSize(R.dimen.mobiquityuilibrary_ok_round_button_top_bottom_padding),
            context.resources
                .getDimensionPixelSize(R.dimen.mobiquityuilibrary_ok_round_button_left_right_padding),
            context.resources
                .getDimensionPixelSize(R.dimen.mobiquityuilibrary_ok_round_button_top_bottom_padding)
        )
    }

    /**
     * Installs a listener whose clicks do nothing; call it before showErrorDialog, otherwise that
     * dialog is constructed with a null listener.
     */
    fun setErrorDialogListner(){
        errorDialogListener = object : AlertDialogListener {
            override fun onOkClick() {}
            override fun onCancelClick() {}
        }
    }
    // orig PasswordTransformationMethod.DOT  = •
    private const val DOT = '\u2022'
    private const val BIGGER_DOT = '\u25CF'
    /**
     * Applies the standard password masking, then swaps each DOT character for BIGGER_DOT as the
     * text is read.
     */
    object BiggerDotPasswordTransformationMethod : PasswordTransformationMethod() {

        override fun getTransformation(
            source: CharSequence,
            view: View
        ): CharSequence {
            return PasswordCharSequence(super.getTransformation(source, view))
        }

        /**
         * Wraps the masked text without copying it; length and characters are computed from it on
         * each access.
         */
        private class PasswordCharSequence(private val transformation: CharSequence) : CharSequence {
            override val length: Int
                get() = transformation.length

            override fun get(index: Int): Char {
                // Only DOT is replaced; any other character in the masked text, such as a
                // character still shown in clear, passes through unchanged.
                return if (transformation[index] == DOT) BIGGER_DOT else transformation[index]
            }

            override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
                // Characters taken through a subsequence come straight from the wrapped text and
                // keep DOT rather than BIGGER_DOT.
                return transformation.subSequence(startIndex, endIndex) // Return default
            }
        }
    }
}
