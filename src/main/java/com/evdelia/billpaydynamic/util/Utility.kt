/*
 * Shows a centered error dialog and keeps its listener and the current dialog in shared object
 * state. setErrorDialogListner installs a listener whose OK and cancel handlers do nothing. It
 * must run before showErrorDialog for that listener to reach the dialog, because the listener is
 * read when the dialog is constructed. Each showErrorDialog call replaces the stored dialog
 * reference with a new one.
 */
package com.evdelia.billpaydynamic.util

import android.app.Activity
import android.content.Context
import com.evdelia.billpaydynamic.R
import com.evdelia.mobiquityuilibrary.Utils
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog

object Utility {
  var errorDialogListener: AlertDialogListener? = null

  private var errorDialog: MaterialDialog? = null

  fun showErrorDialog(context: Context, errorMessage: String) {
    // The context must be an Activity, or the cast on the next line throws a ClassCastException.
    errorDialog = MaterialDialog(errorDialogListener)
    errorDialog?.showDialog(context as Activity)
    errorDialog?.showHideCloseIcon(false)
    errorDialog?.setTitle(context.resources.getString(R.string.billpay_error_dialog_title_text))
    errorDialog?.setOkButtonBackgroundColor(context.resources.getDrawable(R.drawable.billpay_round_button_background))
    errorDialog?.setMessage(errorMessage)
    errorDialog?.setDialogIcon(context.resources.getDrawable(R.drawable.billpay_error_icon))
    errorDialog?.setOkButtonText(context.resources.getString(R.string.billpay_error_dialog_button_text))
    errorDialog?.setRoundButtonTextColor(context.resources.getColor(R.color.white))
    errorDialog?.setRoundButtonBorderColor(context.resources.getColor(R.color.white))
    errorDialog?.setTitleTextAlignment(Utils.CENTER)
    errorDialog?.setMessageTextAlignment(Utils.CENTER)
    errorDialog?.setButtonAlignment(Utils.CENTER)
    errorDialog?.setTitleImageAlignment(Utils.CENTER)
    // Two dimension resources are used, one for left and right and one for top and bottom, passed
    // in left, top, right, bottom order.
    errorDialog?.setButtonPadding(
      context.resources.getDimensionPixelSize(R.dimen.billpay_cancel_button_padding_left_right),
      context.resources.getDimensionPixelSize(R.dimen.billpay_cancel_button_padding_top_bottom),
      context.resources.getDimensionPixelSize(R.dimen.billpay_cancel_button_padding_left_right),
      context.resources.getDimensionPixelSize(R.dimen.billpay_cancel_button_padding_top_bottom)
    )
  }

  fun setErrorDialogListner() {
    errorDialogListener = object : AlertDialogListener {
      override fun onOkClick() {
      }

      override fun onCancelClick() {
      }
    }
  }
}
