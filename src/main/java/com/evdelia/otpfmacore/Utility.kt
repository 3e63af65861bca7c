/*
 * Builds and shows a styled error dialog from resource strings, drawables, colours and dimensions.
 * The dialog receives whatever `errorDialogListener` holds at the moment `showErrorDialog` runs.
 * If `setErrorDialogListner` has not been called before that, `null` is passed. Only the most
 * recently created dialog is kept.
 */
package com.evdelia.otpfmacore

import android.app.Activity
import android.content.Context

import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog

object Utility {

    /**
     * Overwritten by each `showErrorDialog` call. A previous dialog is not dismissed here.
     */
    private var errorDialog: MaterialDialog? = null

    private var errorDialogListener: AlertDialogListener? = null

    /**
     * `context` must be an `Activity`, or the cast throws `ClassCastException`. The dialog is
     * shown first and styled afterwards, so every setter acts on an already displayed dialog.
     */
    fun showErrorDialog(context: Context, errorMessage: String) {

        errorDialog = MaterialDialog(errorDialogListener)
        errorDialog?.showDialog(context as Activity)

        errorDialog?.showHideCloseIcon(false)
        errorDialog?.setTitle(context.resources.getString(R.string.errorDialog_title_text))

        errorDialog?.setOkButtonBackgroundColor(context.resources.getDrawable(R.drawable.mobiquity_ok_button))
        errorDialog?.setMessage(errorMessage)
        errorDialog?.setDialogIcon(context.resources.getDrawable(R.drawable.mobiquityui_error_icon))

        errorDialog?.setOkButtonText(context.resources.getString(R.string.errorDialog_button_text))
        errorDialog?.setRoundButtonTextColor(context.resources.getColor(R.color.white))

        errorDialog?.setRoundButtonBorderColor(context.resources.getColor(R.color.white))
        errorDialog?.setTitleTextAlignment(OtpfmacoreUtils.CENTER_GRAVITY)
        errorDialog?.setMessageTextAlignment(OtpfmacoreUtils.CENTER_GRAVITY)
        errorDialog?.setButtonAlignment(OtpfmacoreUtils.CENTER_GRAVITY)
        errorDialog?.setTitleImageAlignment(OtpfmacoreUtils.CENTER_GRAVITY)
        // Arguments run left, top, right, bottom, so left and right share one dimension and top
        // and bottom share the other.
        errorDialog?.setButtonPadding(
                context.resources.getDimensionPixelSize(R.dimen.mobiquityuilibrary_ok_round_button_left_right_padding),
                context.resources.getDimensionPixelSize(R.dimen.mobiquityuilibrary_ok_round_button_top_bottom_padding),
                context.resources.getDimensionPixelSize(R.dimen.mobiquityuilibrary_ok_round_button_left_right_padding),
                context.resources.getDimensionPixelSize(R.dimen.mobiquityuilibrary_ok_round_button_top_bottom_padding))

    }

    /**
     * Only dialogs created after this call get the listener, because it is read in
     * `showErrorDialog`'s constructor call. Both of its handlers are empty.
     */
    fun setErrorDialogListner() {

        errorDialogListener = object : AlertDialogListener {
            override fun onCancelClick() {
            }

            override fun onOkClick() {

            }
        }
    }
}
