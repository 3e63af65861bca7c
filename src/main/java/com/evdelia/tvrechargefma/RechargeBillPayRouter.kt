/*
 * Drives a wallet bill payment through shared SDK screens. init readies the SDKs. updateUserInfo
 * fills the payee. openTransactionConfirmation stores the amount and shows the fee rows.
 * startPinScreen asks for the PIN. payBill sends the payment. openTransactionSuccess shows the
 * result and keeps the order id, which the favourite methods then use. Every step reads and writes
 * the mutable fields of one router instance, mainly amount, userTransactionInfo,
 * mobiquityUserWallet, partnerExtraParam, getFeesResponse and paidBillOrderId, so each step
 * depends on what an earlier one stored. Subclasses supply the text resources, the callback
 * factories and the abstract operator and service values.
 */
package com.evdelia.tvrechargefma

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.evdelia.consumeruserinformacore.UserinformacoreSDK
import com.evdelia.consumeruserinformacore.userinformacore.UserinformacoreFlowCallBack
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.mobiquity.ndpcbillpaymentrma.BillPaymentSDK
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.BillPaymentFlowCallBack
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.BillPaymentModule
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.model.BillPaymentResponse
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.model.PaymentInstruments
import com.evdelia.mobiquityfavouritesdk.FavouriteoperationSDK
import com.evdelia.mobiquityfavouritesdk.addfavourite.AddfavouriteFlowCallBack
import com.evdelia.mobiquityfavouritesdk.addfavourite.AddfavouriteModule
import com.evdelia.mobiquityfavouritesdk.addfavourite.AddfavouriteViewModel
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteFlowCallBack
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteModule
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteViewModel
import com.evdelia.mobiquityfavouritesdk.fetchfavourite.FetchfavouriteFlowCallBack
import com.evdelia.mobiquityfavouritesdk.fetchrecents.FetchrecentsFlowCallBack
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsSuccessUiModel
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteDetailsModel
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteModel
import com.evdelia.mobiquityuilibrary.genericutils.Genericutils
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSWalletPaymentInstrument
import com.evdelia.moneyplatformsdk.utils.MoneyUtils
import com.evdelia.paymerchantrmacorre.PaymerchantrmaSDK
import com.evdelia.paymerchantrmacorre.paymerchantrma.PaymerchantrmaFlowCallBack
import com.evdelia.paymerchantrmacorre.paymerchantrma.model.PaymerchantrmaFeesResponse
import com.evdelia.paymerchantrmacorre.paymerchantrma.model.PaymerchantrmaResponse
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreModel
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreSDK
import com.evdelia.transactionconfirmationcore.confirmationutils.ConfirmationutilsUtility
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionConfirmationPaymentModeUpdateCallback
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionconfirmationCouponFlowCallBack
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionconfirmationFlowCallBack
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationAccountDetails
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationAmoutDetails
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationModel
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationPayableDetails
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationPayeeInfo
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationPayerDetails
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusFavouritesCallback
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusFlowCallBack
import com.evdelia.transactionconfirmationcore.transactionstatus.model.MobiquityTransactionStatusInfoModel
import com.evdelia.transactionconfirmationcore.transactionstatus.model.TransactionStatusType
import com.evdelia.transactionconfirmationcore.transactionstatus.model.TransactionstatusDetails
import com.evdelia.transactionconfirmationcore.transactionstatus.model.TransactionstatusModel
import com.evdelia.transactionconfirmationcore.verifypin.VerifypinFlowCallBack

/**
 * Process-wide state of one bill payment to an operator (TVBillPayRouter, InternetBillPayRouter):
 * the chosen biller, the amount and fees, and the confirmation, PIN and status screens that the
 * payment goes through. Each router gives its title and customer-id texts and the callbacks of its
 * package, and reads the fields below from its own dependency class. init must run before any
 * method that reads billPayDependency.
 */
abstract class RechargeBillPayRouter<D : Any>(
    private val titleText: Int,
    private val customerIdLabel: Int,
    private val paymerchantCallback: () -> PaymerchantrmaFlowCallBack,
    private val verifyMobileNumberCallback: () -> UserinformacoreFlowCallBack,
    private val couponCallback: () -> TransactionconfirmationCouponFlowCallBack,
    private val confirmationCallback: (Context, BillPaymentFlowCallBack) -> TransactionconfirmationFlowCallBack,
    private val pinCallback: (BillPaymentFlowCallBack) -> VerifypinFlowCallBack,
    private val statusListAction: (FragmentActivity) -> Unit,
    private val statusFavouritesCallback: (DeletefavouriteViewModel, AddfavouriteViewModel) -> TransactionstatusFavouritesCallback,
    private val statusFlowCallback: () -> TransactionstatusFlowCallBack,
    private val favouritesFetchCallback: () -> FetchfavouriteFlowCallBack,
    private val recentsFetchCallback: () -> FetchrecentsFlowCallBack,
    private val addFavouriteCallback: (AddfavouriteViewModel) -> AddfavouriteFlowCallBack,
    private val deleteFavouriteCallback: (DeletefavouriteViewModel) -> DeletefavouriteFlowCallBack
) {
    /**
     * Passed with the currency symbol to ConfirmationutilsUtility.getSpannableText for both the
     * confirmation amount and the status amount.
     */
    val currencySize = 0.7f
    lateinit var billPayDependency: D
    /**
     * Never assigned in this class. Until something sets it, reading it throws
     * UninitializedPropertyAccessException, which the serviceCharge getter catches and turns into
     * null, so the confirmation then shows no fee rows.
     */
    lateinit var getFeesResponse: PaymerchantrmaFeesResponse
    /**
     * One instance serves the confirmation, PIN and status screens. Each of those steps passes its
     * own fresh TransactionconfirmationcoreModel to init before opening its screen.
     */
    val confirmationcoreSDK = TransactionconfirmationcoreSDK()
    val payMerchantSDK = PaymerchantrmaSDK()
    val favouriteoperationSDK = FavouriteoperationSDK()
    /**
     * The payee row. updateUserInfo fills it. payBill reads it for the consumer id and name,
     * openTransactionSuccess for the customer id and biller rows, and
     * initateAddFavouriteDependency for the nickname.
     */
    val userTransactionInfo = TransactionconfirmationPayeeInfo()
    var toolTipShown = false
    /**
     * Stays "" until openTransactionConfirmation stores it. The PIN model, payBill, the status
     * amount and the favourite all read this field.
     */
    var amount = ""
    /**
     * Read only by initateAddFavouriteDependency, as the favourite's msisdn.
     */
    var mobileNumber = ""
    /**
     * initateDeleteFavourite sends its current value. This class never assigns it.
     */
    var favouriteId = ""
    /**
     * Set by openTransactionSuccess from the response's orderId, or "" when that is null. While it
     * is empty, initateAddFavouriteDependency returns without doing anything.
     */
    var paidBillOrderId = ""
    /**
     * Replaced in init by Genericutils.setInitialWalletValue(). Its currency code, symbol, type id
     * and balance feed every later step.
     */
    var mobiquityUserWallet = MobiquityUserWallet()
    var paymerchantRes = PaymerchantrmaResponse()
    val favArrayList = ArrayList<FavouriteDetailsModel>()
    var favListModelPay = FavouriteModel()
    var recentListModelPay = FavouriteModel()
    var recentListPay: ArrayList<FetchrecentsSuccessUiModel>? = null
    /**
     * init puts "aggregatorName" here. payBill reads "billerName" with a non-null String cast, and
     * reads "customer_code" and "monthId" as optional, so "billerName" has to be present before
     * payBill runs.
     */
    var partnerExtraParam = HashMap<String, Any>()
    var additionalParams = HashMap<String, Any>()

    /** The fields of billPayDependency that the flow reads, and the chosen operator's id and code. */
    protected abstract val selectedOperatorId: String
    /**
     * Used twice: as partnerExtraParam["aggregatorName"] for the pay-merchant SDK, and as the bill
     * payment's aggregatorName.
     */
    protected abstract val serviceFlowKhaltiId: String
    /**
     * The service code of both the confirmation model and the status model.
     */
    protected abstract val serviceFlowId: String
    /**
     * Nullable. payBill sends "" when it is null.
     */
    protected abstract val language1: String?
    protected abstract val initiator: String
    /**
     * payBill sends this role for the sender and receiverUserRole for the receiver.
     */
    protected abstract val senderUserRole: String
    protected abstract val receiverUserRole: String
    /**
     * The receiver ID type of the payment, with operatorId as its value.
     */
    protected abstract val transactorIdType: String
    protected abstract val paymerchanttype: String
    protected abstract val remarks: String
    /**
     * The serviceId both for fetching favourites and recents and for adding a favourite.
     */
    protected abstract val addFavServiceId: String
    /**
     * The user id of the fetch, add and delete favourite requests.
     */
    protected abstract val userid: String
    protected abstract val deleteType: String
    /**
     * Sent as the payment's receiver ID value. It is separate from selectedOperatorId, which only
     * answers selectedOperator().
     */
    protected abstract val operatorId: String
    /**
     * Sent as the payment's interfaceId.
     */
    protected abstract val operatorCode: String
    /**
     * Called once from init with an instrument whose productId is the wallet's type id. What
     * happens to it is up to the subclass.
     */
    protected abstract fun usePaymentMode(instrument: OMSWalletPaymentInstrument)

    /**
     * Takes the dependency and the wallet the payment is made from, and readies the pay-merchant,
     * user-information and favourite SDKs that the flow uses.
     */
    fun init(dependency: D) {
        // Assigned first, since the subclasses take the abstract values read later in this method,
        // such as serviceFlowKhaltiId, from their dependency.
        billPayDependency = dependency
        // The wallet is replaced before the instrument below reads its walletTypeId.
        mobiquityUserWallet = Genericutils.setInitialWalletValue()
        val instrument = OMSWalletPaymentInstrument()
        instrument.productId = mobiquityUserWallet.walletTypeId
        usePaymentMode(instrument)
        // The SDK is only initialised, not launched. Its callback is built anew from the factory
        // on each init.
        payMerchantSDK.initWithoutLaunching()
        payMerchantSDK.setPaymerchantFlowCallBack(paymerchantCallback())
        // A second init writes the same key again in the same map.
        partnerExtraParam["aggregatorName"] = serviceFlowKhaltiId
        payMerchantSDK.paymerchantPartnerExtraParam = partnerExtraParam
        // Not kept in a field. Only the callback set on it links it to this flow.
        val userInfoSDK = UserinformacoreSDK()
        userInfoSDK.initWithoutLaunch()
        userInfoSDK.setUserinforFlowCallback(verifyMobileNumberCallback())
        // Both favourite modules are set up here. initateAddFavouriteDependency sets up the add
        // module again once the favourite's values are in place.
        favouriteoperationSDK.initAddfavouriteModule()
        favouriteoperationSDK.initDeletefavouriteModule()
    }

    /** The operator that the host chose before the start, or "" to let the user choose. */
    fun selectedOperator(): String = selectedOperatorId

    /** Starts one of the flow's screens, with the bundle as its "data" extra when there is one. */
    protected fun startScreen(context: Context, screen: Class<*>, flags: Int, bundle: Bundle? = null) {
        val intent = Intent(context, screen)
        // Without a bundle, the started screen gets no "data" extra at all.
        if (bundle != null) intent.putExtra("data", bundle)
        // Assigning flags replaces any flags the Intent already had. When context is not an
        // Activity, the flags must include FLAG_ACTIVITY_NEW_TASK or startActivity throws.
        intent.flags = flags
        context.startActivity(intent)
    }

    /**
     * The consumer id takes the mobile-number slot; the payment and the status rows read it there.
     * The favourite keeps mobileNo when one is given, else the consumer id.
     */
    fun updateUserInfo(userName: String, consumerId: String, billerName: String, billerLogo: String, mobileNo: String = consumerId) {
        // The title text comes from CoreSDK's context, not from a context passed in.
        userTransactionInfo.userInfoTitle = CoreSDK.getInstance().context.getString(R.string.billpay_to_label)
        userTransactionInfo.setUserFirstName(userName)
        userTransactionInfo.userImageUrl = billerLogo
        // The biller name goes into the agent-code slot. openTransactionSuccess shows it as the
        // biller row, and the favourite uses it as the nickname.
        userTransactionInfo.userAgentCode = billerName
        userTransactionInfo.userMobilenumber = consumerId
        // Example: updateUserInfo("A", "12345", "B", logo) without mobileNo gives mobileNumber
        // "12345". Passing mobileNo "" explicitly also falls back to "12345".
        mobileNumber = if (mobileNo.isEmpty()) consumerId else mobileNo
    }

    /**
     * Opens the confirmation screen with the payee, the amount, the fee rows when the fees have a
     * service charge, and the wallet the payment comes from.
     */
    protected fun openTransactionConfirmation(
        context: Context,
        amount: String,
        transactionmodeFlowcallback: TransactionConfirmationPaymentModeUpdateCallback,
        paymentCallBack: BillPaymentFlowCallBack
    ) {
        // Stored for the later PIN, payment, status and favourite steps, which read this field
        // rather than taking the amount again.
        this.amount = amount
        val coreModel = TransactionconfirmationcoreModel()
        coreModel.setServiceCode(serviceFlowId)
        coreModel.setSelectedCurrencyCode(mobiquityUserWallet.walletCurrencyCode)
        coreModel.setAmount(amount)
        confirmationcoreSDK.setTransactionConfirmationPaymentModeUpdateCallback(transactionmodeFlowcallback)
        val model = TransactionconfirmationModel()
        model.transactionConfirmationPageTitle = context.getString(titleText)
        val amountDetails = TransactionconfirmationAmoutDetails()
        // Builds "<symbol> <formatted amount>" with a space after the symbol, unlike the status
        // text, and passes currencySize along with the symbol.
        amountDetails.amoutDetailsAmount = ConfirmationutilsUtility.getSpannableText(
            "${mobiquityUserWallet.walletCurrencySymbol} ${CommonUtils.formatedAmount(amount)}",
            currencySize, mobiquityUserWallet.walletCurrencySymbol)
        amountDetails.amoutDetailsTitle = context.getString(R.string.billpay_amount_transfered_labels)
        // Rows go in this order: payee, amount, the optional service charge, the optional net
        // payable, then the payer.
        model.transactionconfirmationList.add(userTransactionInfo)
        model.transactionconfirmationList.add(amountDetails)
        // serviceCharge is computed again on each read. netPayableAmount is null whenever
        // serviceCharge is, so the net row never appears without the charge row.
        serviceCharge?.let { model.transactionconfirmationList.add(it) }
        netPayableAmount?.let { model.transactionconfirmationList.add(it) }
        val accountDetails = TransactionconfirmationAccountDetails()
        accountDetails.accountDetailsDrawable = context.resources.getDrawable(R.drawable.paymerchant_wallet_icon)
        accountDetails.setAccountDetailsCurrencyCode(mobiquityUserWallet.walletCurrencyCode)
        val payerDetails = TransactionconfirmationPayerDetails()
        payerDetails.otherDetailsTitle = context.getString(R.string.billpay_from_label)
        payerDetails.setAccountDetails(accountDetails)
        model.transactionconfirmationList.add(payerDetails)
        model.transactionConfirmationButtonText = context.getString(R.string.billpay_transfer_label)
        coreModel.setTransactionconfirmationModel(model)
        confirmationcoreSDK.init(coreModel)
        // Called on the SDK class rather than on confirmationcoreSDK, with the wallet balance from
        // init.
        TransactionconfirmationcoreSDK.setInstrumentBalance(mobiquityUserWallet.walletBalance)
        // The coupon and confirmation callbacks are built fresh for each opening. The confirmation
        // factory gets this context and paymentCallBack.
        confirmationcoreSDK.setTransactionconfirmationCouponFlowCallback(couponCallback())
        confirmationcoreSDK.setTransactionconfirmationFlowCallback(confirmationCallback(context, paymentCallBack))
        confirmationcoreSDK.openTransactionConfirmation(context)
    }

    /** The service charge row of the fees, or null when the fees have none (or none came yet). */
    val serviceCharge: TransactionconfirmationPayableDetails?
        get() = try {
            // Destructures the pair that MoneyUtils returns for the wallet's currency and type id:
            // first the charge text, then its label.
            val (charge, label) = MoneyUtils.getOrderPayServiceCharge(getFeesResponse,
                mobiquityUserWallet.walletCurrencyCode, mobiquityUserWallet.walletTypeId)
            // An empty charge string gives no row. Any exception, including reading
            // getFeesResponse before it is set, is caught below and also gives null.
            if (charge.isEmpty()) null else TransactionconfirmationPayableDetails().apply {
                payableDetailsLabel = label.toString()
                payableDetailsValue = charge
                // Marks the row as a commission row, unlike the net-payable row below.
                setCommision(true)
            }
        } catch (e: Exception) {
            null
        }

    /** The amount plus the charges that the fees add to it, shown when there is a service charge. */
    val netPayableAmount: TransactionconfirmationPayableDetails?
        get() = serviceCharge?.let {
            // Reached only when serviceCharge is non-null, so getFeesResponse is set here. Unlike
            // in serviceCharge, an exception from MoneyUtils here is not caught.
            TransactionconfirmationPayableDetails().apply {
                payableDetailsLabel = CoreSDK.getInstance().context.getString(R.string.paymerchant_netpay_text)
                setNetPayable(true)
                // MoneyUtils computes the value from the fees, the wallet's currency and type id,
                // and the stored amount string.
                payableDetailsValue = MoneyUtils.getOrderPayNetPayableCharge(getFeesResponse,
                    mobiquityUserWallet.walletCurrencyCode, mobiquityUserWallet.walletTypeId, amount)
            }
        }

    /**
     * Opens the PIN screen with a fresh model that holds only the stored amount, an empty toolbar
     * text and CoreSDK's maximum PIN length. The PIN callback is built with paymentCallBack.
     */
    fun startPinScreen(context: Context, paymentCallBack: BillPaymentFlowCallBack) {
        val verifyPinModel = TransactionconfirmationcoreModel()
        verifyPinModel.setAmount(amount)
        verifyPinModel.verifyPinToolbarText = ""
        verifyPinModel.verifyPinLength = CoreSDK.getInstance().pinMaxLength
        confirmationcoreSDK.setVerifypinFlowCallback(pinCallback(paymentCallBack))
        confirmationcoreSDK.init(verifyPinModel)
        confirmationcoreSDK.openVerifypin(context)
    }

    /** Pays the bill of the chosen operator from the wallet, confirmed with the PIN. */
    protected fun payBill(pin: String, paymentCallBack: BillPaymentFlowCallBack) {
        // A new BillPaymentSDK for each payment. Every field is set before initWithoutLaunching,
        // and the callback after it.
        val billPaymentSDK = BillPaymentSDK()
        val paymentInstrument = PaymentInstruments()
        // Always pays from the wallet: type "WALLET", the stored amount, and the wallet's type id
        // as the product.
        paymentInstrument.instrumentType = "WALLET"
        paymentInstrument.amount = amount
        paymentInstrument.productId = mobiquityUserWallet.walletTypeId
        billPaymentSDK.paymentInstrument = paymentInstrument
        billPaymentSDK.language = language1 ?: ""
        // The wallet type id serves both as the instrument's product and as the provider id.
        billPaymentSDK.providerId = mobiquityUserWallet.walletTypeId
        billPaymentSDK.currency = mobiquityUserWallet.walletCurrencyCode
        // The sender number comes from the platform's user info, not from the mobileNumber field.
        billPaymentSDK.senderMobileNumber = PlatformDataManager.getMoneyUserInfo().userMobileNumber
        billPaymentSDK.initiator = initiator
        billPaymentSDK.userRole = senderUserRole
        billPaymentSDK.receiverUserRole = receiverUserRole
        billPaymentSDK.recieverIDType = transactorIdType
        billPaymentSDK.recieverIDValue = operatorId
        // A non-null cast: a missing or non-String "billerName" throws here, before any payment
        // starts. Nothing in this class puts that key.
        billPaymentSDK.billerName = partnerExtraParam["billerName"] as String
        billPaymentSDK.interfaceId = operatorCode
        // The consumer id and name come from the payee row that updateUserInfo filled.
        billPaymentSDK.consumerId = userTransactionInfo.userMobilenumber
        billPaymentSDK.consumerName = userTransactionInfo.userFirstName
        // An optional key: missing or null gives "", but a value that is not a String still throws
        // ClassCastException.
        billPaymentSDK.customerCode = partnerExtraParam["customer_code"] as String? ?: ""
        billPaymentSDK.monthId = partnerExtraParam["monthId"] as String? ?: ""
        billPaymentSDK.aggregatorName = serviceFlowKhaltiId
        billPaymentSDK.serviceType = paymerchanttype
        billPaymentSDK.pin = pin
        billPaymentSDK.initWithoutLaunching()
        billPaymentSDK.setBillPaymentFlowCallBack(paymentCallBack)
        // The payment is triggered on a view model from BillPaymentModule, which is given the PIN
        // again.
        val billPaymentViewModel = BillPaymentModule.createBillPaymentViewModel()
        billPaymentViewModel.pin = pin
        billPaymentViewModel.onBillPaymentClicked()
    }

    /** Opens the status screen of a paid (showError false) or refused payment. */
    fun openTransactionSuccess(showError: Boolean, billPaymentResponse: BillPaymentResponse) {
        // Stored even for a failed payment. A null order id leaves "", which makes
        // initateAddFavouriteDependency return early.
        paidBillOrderId = billPaymentResponse.orderId ?: ""
        val context = CoreSDK.getInstance().context
        val statusModel = TransactionstatusModel()
        val details = ArrayList<TransactionstatusDetails>()
        // The customer id and biller rows appear in both outcomes. The transaction id row is added
        // only on success.
        details.add(TransactionstatusDetails().apply {
            detailsLabel = context.getString(customerIdLabel)
            detailsValue = userTransactionInfo.userMobilenumber
        })
        details.add(TransactionstatusDetails().apply {
            detailsLabel = context.getString(R.string.billpayelectricity_biller_text)
            detailsValue = userTransactionInfo.userAgentCode
        })
        // No space between the symbol and the amount here, unlike the confirmation text.
        statusModel.amountText = ConfirmationutilsUtility.getSpannableText(
            "${mobiquityUserWallet.walletCurrencySymbol}${CommonUtils.formatedAmount(amount)}",
            currencySize, mobiquityUserWallet.walletCurrencySymbol)
        val status: TransactionStatusType
        var errorCode: String? = null
        if (showError) {
            // Only the first error is shown. An empty list leaves errorCode null and the subtitle
            // "".
            val error = billPaymentResponse.errorCodeDAOList.firstOrNull()
            errorCode = error?.code
            statusModel.statusTitle = context.getString(R.string.paymerchant_title_failed_msg)
            statusModel.statusSubTitle = error?.message ?: ""
            statusModel.statusDrawable = context.resources.getDrawable(R.drawable.paymerchant_failed_icon)
            statusModel.primaryButtonText = context.getString(R.string.paymerchant_error_retry_text)
            statusModel.secondaryButtonText = context.getString(R.string.paymerchant_error_gotohome_text)
            // Failure hides the add-favourite option, and success shows it.
            confirmationcoreSDK.setShowAddFavourites(false)
            status = TransactionStatusType.FAILURE
        } else {
            details.add(TransactionstatusDetails().apply {
                detailsLabel = context.getString(R.string.billpay_success_transactionid_text)
                detailsValue = billPaymentResponse.orderId
            })
            statusModel.statusTitle = context.getString(R.string.paymerchant_title_initiate_msg)
            statusModel.statusSubTitle = context.getString(R.string.paymerchant_title_initites_success_msg)
            statusModel.statusDrawable = context.resources.getDrawable(R.drawable.transactionstatus_success_icon)
            statusModel.primaryButtonText = context.getString(R.string.billpay_success_makeanothertransfer_text)
            statusModel.secondaryButtonText = context.getString(R.string.billpay_success_gotohome_text)
            confirmationcoreSDK.setShowAddFavourites(true)
            status = TransactionStatusType.SUCCESS
        }
        val statusButton = MobiquityTransactionStatusInfoModel()
        // This extra button has the same label and runs statusListAction with the activity,
        // whether the payment succeeded or failed.
        statusButton.buttonLabel = context.getString(R.string.billpay_success_makeanothertransfer_text)
        statusButton.buttonAction = statusListAction
        statusModel.serviceCode = serviceFlowId
        statusModel.errorCode = errorCode
        statusModel.setTransactionStatusInfoDetailsList(arrayListOf(statusButton), status)
        statusModel.remarks = remarks
        statusModel.transactionDetailsList = details
        val coreModel = TransactionconfirmationcoreModel()
        coreModel.transactionstatusModel = statusModel
        confirmationcoreSDK.init(coreModel)
        // Fresh delete and add favourite view models are created for each status screen.
        confirmationcoreSDK.setTransactionstatusFavouritesCallback(statusFavouritesCallback(
            DeletefavouriteModule.createDeletefavouriteViewModel(), AddfavouriteModule.createAddfavouriteViewModel()))
        confirmationcoreSDK.openTransactionstatus(context)
        // The flow callback is set after openTransactionstatus is called, whereas the confirmation
        // and PIN steps set theirs before opening.
        confirmationcoreSDK.setTransactionstatusFlowCallback(statusFlowCallback())
    }

    /** Readies the favourites and recents of bill payments for the screens that list them. */
    fun setFavouritesDependency() {
        // One map with the service id and user id serves as the extra params of both fetches.
        val params = HashMap<String, Any>()
        params["serviceId"] = addFavServiceId
        params["userId"] = userid
        favouriteoperationSDK.fetchfavouriteFlowCallBack = favouritesFetchCallback()
        favouriteoperationSDK.fetchRecentsFlowCallBack = recentsFetchCallback()
        favouriteoperationSDK.setFetchRecentAdditionalParams(params)
        favouriteoperationSDK.setFavAdditionalParams(params)
        // Callbacks and params are in place before either fetch module is set up.
        favouriteoperationSDK.initFetchRecentModule()
        favouriteoperationSDK.initFetchfavouriteModule()
    }

    /** Adds the paid biller to the favourites; nothing is set up before a payment gave an order id. */
    fun initateAddFavouriteDependency(addFavouriteViewModel: AddfavouriteViewModel) {
        // Returns until a payment status has stored a non-empty order id.
        if (paidBillOrderId.isEmpty()) return
        // The nickname is the biller name, the reference id is the order id, and the msisdn is
        // mobileNumber, which holds mobileNo or the consumer id.
        favouriteoperationSDK.setNickName(userTransactionInfo.userAgentCode)
        favouriteoperationSDK.setAddFavouriteUserId(userid)
        favouriteoperationSDK.setAddFavouiteReferenceId(paidBillOrderId)
        favouriteoperationSDK.setAddFavouiteServiceId(addFavServiceId)
        favouriteoperationSDK.setAddFavouriteAmount(amount)
        favouriteoperationSDK.setAddFavouriteMsisdn(mobileNumber)
        favouriteoperationSDK.setAddFavouriteCurrencyCode(mobiquityUserWallet.walletCurrencyCode)
        favouriteoperationSDK.setAddFavouriteProductId(mobiquityUserWallet.walletTypeId)
        favouriteoperationSDK.setAddfavouriteFlowCallBack(addFavouriteCallback(addFavouriteViewModel))
        // Set up again only after all the values above are in place.
        favouriteoperationSDK.initAddfavouriteModule()
    }

    /**
     * Sets the request type, the favouriteId field, the user id and the callback, but sets up no
     * module itself. The delete module was set up in init.
     */
    fun initateDeleteFavourite(deleteFavouriteViewModel: DeletefavouriteViewModel) {
        favouriteoperationSDK.setDeleteFavouiteRequestType(deleteType)
        favouriteoperationSDK.setDeleteFavouiteFavId(favouriteId)
        favouriteoperationSDK.setDeleteFavouiteUserId(userid)
        favouriteoperationSDK.setDeletefavouriteFlowCallBack(deleteFavouriteCallback(deleteFavouriteViewModel))
    }
}
