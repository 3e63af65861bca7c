/*
 * Builds recoloured layer drawables and shows a styled one-button error dialog from an Activity.
 * The dialog lives in a shared field and is rebuilt on each showErrorDialog call. Each build takes
 * whatever listener is in errorDialogListener at that moment, so setErrorDialogListner, or a
 * direct assignment to that field, must come first for the listener to apply.
 */
package com.evdelia.clubjoin.util

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable

import com.evdelia.clubjoin.R
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityuilibrary.Utils
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog

object Utility {
    /**
     * Replaced on every showErrorDialog call, so only the most recent dialog is kept.
     */
    private var errorDialog: MaterialDialog? = null
    var errorDialogListener: AlertDialogListener? = null


    /**
     * Returns the layer drawable with its first layer recoloured to the given color
     */
    fun getDrawable(drawableId: Int, color: Int): Drawable {
        // Resources come from the context held by CoreSDK, and the !! below throws if that context
        // is null.
        val corSDK = CoreSDK.getInstance()
        val contex = corSDK.context
        // mutate() gives this drawable its own state, so recolouring it leaves other users of the
        // same resource unchanged; the cast throws ClassCastException unless the resource is a
        // layer list.
        val drawContainer = contex!!.resources.getDrawable(drawableId).mutate() as LayerDrawable
        // Layer 0 must be a GradientDrawable (a shape); only that layer gets the new colour and
        // the others keep theirs.
        val draw = drawContainer.getDrawable(0) as GradientDrawable
        draw.setColor(color)
        return drawContainer
    }

    /**
     * Shows a error dialog
     *
     * @param context Activity context
     * @param errorMessage Message to show in dialog
     */
    fun showErrorDialog(context: Context, errorMessage: String) {
        errorDialog = MaterialDialog(errorDialogListener)
        // The cast throws ClassCastException for a context that is not an Activity, such as the
        // application context.
        val activity = context as Activity
        // The setters below run after showDialog, so they act on the dialog that is already
        // showing.
        errorDialog!!.showDialog(activity)
        errorDialog!!.showHideCloseIcon(false)
        errorDialog!!.setTitle(activity.resources.getString(R.string.billpay_error_dialog_title_text))
        errorDialog!!.setOkButtonBackgroundColor(activity.resources.getDrawable(R.drawable.billpay_round_button_background))
        errorDialog!!.setMessage(errorMessage)
        errorDialog!!.setDialogIcon(activity.resources.getDrawable(R.drawable.billpay_error_icon))
        errorDialog!!.setOkButtonText(activity.resources.getString(R.string.billpay_error_dialog_button_text))
        errorDialog!!.setRoundButtonTextColor(activity.resources.getColor(R.color.white))
        errorDialog!!.setRoundButtonBorderColor(activity.resources.getColor(R.color.white))
        errorDialog!!.setTitleTextAlignment(Utils.CENTER)
        errorDialog!!.setMessageTextAlignment(Utils.CENTER)
        errorDialog!!.setButtonAlignment(Utils.CENTER)
        errorDialog!!.setTitleImageAlignment(Utils.CENTER)

        // One dimension is passed as the first and third arguments and the other as the second and
        // fourth.
        errorDialog!!.setButtonPadding(
            activity.resources.getDimensionPixelSize(R.dimen.billpay_cancel_button_padding_left_right),
            activity.resources.getDimensionPixelSize(R.dimen.billpay_cancel_button_padding_top_bottom),
            activity.resources.getDimensionPixelSize(R.dimen.billpay_cancel_button_padding_left_right),
            activity.resources.getDimensionPixelSize(R.dimen.billpay_cancel_button_padding_top_bottom)
        )
    }


    /**
     * Sets a listener for the error dialog that does nothing on button clicks
     */
    fun setErrorDialogListner() {
        // This replaces any earlier listener; only dialogs built after this call get it, because
        // showErrorDialog reads the field when it builds a dialog.
        errorDialogListener = object : AlertDialogListener {
            override fun onOkClick() {

            }

            override fun onCancelClick() {

            }
        }
    }
}
