/*
 * Builds and shows a centered error dialog from app resources, keeping the newest dialog in a
 * singleton field. Each new dialog takes whatever errorDialogListener holds when showErrorDialog
 * runs, so the listener must be set first for clicks to reach it.
 */
package com.evdelia.billpayconsumercore.util

import android.app.Activity
import android.content.Context

import com.evdelia.billpayconsumercore.R
import com.evdelia.mobiquityuilibrary.Utils
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog

object Utility {
    /**
     * Overwritten on each showErrorDialog call, so it refers only to the most recent dialog.
     */
    private var errorDialog: MaterialDialog? = null
    var errorDialogListener: AlertDialogListener? = null

    /**
     * The context must be an Activity, or the cast in the next call throws ClassCastException.
     */
    fun showErrorDialog(context: Context, errorMessage: String) {
        errorDialog = MaterialDialog(errorDialogListener)
        // The dialog is shown first; the title, message, icon, colors, alignment and padding are
        // applied afterward.
        errorDialog!!.showDialog(context as Activity)
        errorDialog!!.showHideCloseIcon(false)
        errorDialog!!.setTitle(context.resources.getString(R.string.billpay_error_dialog_title_text))
        errorDialog!!.setOkButtonBackgroundColor(context.resources.getDrawable(R.drawable.billpay_round_button_background))
        errorDialog!!.setMessage(errorMessage)
        errorDialog!!.setDialogIcon(context.resources.getDrawable(R.drawable.billpay_error_icon))
        errorDialog!!.setOkButtonText(context.resources.getString(R.string.billpay_error_dialog_button_text))
        errorDialog!!.setRoundButtonTextColor(context.resources.getColor(R.color.white))
        errorDialog!!.setRoundButtonBorderColor(context.resources.getColor(R.color.white))
        errorDialog!!.setTitleTextAlignment(Utils.CENTER)
        errorDialog!!.setMessageTextAlignment(Utils.CENTER)
        errorDialog!!.setButtonAlignment(Utils.CENTER)
        errorDialog!!.setTitleImageAlignment(Utils.CENTER)
        // Horizontal padding uses one dimension for left and right, and vertical padding uses
        // another for top and bottom.
        errorDialog!!.setButtonPadding(context.resources.getDimensionPixelSize(R.dimen.billpay_cancel_button_padding_left_right), context.resources.getDimensionPixelSize(R.dimen.billpay_cancel_button_padding_top_bottom), context.resources.getDimensionPixelSize(R.dimen.billpay_cancel_button_padding_left_right), context.resources.getDimensionPixelSize(R.dimen.billpay_cancel_button_padding_top_bottom))
    }


    /**
     * Replaces errorDialogListener with one whose OK and cancel handlers do nothing; only dialogs
     * created after this call receive it.
     */
    fun setErrorDialogListner(mContext: Context) {
        errorDialogListener = object : AlertDialogListener {
            override fun onOkClick() {
            }

            override fun onCancelClick() {
            }
        }
    }


}
