/*
 * Shows a styled error dialog and decides whether a transfer amount exceeds the wallet balance.
 * checkInsufficientBalance reads the balance from IntrawallettransferfmaRouter.walletDetailsFrom.
 * On a shortfall it stores a listener in the shared inSufficientBalanceErrorListener field and
 * passes it to showErrorDialog; otherwise it calls onSufficientBalance on the callback directly.
 * The object is a singleton, so the dialog reference and both listener fields are shared by all
 * callers, and each new call overwrites them.
 */
package com.evdelia.intrawallettransferfma.util

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.evdelia.coresdk.CoreSDK
import com.evdelia.intrawallettransferfma.IntrawallettransferfmaRouter
import com.evdelia.intrawallettransferfma.R
import com.evdelia.mobiquityuilibrary.Utils
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.moneyplatformsdk.utils.moneycallback.MoneycallbackAmount

object Utility {

    /**
     * Holds only the most recently built dialog; each showErrorDialog call replaces it, and the !!
     * uses below rely on the assignment made at the start of that call.
     */
    private var errorDialog: MaterialDialog? = null
    var errorDialogListener: AlertDialogListener? = null
    var inSufficientBalanceErrorListener: AlertDialogListener? = null

    /**
     * Method to show error dialog
     * @param context context
     * @param activity activity
     * @param errorMessage error message to be shown
     * @param dialogListener listener for callbacks for button click
     * @param title title for dialog, defaults to the error dialog title text
     */
    fun showErrorDialog(
        context: Context, activity: Activity, errorMessage: String,
        dialogListener: AlertDialogListener?,
        title: String = context.resources.getString(R.string.transfermoney_error_dialog_title_text)
    ) {
        errorDialog = MaterialDialog(dialogListener)
        errorDialog!!.showDialog(activity)
        errorDialog!!.showHideCloseIcon(false)
        errorDialog!!.setTitle(title)
        errorDialog!!.setOkButtonBackgroundColor(context.resources
            .getDrawable(R.drawable.addmoney_round_button_background))
        errorDialog!!.setMessage(errorMessage)
        errorDialog!!.setDialogIcon(context.resources.getDrawable(R.drawable.addbank_error_icon))
        errorDialog!!.setOkButtonText(context.resources.getString(R.string.transfermoney_error_dialog_button_text))
        errorDialog!!.setRoundButtonTextColor(context.resources.getColor(R.color.white))
        errorDialog!!.setRoundButtonBorderColor(context.resources.getColor(R.color.white))
        errorDialog!!.setTitleTextAlignment(Utils.CENTER)
        errorDialog!!.setMessageTextAlignment(Utils.CENTER)
        errorDialog!!.setButtonAlignment(Utils.CENTER)
        errorDialog!!.setTitleImageAlignment(Utils.CENTER)
        errorDialog!!.setButtonPadding(context.resources.getDimensionPixelSize(R.dimen.addmoneyy_cancel_button_padding_left_right),
            context.resources.getDimensionPixelSize(R.dimen.addmoneyy_cancel_button_padding_top_bottom),
            context.resources.getDimensionPixelSize(R.dimen.addmoneyy_cancel_button_padding_left_right),
            context.resources.getDimensionPixelSize(R.dimen.addmoneyy_cancel_button_padding_top_bottom)
        )
    }
    /**
     * Replaces errorDialogListener with a listener whose OK and cancel callbacks run no code of
     * their own.
     */
    fun setErrorDialogListner() {
        errorDialogListener = object : AlertDialogListener {
            override fun onOkClick() {
            }

            override fun onCancelClick() {

            }
        }
    }
    /**
     * Stores a listener that forwards only the OK click to moneycallbackAmount.onOkClicked; cancel
     * runs nothing.
     */
    fun setBalanceLowDialogListner(activity: FragmentActivity, moneycallbackAmount: MoneycallbackAmount) {
        inSufficientBalanceErrorListener = object : AlertDialogListener {
            override fun onOkClick() {
                moneycallbackAmount.onOkClicked()
            }

            override fun onCancelClick() {
            }
        }

    }

    /* check the entered amount against the wallet balance */
    fun checkInsufficientBalance(transactionAmount: String, context: Context, activity: FragmentActivity, moneycallbackAmount: MoneycallbackAmount) {
        val enteredAmount = transactionAmount.toDouble()
        val remainingBalance = IntrawallettransferfmaRouter.walletDetailsFrom.walletBalance.toDouble()

        // Strictly greater: an amount of 150.0 against a balance of 100.0 shows the dialog, while
        // 100.0 against 100.0 counts as sufficient.
        if (enteredAmount > remainingBalance) {
            // Must run before showErrorDialog, which receives the field's value at call time;
            // otherwise a null or earlier listener would be attached to the dialog.
            setBalanceLowDialogListner(activity, moneycallbackAmount)
            showErrorDialog(context,
                activity as Activity,
                CoreSDK.getInstance().context.getString(R.string.transfermoney_insufficientbalance_message),
                inSufficientBalanceErrorListener, CoreSDK.getInstance().context.getString(R.string.transfermoney_insufficientbalance_title))
        } else
            moneycallbackAmount.onSufficientBalance()
    }


}
