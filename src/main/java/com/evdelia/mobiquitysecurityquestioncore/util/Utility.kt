/*
 * Styles form fields and an error dialog for the security-question screens. The two field helpers
 * switch one field between an error state (error background, visible message, hidden icon) and a
 * success state (success background, empty hidden message), taking drawables from the context held
 * by CoreSDK. The dialog helper shows the supplied dialog first and then sets its title, message,
 * icon, button look and centred alignment from resources.
 */
package com.evdelia.mobiquitysecurityquestioncore.util

import android.app.Activity
import android.content.Context

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquitysecurityquestioncore.R
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.uisdk.Utils

object Utility {
    /**
     * The error text is set before showErrorText is called, so the message that appears is the new
     * one.
     */
    fun showErrorOnEditText(editText: EdittextFloatingLabels, message: String) {
        editText.setEditTextBackground(
            CoreSDK.getInstance().context.getDrawable(
                R.drawable.updatesecurity_edittext_error
            )
        )
        editText.setErrorText(message)
        editText.showErrorText()
        editText.hideIcon()
    }

    fun showSuccessOnEditText(editText: EdittextFloatingLabels) {
        editText.setEditTextBackground(
            CoreSDK.getInstance().context.getDrawable(
                R.drawable.updatesecurity_edittext_success
            )
        )
        editText.setErrorText("")
        editText.hideErrorText()
    }

    /**
     * The context must be an Activity because it is cast for showDialog; any other Context throws
     * ClassCastException before the dialog is shown.
     */
    fun showErrorDialog(errorDialog: MaterialDialog, context: Context, errorMessage: String) {
        errorDialog.showDialog(context as Activity)
        errorDialog.showHideCloseIcon(false)
        errorDialog.setTitle(context.getResources().getString(R.string.errorDialog_title_text))
        errorDialog.setOkButtonBackgroundColor(
            Utils.getDrawableWithPrimaryColor(
                R.drawable.updatesecurity_dialog_ok_background,
                false,
                0
            )
        )
        errorDialog.setMessage(errorMessage)
        errorDialog.setDialogIcon(
            context.getResources()
                .getDrawable(R.drawable.updatesecurity_error_icon)
        )
        errorDialog.setOkButtonText(context.getResources().getString(R.string.errorDialog_button_text))
        errorDialog.setRoundButtonTextColor(context.getResources().getColor(R.color.white))
        errorDialog.setRoundButtonBorderColor(context.getResources().getColor(R.color.white))
        errorDialog.setTitleTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        errorDialog.setMessageTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        errorDialog.setButtonAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        errorDialog.setTitleImageAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
    }
}
