/*
 * Shared helpers for the recharge module: recoloring the first layer of a layered drawable, making
 * a small blank bitmap, parsing a JSON asset into operator models with Gson, and showing two
 * styled error dialogs. The dialog listeners are public mutable fields on this singleton. The
 * setter methods fill them with callbacks that do nothing. Each show method reads the current
 * listener when it builds a new dialog, so a listener assigned later does not reach a dialog that
 * is already open. Each show call replaces the matching private dialog reference.
 */
package com.evdelia.rechargeselfcore.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityuilibrary.Utils
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.rechargeselfcore.R
import com.evdelia.rechargeselfcore.rechargeself.model.RechargeselfOperatorModel
import com.google.gson.Gson

internal object Utility {
    /**
     * Holds the most recently built general error dialog and is overwritten by each
     * showErrorDialog call.
     */
    private var errorDialog: MaterialDialog? = null
    /**
     * This is read only when a dialog is constructed, so it must be set before showErrorDialog to
     * apply to that dialog.
     */
    var errorDialogListener: AlertDialogListener? = null
    var addMoneyErrorDialogListener: AlertDialogListener? = null
    private var addMoneyErrorDialog: MaterialDialog? = null
    /**
     * The side length in pixels for both dimensions in getEmptyBitmap, giving a 50x50 bitmap.
     */
    const val max_width = 50

    /**
     * The resource is loaded through the SDK-wide context rather than a caller's context. mutate()
     * gives this drawable its own state, so recoloring it does not change other drawables loaded
     * from the same resource. The resource must be a LayerDrawable whose layer 0 is a
     * GradientDrawable, or the casts throw ClassCastException.
     */
    fun getDrawable(id: Int, color: Int): Drawable {
        val context = CoreSDK.getInstance().context
        var drawable = context.resources
            .getDrawable(id).mutate() as LayerDrawable
        var shape = drawable.getDrawable(0) as GradientDrawable
        shape.setColor(color)
        return drawable
    }

    /**
     * ARGB_8888 uses 4 bytes per pixel, so 50 x 50 x 4 = 10,000 bytes per call.
     */
    fun getEmptyBitmap(): Bitmap {
        var bitmapConfig: Bitmap.Config? = null
        bitmapConfig = Bitmap.Config.ARGB_8888
        return Bitmap.createBitmap(
            max_width,
            max_width,
            bitmapConfig!!
        ) // this creates a MUTABLE bitmap
    }

    @JvmStatic
    fun getJsonDataFromAsset(context: Context, fileName: String): Array<RechargeselfOperatorModel> {
        // The whole asset is read as one string, and use closes the reader even if reading fails.
        // A missing file throws IOException out of this method.
        val jsonFileString: String = context.assets.open(fileName)
            .bufferedReader()
            .use { it.readText() }
        val gson: Gson = Gson()
        // Passing an array class lets Gson build the typed array directly, with no TypeToken
        // needed. The JSON root must therefore be an array, and malformed JSON throws
        // JsonSyntaxException.
        val operatorModelListType = Array<RechargeselfOperatorModel>::class.java
        return gson.fromJson(jsonFileString, operatorModelListType);
    }

    /**
     * The context must be an Activity because it is cast for showDialog. The dialog is shown
     * first, and its title, message, icon, colors and alignment are set afterwards.
     */
    fun showErrorDialog(context: Context, errorMessage: String) {
        errorDialog = MaterialDialog(errorDialogListener)
        errorDialog!!.showDialog(context as Activity)
        errorDialog!!.showHideCloseIcon(false)
        errorDialog!!.setTitle(context.resources.getString(R.string.recharge_error_dialog_title_text))
        errorDialog!!.setOkButtonBackgroundColor(context.resources.getDrawable(R.drawable.addmoney_round_button_background))
        errorDialog!!.setMessage(errorMessage)
        errorDialog!!.setDialogIcon(context.resources.getDrawable(R.drawable.addbank_error_icon))
        errorDialog!!.setOkButtonText(context.resources.getString(R.string.recharge_error_dialog_button_text))
        errorDialog!!.setRoundButtonTextColor(context.resources.getColor(R.color.white))
        errorDialog!!.setRoundButtonBorderColor(context.resources.getColor(R.color.white))
        errorDialog!!.setTitleTextAlignment(Utils.CENTER)
        errorDialog!!.setMessageTextAlignment(Utils.CENTER)
        errorDialog!!.setButtonAlignment(Utils.CENTER)
        errorDialog!!.setTitleImageAlignment(Utils.CENTER)
        // The padding comes from bill-pay dimensions and is passed in left, top, right, bottom
        // order, so the horizontal and vertical values alternate.
        errorDialog!!.setButtonPadding(
            context.resources.getDimensionPixelSize(R.dimen.billpay_cancel_button_padding_left_right),
            context.resources.getDimensionPixelSize(R.dimen.billpay_cancel_button_padding_top_bottom),
            context.resources.getDimensionPixelSize(R.dimen.billpay_cancel_button_padding_left_right),
            context.resources.getDimensionPixelSize(R.dimen.billpay_cancel_button_padding_top_bottom)
        )
    }

    /**
     * Installs a listener whose callbacks are empty, so tapping the dialog buttons runs no extra
     * code. It must be called before showErrorDialog to be used by that dialog.
     */
    fun setErrorDialogListner() {
        errorDialogListener = object : AlertDialogListener {
            override fun onOkClick() {
            }

            override fun onCancelClick() {
            }
        }

    }

    fun setAddMoneyErrorDialogListner() {
        addMoneyErrorDialogListener = object : AlertDialogListener {
            override fun onOkClick() {
            }

            override fun onCancelClick() {
            }
        }

    }

    /**
     * Built the same way as showErrorDialog, but with the balance title and its own listener and
     * field, so the two dialogs are tracked separately.
     */
    fun showAddMoneyErrorDialog(context: Context, errorMessage: String) {
        addMoneyErrorDialog = MaterialDialog(addMoneyErrorDialogListener)
        addMoneyErrorDialog!!.showDialog(context as Activity)
        addMoneyErrorDialog!!.showHideCloseIcon(false)
        addMoneyErrorDialog!!.setTitle(context.resources.getString(R.string.recharge_error_dialog_balance_text))
        addMoneyErrorDialog!!.setOkButtonBackgroundColor(
            context.resources.getDrawable(
                R.drawable.addmoney_round_button_background
            )
        )
        addMoneyErrorDialog!!.setMessage(errorMessage)
        addMoneyErrorDialog!!.setDialogIcon(context.resources.getDrawable(R.drawable.addbank_error_icon))
        addMoneyErrorDialog!!.setOkButtonText(context.resources.getString(R.string.recharge_error_dialog_button_text))
        addMoneyErrorDialog!!.setRoundButtonTextColor(context.resources.getColor(R.color.white))
        addMoneyErrorDialog!!.setRoundButtonBorderColor(context.resources.getColor(R.color.white))
        addMoneyErrorDialog!!.setTitleTextAlignment(Utils.CENTER)
        addMoneyErrorDialog!!.setMessageTextAlignment(Utils.CENTER)
        addMoneyErrorDialog!!.setButtonAlignment(Utils.CENTER)
        addMoneyErrorDialog!!.setTitleImageAlignment(Utils.CENTER)
        addMoneyErrorDialog!!.setButtonPadding(
            context.resources.getDimensionPixelSize(R.dimen.billpay_cancel_button_padding_left_right),
            context.resources.getDimensionPixelSize(R.dimen.billpay_cancel_button_padding_top_bottom),
            context.resources.getDimensionPixelSize(R.dimen.billpay_cancel_button_padding_left_right),
            context.resources.getDimensionPixelSize(R.dimen.billpay_cancel_button_padding_top_bottom)
        )
    }

}
