/*
 * Collects shared helpers for the bank-to-wallet flow: it builds and styles error dialogs, masks
 * account numbers, copies a fee response into BanktowalletRouter's dependency and stamps the
 * current time in UTC. All state lives in this single object, so the dialog references and
 * listeners are shared by every caller. showErrorDialog and showDialog both write the same
 * errorDialog field, so it holds whichever of them ran last. addBnakErrorDialogListener is read
 * only when showAddBankErrorDialog builds its dialog, so callers must set it before that call.
 */
package com.evdelia.banktowalletcore.util

import android.app.Activity
import android.content.Context
import com.evdelia.banktowallet.banktowallet.model.BanktowalletfeesResponse
import com.evdelia.banktowalletcore.BanktowalletRouter
import com.evdelia.banktowalletcore.R
import com.evdelia.mobiquityuilibrary.Utils
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonFeeUIModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

object Utility {
    /**
     * HTTP Accept header value kept as a var, so reassigning it changes the value for every reader
     * of this object.
     */
    var eBankingAccept = "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,/;q=0.8,application/signed-exchange;v=b3;q=0.9"
    /**
     * Content-Type value for form-encoded request bodies; like eBankingAccept, it is shared and
     * mutable.
     */
    var eBankingContentType= "application/x-www-form-urlencoded"

    /**
     * Replaced with a fresh MaterialDialog on every showAddBankErrorDialog call; the earlier
     * reference is simply overwritten.
     */
    private var addBankErrorDialog: MaterialDialog? = null
    /**
     * Handed to the MaterialDialog constructor, so a listener assigned after
     * showAddBankErrorDialog runs does not reach a dialog that is already built.
     */
    var addBnakErrorDialogListener: AlertDialogListener? = null
    /**
     * Written by both showErrorDialog and showDialog, so it points at the most recent dialog from
     * either method.
     */
    private var errorDialog: MaterialDialog? = null
    /**
     * Given an instance whose callbacks do nothing by setErrorDialogListner; showErrorDialog and
     * showDialog never read it and use their own listener argument instead.
     */
    var errorDialogListener: AlertDialogListener? = null

    var fetchBankErrorListener: AlertDialogListener? = null

    /**
     * Shows a two-button dialog whose title, message and both button labels come from the caller.
     * Both buttons use the same left and right padding. The cancel button takes the cancel
     * top-bottom dimension, while the OK button takes the retry top-bottom dimension.
     */
    fun showAddBankErrorDialog(context: Context, activity: Activity, errorMessage: String, errorMessageTitle: String, cancelButtonText: String, okButtonText: String) {
        addBankErrorDialog = MaterialDialog(addBnakErrorDialogListener)
        // The dialog is shown first and styled afterwards, and every later setter acts on that
        // same instance.
        addBankErrorDialog!!.showDialog(activity)
        addBankErrorDialog!!.showHideCloseIcon(false)
        addBankErrorDialog!!.setTitle(errorMessageTitle)
        addBankErrorDialog!!.setMessage(errorMessage)
        addBankErrorDialog!!.setDialogIcon(context.resources.getDrawable(R.drawable.addbank_error_icon))
        addBankErrorDialog!!.setOkButtonText(okButtonText)
        addBankErrorDialog!!.setOkButtonBackgroundColor(context.resources.getDrawable(R.drawable.addmoney_round_button_background))
        addBankErrorDialog!!.setRoundButtonTextColor(context.resources.getColor(R.color.white))
        addBankErrorDialog!!.setRoundButtonBorderColor(context.resources.getColor(R.color.colorPrimary))
        addBankErrorDialog!!.setCancelButtonText(cancelButtonText)
        addBankErrorDialog!!.setCancelButtonBackgroundColor(context.resources.getDrawable(R.drawable.cancel_button_background))
        addBankErrorDialog!!.setCancelRoundButtonTextColor(context.resources.getColor(R.color.addbank_cancel_dialog_text_color))
        addBankErrorDialog!!.setCancelRoundButtonBorderColor(context.resources.getColor(R.color.addbank_cancel_dialog_border_color))
        // Title, message, buttons and title image are all centered.
        addBankErrorDialog!!.setTitleTextAlignment(Utils.CENTER)
        addBankErrorDialog!!.setMessageTextAlignment(Utils.CENTER)
        addBankErrorDialog!!.setButtonAlignment(Utils.CENTER)
        addBankErrorDialog!!.setTitleImageAlignment(Utils.CENTER)
        addBankErrorDialog!!.setCancelButtonPadding(context.resources.getDimensionPixelSize(R.dimen.addmoney_cancel_button_padding_left_right),
                context.resources.getDimensionPixelSize(R.dimen.addmoney_cancel_button_padding_top_bottom),
                context.resources.getDimensionPixelSize(R.dimen.addmoney_cancel_button_padding_left_right),
                context.resources.getDimensionPixelSize(R.dimen.addmoney_cancel_button_padding_top_bottom))
        addBankErrorDialog!!.setButtonPadding(context.resources.getDimensionPixelSize(R.dimen.addmoney_cancel_button_padding_left_right),
                context.resources.getDimensionPixelSize(R.dimen.addmoney_retry_button_padding_top_bottom),
                context.resources.getDimensionPixelSize(R.dimen.addmoney_cancel_button_padding_left_right),
                context.resources.getDimensionPixelSize(R.dimen.addmoney_retry_button_padding_top_bottom))
    }

    /**
     * Single-button error dialog in which only the message varies; the title and OK label come
     * from string resources. The OK text and its border are both set to white.
     */
    fun showErrorDialog(context: Context, activity: Activity, errorMessage: String, dialogListener: AlertDialogListener?) {
        errorDialog = MaterialDialog(dialogListener)
        errorDialog!!.showDialog(activity)
        errorDialog!!.showHideCloseIcon(false)
        errorDialog!!.setTitle(context.resources.getString(R.string.addmoney_error_dialog_title_text))
        errorDialog!!.setOkButtonBackgroundColor(context.resources.getDrawable(R.drawable.addmoney_round_button_background))
        errorDialog!!.setMessage(errorMessage)
        errorDialog!!.setDialogIcon(context.resources.getDrawable(R.drawable.addbank_error_icon))
        errorDialog!!.setOkButtonText(context.resources.getString(R.string.addmoney_error_dialog_button_text))
        errorDialog!!.setRoundButtonTextColor(context.resources.getColor(R.color.white))
        errorDialog!!.setRoundButtonBorderColor(context.resources.getColor(R.color.white))
        errorDialog!!.setTitleTextAlignment(Utils.CENTER)
        errorDialog!!.setMessageTextAlignment(Utils.CENTER)
        errorDialog!!.setButtonAlignment(Utils.CENTER)
        errorDialog!!.setTitleImageAlignment(Utils.CENTER)
        errorDialog!!.setButtonPadding(context.resources.getDimensionPixelSize(R.dimen.addmoney_cancel_button_padding_left_right),
                context.resources.getDimensionPixelSize(R.dimen.addmoney_cancel_button_padding_top_bottom),
                context.resources.getDimensionPixelSize(R.dimen.addmoney_cancel_button_padding_left_right),
                context.resources.getDimensionPixelSize(R.dimen.addmoney_cancel_button_padding_top_bottom))

    }

    /**
     * Same layout as showErrorDialog, but the title is blank and neither the OK background nor the
     * border color is set. It also overwrites errorDialog.
     */
    fun showDialog(context: Context, activity: Activity, errorMessage: String, dialogListener: AlertDialogListener?) {
        errorDialog = MaterialDialog(dialogListener)
        errorDialog!!.showDialog(activity)
        errorDialog!!.showHideCloseIcon(false)
        errorDialog!!.setTitle("")
        errorDialog!!.setMessage(errorMessage)
        errorDialog!!.setDialogIcon(context.resources.getDrawable(R.drawable.addbank_error_icon))
        errorDialog!!.setOkButtonText(context.resources.getString(R.string.addmoney_error_dialog_button_text))
        errorDialog!!.setRoundButtonTextColor(context.resources.getColor(R.color.white))
        errorDialog!!.setTitleTextAlignment(Utils.CENTER)
        errorDialog!!.setMessageTextAlignment(Utils.CENTER)
        errorDialog!!.setButtonAlignment(Utils.CENTER)
        errorDialog!!.setTitleImageAlignment(Utils.CENTER)
        errorDialog!!.setButtonPadding(context.resources.getDimensionPixelSize(R.dimen.addmoney_cancel_button_padding_left_right),
                context.resources.getDimensionPixelSize(R.dimen.addmoney_cancel_button_padding_top_bottom),
                context.resources.getDimensionPixelSize(R.dimen.addmoney_cancel_button_padding_left_right),
                context.resources.getDimensionPixelSize(R.dimen.addmoney_cancel_button_padding_top_bottom))

    }


    /**
     * Replaces any earlier errorDialogListener with one whose OK and cancel callbacks do nothing.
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
     * Replaces every character except the last four with '*'. For example, "1234567890" gives
     * "******7890", and a four-character input comes back unchanged. Inputs shorter than four
     * characters make the suffix substring start at a negative index, which throws
     * StringIndexOutOfBoundsException.
     */
    fun accountNumberMask(accountNumber: String): String {
        val builder = StringBuilder()
        val accountNumberLength = 4
        for (m in 0 until accountNumber.length - accountNumberLength) {
            builder.append("*")
        }
        // substring(0, 0) always yields an empty string, so the result is just the stars followed
        // by the suffix.
        val prefix = accountNumber.substring(0, 0)
        val middle: String = builder.toString()
        val suffix = accountNumber.substring(accountNumber.length - accountNumberLength, accountNumber.length)
        return prefix + middle + suffix
    }

    /**
     * Copies the service charge, tax and commission into the router's dependency, then works out
     * amountToAdd. The flags invert the response's "inclusive" fields, so true means that fee is
     * added on top. Commission is taken from the MobiquityCommonFeeUIModel built from the
     * response, not read from the response directly.
     */
    fun updateFeesData(response: BanktowalletfeesResponse) {
        val channelchargeFlag = !response.serviceChargeInclusive
        val taxFlag = !response.serviceTaxInclusive
        val mobiquityCommonFeeUIModel = MobiquityCommonFeeUIModel(response)
        BanktowalletRouter.bankToWalletDependency.serviceCharge = response.serviceChargeAmount
        BanktowalletRouter.bankToWalletDependency.commission = mobiquityCommonFeeUIModel.commission
        BanktowalletRouter.bankToWalletDependency.tax = response.serviceTaxAmount

        // Example: charge 10 and tax 1.5, both exclusive, gives 11.5. If both are inclusive,
        // amountToAdd is set to 0.
        if (channelchargeFlag && taxFlag) {
            // If either amount is null here, ?. yields null and !! throws NullPointerException.
            // The same applies to the single amount used in each of the next two branches.
            BanktowalletRouter.bankToWalletDependency.amountToAdd = response.serviceChargeAmount?.toDouble()!! + response.serviceTaxAmount?.toDouble()!!
        } else if (channelchargeFlag) {
            BanktowalletRouter.bankToWalletDependency.amountToAdd = response.serviceChargeAmount?.toDouble()!!
        } else if (taxFlag) {
            BanktowalletRouter.bankToWalletDependency.amountToAdd = response.serviceTaxAmount?.toDouble()!!
        } else {
            BanktowalletRouter.bankToWalletDependency.amountToAdd = 0.0
        }

    }

    /**
     * Returns the current instant in the pattern yyyy-MM-dd'T'HH:mm:ss'Z'. The formatter's zone is
     * set to UTC, so the literal Z in the output matches the clock used. A new formatter is
     * created on every call, so no SimpleDateFormat instance is shared between calls.
     */
    fun dateTimeUTC(): String {
        val dateTimeFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        val simpleDateFormat: SimpleDateFormat = SimpleDateFormat(dateTimeFormat)
        val timeZone = TimeZone.getTimeZone("UTC")
        simpleDateFormat.timeZone = timeZone
        return simpleDateFormat.format(Date()).toString()
    }

}
