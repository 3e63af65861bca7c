/*
 * Builds recoloured layer drawables and shows a centred error dialog styled from the app's
 * resources. getDrawable takes its context from the CoreSDK singleton, while showErrorDialog uses
 * the caller's context, which must be an Activity. The dialog is built with whatever
 * errorDialogListener holds at that moment, so setErrorDialogListner or a direct assignment must
 * come first for the dialog to get a non-null listener.
 */
package com.evdelia.clubcreate.util

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable

import com.evdelia.clubcreate.R
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityuilibrary.Utils
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog

/**
 * Utility class which hold reusable functions
 */
object Utility {

    /**
     * Holds the most recently shown error dialog; each showErrorDialog call replaces it with a new
     * instance.
     */
    private var errorDialog: MaterialDialog? = null
    var errorDialogListener: AlertDialogListener? = null

    /**
     * Needs CoreSDK to be initialised with a context, and drawableId must name a layer list whose
     * first layer is a GradientDrawable; otherwise the !! or a cast throws. mutate() keeps the
     * colour change from reaching other drawables loaded from the same resource.
     */
    fun getDrawable(drawableId: Int, color: Int): Drawable {

        val coreSDK = CoreSDK.getInstance()
        val context = coreSDK!!.context

        val layerDrawable = context!!.resources.getDrawable(drawableId).mutate() as LayerDrawable
        // Only layer 0 is recoloured; any other layers keep the colours from the resource.
        val  gradientDrawable = layerDrawable.getDrawable(0) as GradientDrawable
        gradientDrawable.setColor(color)

        return layerDrawable
    }

    /**
     * Function to show error dialog
     *
     * @param context - Context
     * @param errorMessage - Error Message
     */
    fun showErrorDialog(context: Context, errorMessage: String) {

        errorDialog = MaterialDialog(errorDialogListener)
        // Unchecked cast, so passing an application or service context throws ClassCastException.
        val activity = context as Activity
        errorDialog?.showDialog(activity)
        errorDialog?.showHideCloseIcon(false)
        errorDialog?.setTitle(activity.resources.getString(R.string.billpay_error_dialog_title_text))
        errorDialog?.setOkButtonBackgroundColor(activity.resources.getDrawable(R.drawable.billpay_round_button_background))
        errorDialog?.setMessage(errorMessage)
        errorDialog?.setDialogIcon(activity.resources.getDrawable(R.drawable.billpay_error_icon))
        errorDialog?.setOkButtonText(activity.resources.getString(R.string.billpay_error_dialog_button_text))
        errorDialog?.setRoundButtonTextColor(activity.resources.getColor(R.color.club_create_white))
        errorDialog?.setRoundButtonBorderColor(activity.resources.getColor(R.color.club_create_white))
        errorDialog?.setTitleTextAlignment(Utils.CENTER)
        errorDialog?.setMessageTextAlignment(Utils.CENTER)
        errorDialog?.setButtonAlignment(Utils.CENTER)
        errorDialog?.setTitleImageAlignment(Utils.CENTER)
        // The horizontal dimension is passed first and third and the vertical one second and
        // fourth, giving symmetric padding.
        errorDialog?.setButtonPadding(
            activity.resources.getDimensionPixelSize(R.dimen.billpay_cancel_button_padding_left_right),
            activity.resources.getDimensionPixelSize(R.dimen.billpay_cancel_button_padding_top_bottom),
            activity.resources.getDimensionPixelSize(R.dimen.billpay_cancel_button_padding_left_right),
            activity.resources.getDimensionPixelSize(R.dimen.billpay_cancel_button_padding_top_bottom)
        )
    }

    /**
     * Installs a listener whose callbacks do nothing. It only reaches dialogs created after this
     * call, because showErrorDialog reads the field when it constructs the dialog.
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
