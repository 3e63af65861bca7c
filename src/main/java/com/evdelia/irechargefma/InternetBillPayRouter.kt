package com.evdelia.irechargefma

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evdelia.consumeruserinformacore.UserinformacoreSDK
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.mobiquity.ndpcbillpaymentrma.BillPaymentSDK
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.BillPaymentFlowCallBack
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.BillPaymentModule
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.model.BillPaymentResponse
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.model.PaymentInstruments
import com.evdelia.mobiquityfavouritesdk.FavouriteoperationSDK
import com.evdelia.mobiquityfavouritesdk.addfavourite.AddfavouriteModule
import com.evdelia.mobiquityfavouritesdk.addfavourite.AddfavouriteViewModel
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteModule
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteViewModel
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsSuccessUiModel
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteDetailsModel
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteModel
import com.evdelia.mobiquityuilibrary.genericutils.Genericutils
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSWalletPaymentInstrument
import com.evdelia.moneyplatformsdk.utils.MoneyUtils
import com.evdelia.paymerchantrmacorre.PaymerchantrmaSDK
import com.evdelia.paymerchantrmacorre.paymerchantrma.model.PaymerchantrmaFeesResponse
import com.evdelia.paymerchantrmacorre.paymerchantrma.model.PaymerchantrmaResponse
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreModel
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreSDK
import com.evdelia.transactionconfirmationcore.confirmationutils.ConfirmationutilsUtility
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionConfirmationPaymentModeUpdateCallback
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationAccountDetails
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationAmoutDetails
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationModel
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationPayableDetails
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationPayeeInfo
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationPayerDetails
import com.evdelia.transactionconfirmationcore.transactionstatus.model.MobiquityTransactionStatusInfoModel
import com.evdelia.transactionconfirmationcore.transactionstatus.model.TransactionStatusType
import com.evdelia.transactionconfirmationcore.transactionstatus.model.TransactionstatusDetails
import com.evdelia.transactionconfirmationcore.transactionstatus.model.TransactionstatusModel
import com.evdelia.irechargefma.chooseInternetBiller.ChooseBillerActivity
import com.evdelia.irechargefma.internetBillPayDetails.InternetBillPayDetailsActivity
import com.evdelia.irechargefma.internetBillPayDetails.InternetBillPayDetailsFlowCallBack
import com.evdelia.irechargefma.internetBillPayInput.InternetBillPayInputActivity
import com.evdelia.irechargefma.internetBillPayInput.InternetBillPayInputFlowCallBack

/**
 * Process-wide state of one internet bill payment: the chosen biller, the amount and fees, and the
 * confirmation, PIN and status screens that the payment goes through. init must run before any
 * method that reads billPayDependency.
 */
object InternetBillPayRouter {
    const val currencySize = 0.7f
    lateinit var billPayDependency: InternetBillPayDependency
    lateinit var finishInputCallBack: InternetBillPayInputFlowCallBack
    lateinit var finishDetailCallBack: InternetBillPayDetailsFlowCallBack
    lateinit var getFeesResponse: PaymerchantrmaFeesResponse
    val confirmationcoreSDK = TransactionconfirmationcoreSDK()
    val payMerchantSDK = PaymerchantrmaSDK()
    val favouriteoperationSDK = FavouriteoperationSDK()
    val userTransactionInfo = TransactionconfirmationPayeeInfo()
    var actionOnInsufficientBalance: () -> Unit = InternetBillPayRouterActionOnInsufficientBalance
    var toolTipShown = false
    /** Mobile numbers of the two operators whose customers the account-number field also takes. */
    var regexForNcellOperator = "^[9][8][0-2]\\d{7}$"
    var regexForNTOperator = "^(98[456]|97[456])\\d{7}$"
    var amount = ""
    var mobileNumber = ""
    var favouriteId = ""
    var paidBillOrderId = ""
    var mobiquityUserWallet = MobiquityUserWallet()
    var paymerchantRes = PaymerchantrmaResponse()
    val favArrayList = ArrayList<FavouriteDetailsModel>()
    var favListModelPay = FavouriteModel()
    var recentListModelPay = FavouriteModel()
    var recentListPay: ArrayList<FetchrecentsSuccessUiModel>? = null
    var partnerExtraParam = HashMap<String, Any>()
    var additionalParams = HashMap<String, Any>()

    /**
     * Takes the dependency and the wallet the payment is made from, and readies the pay-merchant,
     * user-information and favourite SDKs that the flow uses.
     */
    fun init(dependency: InternetBillPayDependency) {
        billPayDependency = dependency
        mobiquityUserWallet = Genericutils.setInitialWalletValue()
        val instrument = OMSWalletPaymentInstrument()
        instrument.productId = mobiquityUserWallet.walletTypeId
        billPayDependency.paymentMode = instrument
        payMerchantSDK.initWithoutLaunching()
        payMerchantSDK.setPaymerchantFlowCallBack(InternetBillPayRouterInitiatePaymerchantWithoutLanuch())
        partnerExtraParam["aggregatorName"] = billPayDependency.serviceFlowKhaltiId
        payMerchantSDK.paymerchantPartnerExtraParam = partnerExtraParam
        val userInfoSDK = UserinformacoreSDK()
        userInfoSDK.initWithoutLaunch()
        userInfoSDK.setUserinforFlowCallback(InternetBillPayRouterInitVerifyMobileNumber())
        favouriteoperationSDK.initAddfavouriteModule()
        favouriteoperationSDK.initDeletefavouriteModule()
    }

    /** The operator that the host chose before the start, or "" to let the user choose. */
    fun selectedOperator(): String = billPayDependency.selectedOperatorId

    fun startActivity(context: Context) {
        val intent = Intent(context, ChooseBillerActivity::class.java)
        intent.flags = billPayDependency.payMerchantActivityFlags
        context.startActivity(intent)
    }

    fun startInputInternetDetail(context: Context) {
        val intent = Intent(context, InternetBillPayInputActivity::class.java)
        intent.flags = billPayDependency.addressDetailsActivityFlags
        context.startActivity(intent)
    }

    fun startPayInternetDetail(context: Context, bundle: Bundle) {
        val intent = Intent(context, InternetBillPayDetailsActivity::class.java)
        intent.putExtra("data", bundle)
        intent.flags = billPayDependency.addressDetailsActivityFlags
        context.startActivity(intent)
    }

    fun setInputFinishCallBack(callBack: InternetBillPayInputFlowCallBack) {
        finishInputCallBack = callBack
    }

    fun setDetailFinishCallBack(callBack: InternetBillPayDetailsFlowCallBack) {
        finishDetailCallBack = callBack
    }

    /** The consumer id takes the mobile-number slot; the payment and the status rows read it there. */
    fun updateUserInfo(userName: String, consumerId: String, billerName: String, billerLogo: String, mobileNo: String) {
        userTransactionInfo.userInfoTitle = CoreSDK.getInstance().context.getString(R.string.billpay_to_label)
        userTransactionInfo.userFirstName = userName
        userTransactionInfo.userImageUrl = billerLogo
        userTransactionInfo.userAgentCode = billerName
        userTransactionInfo.userMobilenumber = consumerId
        mobileNumber = if (mobileNo.isEmpty()) consumerId else mobileNo
    }

    /**
     * Opens the confirmation screen with the payee, the amount, the fee rows when the fees have a
     * service charge, and the wallet the payment comes from.
     */
    fun startTransactionConfirmationInternet(
        context: Context,
        amount: String,
        transactionmodeFlowcallback: TransactionConfirmationPaymentModeUpdateCallback,
        paymentCallBack: BillPaymentFlowCallBack
    ) {
        this.amount = amount
        val coreModel = TransactionconfirmationcoreModel()
        coreModel.serviceCode = billPayDependency.serviceFlowId
        coreModel.selectedCurrencyCode = mobiquityUserWallet.walletCurrencyCode
        coreModel.amount = amount
        confirmationcoreSDK.setTransactionConfirmationPaymentModeUpdateCallback(transactionmodeFlowcallback)
        val model = TransactionconfirmationModel()
        model.transactionConfirmationPageTitle = context.getString(R.string.billpay_internet_title_text)
        val amountDetails = TransactionconfirmationAmoutDetails()
        amountDetails.amoutDetailsAmount = ConfirmationutilsUtility.getSpannableText(
            "${mobiquityUserWallet.walletCurrencySymbol} ${CommonUtils.formatedAmount(amount)}",
            currencySize, mobiquityUserWallet.walletCurrencySymbol)
        amountDetails.amoutDetailsTitle = context.getString(R.string.billpay_amount_transfered_labels)
        model.transactionconfirmationList.add(userTransactionInfo)
        model.transactionconfirmationList.add(amountDetails)
        serviceCharge?.let { model.transactionconfirmationList.add(it) }
        netPayableAmount?.let { model.transactionconfirmationList.add(it) }
        val accountDetails = TransactionconfirmationAccountDetails()
        accountDetails.accountDetailsDrawable = context.resources.getDrawable(R.drawable.paymerchant_wallet_icon)
        accountDetails.accountDetailsCurrencyCode = mobiquityUserWallet.walletCurrencyCode
        val payerDetails = TransactionconfirmationPayerDetails()
        payerDetails.otherDetailsTitle = context.getString(R.string.billpay_from_label)
        payerDetails.accountDetails = accountDetails
        model.transactionconfirmationList.add(payerDetails)
        model.transactionConfirmationButtonText = context.getString(R.string.billpay_transfer_label)
        coreModel.transactionconfirmationModel = model
        confirmationcoreSDK.init(coreModel)
        TransactionconfirmationcoreSDK.setInstrumentBalance(mobiquityUserWallet.walletBalance)
        confirmationcoreSDK.setTransactionconfirmationCouponFlowCallback(InternetBillPayRouterStartTransactionConfirmationInternet4())
        confirmationcoreSDK.setTransactionconfirmationFlowCallback(InternetBillPayRouterStartTransactionConfirmationInternet5(context, paymentCallBack))
        confirmationcoreSDK.openTransactionConfirmation(context)
    }

    /** The service charge row of the fees, or null when the fees have none (or none came yet). */
    val serviceCharge: TransactionconfirmationPayableDetails?
        get() = try {
            val (charge, label) = MoneyUtils.getOrderPayServiceCharge(getFeesResponse,
                mobiquityUserWallet.walletCurrencyCode, mobiquityUserWallet.walletTypeId)
            if (charge.isEmpty()) null else TransactionconfirmationPayableDetails().apply {
                payableDetailsLabel = label.toString()
                payableDetailsValue = charge
                isCommision = true
            }
        } catch (e: Exception) {
            null
        }

    /** The amount plus the charges that the fees add to it, shown when there is a service charge. */
    val netPayableAmount: TransactionconfirmationPayableDetails?
        get() = serviceCharge?.let {
            TransactionconfirmationPayableDetails().apply {
                payableDetailsLabel = CoreSDK.getInstance().context.getString(R.string.paymerchant_netpay_text)
                isNetPayable = true
                payableDetailsValue = MoneyUtils.getOrderPayNetPayableCharge(getFeesResponse,
                    mobiquityUserWallet.walletCurrencyCode, mobiquityUserWallet.walletTypeId, amount)
            }
        }

    fun startPinScreen(context: Context, paymentCallBack: BillPaymentFlowCallBack) {
        val verifyPinModel = TransactionconfirmationcoreModel()
        verifyPinModel.amount = amount
        verifyPinModel.verifyPinToolbarText = ""
        verifyPinModel.verifyPinLength = CoreSDK.getInstance().pinMaxLength
        confirmationcoreSDK.setVerifypinFlowCallback(InternetBillPayRouterStartPinScreen(paymentCallBack))
        confirmationcoreSDK.init(verifyPinModel)
        confirmationcoreSDK.openVerifypin(context)
    }

    /** Pays the bill of the chosen internet operator from the wallet, confirmed with the PIN. */
    fun callInternetBillPayment(pin: String, paymentCallBack: BillPaymentFlowCallBack) {
        val billPaymentSDK = BillPaymentSDK()
        val paymentInstrument = PaymentInstruments()
        paymentInstrument.instrumentType = "WALLET"
        paymentInstrument.amount = amount
        paymentInstrument.productId = mobiquityUserWallet.walletTypeId
        billPaymentSDK.paymentInstrument = paymentInstrument
        billPaymentSDK.language = billPayDependency.language1 ?: ""
        billPaymentSDK.providerId = mobiquityUserWallet.walletTypeId
        billPaymentSDK.currency = mobiquityUserWallet.walletCurrencyCode
        billPaymentSDK.senderMobileNumber = PlatformDataManager.getMoneyUserInfo().userMobileNumber
        billPaymentSDK.initiator = billPayDependency.initiator
        billPaymentSDK.userRole = billPayDependency.senderUserRole
        billPaymentSDK.receiverUserRole = billPayDependency.receiverUserRole
        billPaymentSDK.recieverIDType = billPayDependency.transactorIdType
        billPaymentSDK.recieverIDValue = InternetBillPayConstant.selectedOperator.id
        billPaymentSDK.billerName = partnerExtraParam["billerName"] as String
        billPaymentSDK.interfaceId = InternetBillPayConstant.selectedOperator.operatorCode
        billPaymentSDK.consumerId = userTransactionInfo.userMobilenumber
        billPaymentSDK.consumerName = userTransactionInfo.userFirstName
        billPaymentSDK.customerCode = partnerExtraParam["customer_code"] as String? ?: ""
        billPaymentSDK.monthId = partnerExtraParam["monthId"] as String? ?: ""
        billPaymentSDK.aggregatorName = billPayDependency.serviceFlowKhaltiId
        billPaymentSDK.serviceType = billPayDependency.paymerchanttype
        billPaymentSDK.pin = pin
        billPaymentSDK.initWithoutLaunching()
        billPaymentSDK.setBillPaymentFlowCallBack(paymentCallBack)
        val billPaymentViewModel = BillPaymentModule.createBillPaymentViewModel()
        billPaymentViewModel.pin = pin
        billPaymentViewModel.onBillPaymentClicked()
    }

    /** Opens the status screen of a paid (showError false) or refused payment. */
    fun openTransactionSuccess(showError: Boolean, billPaymentResponse: BillPaymentResponse) {
        paidBillOrderId = billPaymentResponse.orderId ?: ""
        val context = CoreSDK.getInstance().context
        val statusModel = TransactionstatusModel()
        val details = ArrayList<TransactionstatusDetails>()
        details.add(TransactionstatusDetails().apply {
            detailsLabel = context.getString(R.string.billpay_internet_customer_id_label)
            detailsValue = userTransactionInfo.userMobilenumber
        })
        details.add(TransactionstatusDetails().apply {
            detailsLabel = context.getString(R.string.billpayelectricity_biller_text)
            detailsValue = userTransactionInfo.userAgentCode
        })
        statusModel.amountText = ConfirmationutilsUtility.getSpannableText(
            "${mobiquityUserWallet.walletCurrencySymbol}${CommonUtils.formatedAmount(amount)}",
            currencySize, mobiquityUserWallet.walletCurrencySymbol)
        val status: TransactionStatusType
        var errorCode: String? = null
        if (showError) {
            val error = billPaymentResponse.errorCodeDAOList.firstOrNull() as MobiquityErrorCodeDAO?
            errorCode = error?.code
            statusModel.statusTitle = context.getString(R.string.paymerchant_title_failed_msg)
            statusModel.statusSubTitle = error?.message ?: ""
            statusModel.statusDrawable = context.resources.getDrawable(R.drawable.paymerchant_failed_icon)
            statusModel.primaryButtonText = context.getString(R.string.paymerchant_error_retry_text)
            statusModel.secondaryButtonText = context.getString(R.string.paymerchant_error_gotohome_text)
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
        statusButton.buttonLabel = context.getString(R.string.billpay_success_makeanothertransfer_text)
        statusButton.buttonAction = InternetBillPayRouterGetTransactionStatusList
        statusModel.serviceCode = billPayDependency.serviceFlowId
        statusModel.errorCode = errorCode
        statusModel.setTransactionStatusInfoDetailsList(arrayListOf(statusButton), status)
        statusModel.remarks = billPayDependency.remarks
        statusModel.transactionDetailsList = details
        val coreModel = TransactionconfirmationcoreModel()
        coreModel.transactionstatusModel = statusModel
        confirmationcoreSDK.init(coreModel)
        confirmationcoreSDK.setTransactionstatusFavouritesCallback(InternetBillPayRouterTransactionsuccess1(
            DeletefavouriteModule.createDeletefavouriteViewModel(), AddfavouriteModule.createAddfavouriteViewModel()))
        confirmationcoreSDK.openTransactionstatus(context)
        confirmationcoreSDK.setTransactionstatusFlowCallback(InternetBillPayRouterTransactionsuccess2())
    }

    /** Readies the favourites and recents of internet bill payments for the screens that list them. */
    fun setFavouritesDependency() {
        val params = HashMap<String, Any>()
        params["serviceId"] = billPayDependency.addFavServiceId
        params["userId"] = billPayDependency.userid
        favouriteoperationSDK.fetchfavouriteFlowCallBack = InternetBillPayRouterSetFavouritesDependency1()
        favouriteoperationSDK.fetchRecentsFlowCallBack = InternetBillPayRouterSetFavouritesDependency2()
        favouriteoperationSDK.fetchRecentAdditionalParams = params
        favouriteoperationSDK.favAdditionalParams = params
        favouriteoperationSDK.initFetchRecentModule()
        favouriteoperationSDK.initFetchfavouriteModule()
    }

    /** Adds the paid biller to the favourites; nothing is set up before a payment gave an order id. */
    fun initateAddFavouriteDependency(addFavouriteViewModel: AddfavouriteViewModel) {
        if (paidBillOrderId.isEmpty()) return
        favouriteoperationSDK.nickName = userTransactionInfo.userAgentCode
        favouriteoperationSDK.addFavouriteUserId = billPayDependency.userid
        favouriteoperationSDK.addFavouriteReferenceId = paidBillOrderId
        favouriteoperationSDK.addFavouiteServiceId = billPayDependency.addFavServiceId
        favouriteoperationSDK.addFavouriteAmount = amount
        favouriteoperationSDK.addFavouriteMsisdn = mobileNumber
        favouriteoperationSDK.addFavouriteCurrencyCode = mobiquityUserWallet.walletCurrencyCode
        favouriteoperationSDK.addFavouriteProductId = mobiquityUserWallet.walletTypeId
        favouriteoperationSDK.addfavouriteFlowCallBack = InternetBillPayRouterInitateAddFavouriteDependency(addFavouriteViewModel)
        favouriteoperationSDK.initAddfavouriteModule()
    }

    fun initateDeleteFavourite(deleteFavouriteViewModel: DeletefavouriteViewModel) {
        favouriteoperationSDK.deleteFavouiteRequestType = billPayDependency.deleteType
        favouriteoperationSDK.deleteFavouiteFavId = favouriteId
        favouriteoperationSDK.deleteFavouiteUserId = billPayDependency.userid
        favouriteoperationSDK.deletefavouriteFlowCallBack = InternetBillPayRouterInitateDeleteFavourite(deleteFavouriteViewModel)
    }
}
