/*
 * Runs a transfer between two of the user's own wallets that hold different currencies. The flow
 * goes from setup, to a confirmation page, to PIN entry, to the transfer call, and ends on a
 * status screen. initDependency stores the configuration, finds the source and target wallets by
 * currency code and pushes the settings into the transfer SDK. transactionConfirmation's button
 * opens startPinScreen, whose PIN callback runs callIntrawallettransferAPI, and every transfer
 * outcome ends in openTransactionSuccess. All steps share the two wallet fields, the dependency,
 * the three SDK instances and IntrawallettransferfmadataManager.intrawallettransferUiModel, which
 * supplies amount, exchangeRateResult and balanceAmount. The wallet fields hold blank default
 * wallets until initDependency has run.
 */
package com.evdelia.intrawallettransferfma

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.exchangeraterma.ExchangeratermaSDK
import com.evdelia.exchangeraterma.exchangeraterma.ExchangeratermaFlowCallBack
import com.evdelia.exchangeraterma.exchangeraterma.model.ExchangeraterErrorUiModel
import com.evdelia.exchangeraterma.exchangeraterma.model.ExchangerateSuccessUiModel
import com.evdelia.intrawallettransferfma.intrawallettransferfma.IntrawallettransferfmaActivity
import com.evdelia.intrawallettransferfma.intrawallettransferfma.IntrawallettransferfmaFinishCallback
import com.evdelia.intrawallettransferfma.intrawallettransferfma.IntrawallettransferfmadataManager
import com.evdelia.intrawallettransferfma.intrawallettransferfma.model.IntrawallettransferTransactionModel
import com.evdelia.intrawallettransferfma.intrawallettransferfma.model.Intrawallettransfermodel
import com.evdelia.mobiquityintrawallettransfersdk.IntrawallettransferSDK
import com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.IntrawallettransferFlowCallBack
import com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.IntrawallettransferModule
import com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.IntrawallettransferViewModel
import com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.model.IntrawallettransferErrorUiModel
import com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.model.IntrawallettransferFeesSuccessUiModel
import com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.model.IntrawallettransferSuccessUiModel
import com.evdelia.mobiquityuilibrary.genericutils.Genericutils
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityTxnFeeResponseDAO
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet
import com.evdelia.moneyplatformsdk.utils.MoneyUtils
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreModel
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreSDK
import com.evdelia.transactionconfirmationcore.confirmationutils.ConfirmationutilsUtility
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionconfirmationFlowCallBack
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationAccountDetails
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationAmoutDetails
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationModel
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationPayableDetails
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationPayerDetails
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusFlowCallBack
import com.evdelia.transactionconfirmationcore.transactionstatus.model.MobiquityTransactionStatusInfoModel
import com.evdelia.transactionconfirmationcore.transactionstatus.model.TransactionStatusType
import com.evdelia.transactionconfirmationcore.transactionstatus.model.TransactionstatusDetails
import com.evdelia.transactionconfirmationcore.transactionstatus.model.TransactionstatusModel
import com.evdelia.transactionconfirmationcore.verifypin.VerifypinFlowCallBack

import io.reactivex.subjects.PublishSubject

import kotlin.Unit
import kotlin.jvm.JvmField

/**
 * A singleton, so its wallets, dependency and SDK instances persist across all screens of the flow
 * for as long as the process lives.
 */
object IntrawallettransferfmaRouter {

    /**
     * Held privately and reached through the accessors below; openIntrawallettransferScreen calls
     * it with a safe call, so a null value just skips finishing the flow activity.
     */
    private var intrawallettransferfmaFinishActivityCallback:
            IntrawallettransferfmaFinishCallback? = null

    val onInsufficientBalance: ((FragmentActivity) -> Unit)? = null

    @JvmField
    var intrawallettransferDependency = IntrawallettransferfmaDependency()

    /**
     * One shared instance reused for the confirmation, PIN and status screens; each of those steps
     * re-inits it with a fresh TransactionconfirmationcoreModel before opening its screen.
     */
    val confirmationcoreSDK = TransactionconfirmationcoreSDK()
    val intrawallettransferSDK = IntrawallettransferSDK()
    val exchangeratermaSDK = ExchangeratermaSDK()
    /**
     * Assigned only in callIntrawallettransferAPI, and the retry lambda there relies on it.
     * Reading it before the first transfer call throws UninitializedPropertyAccessException.
     */
    lateinit var intrawallettransferViewModel: IntrawallettransferViewModel
    /**
     * Resolved from targetCurrencyCode in initDependency; supplies the target currency code,
     * symbol, balance and name for the "to" rows and for the converted amount.
     */
    var walletDetailsTo: MobiquityUserWallet = MobiquityUserWallet()
    /**
     * Resolved from sourceCurrencyCode. It feeds the transfer SDK's currency and product id, and
     * every amount, fee and status field that is shown in the source currency.
     */
    var walletDetailsFrom: MobiquityUserWallet = MobiquityUserWallet()
    /**
     * Emits true from openIntrawallettransferScreen. Being a PublishSubject, it delivers only to
     * observers subscribed at the moment of emission and replays nothing.
     */
    val clearFieldSubject: PublishSubject<Boolean> = PublishSubject.create()


    fun getIntrawallettransferfmaFinishActivityCallback():
            IntrawallettransferfmaFinishCallback? {
        return intrawallettransferfmaFinishActivityCallback
    }

    /**
     * Passing null clears the stored callback.
     */
    fun setIntrawallettransferfmaFinishActivityCallback(
        fmaFinishActivityCallback: IntrawallettransferfmaFinishCallback?
    ) {
        intrawallettransferfmaFinishActivityCallback = fmaFinishActivityCallback
    }

    /**
     * Passed with the currency symbol to ConfirmationutilsUtility.getSpannableText wherever an
     * amount string is built.
     */
    const val currencySize = 0.6F

    /**
     * Call once before any screen of the flow. The order matters: both wallets are resolved before
     * setDependency, which reads them, and the SDKs are initialised only after their fields are
     * set.
     */
    fun initDependency(intrawallettransferfmaDependency: IntrawallettransferfmaDependency) {
        this.intrawallettransferDependency = intrawallettransferfmaDependency
        // An unmatched code leaves the fallback wallet here, so later currency and product fields
        // come from that fallback.
        this.walletDetailsFrom = getWalletDetails(intrawallettransferfmaDependency.sourceCurrencyCode)
        this.walletDetailsTo = getWalletDetails(intrawallettransferfmaDependency.targetCurrencyCode)
        setDependency()
        exchangeratermaSDK.init()
        intrawallettransferSDK.init()
    }

    /**
     * Starts the flow from the CoreSDK context rather than an Activity. When that context is not
     * an Activity, Android requires FLAG_ACTIVITY_NEW_TASK among the flags.
     */
    fun startIntrawallettransferActivity() {
        val intent = Intent(
            CoreSDK.getInstance().context,
            IntrawallettransferfmaActivity::class.java
        )
        // The dependency's activityFlags replace any flags on the intent as they stand.
        intent.flags = intrawallettransferDependency.activityFlags
        CoreSDK.getInstance().context.startActivity(intent)
    }

    // Falls back to the initial wallet value when no wallet has the given currency code
    private fun getWalletDetails(currencyCode: String): MobiquityUserWallet {
        // Returns the first wallet whose currency code is exactly equal to the argument, so with
        // duplicate codes later wallets are never chosen.
        Genericutils.getNormalMultiCurrency().forEach {
            if (it.walletCurrencyCode == (currencyCode)) {
                return it
            }
        }
        return Genericutils.setInitialWalletValue()
    }

    /**
     * Copies configuration into the transfer SDK. serviceCode and requestedServiceCode both take
     * requestServiceCode; currency and product id come from the source wallet, while the target
     * currency comes from the target wallet.
     */
    private fun setDependency() {
        intrawallettransferSDK.intrawalletTransferInitiator = intrawallettransferDependency.initiator
        intrawallettransferSDK.intrawalletTransferCurrency = walletDetailsFrom.walletCurrencyCode
        intrawallettransferSDK.intrawalletTransferProductId = walletDetailsFrom.walletTypeId
        intrawallettransferSDK.serviceCode = intrawallettransferDependency.requestServiceCode
        intrawallettransferSDK.requestedServiceCode = intrawallettransferDependency.requestServiceCode
        intrawallettransferSDK.intrawalletTransferIdType = intrawallettransferDependency.senderIdType
        intrawallettransferSDK.getfeesServiceCode = intrawallettransferDependency.getFeesServiceCode
        intrawallettransferSDK.intrawalletTransferTargetCurrency = walletDetailsTo.walletCurrencyCode
        intrawallettransferSDK.intrawalletTransferIdValue = intrawallettransferDependency.intrawalletTransferIdValue
        intrawallettransferSDK.externalReferenceId = intrawallettransferDependency.externalReferenceId
        intrawallettransferSDK.remarks = intrawallettransferDependency.remarks
    }

    /**
     * Registers a callback that only logs each exchange-rate outcome under the "IntrawalletFMA"
     * tag; no router state or screen changes on success or failure.
     */
    fun setExchangeRateDependency() {
        exchangeratermaSDK.exchangerateFlowCallBack = object : ExchangeratermaFlowCallBack {
            override fun onExchangeRateSuccess(response: ExchangerateSuccessUiModel) {
                Log.d("IntrawalletFMA", response.exchangeRate)
            }

            override fun onExchangeRateFailure(response: ExchangeraterErrorUiModel) {
                Log.d("IntrawalletFMA", response.statusCode)
            }

            override fun onExchangeRateThrowable(error: Throwable) {
                Log.d("IntrawalletFMA", error.message.orEmpty())
            }

        }
    }

    /**
     * Builds the amount row of the confirmation page: the entered amount in the source currency, a
     * title naming the source currency, the converted amount in the target currency, and an
     * optional balance-due line.
     */
    private fun getAmountDetails(context: Context): TransactionconfirmationAmoutDetails {
        val amountDetails = TransactionconfirmationAmoutDetails()
        amountDetails.amoutDetailsAmount =
            (ConfirmationutilsUtility.getSpannableText(
                walletDetailsFrom.walletCurrencySymbol +
                        CommonUtils.formatedAmount(IntrawallettransferfmadataManager.intrawallettransferUiModel.amount),
                currencySize, walletDetailsFrom.walletCurrencySymbol
            ))
        // The title is the resource text followed by the source wallet's currency name in
        // parentheses.
        amountDetails.amoutDetailsTitle = context.resources.getString(
            R.string.intrawallet_transfer_amount_text
        ) + " (" + walletDetailsFrom.walletCurrencyName + ")"

        // Converted amount is rate × amount in decimal, e.g. rate "1.5" and amount "200" give 300.0
        // before formatting. An empty or non-numeric rate or amount makes toBigDecimal throw
        // NumberFormatException.
        amountDetails.exchangeRateAmount = SpannableStringBuilder(
            walletDetailsTo.walletCurrencySymbol +
                    CommonUtils.formatedAmount((IntrawallettransferfmadataManager.intrawallettransferUiModel.exchangeRateResult.toBigDecimal() *
                            IntrawallettransferfmadataManager.intrawallettransferUiModel.amount.toBigDecimal()).toPlainString())
        )
        // A zero or negative balance leaves balanceDescription unset, so no balance-due line
        // appears.
        if (IntrawallettransferfmadataManager.intrawallettransferUiModel.balanceAmount > 0) {
            val balanceDetailsDescription = SpannableStringBuilder()

            val balancePrefixText = context.resources.getString(
                R.string.intrawallet_transfer_balance_due_text
            )
            val balanceDue = walletDetailsFrom.walletCurrencySymbol +
                    CommonUtils.formatedAmount(IntrawallettransferfmadataManager.intrawallettransferUiModel.balanceAmount.toString())

            val balanceText = SpannableString("$balancePrefixText $balanceDue")

            if (balanceDue.isNotEmpty()) {
                val color =
                    context.resources.getColor(R.color.billpay_balance_amount_color)
                // The span runs from the prefix length to the end of the text and covers the
                // joining space too. For example, prefix "Due" (3) plus "$5.00" (5) gives "Due
                // $5.00" (9 chars), so the span covers indices 3..9.
                balanceText.setSpan(
                    ForegroundColorSpan(color),
                    balancePrefixText.length, balancePrefixText.length + balanceDue.length + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                balanceDetailsDescription.append(balanceText)
            }

            amountDetails.balanceDescription = balanceDetailsDescription
        }
        return amountDetails
    }

    /**
     * Builds and opens the confirmation page. The rows are added in this order: target wallet,
     * amount, optional service charge, net payable, and source wallet. The confirm button leads to
     * startPinScreen with the same context.
     */
    fun transactionConfirmation(
        context: Context,
        amount: String,
        feesResponse: IntrawallettransferFeesSuccessUiModel
    ) {
        val transactionconfirmationcoreModel = TransactionconfirmationcoreModel()
        val transactionconfirmationModel = TransactionconfirmationModel()
        transactionconfirmationModel.transactionConfirmationPageTitle = (
            context.resources.getString(
                R.string.intrawallet_transfer_label_text
            )
        )
        transactionconfirmationModel.transactionconfirmationList
            .add(getToAccountDetails())
        transactionconfirmationModel.transactionconfirmationList
            .add(getAmountDetails(context))
        // The net-payable row is nested inside the service-charge branch, so it is added only when
        // getServiceCharge returns a row.
        getServiceCharge(feesResponse)?.let {
            transactionconfirmationModel.transactionconfirmationList.add(
                it
            )
            getNetPayableAmount(feesResponse)?.let {
                transactionconfirmationModel.transactionconfirmationList
                    .add(it)
            }
        }
        transactionconfirmationModel.transactionconfirmationList
            .add(getAccountDetails())
        transactionconfirmationModel.transactionConfirmationButtonText = (
            context.resources.getString(R.string.intrawallet_transfer_transfer_now_text)
        )
        transactionconfirmationcoreModel.setTransactionconfirmationModel(
            transactionconfirmationModel)
        // init must come before registering the callback and opening, since each step of the flow
        // re-inits the shared SDK with its own model.
        confirmationcoreSDK.init(transactionconfirmationcoreModel)
        confirmationcoreSDK.setTransactionconfirmationFlowCallback(object :
            TransactionconfirmationFlowCallBack {
            override fun transactionConfirmationButtonClicked() {
                startPinScreen(context)
            }

        })
        confirmationcoreSDK.openTransactionConfirmation(context)
    }


    /**
     * Builds the "to" row. Its value text is the balance label, the target symbol and the
     * formatted target balance, and it shows a wallet icon tinted for the target side.
     */
    private fun getToAccountDetails(): TransactionconfirmationPayerDetails {
        val accountDetails = TransactionconfirmationAccountDetails()
        accountDetails.accountDetailsValue =(
                ConfirmationutilsUtility.getSpannableText(
                    CoreSDK.getInstance().context.resources.getString(
                        R.string.intrawallet_transfer_balance_text
                    ) +
                            walletDetailsTo.walletCurrencySymbol +
                            CommonUtils.formatedAmount(walletDetailsTo.walletBalance),
                    currencySize, walletDetailsTo.walletCurrencySymbol
                ))
        accountDetails.accountDetailsTitle = CoreSDK.getInstance().context.resources.getString(
            R.string.intrawallet_transfer_mywallet_text
        )
        val drawable = CoreSDK.getInstance().context.resources.getDrawable(R.drawable.ic_wallet_icon)
        // Int.MAX_VALUE marks that no colour was configured. The tint then falls back to the theme
        // primary colour, and Color.parseColor throws IllegalArgumentException if that string is
        // not a valid colour.
        if (intrawallettransferDependency.walletToColor != Int.MAX_VALUE) {
            drawable.setTint(intrawallettransferDependency.walletToColor)
        } else {
            drawable.setTint(Color.parseColor(ColorUtils.getColorDataModel().primaryColor))
        }
        accountDetails.accountDetailsDrawable = drawable
        accountDetails.setAccountDetailsCurrencyCode((walletDetailsTo.walletCurrencyCode))
        val payerDetails = TransactionconfirmationPayerDetails()
        payerDetails.otherDetailsTitle = CoreSDK.getInstance().context.resources.getString(
            R.string.intrawallet_transfer_to_text
        )
        payerDetails.setAccountDetails((accountDetails))
        return payerDetails
    }

    /**
     * Mirror of getToAccountDetails for the source wallet. It uses walletFromColor for the tint
     * and the "from" title, so the page shows the balance the transfer draws from.
     */
    private fun getAccountDetails(): TransactionconfirmationPayerDetails {
        val accountDetails = TransactionconfirmationAccountDetails()
        accountDetails.accountDetailsValue =
            (ConfirmationutilsUtility.getSpannableText(
                CoreSDK.getInstance().context.resources.getString(
                    R.string.intrawallet_transfer_balance_text
                ) +
                        walletDetailsFrom.walletCurrencySymbol +
                        CommonUtils.formatedAmount(walletDetailsFrom.walletBalance),
                currencySize, walletDetailsFrom.walletCurrencySymbol
            ))
        accountDetails.accountDetailsTitle = CoreSDK.getInstance().context.resources.getString(
            R.string.intrawallet_transfer_mywallet_text
        )
        val drawable = CoreSDK.getInstance().context.resources.getDrawable(R.drawable.ic_wallet_icon)
        if (intrawallettransferDependency.walletFromColor != Int.MAX_VALUE) {
            drawable.setTint(intrawallettransferDependency.walletFromColor)
        } else {
            drawable.setTint(Color.parseColor(ColorUtils.getColorDataModel().primaryColor))
        }
        accountDetails.accountDetailsDrawable = drawable
        accountDetails.setAccountDetailsCurrencyCode((walletDetailsFrom.walletCurrencyCode))
        val payerDetails = TransactionconfirmationPayerDetails()
        payerDetails.otherDetailsTitle = CoreSDK.getInstance().context.resources.getString(
            R.string.intrawallet_transfer_from_text
        )
        payerDetails.setAccountDetails((accountDetails))
        return payerDetails
    }

    /**
     * Wraps the fee response's message and serviceRequestId in a MobiquityTxnFeeResponseDAO.
     * MoneyUtils.getServiceCharge then resolves this with the source currency and product id into
     * a value and a label.
     */
    private fun getServiceCharge(getFeesResponse: IntrawallettransferFeesSuccessUiModel):
            TransactionconfirmationPayableDetails? {
        val mobiquityTxnFeeResponseDAO = MobiquityTxnFeeResponseDAO()
        mobiquityTxnFeeResponseDAO.message = getFeesResponse.message
        mobiquityTxnFeeResponseDAO.serviceRequestId = getFeesResponse.serviceRequestId
        val (s, label) = MoneyUtils.getServiceCharge(
            mobiquityTxnFeeResponseDAO,
            walletDetailsFrom.walletCurrencyCode,
            walletDetailsFrom.walletTypeId
        )

        // An empty charge value yields null, which also suppresses the net-payable row in
        // transactionConfirmation.
        if (s.isNotEmpty()) {
            val transactionconfirmationPayableDetails = TransactionconfirmationPayableDetails()
            transactionconfirmationPayableDetails.payableDetailsLabel =
                (label.toString())
            transactionconfirmationPayableDetails.payableDetailsValue =
                (s)
            return transactionconfirmationPayableDetails
        }
        return null
    }

    /**
     * Uses the same DAO inputs as getServiceCharge plus the entered amount, letting MoneyUtils
     * compute the net payable value in the source currency.
     */
    private fun getNetPayableAmount(getFeesResponse: IntrawallettransferFeesSuccessUiModel):
            TransactionconfirmationPayableDetails {
        val mobiquityTxnFeeResponseDAO = MobiquityTxnFeeResponseDAO()
        mobiquityTxnFeeResponseDAO.message = getFeesResponse.message
        mobiquityTxnFeeResponseDAO.serviceRequestId = getFeesResponse.serviceRequestId
        val transactionconfirmationPayableDetails = TransactionconfirmationPayableDetails()
        transactionconfirmationPayableDetails.payableDetailsLabel =
            (CoreSDK.getInstance().context.getString(R.string.intrawallet_transfer_netpay_text))
        transactionconfirmationPayableDetails.payableDetailsValue =
            (MoneyUtils.getNetPayableCharge(
                mobiquityTxnFeeResponseDAO,
                walletDetailsFrom.walletCurrencyCode,
                walletDetailsFrom.walletTypeId,
                IntrawallettransferfmadataManager.intrawallettransferUiModel.amount
            ))
        return transactionconfirmationPayableDetails
    }

    /**
     * Opens PIN entry with an empty toolbar title and the PIN length from CoreSDK. The callback is
     * registered before init and openVerifypin, so a completed PIN always reaches it.
     */
    fun startPinScreen(context: Context) {
        val transactionconfirmationcoreModel = TransactionconfirmationcoreModel()
        transactionconfirmationcoreModel.verifyPinToolbarText = ""
        transactionconfirmationcoreModel.verifyPinLength =
            CoreSDK.getInstance().getPinMaxLength()
        confirmationcoreSDK.setVerifypinFlowCallback(object : VerifypinFlowCallBack {
            override fun onPinCompleted(pin: String) {
                // The loader is shown before the API call; each transfer callback hides it again.
                confirmationcoreSDK.verifypinViewCallback.showloader()
                // The single entered PIN is stored in all three PIN fields of the transfer SDK.
                intrawallettransferSDK.intrawalletTransferMPin = pin
                intrawallettransferSDK.intrawalletTransferTPin = pin
                intrawallettransferSDK.intrawalletTransferPin = pin
                callIntrawallettransferAPI(context, IntrawallettransferfmadataManager.intrawallettransferUiModel.amount)
            }
        })
        confirmationcoreSDK.init(transactionconfirmationcoreModel)
        confirmationcoreSDK.openVerifypin(context)

    }

    /**
     * Creates a fresh view model, registers the outcome callbacks on the SDK and then starts the
     * transfer. Success and failure both route to openTransactionSuccess with a different boolean,
     * while a throwable stays on the PIN screen with an error view. Fee callbacks only log.
     */
    fun callIntrawallettransferAPI(context: Context, amount: String) {
        intrawallettransferViewModel =
            IntrawallettransferModule.createIntrawalletTransferViewModel()
        intrawallettransferSDK.intrawallettransferFlowCallBack = object :
            IntrawallettransferFlowCallBack {

            override fun onIntrawalletTransferSuccess(response: IntrawallettransferSuccessUiModel) {
                confirmationcoreSDK.verifypinViewCallback.hideloader()
                openTransactionSuccess(
                    context, IntrawallettransferTransactionModel(
                        false, response.transactionId,
                        response.message, response.transactionTimeStamp, ""
                    )
                )
            }

            override fun onIntrawalletTransferFailure(response: IntrawallettransferErrorUiModel) {
                confirmationcoreSDK.verifypinViewCallback.hideloader()
                openTransactionSuccess(
                    context, IntrawallettransferTransactionModel(
                        true, "",
                        response.statusMessage, "", response.statusCode
                    )
                )
            }

            override fun onIntrawalletTransferThrowable(error: Throwable) {
                confirmationcoreSDK.verifypinViewCallback.hideloader()
                // The retry lambda shows the loader again and re-runs the same view model with the
                // captured amount. The registered callback stays in place, so that result comes
                // back through these same handlers.
                confirmationcoreSDK.verifypinViewCallback.showErrorView(error) {
                    confirmationcoreSDK.verifypinViewCallback.showloader()
                    intrawallettransferViewModel.intrawalletTransfer(amount)
                }
            }

            // Fee-related callbacks here only log; fees for the confirmation page arrive through
            // transactionConfirmation's feesResponse parameter.
            override fun onIntrawalletTransferGetFeesSuccess(response: IntrawallettransferFeesSuccessUiModel) {
                Log.d("IntrawalletFMA", response.serviceRequestId)
            }

            override fun onIntrawalletTransferGetFeesFailure(response: IntrawallettransferErrorUiModel) {
                Log.d("IntrawalletFMA", response.statusCode)
            }

            override fun onIntrawalletTransferGetFeesThrowable(error: Throwable) {
                Log.d("IntrawalletFMA", error.message.orEmpty())
            }

        }
        intrawallettransferViewModel.intrawalletTransfer(amount)
    }

    /**
     * Builds and opens the status screen for either outcome; showError selects the failure path.
     * Both paths wire the primary button to openIntrawallettransferScreen and the secondary button
     * to showLaunchScreen. Both then add the status list and the detail rows before the shared SDK
     * is re-inited.
     */
    fun openTransactionSuccess(
        context: Context,
        intrawallettransferTransactionModel : IntrawallettransferTransactionModel
    ) {
        val transactionconfirmationcoreModel = TransactionconfirmationcoreModel()
        val transactionstatusModel = TransactionstatusModel()

        val errorText = intrawallettransferTransactionModel.message
        val transactinId = intrawallettransferTransactionModel.transactionId
        val errorCode = intrawallettransferTransactionModel.errorCode
        val timeStamp = intrawallettransferTransactionModel.timeStamp
        if (intrawallettransferTransactionModel.showError) {
            // The failure screen shows the entered amount in the source currency, a failure title,
            // the returned message as subtitle, a failure icon, and retry and home buttons.
            transactionstatusModel.setAmountText(
                ConfirmationutilsUtility.getSpannableText(
                    walletDetailsFrom.walletCurrencySymbol +
                            CommonUtils.formatedAmount(IntrawallettransferfmadataManager.intrawallettransferUiModel.amount),
                    currencySize, walletDetailsFrom.walletCurrencySymbol
                )
            )
            transactionstatusModel.setStatusTitle(
                context.resources.getString(
                    R.string.intrawallet_transfer_paymentfail_text
                )
            )
            transactionstatusModel.setStatusSubTitle(errorText)
            transactionstatusModel.setStatusDrawable(
                context.resources.getDrawable(R.drawable.transaction_failed_icon)
            )
            transactionstatusModel.setPrimaryButtonText(
                context.resources.getString(R.string.intrawallet_transfer_paymentretry_text)
            )
            transactionstatusModel.setSecondaryButtonText(
                context.resources.getString(R.string.intrawallet_transfer_gotohome_text)
            )
            val transactionstatusDetails = TransactionstatusDetails()
            transactionstatusDetails.detailsLabel = context.resources.getString(
                R.string.intrawallet_transfer_transactionid_text
            )
            transactionstatusDetails.detailsValue = (transactinId)
            // Add-favourites is switched off only on the failure path; the success path leaves the
            // SDK's setting as it was.
            confirmationcoreSDK.setShowAddFavourites(false)
            confirmationcoreSDK.setTransactionstatusFlowCallback(object :
                TransactionstatusFlowCallBack {
                override fun onPrimaryButtonClicked() {
                    openIntrawallettransferScreen()
                }

                override fun onSecondaryButtonClicked() {
                    showLaunchScreen(context)
                }


            })

            // Failure passes the returned error code with the FAILURE status; the success branch
            // below passes null with SUCCESS.
            getTransactionStatusList(
                transactionstatusModel,
                TransactionStatusType.FAILURE, errorCode, intrawallettransferDependency.requestServiceCode
            )
        } else {
            // Success fills amount, title, icon and buttons through
            // prepareTransactionSuccessStatus and sets no subtitle.
            prepareTransactionSuccessStatus(transactionstatusModel, context)
            confirmationcoreSDK.setTransactionstatusFlowCallback(object :
                TransactionstatusFlowCallBack {
                override fun onPrimaryButtonClicked() {
                    openIntrawallettransferScreen()
                }

                override fun onSecondaryButtonClicked() {
                    showLaunchScreen(context)
                }


            })
            getTransactionStatusList(
                transactionstatusModel,
                TransactionStatusType.SUCCESS, null, intrawallettransferDependency.requestServiceCode
            )
        }
        // Detail rows and remarks are added after the branch, so both outcomes get them. The rows
        // themselves depend on the id and timestamp being non-empty.
        getTransactionDetails(transactinId, timeStamp, transactionstatusModel)
        transactionconfirmationcoreModel.transactionstatusModel = transactionstatusModel
        confirmationcoreSDK.init(transactionconfirmationcoreModel)
        confirmationcoreSDK.openTransactionstatus(context)
    }

    /**
     * Returns to a cleared entry screen. It finishes the status, confirmation and PIN screens and
     * the flow activity, then emits on clearFieldSubject. Only the source wallet is looked up
     * again; walletDetailsTo keeps its earlier value.
     */
    fun openIntrawallettransferScreen() {
        walletDetailsFrom = getWalletDetails(intrawallettransferDependency.sourceCurrencyCode)
        confirmationcoreSDK.transactionstatusFinishCallback.finishActivity()
        confirmationcoreSDK.transactionconfirmationFinishCallBack.finishActivity()
        confirmationcoreSDK.verifypinViewCallback.finishActivity()
        intrawallettransferfmaFinishActivityCallback?.finishIntrawallettransferActivity()
        clearFieldSubject.onNext(true)

    }

    /**
     * Resets the shared UI model, then starts the configured showClass. CLEAR_TASK with NEW_TASK
     * clears the current task, so the started activity becomes its root.
     */
    fun showLaunchScreen(context: Context) {
        IntrawallettransferfmadataManager.intrawallettransferUiModel = Intrawallettransfermodel()
        val intent = Intent(context, intrawallettransferDependency.showClass)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.
        FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * Attaches one "another payment" info entry, plus the service code, error code and the source
     * wallet's currency and product id, to the status model. The status type given with the list
     * tells the screen which outcome it shows.
     */
    fun getTransactionStatusList(
        transactionstatusModel: TransactionstatusModel, status: TransactionStatusType,
        errorCode: String?, serviceCode: String?
    ) {
        val transactionStatusInfoModels = mutableListOf<MobiquityTransactionStatusInfoModel>()
        val mobiquityTransactionStatusModel =
            MobiquityTransactionStatusInfoModel()
        mobiquityTransactionStatusModel.setButtonLabel(
            CoreSDK.getInstance().context.resources.getString(
                R.string.intrawallet_transfer_anotherpayment_text
            )
        )
        mobiquityTransactionStatusModel.buttonImageName =
            R.drawable.intrawallet_transfer_other_icon
        mobiquityTransactionStatusModel.setButtonAction({
            // The model is reset before reopening, so the entry screen starts with no amount, rate
            // or balance from the finished transfer.
            IntrawallettransferfmadataManager.intrawallettransferUiModel = Intrawallettransfermodel()
            openIntrawallettransferScreen()
        })
        transactionstatusModel.setServiceCode(serviceCode)
        transactionstatusModel.setErrorCode(errorCode)
        transactionstatusModel.setCurrencyCode(walletDetailsFrom.walletCurrencyCode)
        transactionstatusModel.setProductId(walletDetailsFrom.walletTypeId)
        transactionStatusInfoModels.add(mobiquityTransactionStatusModel)
        transactionstatusModel.setTransactionStatusInfoDetailsList(
            transactionStatusInfoModels,
            status
        )
    }

    /**
     * Fills the success screen: the entered amount in the source currency, success title and icon,
     * plus "another payment" and home button texts.
     */
    private fun prepareTransactionSuccessStatus(
        transactionstatusModel: TransactionstatusModel,
        context: Context
    ) {
        transactionstatusModel.setAmountText(
            ConfirmationutilsUtility.getSpannableText(
                walletDetailsFrom.walletCurrencySymbol +
                        CommonUtils.formatedAmount(IntrawallettransferfmadataManager.intrawallettransferUiModel.amount),
                currencySize, walletDetailsFrom.walletCurrencySymbol
            )
        )
        transactionstatusModel.setStatusTitle(
            context.resources.getString(
                R.string.intrawallet_transfer_paymentsuccess_text
            )
        )
        transactionstatusModel.setStatusDrawable(
            context.resources.getDrawable(
                R.drawable.intrawallet_transaction_success_icon
            )
        )
        transactionstatusModel.setPrimaryButtonText(
            context.resources.getString(R.string.intrawallet_transfer_anotherpayment_text)
        )
        transactionstatusModel.setSecondaryButtonText(
            context.resources.getString(R.string.intrawallet_transfer_gotohome_text)
        )
    }


    /**
     * Builds up to three detail rows (target wallet, transaction id, date), then sets the remarks
     * to the converted amount.
     */
    private fun getTransactionDetails(
        transactinId: String, timeStamp: String?,
        transactionstatusModel: TransactionstatusModel
    ) {
        val resources = CoreSDK.getInstance().context.resources
        val transactionstatusDetailsList = mutableListOf<TransactionstatusDetails>()
        // This row and the next share the same condition, so the target-wallet and transaction-id
        // rows appear together or not at all.
        if (transactinId.isNotEmpty()) {
            val transactionstatusDetails = TransactionstatusDetails()
            transactionstatusDetails.setDetailsLabel(
                resources.getString(
                    R.string.intrawallet_transfer_transaction_to_text
                )
            )
            // Shown as "<wallet name> - <currency short name>" of the target wallet, with the same
            // colour rule as the confirmation page's "to" row.
            transactionstatusDetails.setDetailsValue(
                "${walletDetailsTo.walletName} - ${walletDetailsTo.walletCurrencyShortName}"
            )
            val drawable = CoreSDK.getInstance().context.resources.getDrawable(
                R.drawable.ic_wallet_icon
            )
            if (intrawallettransferDependency.walletToColor != Int.MAX_VALUE) {
                drawable.setTint(intrawallettransferDependency.walletToColor)
            } else {
                drawable.setTint(
                    Color.parseColor(
                        ColorUtils.getColorDataModel().primaryColor
                    )
                )
            }
            transactionstatusDetails.setDetailsDrawable(drawable)
            transactionstatusDetailsList.add(transactionstatusDetails)
        }
        if (transactinId.isNotEmpty()) {
            val transactionstatusDetails = TransactionstatusDetails()
            transactionstatusDetails.setDetailsLabel(
                resources.getString(
                    R.string.intrawallet_transfer_transactionid_text
                )
            )
            transactionstatusDetails.setDetailsValue(transactinId)
            transactionstatusDetailsList.add(transactionstatusDetails)
        }
        // isNullOrEmpty covers both a null and an empty timestamp, so neither produces a date row
        // or reaches the date formatter.
        if (!timeStamp.isNullOrEmpty()) {
            val transactionstatusDetails = TransactionstatusDetails()
            transactionstatusDetails.setDetailsLabel(
                resources.getString(
                    R.string.intrawallet_transfer_success_date_text
                )
            )
            transactionstatusDetails.setDetailsValue(
                MoneyUtils.getDisplayFormattedDateWithSpace(timeStamp)
            )
            transactionstatusDetailsList.add(transactionstatusDetails)
        }
        // The list is set even when empty, which leaves the screen with no detail rows but still
        // shows the remarks.
        transactionstatusModel.setTransactionDetailsList(transactionstatusDetailsList)
        // Remarks hold the target symbol plus the decimal product in the app's amount format, e.g.
        // "1.5" × "200" appends 300.00. A non-numeric value makes toBigDecimal throw.
        transactionstatusModel.setRemarks(
            walletDetailsTo.walletCurrencySymbol +
                    CommonUtils.formatedAmount((IntrawallettransferfmadataManager.intrawallettransferUiModel.exchangeRateResult.toBigDecimal() *
                            IntrawallettransferfmadataManager.intrawallettransferUiModel.amount.toBigDecimal()).toPlainString())
        )
    }


}
