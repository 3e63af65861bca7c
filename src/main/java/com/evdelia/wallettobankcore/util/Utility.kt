/*
 * Helpers for the wallet-to-bank flow: checking amounts, masking account numbers, comparing a
 * transaction amount with the wallet balance, and storing fee data from a fees response. Error
 * dialogs are MaterialDialog instances with centred layout and styling from resources. Their click
 * handling comes from AlertDialogListener fields or parameters that are read when the dialog is
 * built, so a listener must be set first. checkInsufficientBalance either shows the
 * insufficient-balance dialog, whose OK click goes to the MoneycallbackAmount callback, or calls
 * onSufficientBalance at once. updateFeesData writes charges and the extra amount into the shared
 * WallettobankRouter dependency.
 */
package com.evdelia.wallettobankcore.util

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.evdelia.banktowallet.banktowallet.model.BanktowalletfeesResponse
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.moneyplatformsdk.data.PaymentDataManager
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonFeeUIModel
import com.evdelia.moneyplatformsdk.utils.moneycallback.MoneycallbackAmount
import com.evdelia.transactionconfirmationcore.confirmationutils.ConfirmationutilsUtility
import com.evdelia.wallettobankcore.R
import com.evdelia.wallettobankcore.WalletToBankConstant
import com.evdelia.wallettobankcore.WallettobankRouter

/**
 * As an object, every field here is a single instance shared by all callers.
 */
object Utility {

    /**
     * Replaced by each showErrorDialog call.
     */
    private var errorDialog: MaterialDialog? = null
    /**
     * Replaced by each showAddBankErrorDialog call.
     */
    private var addBankErrorDialog: MaterialDialog? = null
    var inSufficientBalanceErrorListener: AlertDialogListener? = null
    /**
     * Read only when showAddBankErrorDialog builds its dialog, so changing it later does not
     * affect a dialog already shown.
     */
    var addBnakErrorDialogListener: AlertDialogListener? = null
    var errorDialogListener: AlertDialogListener? = null
    var fetchBankErrorListener: AlertDialogListener? = null


    /**
     * Validates [value] for empty and zero cases.
     * @return true if the value is neither empty nor zero.
     */
    fun checkForEmptyOrZero(value: String): Boolean {
        var isIsNotEmpty: Boolean
        isIsNotEmpty = false

        // Empty input returns false before parsing. Otherwise the string must parse as a double or
        // NumberFormatException is thrown. For example, "0.00" gives false and "5" gives true.
        if (value.isNotEmpty() && java.lang.Double.parseDouble(value) != 0.0) {
            isIsNotEmpty = true
        }

        return isIsNotEmpty
    }

    /**
     * Prefixes the wallet currency symbol to the amount, so symbol "$" and "10" pass "$10" to
     * getSpannableText along with the symbol itself.
     */
    private fun setSpannableAmount(amount: String): CharSequence {
        return ConfirmationutilsUtility.getSpannableText(
            WallettobankRouter.mobiquityUserWallet.walletCurrencySymbol + amount, 0.6f,
            WallettobankRouter.mobiquityUserWallet.walletCurrencySymbol
        )
    }


    /**
     * Builds a dialog with both OK and Cancel buttons from the caller's texts. Its listener is
     * whatever addBnakErrorDialogListener holds at this moment, which may be null.
     */
    fun showAddBankErrorDialog(context: Context, activity: Activity, errorMessage: String, errorMessageTitle: String, cancelButtonText: String, okButtonText: String) {


        addBankErrorDialog = MaterialDialog(addBnakErrorDialogListener)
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
        addBankErrorDialog!!.setTitleTextAlignment(WalletToBankConstant.CENTER_GRAVITY)
        addBankErrorDialog!!.setMessageTextAlignment(WalletToBankConstant.CENTER_GRAVITY)
        addBankErrorDialog!!.setButtonAlignment(WalletToBankConstant.CENTER_GRAVITY)
        addBankErrorDialog!!.setTitleImageAlignment(WalletToBankConstant.CENTER_GRAVITY)
        addBankErrorDialog!!.setCancelButtonPadding(context.resources.getDimensionPixelSize(R.dimen.addmoneyy_cancel_button_padding_left_right),
            context.resources.getDimensionPixelSize(R.dimen.addmoneyy_cancel_button_padding_top_bottom), context.resources.getDimensionPixelSize(R.dimen.addmoneyy_cancel_button_padding_left_right),
            context.resources.getDimensionPixelSize(R.dimen.addmoneyy_cancel_button_padding_top_bottom))
        addBankErrorDialog!!.setButtonPadding(context.resources.getDimensionPixelSize(R.dimen.addmoneyy_cancel_button_padding_left_right),
            context.resources.getDimensionPixelSize(R.dimen.addmoneyy_retry_button_padding_top_bottom), context.resources.getDimensionPixelSize(R.dimen.addmoneyy_cancel_button_padding_left_right),
            context.resources.getDimensionPixelSize(R.dimen.addmoneyy_retry_button_padding_top_bottom))
    }

    /**
     * Shows a single-button error dialog. When no title is given, the default title is read from
     * the given context's resources. The listener comes from the parameter, not from any field.
     */
    fun showErrorDialog(context: Context, activity: Activity, errorMessage: String, dialogListener: AlertDialogListener?, title: String = context.resources.getString
        (R.string.transfermoney_error_dialog_title_text)) {
        errorDialog = MaterialDialog(dialogListener)
        errorDialog!!.showDialog(activity)
        errorDialog!!.showHideCloseIcon(false)
        errorDialog!!.setTitle(title)
        errorDialog!!.setOkButtonBackgroundColor(context.resources.getDrawable(R.drawable.addmoney_round_button_background))
        errorDialog!!.setMessage(errorMessage)
        errorDialog!!.setDialogIcon(context.resources.getDrawable(R.drawable.addbank_error_icon))
        errorDialog!!.setOkButtonText(context.resources.getString(R.string.transfermoney_error_dialog_button_text))
        errorDialog!!.setRoundButtonTextColor(context.resources.getColor(R.color.white))
        errorDialog!!.setRoundButtonBorderColor(context.resources.getColor(R.color.white))
        errorDialog!!.setTitleTextAlignment(WalletToBankConstant.CENTER_GRAVITY)
        errorDialog!!.setMessageTextAlignment(WalletToBankConstant.CENTER_GRAVITY)
        errorDialog!!.setButtonAlignment(WalletToBankConstant.CENTER_GRAVITY)
        errorDialog!!.setTitleImageAlignment(WalletToBankConstant.CENTER_GRAVITY)
        errorDialog!!.setButtonPadding(context.resources.getDimensionPixelSize(R.dimen.addmoneyy_cancel_button_padding_left_right),
            context.resources.getDimensionPixelSize(R.dimen.addmoneyy_cancel_button_padding_top_bottom), context.resources.getDimensionPixelSize(R.dimen.addmoneyy_cancel_button_padding_left_right),
            context.resources.getDimensionPixelSize(R.dimen.addmoneyy_cancel_button_padding_top_bottom))
    }

    /**
     * Sets a listener for error dialog click events that ignores both buttons.
     */
    fun setErrorDialogListner() {
        // Both clicks are no-ops, so the dialog's buttons trigger no further action.
        errorDialogListener = object : AlertDialogListener {
            override fun onCancelClick() {}

            override fun onOkClick() {}
        }
    }

    /**
     * Replaces all but the last four characters with asterisks, so "12345678" gives "****5678". An
     * input of exactly four characters is returned unchanged. A shorter input skips the loop,
     * because length is negative, but the final substring then throws
     * StringIndexOutOfBoundsException.
     */
    fun accountNumberMaskingString(accountNumber: String): String {
        val stringBuilder = StringBuilder()
        val length = accountNumber.length - 4
        for (i in 0 until length) {
            stringBuilder.insert(0, "*")
        }
        // substring(0, 0) is always empty, so the result is the asterisks followed by the last
        // four characters.
        return accountNumber.substring(0, 0) + stringBuilder.toString() + accountNumber.substring(accountNumber.length - 4, accountNumber.length)
    }

    fun setBalanceLowDialogListner(activity: FragmentActivity, moneycallbackAmount: MoneycallbackAmount) {
        // Only OK is forwarded to the callback. Cancel does nothing.
        inSufficientBalanceErrorListener = object : AlertDialogListener {
            override fun onOkClick() {
                moneycallbackAmount.onOkClicked()
            }

            override fun onCancelClick() {}
        }
    }

    fun checkInsufficientBalance(transactionAmount: String,
                                 context: Context, activity: FragmentActivity, moneycallbackAmount: MoneycallbackAmount) {
        // The comparison is strict, so an amount equal to the balance, such as 100 against 100,
        // counts as sufficient. A non-numeric amount or balance throws NumberFormatException.
        if (java.lang.Double.parseDouble(transactionAmount) > java.lang.Double.parseDouble(WallettobankRouter.mobiquityUserWallet.walletBalance)) {
            // This must run before showErrorDialog, because the listener field is passed as an
            // argument and read at this point.
            setBalanceLowDialogListner(activity, moneycallbackAmount)
            // The message and title come from the CoreSDK context rather than the context passed
            // in.
            showErrorDialog(context, activity, CoreSDK.getInstance().context.getString(R.string.transfermoney_insufficientbalance_message),
                inSufficientBalanceErrorListener, CoreSDK.getInstance().context.getString(R.string.transfermoney_insufficientbalance_title))


        } else {
            moneycallbackAmount.onSufficientBalance()
        }
    }


    /**
     * Returns true for any non-null, non-empty list, so a single payment mode also gives true.
     */
    fun hasMultiplePaymentOptions(serviceCode: String): Boolean {
        val paymentModes = PaymentDataManager.getPaymentModes(serviceCode)
        return !(paymentModes == null || paymentModes.isEmpty())
    }


    fun updateFeesData(response: BanktowalletfeesResponse) {
        // Reset first so that when both charges are inclusive the value stays empty instead of
        // keeping one from an earlier call.
        WallettobankRouter.wallettobankDependency.amountToAddedd = ""
        val isflag_s = response.serviceChargeInclusive
        val isflag_t = response.serviceTaxInclusive
        val isFeesEnabled: Boolean
        val istaxEnabled: Boolean

        // Charges that are not inclusive are added on top of the amount
        isFeesEnabled = !isflag_s
        istaxEnabled = !isflag_t
        // Commission comes from the UI model built from the response, while the service charge and
        // tax are copied from the response directly.
        val feesUiModel = MobiquityCommonFeeUIModel(response)
        WallettobankRouter.wallettobankDependency.serviceCharge = response.serviceChargeAmount
        WallettobankRouter.wallettobankDependency.commission = feesUiModel.commission
        WallettobankRouter.wallettobankDependency.tax = response.serviceTaxAmount
        if (isFeesEnabled && istaxEnabled) {
            // Both are summed as exact decimals, e.g. "10" and "2.5" give "12.5", and "10" and "2"
            // give "12". Non-numeric amounts throw NumberFormatException.
            WallettobankRouter.wallettobankDependency.amountToAddedd = (response.serviceChargeAmount.toBigDecimal() + response.serviceTaxAmount.toBigDecimal()).toPlainString()
        } else if (isFeesEnabled) {
            // Only the service charge is exclusive, so its string is stored as is.
            WallettobankRouter.wallettobankDependency.amountToAddedd = response.serviceChargeAmount
        } else if (istaxEnabled) {
            // Only the tax is exclusive, so its string is stored as is.
            WallettobankRouter.wallettobankDependency.amountToAddedd = response.serviceTaxAmount
        }
    }




}
