/*
 * Singleton helpers that style a floating-label edit text for error or success, tint the first
 * layer of a layered drawable, and build a centered error dialog. The edit-text and tint helpers
 * load drawables from CoreSDK's context. The dialog helper reads its resources from the context
 * passed in. The dialog and its listener live in shared object fields. setErrorDialogListner has
 * to run before showErrorDialog for a dialog to get a listener, because each new dialog takes
 * whatever the listener field holds when it is built.
 */
package com.evdelia.forgotpincore.util

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import com.evdelia.coresdk.CoreSDK
import com.evdelia.forgotpincore.ForgotpincoreConstant
import com.evdelia.forgotpincore.R
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels

object Utility {

    /**
     * Replaced by a new MaterialDialog on each showErrorDialog call. It is lateinit, so it holds
     * nothing until the first call.
     */
    private lateinit var errorDialog: MaterialDialog

    /**
     * Null until setErrorDialogListner runs. It is then handed unchanged to every dialog built
     * afterwards.
     */
    private var errorDialogListener: AlertDialogListener? = null

    /**
     * Gives the field the error background, shows the message under it, hides its icon and paints
     * the hint in the error color.
     */
    fun showErrorOnEditText(editText: EdittextFloatingLabels, message: String) {
        val coreSDK = CoreSDK.getInstance()
        editText.setEditTextBackground(
            coreSDK.context.getDrawable(R.drawable.verifymobilenumber_edittext_error)
        )
        editText.setErrorText(message)
        editText.showErrorText()
        editText.hideIcon()
        // Both hint color arguments get the same error color resource id.
        editText.setHintColor(
            R.color.verifymobilenumber_error_text_color, R.color.verifymobilenumber_error_text_color
        )
    }

    /**
     * Gives the field the success background, clears and hides the error text, and restores the
     * normal hint color for both arguments.
     */
    fun showSuccessOnEditText(editText: EdittextFloatingLabels) {
        val coreSDK = CoreSDK.getInstance()
        editText.setEditTextBackground(
            coreSDK.context.getDrawable(
                R.drawable.verifymobilenumber_edittext_success
            )
        )
        editText.setErrorText("")
        editText.hideErrorText()
        editText.setHintColor(
            R.color.verifymobilenumber_enter_mobile_number_hint_color,
            R.color.verifymobilenumber_enter_mobile_number_hint_color
        )
    }

    fun getDrawable(drawableId: Int, color: Int): Drawable {
        val coreSDK = CoreSDK.getInstance()
        val context: Context = coreSDK.context
        // The resource must be a LayerDrawable whose layer 0 is a GradientDrawable, or one of
        // these casts throws ClassCastException.
        val drawable = context.resources.getDrawable(drawableId) as LayerDrawable
        val ringShape = drawable.getDrawable(0) as GradientDrawable
        // For example, a layer list whose first layer is a ring shape, tinted with a red color
        // int, comes back as the whole layer list with that ring filled red.
        ringShape.setColor(color)
        return drawable
    }

    /**
     * This method will be used for display error dialog.
     *
     * @param context      The application's environment.
     * @param errorMessage The message that is to be shown.
     */
    fun showErrorDialog(context: Context, errorMessage: String) {
        errorDialog = MaterialDialog(errorDialogListener)
        // The context must be an Activity, or this cast throws ClassCastException. The dialog is
        // shown first, and the calls below style the dialog that is already showing.
        errorDialog.showDialog(context as Activity)
        errorDialog.showHideCloseIcon(false)
        errorDialog.setTitle(
            context.resources.getString(R.string.errorDialog_title_text)
            )
        errorDialog.setOkButtonBackgroundColor(
            context.resources.getDrawable(R.drawable.rounded_button_enabled)
        )
        errorDialog.setMessage(errorMessage)
        errorDialog.setDialogIcon(
            context.resources.getDrawable(R.drawable.forgotpin_error_icon)
        )
        errorDialog.setOkButtonText(
            context.resources.getString(R.string.errorDialog_button_text)
            )
        errorDialog.setRoundButtonTextColor(context.resources.getColor(R.color.white))
        errorDialog.setRoundButtonBorderColor(context.resources.getColor(R.color.white))
        // The title, message, button and title image all use the same center-gravity constant.
        errorDialog.setTitleTextAlignment(ForgotpincoreConstant.CENTER_GRAVITY)
        errorDialog.setMessageTextAlignment(ForgotpincoreConstant.CENTER_GRAVITY)
        errorDialog.setButtonAlignment(ForgotpincoreConstant.CENTER_GRAVITY)
        errorDialog.setTitleImageAlignment(ForgotpincoreConstant.CENTER_GRAVITY)
        // The horizontal padding dimension goes in the first and third arguments, and the vertical
        // one in the second and fourth.
        errorDialog.setButtonPadding(
            context.resources
                .getDimensionPixelSize(R.dimen.mobiquityuilibrary_ok_round_button_left_right_padding),
            context.resources
                .getDimensionPixelSize(R.dimen.mobiquityuilibrary_ok_round_button_top_bottom_padding),
            context.resources
                .getDimensionPixelSize(R.dimen.mobiquityuilibrary_ok_round_button_left_right_padding),
            context.resources
                .getDimensionPixelSize(R.dimen.mobiquityuilibrary_ok_round_button_top_bottom_padding)
        )
    }

    /**
     * Sets the listener used by the error dialog.
     */
    fun setErrorDialogListner() {
        // Each call creates a new listener and replaces the old one. Dialogs built earlier keep
        // the listener they were given.
        errorDialogListener = object : AlertDialogListener {
            override fun onOkClick() {

            }

            override fun onCancelClick() {

            }

        }
    }
}
