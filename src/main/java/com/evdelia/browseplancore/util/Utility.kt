/*
 * Shows a styled error dialog for the browse-plan screens. Each call to showErrorDialog creates a
 * new MaterialDialog and stores it in errorDialog, replacing any earlier reference. It shows the
 * dialog in the given activity. It then applies this module's title, button text, icon, colours,
 * centred alignment and padding from the context's resources.
 */
package com.evdelia.browseplancore.util

import android.app.Activity
import android.content.Context
import com.evdelia.browseplancore.R
import com.evdelia.mobiquityuilibrary.Utils
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog

object Utility {

    private var errorDialog: MaterialDialog? = null
    var errorDialogListener: AlertDialogListener? = null

    /**
     * context only supplies resources, and activity is what the dialog is shown in. A null
     * dialogListener is passed straight to MaterialDialog.
     */
    fun showErrorDialog(context: Context, activity: Activity, errorMessage: String, dialogListener: AlertDialogListener?) {
        errorDialog = MaterialDialog(dialogListener)
        errorDialog!!.showDialog(activity)
        errorDialog!!.showHideCloseIcon(false)
        errorDialog!!.setTitle(context.resources.getString(R.string.browseplan_error_dialog_title_text))
        errorDialog!!.setOkButtonBackgroundColor(context.resources.getDrawable(R.drawable.browseplan_round_button_background))
        errorDialog!!.setMessage(errorMessage)
        errorDialog!!.setDialogIcon(context.resources.getDrawable(R.drawable.browseplan_error_icon))
        errorDialog!!.setOkButtonText(context.resources.getString(R.string.browseplan_error_dialog_button_text))
        errorDialog!!.setRoundButtonTextColor(context.resources.getColor(R.color.white))
        errorDialog!!.setRoundButtonBorderColor(context.resources.getColor(R.color.white))
        errorDialog!!.setTitleTextAlignment(Utils.CENTER)
        errorDialog!!.setMessageTextAlignment(Utils.CENTER)
        errorDialog!!.setButtonAlignment(Utils.CENTER)
        errorDialog!!.setTitleImageAlignment(Utils.CENTER)
        // The first and third arguments share the left/right padding dimension, and the second and
        // fourth share the top/bottom one.
        errorDialog!!.setButtonPadding(context.resources.getDimensionPixelSize(R.dimen.browseplan_cancel_button_padding_left_right),
                context.resources.getDimensionPixelSize(R.dimen.browseplan_cancel_button_padding_top_bottom),
                context.resources.getDimensionPixelSize(R.dimen.browseplan_cancel_button_padding_left_right),
                context.resources.getDimensionPixelSize(R.dimen.browseplan_cancel_button_padding_top_bottom))
    }


}
