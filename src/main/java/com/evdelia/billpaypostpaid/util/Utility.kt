/*
 * Shared UI helpers for the bill pay flow: one recolors the first layer of a layered drawable, and
 * one builds and shows a centered error dialog. showErrorDialog passes whatever
 * errorDialogListener holds at that moment into the new dialog. So setErrorDialogListner, or a
 * direct assignment, must run first, or the dialog gets null. Each call replaces the errorDialog
 * reference with a new dialog.
 */
package com.evdelia.billpaypostpaid.util

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable

import com.evdelia.billpaypostpaid.R
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityuilibrary.Utils
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog

object Utility {
    /**
     * The reference is passed to each dialog when it is built, so reassigning this later does not
     * change the listener of a dialog already built.
     */
    var errorDialogListener: AlertDialogListener? = null

    /**
     * Resources come from the CoreSDK context, not a caller's context. The resource must be a
     * LayerDrawable whose layer 0 is a GradientDrawable, or a cast throws ClassCastException.
     */
    fun getDrawable(drawableId: Int, color: Int): Drawable {
        val coreSDK = CoreSDK.getInstance()
        val context = coreSDK.context
        val drawable = context.resources.getDrawable(drawableId) as LayerDrawable
        val gradientDrawable = drawable.getDrawable(0) as GradientDrawable
        gradientDrawable.setColor(color)
        return drawable
    }

    private var errorDialog: MaterialDialog? = null

    /**
     * The cast throws ClassCastException unless the context is an Activity. The dialog is shown
     * first and then configured with a fixed title and button text, the wallet icon as both icon
     * and OK background, white button colors, centered alignment and padding from dimension
     * resources.
     */
    fun showErrorDialog(context: Context, errorMessage: String) {
        errorDialog = MaterialDialog(errorDialogListener)
        val activity = context as Activity
        errorDialog!!.showDialog(activity)
        errorDialog!!.showHideCloseIcon(false)
        errorDialog!!.setTitle(activity.resources
            .getString(R.string.billpay_error_dialog_title_text))
        errorDialog!!.setOkButtonBackgroundColor(
            activity.resources.getDrawable(
                R.drawable.billpay_wallet_icon
            ))
        errorDialog!!.setMessage(errorMessage)
        errorDialog!!.setDialogIcon(activity.resources
            .getDrawable(R.drawable.billpay_wallet_icon))
        errorDialog!!.setOkButtonText(activity.resources
            .getString(R.string.billpay_error_dialog_button_text))
        errorDialog!!.setRoundButtonTextColor(activity.resources
            .getColor(R.color.white))
        errorDialog!!.setRoundButtonBorderColor(activity.resources
            .getColor(R.color.white))
        errorDialog!!.setTitleTextAlignment(Utils.CENTER)
        errorDialog!!.setMessageTextAlignment(Utils.CENTER)
        errorDialog!!.setButtonAlignment(Utils.CENTER)
        errorDialog!!.setTitleImageAlignment(Utils.CENTER)
        errorDialog!!.setButtonPadding(
            activity.resources.getDimensionPixelSize(R.dimen.billpay_cancel_button_padding_left_right),
            activity.resources.getDimensionPixelSize(R.dimen.billpay_cancel_button_padding_top_bottom),
            activity.resources.getDimensionPixelSize(R.dimen.billpay_cancel_button_padding_left_right),
            activity.resources.getDimensionPixelSize(R.dimen.billpay_cancel_button_padding_top_bottom)
        )
    }

    /**
     * Installs a listener whose callbacks do nothing, so dialogs built afterwards get a non-null
     * listener but clicks add no action of their own.
     */
    fun setErrorDialogListner() {
        errorDialogListener = object : AlertDialogListener {
            override fun onCancelClick() {}
            override fun onOkClick() {}
        }
    }
}
