/*
 * Shared helpers for the money screens: they route network and response errors to a view model or
 * to a caller's subject, check an entered amount against a wallet balance, reformat server
 * timestamps, look up wallets and payment instruments, and build fee breakdowns as paired value
 * and title spannables. Everything lives in one singleton, so moneycallbackAmount, the dialog, its
 * listener, sessionExpiredActivity and the date patterns are shared by every caller and keep their
 * values between calls. The balance checks call setTransactionAmountErrorDialogListner before
 * showInsufficientErrorDialog, because the dialog receives the listener when it is built. Fee
 * display runs from a fee response, through a fee UI model and getSelectedWallet (for the currency
 * symbol), into getPaybleAmount and getSpannableText, with rows joined by appendBuilderString.
 */
package com.evdelia.moneyplatformsdk.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.Log
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.data.remote.exception.NetworkExceptionHandler
import com.evdelia.coresdk.data.remote.exception.ResponseExceptionHandler
import com.evdelia.mobiquityuilibrary.Utils
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.moneyplatformsdk.R
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.moneyplatformsdk.data.PaymentDataManager
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonFeeUIModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonFeesResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityFeeUIModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityTxnFeeResponseDAO
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSBankPaymentInstrument
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSWalletPaymentInstrument
import com.evdelia.moneyplatformsdk.mobiquitybase.model.PaymentModes
import com.evdelia.moneyplatformsdk.moneybase.MoneyBaseViewModel
import com.evdelia.moneyplatformsdk.utils.moneycallback.MoneycallbackAmount
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.platformsdk.model.UserInfo
import io.reactivex.subjects.PublishSubject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

object MoneyUtils {
    /**
     * Relative text size applied to the currency symbol in every amount built here, so the symbol
     * is drawn at 70% of the figure's size.
     */
    const val currencySize = .7f
    /**
     * Receives the balance check outcome and the dialog button clicks; it must be assigned before
     * any balance check or dialog click, or the lateinit access throws.
     */
    lateinit var moneycallbackAmount: MoneycallbackAmount
    /**
     * Activity class started by exitOnSessionExpiredFlow; it must be set before that call so the
     * Intent has a target.
     */
    var sessionExpiredActivity: Class<*>? = null
    /**
     * Holds the most recent insufficient-balance dialog; each showInsufficientErrorDialog call
     * replaces it with a new instance.
     */
    private var transactionAmountErrorDialog: MaterialDialog? = null
    /**
     * Listener handed to the dialog constructor; setTransactionAmountErrorDialogListner fills it
     * with handlers that forward to moneycallbackAmount.
     */
    var transactionAmountErrorDialogListener: AlertDialogListener? = null

    var SESSION_TIMEOUT: Long = 5000
    var SESSION_EXPIRED_CHECK: Boolean = true

    /**
     * Pattern used to parse server timestamps; the display patterns below are used to reformat
     * them, and all three are read on each call, so changing them affects later calls.
     */
    var actualDateFormat: String = "yyyy-MM-dd'T'HH:mm:ss"
    var displayDateFormatwithSpace: String = "dd MMM yyyy, hh:mma"
    var displayDateFormatWithSlash: String = "dd/MM/yyyy, hh:mma"

    /**
     * NEW_TASK together with CLEAR_TASK starts the target as the root of a fresh task and removes
     * the existing activity stack, so the user cannot go back into the expired flow; NEW_TASK also
     * lets a non-Activity context start it. With a null context nothing is started.
     */
    fun exitOnSessionExpiredFlow(context: Context?) {
        val intent = Intent(context, sessionExpiredActivity)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION)
        context?.startActivity(intent)
    }

    /**
     * Turns a failure into a user-facing message. If publishSubject is given, every case goes to
     * it and the caller gets only the text, not the kind of error. Otherwise no-internet goes to
     * showInternetError, response errors go through checkForInvalidSession, and anything else goes
     * to showMoneyError with the generic network text.
     */
    fun handleError(throwable: Throwable, moneyBaseViewModel: MoneyBaseViewModel, publishSubject: PublishSubject<String>?) {
        when (throwable) {
            is NetworkExceptionHandler.NoInternet -> {
                val noInternetMsg = CoreSDK.getInstance().context.getString(R.string.common_no_internet_error_text)
                if (publishSubject != null) publishSubject.onNext(noInternetMsg) else moneyBaseViewModel.showInternetError.onNext(noInternetMsg)
            }
            is ResponseExceptionHandler.ResponseError -> {
                // A response error that carries no message of its own falls back to the generic
                // network error text.
                val errorMsg = if (throwable.errorMsg != null) throwable.errorMsg else CoreSDK.getInstance().context.getString(R.string.common_network_error_text)
                checkForInvalidSession(throwable.errorCode, publishSubject, moneyBaseViewModel, errorMsg)
            }
            else -> {
                val defaultErr = CoreSDK.getInstance().context.getString(R.string.common_network_error_text)
                if (publishSubject != null) publishSubject.onNext(defaultErr) else moneyBaseViewModel.showMoneyError.onNext(defaultErr)
            }
        }
    }

    /**
     * Splits response errors by code when no subject is given: the session code goes to
     * showSessionExpiredError and every other code, null included, goes to showResponseError. With
     * a subject, both branches emit the same message to it.
     */
    private fun checkForInvalidSession(errorCode: String?, publishSubject: PublishSubject<String>?, moneyBaseViewModel: MoneyBaseViewModel, errorMessage: String) {
        // The session Timeout Error Code 921.
        if ("921" == errorCode) {
            if (publishSubject != null) publishSubject.onNext(errorMessage) else moneyBaseViewModel.showSessionExpiredError.onNext(errorMessage)
        } else {
            if (publishSubject != null) publishSubject.onNext(errorMessage) else moneyBaseViewModel.showResponseError.onNext(errorMessage)
        }
    }

    fun checkInsufficientBalance(transactionAmount: String, context: Context, activity: Activity, okButtonText:String, cancelButtonText:String) {
        val enteredValue = transactionAmount.toDouble()
        val userInfo:UserInfo = PlatformDataManager.getUserInfo()
        val currentBalance = userInfo.userWallet.toDouble()
        if (enteredValue > currentBalance) {
            // The listener must exist before the dialog is built, since MaterialDialog takes it in
            // its constructor.
            setTransactionAmountErrorDialogListner()
            showInsufficientErrorDialog(context, activity, okButtonText, cancelButtonText)
        } else {
            moneycallbackAmount.onSufficientBalance()
        }
    }

    /**
     * Same check as checkInsufficientBalance, but the balance comes from the wallet matching
     * currencyCode and walletTypeId. When no wallet matches, the balance is 0.0, so any positive
     * amount opens the insufficient-balance dialog.
     */
    fun checkInsufficientBalanceForWallet(transactionAmount: String, context: Context, activity: Activity, okButtonText:String, cancelButtonText:String, currencyCode:String,
                                          walletTypeId:String) {
        val enteredValue = transactionAmount.toDouble()
        val currentBalance = getSelectedWalletBalance(currencyCode,walletTypeId)
        if (enteredValue > currentBalance) {
            setTransactionAmountErrorDialogListner()
            showInsufficientErrorDialog(context, activity, okButtonText, cancelButtonText)
        } else {
            moneycallbackAmount.onSufficientBalance()
        }
    }

    /**
     * Builds and shows a new dialog hosted by activity, styled from context's resources. It uses
     * whatever listener is held at the moment, so callers that skip
     * setTransactionAmountErrorDialogListner get the previous listener or none.
     */
    fun showInsufficientErrorDialog(context: Context, activity: Activity, okButtonText:String, cancelButtonText:String) {
        this.transactionAmountErrorDialog = MaterialDialog(this.transactionAmountErrorDialogListener)
        this.transactionAmountErrorDialog!!.showDialog(activity)
        this.transactionAmountErrorDialog!!.showHideCloseIcon(false)
        this.transactionAmountErrorDialog!!.setTitle(context.resources.getString(R.string.transaction_amount_dilaog_error_text))
        this.transactionAmountErrorDialog!!.setMessage(context.resources.getString(R.string.transaction_amount_description_error_text))
        this.transactionAmountErrorDialog!!.setDialogIcon(context.resources.getDrawable(R.drawable.transaction_amount_error_icon))
        // Three spaces on each side widen the cancel label inside its rounded button.
        this.transactionAmountErrorDialog!!.setCancelButtonText("   " + cancelButtonText + "   ")
        this.transactionAmountErrorDialog!!.setCancelButtonBackgroundColor(context.resources.getDrawable(R.drawable.transaction_amount_button_background))
        this.transactionAmountErrorDialog!!.setCancelRoundButtonTextColor(context.resources.getColor(R.color.transaction_amount_cancel_dialog_text_color))
        this.transactionAmountErrorDialog!!.setCancelRoundButtonBorderColor(context.resources.getColor(R.color.transaction_amount_cancel_dialog_border_color))
        this.transactionAmountErrorDialog!!.setOkButtonText(okButtonText)
        this.transactionAmountErrorDialog!!.setOkButtonBackgroundColor(context.resources.getDrawable(R.drawable.transaction_amount_button_backgroundd))
        this.transactionAmountErrorDialog!!.setRoundButtonTextColor(context.resources.getColor(R.color.white))
        this.transactionAmountErrorDialog!!.setRoundButtonBorderColor(context.resources.getColor(R.color.colorPrimary))
        this.transactionAmountErrorDialog!!.setTitleTextAlignment(Utils.CENTER)
        this.transactionAmountErrorDialog!!.setMessageTextAlignment(Utils.CENTER)
        this.transactionAmountErrorDialog!!.setButtonAlignment(Utils.CENTER)
        this.transactionAmountErrorDialog!!.setTitleImageAlignment(Utils.CENTER)
        // The padding arguments run left, top, right, bottom, so each dimension is given twice to
        // pad both sides equally.
        this.transactionAmountErrorDialog!!.setCancelButtonPadding((context.resources.getDimensionPixelSize(R.dimen.transaction_amount_cancel_button_padding_left_right)),
                (context.resources.getDimensionPixelSize(R.dimen.transaction_amount_cancel_button_padding_top_bottom)),
                (context.resources.getDimensionPixelSize(R.dimen.transaction_amount_cancel_button_padding_left_right)),
                (context.resources.getDimensionPixelSize(R.dimen.transaction_amount_cancel_button_padding_top_bottom)))
        this.transactionAmountErrorDialog!!.setButtonPadding(context.resources.getDimensionPixelSize(R.dimen.
                transaction_amount_retry_button_padding_left_right), (context.resources.getDimensionPixelSize(R.dimen.
                transaction_amount_retry_button_padding_top_bottom)), (context.resources.getDimensionPixelSize(R.dimen.
                transaction_amount_retry_button_padding_left_right)), (context.resources.getDimensionPixelSize(R.dimen.
                transaction_amount_retry_button_padding_top_bottom)))

    }

    /**
     * Replaces the shared listener with one that forwards OK and cancel clicks to
     * moneycallbackAmount, whichever instance is assigned when the click happens.
     */
    fun setTransactionAmountErrorDialogListner() {

        this.transactionAmountErrorDialogListener = object : AlertDialogListener {
            override fun onOkClick() {
                moneycallbackAmount.onOkClicked()
            }

            override fun onCancelClick() {
                moneycallbackAmount.onCancelClicked()
            }


        }
    }

    /**
     * Reformats a server timestamp for display as day, abbreviated month, year, then 12-hour time
     * with an AM/PM marker. An empty input gives "-", and an input that cannot be parsed gives ""
     * after a warning. DateFormat.parse(String) reads from the start of the text, so any trailing
     * text after the seconds is ignored. Month names and the AM/PM marker follow the device's
     * default locale.
     */
    fun getDisplayFormattedDateWithSpace(date: String): String {
        var formattedDate = ""
        if (date.isNotEmpty()) {
            val serverDateFormat = SimpleDateFormat(actualDateFormat, Locale.getDefault())
            val todateFormat = SimpleDateFormat(displayDateFormatwithSpace, Locale.getDefault())
            try {
                formattedDate = todateFormat.format(serverDateFormat.parse(date))

            } catch (e: ParseException) {
                Log.w("", "Error while formatting date", e)
            }

        } else {
            formattedDate = "-"
        }
        return formattedDate
    }

    /**
     * Same parsing as the spaced variant, output as dd/MM/yyyy with 12-hour time. Here both an
     * empty input and a parse failure give "", so the initial value of date is always overwritten.
     */
    fun getDisplayFormattedDateWithSlash(date: String): String {
        var formattedDate = date
        if (date.isNotEmpty()) {
            val serverDateFormat = SimpleDateFormat(actualDateFormat, Locale.getDefault())
            val todateFormat = SimpleDateFormat(displayDateFormatWithSlash, Locale.getDefault())
            try {
                formattedDate = todateFormat.format(serverDateFormat.parse(date))

            } catch (e: ParseException) {
                Log.w("", "Error while formatting date", e)
                formattedDate = ""
            }

        } else {
            formattedDate = ""
        }
        return formattedDate
    }

    fun getSelectedWalletBalance(currencyCode:String, walletTypeId: String): Double{

        var walletBalance: Double = 0.0
        val mobiquityUserWalletList = MoneyPlatformDataManager.getMobiquityUserWalletList()
        for (mobiquityUserWallet in mobiquityUserWalletList) {
            if (walletTypeId == mobiquityUserWallet.walletTypeId && currencyCode == mobiquityUserWallet.walletCurrencyCode) {
                walletBalance = mobiquityUserWallet.walletBalance.toDouble()
            }
        }
        return walletBalance
    }

    /**
     * Uses the same matching as getSelectedWalletBalance, with the last match winning. With no
     * match it returns a freshly built MobiquityUserWallet, so callers always get a wallet whose
     * currency symbol they read for display.
     */
    fun getSelectedWallet(currencyCode: String, walletTypeId: String):MobiquityUserWallet{
        var selectedWalletModel = MobiquityUserWallet()
        val mobiquityUserWalletList = MoneyPlatformDataManager.getMobiquityUserWalletList()
        for (mobiquityUserWallet in mobiquityUserWalletList) {
            if (walletTypeId == mobiquityUserWallet.walletTypeId && currencyCode == mobiquityUserWallet.walletCurrencyCode) {
                selectedWalletModel = mobiquityUserWallet
            }
        }
        return selectedWalletModel
    }

    /**
     * Finds the first payment mode named modeName for the service, then the first instrument in it
     * whose id matches. Wallet instruments match on productId, and their balance comes from the
     * first stored wallet whose walletTypeId equals instrumentId, regardless of currency. Bank
     * instruments match on instrumentId, and their balance comes from the first bank account with
     * that instrumentAccountId. A missing mode, list, instrument, account or balance gives 0.0.
     */
    fun getSelectedInstrumentBalance(serviceCode: String, modeName : String, instrumentId: String): Double{
        val paymentModes = PaymentDataManager.getPaymentModes(serviceCode)
        val selectedMode: PaymentModes? = paymentModes?.firstOrNull { it.modeName == modeName }

        var instrumentBalance: Double = 0.0

        selectedMode?.let { mode ->
            mode.modes?.let { list ->
                for (mode in list) {
                    // A wallet instrument with a different productId is skipped here and never
                    // reaches the bank branch, because it fails the bank type check.
                    if (mode is OMSWalletPaymentInstrument) {
                        if (mode.productId == instrumentId) {
                            val walletList= MoneyPlatformDataManager.getMobiquityUserWalletList()
                            val wallet = walletList.firstOrNull { it.walletTypeId == instrumentId }
                            instrumentBalance = wallet?.walletBalance?.toDouble() ?: 0.0
                            break
                        }
                    } else if (mode is OMSBankPaymentInstrument && mode.instrumentId == instrumentId) {
                        val bankModel = MoneyPlatformDataManager.getUserBankList()
                        val selectedBankAccount = bankModel.firstOrNull { it.instrumentAccountId == instrumentId }
                        instrumentBalance = selectedBankAccount?.backAccountBalance?.toDouble() ?: 0.0
                        break
                    }
                }
            }
        }

        return instrumentBalance
    }

    /**
     * Appends to refBuilder in place and returns that same builder, adding a newline only once it
     * already holds text. Repeated calls give one row per line with no leading or trailing break,
     * for example "A" then "A\nB".
     */
    fun appendBuilderString(appendValue: SpannableStringBuilder, refBuilder: SpannableStringBuilder): SpannableStringBuilder {
        if (refBuilder.isEmpty()) {
            refBuilder.append(appendValue)
        } else {
            refBuilder.append("\n").append(appendValue)
        }
        return refBuilder
    }

    /**
     * Shrinks the first occurrence of spanningStr to portion of the normal size. spanningStr must
     * occur in alltext, since its index sets the span bounds. For example "$100.00" with "$" and
     * 0.7 covers index 0 to 1. EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge out of
     * the span.
     */
    fun getSpannableText(alltext: String, portion: Float, spanningStr: String): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(alltext)
        spannableStringBuilder.setSpan(RelativeSizeSpan(portion), alltext.indexOf(spanningStr),
                alltext.indexOf(spanningStr) + spanningStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableStringBuilder
    }

    /**
     * Total the payer sees: the amount plus the fee model's amountToBeAdded, where a negative
     * amountToBeAdded counts as zero. For example "100" with 5.0 shows 105.0 and with -5.0 shows
     * 100.0; the deduction case is handled by getNetAmountToTransfer.
     */
    fun getNetPayableCharge(mobiquityTxnFeeResponseDAO: MobiquityTxnFeeResponseDAO,currencyCode: String,
                            walletTypeId: String, amount: String): SpannableStringBuilder {
        val mobiquityFeeUIModel = MobiquityFeeUIModel(mobiquityTxnFeeResponseDAO)
        return getPaybleAmount(getSelectedWallet(currencyCode, walletTypeId),
                getAmountToBeAdded(mobiquityFeeUIModel.amountToBeAdded), amount)
    }

    /**
     * Order-payment version of getNetPayableCharge; it reads the positive amountToBeAdded from the
     * common fee model the same way.
     */
    fun getOrderPayNetPayableCharge(mobiquityTxnFeeResponseDAO: MobiquityCommonFeesResponse,currencyCode: String,
                                    walletTypeId: String, amount: String): SpannableStringBuilder {
        val mobiquityFeeUIModel = MobiquityCommonFeeUIModel(mobiquityTxnFeeResponseDAO)
        return getPaybleAmount(getSelectedWallet(currencyCode, walletTypeId),
                getAmountToBeAdded(mobiquityFeeUIModel.amountToBeAdded), amount)
    }

    /**
     * Service-charge breakdown for a transfer. Commission rows are included when the
     * show-commission setting is off, and otherwise only when the fee model marks commission as
     * part of the transaction.
     */
    fun getServiceCharge(mobiquityTxnFeeResponseDAO: MobiquityTxnFeeResponseDAO,currencyCode: String,
                         walletTypeId: String): Pair<SpannableStringBuilder, SpannableStringBuilder> {
        val mobiquityFeeUIModel = MobiquityFeeUIModel(mobiquityTxnFeeResponseDAO)
        return calculateGetFeesCharges(mobiquityFeeUIModel.serviceCharge,mobiquityFeeUIModel.commission, mobiquityFeeUIModel.serviceChargeTax,
                mobiquityFeeUIModel.commissionTax, mobiquityFeeUIModel.totalTax, getCommissionPartOfTxnCheck(mobiquityFeeUIModel), mobiquityFeeUIModel.taxAmount, getSelectedWallet(currencyCode, walletTypeId))
    }

    /**
     * Returns true unless commission display is enabled, in which case it returns the model's
     * isCommissionPartOfTxn.
     */
    private fun getCommissionPartOfTxnCheck(mobiquityFeeUIModel: MobiquityFeeUIModel): Boolean {
        var  tempValue: Boolean=  true
        if (MoneyPlatformDataManager.getShowCommission()) {
            tempValue  = mobiquityFeeUIModel.isCommissionPartOfTxn
        }
        return tempValue
    }

    /**
     * Commission-only breakdown. It passes the model's own flag directly, without the
     * show-commission check used by getServiceCharge.
     */
    fun getCommissionCharges(mobiquityTxnFeeResponseDAO: MobiquityTxnFeeResponseDAO,currencyCode: String,
                             walletTypeId: String): Pair<SpannableStringBuilder, SpannableStringBuilder> {
        val mobiquityFeeUIModel = MobiquityFeeUIModel(mobiquityTxnFeeResponseDAO)
        return setCommissionFeeCharges(mobiquityFeeUIModel.commission, mobiquityFeeUIModel.commissionTax,mobiquityFeeUIModel.isCommissionPartOfTxn
                , getSelectedWallet(currencyCode, walletTypeId))
    }


    /**
     * Builds two line-aligned lists, formatted amounts in the first and their labels in the
     * second, in this order: service charge, its tax, commission, its tax, then tax. Each tax row
     * needs its base charge to be positive, and the commission rows also need
     * isCommissionPartOfTxn. For example service charge "10" and service tax "1.5" give two lines
     * in each builder. totalTax only takes part in the opening check and gets no row, so a call
     * where only totalTax is positive returns two empty builders. Every amount string must parse
     * as a double.
     */
    fun calculateGetFeesCharges(serviceCharge: String, commission: String, serviceChargeTax: String, commissionTax: String,
                                totalTax: String, isCommissionPartOfTxn: Boolean, taxAmount: String, wallet: MobiquityUserWallet)
            : Pair<SpannableStringBuilder, SpannableStringBuilder> {

        if (serviceCharge.toDouble() > 0 || commission.toDouble() > 0 || serviceChargeTax.toDouble() > 0 || commissionTax.toDouble() > 0 || taxAmount.toDouble() > 0 || totalTax.toDouble() > 0) {
            var valueBuilder = SpannableStringBuilder()
            var titleBuilder = SpannableStringBuilder()
            // refBuilder only aliases titleBuilder before each append; appendBuilderString mutates
            // and returns that same object, so titleBuilder keeps one identity throughout.
            var refBuilder = SpannableStringBuilder()
            if (serviceCharge.toDouble() > 0) {
                // Passing 0.0 as amountToBeAdded makes getPaybleAmount format the fee on its own,
                // with the wallet's currency symbol.
                valueBuilder = appendBuilderString(getPaybleAmount(wallet, 0.0, serviceCharge.toString()), valueBuilder)
                refBuilder = titleBuilder
                titleBuilder = appendBuilderString(SpannableStringBuilder().append(CoreSDK.getInstance().context.
                getString(R.string.charges_servicecharge_label)), refBuilder)
            }
            if (serviceChargeTax.toDouble() > 0 && serviceCharge.toDouble() > 0) {
                valueBuilder = appendBuilderString(getPaybleAmount(wallet, 0.0, serviceChargeTax.toString()), valueBuilder)
                refBuilder = titleBuilder
                titleBuilder = appendBuilderString(SpannableStringBuilder().append(CoreSDK.getInstance().context.getString(R.string.charges_servicechargetax_label)), refBuilder)
            }
            if (isCommissionPartOfTxn) {
                if (commission.toDouble() > 0) {
                    valueBuilder = appendBuilderString(getPaybleAmount(wallet, 0.0, commission.toString()), valueBuilder)
                    refBuilder = titleBuilder
                    titleBuilder = appendBuilderString(SpannableStringBuilder().append(CoreSDK.getInstance().context.getString(R.string.charges_commission_label)), refBuilder)
                }
                if (commissionTax.toDouble() > 0 && commission.toDouble() > 0) {
                    valueBuilder = appendBuilderString(getPaybleAmount(wallet, 0.0, commissionTax.toString()), valueBuilder)
                    refBuilder = titleBuilder
                    titleBuilder = appendBuilderString(SpannableStringBuilder().append(CoreSDK.getInstance().context.getString(R.string.charges_commissiontax_label)), refBuilder)
                }
            }
            if (taxAmount.toDouble() > 0) {
                valueBuilder = appendBuilderString(getPaybleAmount(wallet, 0.0, taxAmount.toString()), valueBuilder)
                refBuilder = titleBuilder
                titleBuilder = appendBuilderString(SpannableStringBuilder().append(CoreSDK.getInstance().context.getString(R.string.charges_tax_label)), refBuilder)
            }
            return Pair(valueBuilder,titleBuilder)
        } else {
            return Pair(SpannableStringBuilder(),SpannableStringBuilder())
        }
    }

    /**
     * Lists commission and commission tax only when commission is not part of the transaction, the
     * opposite of the condition in calculateGetFeesCharges. When the flag is true, or commission
     * is zero, the result is two empty builders even if commissionTax is positive.
     */
    fun setCommissionFeeCharges(commission: String, commissionTax: String, isCommissionPartOfTxn: Boolean, wallet: MobiquityUserWallet): Pair<SpannableStringBuilder, SpannableStringBuilder> {

        if (commission.toDouble() > 0 || commissionTax.toDouble() > 0) {
            var valueBuilder = SpannableStringBuilder()
            var titleBuilder = SpannableStringBuilder()
            var refBuilder = SpannableStringBuilder()
            if (!isCommissionPartOfTxn) {
                if (commission.toDouble() > 0) {
                    valueBuilder = appendBuilderString(getPaybleAmount(wallet, 0.0, commission.toString()), valueBuilder)
                    refBuilder = titleBuilder
                    titleBuilder = appendBuilderString(SpannableStringBuilder().append(CoreSDK.getInstance().context.getString(R.string.charges_commission_label)), refBuilder)
                }
                if (commissionTax.toDouble() > 0 && commission.toDouble() > 0) {
                    valueBuilder = appendBuilderString(getPaybleAmount(wallet, 0.0, commissionTax.toString()), valueBuilder)
                    refBuilder = titleBuilder
                    titleBuilder = appendBuilderString(SpannableStringBuilder().append(CoreSDK.getInstance().context.getString(R.string.charges_commissiontax_label)), refBuilder)
                }
            }
            return Pair(valueBuilder, titleBuilder)
        } else {
            return Pair(SpannableStringBuilder(), SpannableStringBuilder())
        }
    }

    /**
     * Breakdown of the fees on the other party's side, with the fee model built from the response
     * and twoStepPartyId. Null charge and commission values become "0.0" so the numeric checks
     * downstream do not fail. taxAmountOthers is passed through as it is.
     */
    fun getOthersServiceCharge(mobiquityTxnFeeResponseDAO: MobiquityTxnFeeResponseDAO,currencyCode: String,
                         walletTypeId: String, twoStepPartyId: String): Pair<SpannableStringBuilder, SpannableStringBuilder> {
        val mobiquityFeeUIModel = MobiquityFeeUIModel(mobiquityTxnFeeResponseDAO, twoStepPartyId)
        val selectedWallet = getSelectedWallet(currencyCode, walletTypeId)
        val serviceChargeOthers = mobiquityFeeUIModel.serviceChargeOthers?:"0.0"
        val commissionOthers = mobiquityFeeUIModel.commissionOthers?:"0.0"
        val serviceChargeTaxOthers = mobiquityFeeUIModel.serviceChargeTaxOthers?:"0.0"
        val commissionTaxOthers = mobiquityFeeUIModel.commissionTaxOthers?:"0.0"
        val taxAmountOthers = mobiquityFeeUIModel.taxAmountOthers
        return calculateOthersGetFeesCharges(serviceChargeOthers,commissionOthers, serviceChargeTaxOthers,
                commissionTaxOthers, taxAmountOthers, mobiquityFeeUIModel.isCommissionPartOfTxnOthers, selectedWallet)
    }

    /**
     * Mirrors calculateGetFeesCharges with the customer labels, but the opening check ignores
     * commission. So commission rows appear only when a service charge, service charge tax or tax
     * is also positive; a case where only commission is positive returns two empty builders.
     */
    fun calculateOthersGetFeesCharges(serviceChargeOthers: String, commissionOthers: String, serviceChargeTaxOthers: String, commissionTaxOthers: String,
                                      taxAmountOther: String, isCommissionPartOfTxnOthers: Boolean, wallet: MobiquityUserWallet)
            : Pair<SpannableStringBuilder, SpannableStringBuilder> {

        if (serviceChargeOthers.toDouble() > 0 || serviceChargeTaxOthers.toDouble() > 0 || taxAmountOther.toDouble() > 0) {
            var valueBuilder = SpannableStringBuilder()
            var titleBuilder = SpannableStringBuilder()
            var refBuilder = SpannableStringBuilder()
            if (serviceChargeOthers.toDouble() > 0) {
                valueBuilder = appendBuilderString(getPaybleAmount(wallet, 0.0, serviceChargeOthers.toString()), valueBuilder)
                refBuilder = titleBuilder
                titleBuilder = appendBuilderString(SpannableStringBuilder().append(CoreSDK.getInstance().context.getString(R.string.charges_servicechargecustomer_label)), refBuilder)
            }
            if (serviceChargeTaxOthers.toDouble() > 0 && serviceChargeOthers.toDouble() > 0) {
                valueBuilder = appendBuilderString(getPaybleAmount(wallet, 0.0, serviceChargeTaxOthers.toString()), valueBuilder)
                refBuilder = titleBuilder
                titleBuilder = appendBuilderString(SpannableStringBuilder().append(CoreSDK.getInstance().context.getString(R.string.charges_servicechargetaxcustomer_label)), refBuilder)
            }
            if (isCommissionPartOfTxnOthers) {
                if (commissionOthers.toDouble() > 0) {
                    valueBuilder = appendBuilderString(getPaybleAmount(wallet, 0.0, commissionOthers.toString()), valueBuilder)
                    refBuilder = titleBuilder
                    titleBuilder = appendBuilderString(SpannableStringBuilder().append(CoreSDK.getInstance().context.getString(R.string.charges_commissioncustomer_label)), refBuilder)
                }
                if (commissionTaxOthers.toDouble() > 0 && commissionOthers.toDouble() > 0) {
                    valueBuilder = appendBuilderString(getPaybleAmount(wallet, 0.0, commissionTaxOthers.toString()), valueBuilder)
                    refBuilder = titleBuilder
                    titleBuilder = appendBuilderString(SpannableStringBuilder().append(CoreSDK.getInstance().context.getString(R.string.charges_commissiontaxcustomer_label)), refBuilder)
                }
            }
            if (taxAmountOther.toDouble() > 0) {
                valueBuilder = appendBuilderString(getPaybleAmount(wallet, 0.0, taxAmountOther.toString()), valueBuilder)
                refBuilder = titleBuilder
                titleBuilder = appendBuilderString(SpannableStringBuilder().append(CoreSDK.getInstance().context.getString(R.string.charges_taxcustomer_label)), refBuilder)
            }
            return Pair(valueBuilder, titleBuilder)
        } else {
            return Pair(SpannableStringBuilder(), SpannableStringBuilder())
        }
    }

    /**
     * Net payable amount for the other party: amountToBeAddedOthers is converted to a double, and
     * a negative value counts as zero before it is added to amount.
     */
    fun getOthersNetPayableCharge(mobiquityTxnFeeResponseDAO: MobiquityTxnFeeResponseDAO, currencyCode: String,
                            walletTypeId: String, amount: String, twoStepPartyId: String): SpannableStringBuilder {
        val mobiquityFeeUIModel = MobiquityFeeUIModel(mobiquityTxnFeeResponseDAO, twoStepPartyId)
        return getPaybleAmount(getSelectedWallet(currencyCode, walletTypeId),
                getAmountToBeAdded(mobiquityFeeUIModel.amountToBeAddedOthers.toDouble()), amount)
    }

    fun getOrderPayServiceCharge(mobiquityTxnFeeResponseDAO: MobiquityCommonFeesResponse, currencyCode: String,
                                 walletTypeId: String): Pair<SpannableStringBuilder, SpannableStringBuilder> {
        val mobiquityCommonFeeUIModel = MobiquityCommonFeeUIModel(mobiquityTxnFeeResponseDAO)
        // A null totalTax throws NullPointerException here instead of reaching
        // calculateGetFeesCharges.
        return calculateGetFeesCharges(mobiquityCommonFeeUIModel.serviceCharge, mobiquityCommonFeeUIModel.commission, mobiquityCommonFeeUIModel.serviceChargeTax,
                mobiquityCommonFeeUIModel.commissionTax, mobiquityCommonFeeUIModel.totalTax?: throw NullPointerException(), mobiquityCommonFeeUIModel.isCommissionPartOfTxn, mobiquityCommonFeeUIModel.taxAmount, getSelectedWallet(currencyCode, walletTypeId))
    }

    /**
     * Adds amountToBeAdded to the parsed amount and has CommonUtils format the sum's
     * Double.toString form. It then prefixes the wallet's currency symbol and shrinks that symbol.
     * For example amount "100" with 2.5 formats "102.5".
     */
    private fun getPaybleAmount(selectedCurrencyWallet: MobiquityUserWallet, amountToBeAdded: Double, amount: String): SpannableStringBuilder {
        val tempAmount: String = com.evdelia.coresdk.utils.CommonUtils
                .formatedAmount((amountToBeAdded + amount.toDouble()).toString())
        val Amount = selectedCurrencyWallet.walletCurrencySymbol + tempAmount
        return getSpannableText(Amount, currencySize, selectedCurrencyWallet.walletCurrencySymbol)
    }

    /**
     * Amount actually transferred: a negative amountToBeAdded is deducted, while zero or a
     * positive one leaves the amount untouched, since getNetPayableCharge adds it to the payer's
     * total instead. For example "100" with -5.0 becomes "95.0". The first element is the raw
     * string, so when it is untouched it is exactly what the caller passed. An empty amount skips
     * the deduction.
     */
    fun getNetAmountToTransfer(mobiquityTxnFeeResponseDAO: MobiquityTxnFeeResponseDAO,
                               amount: String, currencyCode: String, walletTypeId: String): Pair<String, SpannableStringBuilder> {
        val mobiquityFeeUIModel = MobiquityFeeUIModel(mobiquityTxnFeeResponseDAO)
        val selectedCurrencyWallet =  getSelectedWallet(currencyCode, walletTypeId)
        var tempAmount = amount
        if (mobiquityFeeUIModel.amountToBeAdded < 0 && tempAmount.isNotEmpty()) {
            tempAmount = (tempAmount.toDouble() + mobiquityFeeUIModel.amountToBeAdded).toString()
        }
        val spannableDisplayAmount = selectedCurrencyWallet.walletCurrencySymbol + com.evdelia.coresdk.utils.CommonUtils.formatedAmount(tempAmount)
        return Pair(tempAmount, getSpannableText(spannableDisplayAmount, MoneyUtils.currencySize, selectedCurrencyWallet.walletCurrencySymbol))
    }

    /**
     * Order-payment version of getNetAmountToTransfer, applying the same negative-only deduction
     * from the common fee model.
     */
    fun getOrderNetAmountToTransfer(mobiquityTxnFeeResponseDAO: MobiquityCommonFeesResponse,
                                    amount: String, currencyCode: String, walletTypeId: String): Pair<String, SpannableStringBuilder> {
        val mobiquityCommonFeeUIModel = MobiquityCommonFeeUIModel(mobiquityTxnFeeResponseDAO)
        val selectedCurrencyWallet =  getSelectedWallet(currencyCode, walletTypeId)

        var tempAmount = amount
        if (mobiquityCommonFeeUIModel.amountToBeAdded < 0 && tempAmount.isNotEmpty()) {
            tempAmount = (tempAmount.toDouble() + mobiquityCommonFeeUIModel.amountToBeAdded).toString()
        }
        val spannableDisplayAmount = selectedCurrencyWallet.walletCurrencySymbol + com.evdelia.coresdk.utils.CommonUtils.formatedAmount(tempAmount)
        return Pair(tempAmount, getSpannableText(spannableDisplayAmount, MoneyUtils.currencySize, selectedCurrencyWallet.walletCurrencySymbol))
    }

    /**
     * Other-party version of getNetAmountToTransfer, using amountToBeAddedOthers converted to a
     * double for both the sign test and the deduction.
     */
    fun getOthersNetAmountToTransfer(mobiquityTxnFeeResponseDAO: MobiquityTxnFeeResponseDAO, amount: String, currencyCode: String,
                                     walletTypeId: String, twoStepPartyId: String): Pair<String, SpannableStringBuilder> {
        val mobiquityFeeUIModel = MobiquityFeeUIModel(mobiquityTxnFeeResponseDAO, twoStepPartyId)
        val selectedCurrencyWallet =  getSelectedWallet(currencyCode, walletTypeId)
        var tempAmount = amount
        if (mobiquityFeeUIModel.amountToBeAddedOthers.toDouble() < 0 && tempAmount.isNotEmpty()) {
            tempAmount = (tempAmount.toDouble() + mobiquityFeeUIModel.amountToBeAddedOthers.toDouble()).toString()
        }
        val spannableDisplayAmount = selectedCurrencyWallet.walletCurrencySymbol + com.evdelia.coresdk.utils.CommonUtils.formatedAmount(tempAmount)
        return Pair(tempAmount, getSpannableText(spannableDisplayAmount, MoneyUtils.currencySize, selectedCurrencyWallet.walletCurrencySymbol))
    }

    /**
     * Clamps at zero, so only positive fee adjustments raise a payable total; for example -3.0
     * becomes 0.0 and 4.0 stays 4.0.
     */
    private fun getAmountToBeAdded(amountToBeAdded: Double): Double{
        return if (amountToBeAdded >= 0){
            amountToBeAdded
        } else 0.0
    }

}
