/*
 * Shared UI helpers for the postpaid flow: tinting a layer-list drawable, parsing operator records
 * from a JSON asset with Gson, and building a styled error dialog. The dialog lives in one
 * object-level field and is built with whatever errorDialogListener holds at that moment. So
 * setErrorDialogListner must run before showErrorDialog if clicks are to reach a listener;
 * otherwise a null listener is passed in.
 */
package com.evdelia.postpaidself.util

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityuilibrary.Utils
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.postpaidself.R
import com.evdelia.postpaidself.postpaidselfdetail.model.PostpaidselfoperatorModel
import com.google.gson.Gson
import java.io.IOException

object Utility {

    var errorDialogListener: AlertDialogListener? = null
    private var errorDialog: MaterialDialog? = null

    fun getDrawable(drawableId: Int, color: Int): Drawable {
        val context = CoreSDK.getInstance().getContext()

        // mutate() gives this drawable its own state, so the color set below does not change other
        // drawables loaded from the same resource. The casts throw ClassCastException if the
        // resource is not a layer list or its first layer is not a GradientDrawable.
        val layerDrawable = context.resources.getDrawable(drawableId).mutate() as LayerDrawable

        // tint the first layer of the layer list
        val gradientDrawable = layerDrawable.getDrawable(0) as GradientDrawable

        gradientDrawable.setColor(color)

        return layerDrawable
    }



    // loading json file
    @JvmStatic
    @Throws(IOException::class)
    fun getJsonDataFromAsset(context: Context, fileName: String): Array<PostpaidselfoperatorModel> {

        // use closes the reader once the whole asset has been read as text. A missing asset makes
        // open throw IOException, which passes to the caller as declared.
        var jsonString = context.assets.open(fileName).bufferedReader().use {
            it.readText()
        }
        // The JSON root must be an array of operator objects to match the Array type given to
        // Gson.
        return Gson().fromJson(jsonString, Array<PostpaidselfoperatorModel>::class.java)
    }


    fun showErrorDialog(context: Context, errorMessage: String) {
        // Each call replaces the previous dialog in the field and captures the listener set at
        // call time.
        errorDialog = MaterialDialog(errorDialogListener)

        // The context is cast to Activity, so any other kind of Context throws ClassCastException.
        // The dialog is shown first and then given its title, message and styling.
        errorDialog!!.showDialog(context as Activity?)
        errorDialog!!.showHideCloseIcon(false)
        errorDialog!!.setTitle(context.resources.getString(R.string.billpay_error_dialog_title_text))
        errorDialog!!.setOkButtonBackgroundColor(context.resources.getDrawable(R.drawable.postpaid_self_round_button_background))
        errorDialog!!.setMessage(errorMessage)
        errorDialog!!.setDialogIcon(context.resources.getDrawable(R.drawable.postpaid_self_error_icon))
        errorDialog!!.setOkButtonText(context.resources.getString(R.string.billpay_error_dialog_button_text))
        errorDialog!!.setRoundButtonTextColor(context.resources.getColor(R.color.white))
        errorDialog!!.setRoundButtonBorderColor(context.resources.getColor(R.color.white))

        errorDialog!!.setTitleTextAlignment(Utils.CENTER)
        errorDialog!!.setMessageTextAlignment(Utils.CENTER)
        errorDialog!!.setButtonAlignment(Utils.CENTER)
        errorDialog!!.setTitleImageAlignment(Utils.CENTER)

        errorDialog!!.setButtonPadding(
            context.resources.getDimensionPixelSize(R.dimen.billpay_cancel_button_padding_left_right),
            context.resources.getDimensionPixelSize(R.dimen.billpay_cancel_button_padding_top_bottom),
            context.resources.getDimensionPixelSize(R.dimen.billpay_cancel_button_padding_left_right),
            context.resources.getDimensionPixelSize(R.dimen.billpay_cancel_button_padding_top_bottom)
        )

    }

    /**
     * Both click handlers of this listener are empty.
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
