/*
 * Builds and shows an error dialog from a shared UI library, styled from app resources and
 * centred. The dialog and its listener live in a singleton, so they are shared by every caller.
 * Each showErrorDialog call creates a new dialog and replaces the stored one. Because the listener
 * is handed over when the dialog is constructed, setErrorDialogListner has to run first or the
 * dialog gets null.
 */
package com.evdelia.clublistingfma.util

import android.app.Activity
import android.content.Context

import com.evdelia.clublistingfma.R
import com.evdelia.mobiquityuilibrary.Utils
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog

object Utility {
    private var errorDialog: MaterialDialog? = null
    var errorDialogListener: AlertDialogListener? = null

    //Mobiquity - Error Dialog
    fun showErrorDialog(context: Context, errorMessage: String) {
        // The context is cast to Activity, so passing any other kind of Context throws
        // ClassCastException.
        errorDialog = MaterialDialog(errorDialogListener)
        // The dialog is shown first and then styled by each setter that follows.
        errorDialog!!.showDialog((context as Activity))
        errorDialog!!.showHideCloseIcon(false)
        errorDialog!!.setTitle(context.getResources().getString(R.string.billpay_error_dialog_title_text))
        errorDialog!!.setOkButtonBackgroundColor(context.getResources()
            .getDrawable(R.drawable.billpay_round_button_background))
        errorDialog!!.setMessage(errorMessage)
        errorDialog!!.setDialogIcon(context.getResources()
            .getDrawable(R.drawable.billpay_error_icon))
        errorDialog!!.setOkButtonText(context.getResources()
            .getString(R.string.billpay_error_dialog_button_text))
        errorDialog!!.setRoundButtonTextColor(
            context.getResources().getColor(R.color.white)
        )
        errorDialog!!.setRoundButtonBorderColor(
            context.getResources().getColor(R.color.white)
        )
        errorDialog!!.setTitleTextAlignment(Utils.CENTER)
        errorDialog!!.setMessageTextAlignment(Utils.CENTER)
        errorDialog!!.setButtonAlignment(Utils.CENTER)
        errorDialog!!.setTitleImageAlignment(Utils.CENTER)
        // Passes the horizontal dimension as the first and third arguments and the vertical one as
        // the second and fourth.
        errorDialog!!.setButtonPadding(
            context.getResources().getDimensionPixelSize(
                R.dimen.billpay_cancel_button_padding_left_right
            ),
            context.getResources().getDimensionPixelSize(
                R.dimen.billpay_cancel_button_padding_top_bottom
            ),
            context.getResources().getDimensionPixelSize(
                R.dimen.billpay_cancel_button_padding_left_right
            ),
            context.getResources().getDimensionPixelSize(
                R.dimen.billpay_cancel_button_padding_top_bottom
            )
        )
    }

    //Mobiquity - Error Dialog
    fun setErrorDialogListner() {
        // Both callbacks have empty bodies, so pressing OK or Cancel runs no app code.
        errorDialogListener = object : AlertDialogListener {
            override fun onOkClick() {}
            override fun onCancelClick() {}
        }
    }
}
