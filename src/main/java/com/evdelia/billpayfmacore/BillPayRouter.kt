/*
 * Runs the whole bill-payment journey as one process-wide singleton. It opens the input and
 * payable-detail screens for each bill type, then builds the confirmation, PIN and status screens
 * through one shared confirmation SDK, sends the payment, and manages favourites and recents. Data
 * moves between steps through the object's mutable fields rather than through parameters: init
 * stores the dependency and the default instrument, updateUserInfo and
 * startTransactionConfirmation record the payee and the amount, callBillPayment reads these
 * together with partnerExtraParam, and openTransactionSuccess stores the order id that a later
 * add-favourite needs. Calls must follow this order, because several fields are lateinit or stay
 * empty strings until an earlier step fills them.
 */
package com.evdelia.billpayfmacore

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.util.Log
import com.evdelia.billpayfmacore.billPayElectricityInput.BillPayElectricityActivity
import com.evdelia.billpayfmacore.billPayElectricityInput.BillPayElectricityFlowCallBack
import com.evdelia.billpayfmacore.billPayHome.BillPayHomeActivity
import com.evdelia.billpayfmacore.billPayHome.BillPayHomeFavouritesCallback
import com.evdelia.billpayfmacore.billPayHomeAnimation.BillPayhomeanimationViewcallback
import com.evdelia.billpayfmacore.billPayLandlineInput.BillPayLandlineInputActivity
import com.evdelia.billpayfmacore.billPayLandlineInput.BillPayLandlineInputFlowCallBack
import com.evdelia.billpayfmacore.billPayPayableDetails.BillPayPayableDetailsActivity
import com.evdelia.billpayfmacore.billPayPayableDetails.BillPayPayableDetailsFlowCallBack
import com.evdelia.billpayfmacore.billPayPayableLandlineDetails.BillPayPayableLandlineDetailsActivity
import com.evdelia.billpayfmacore.billPayPayableLandlineDetails.BillPayPayableLandlineDetailsFlowCallBack
import com.evdelia.billpayfmacore.billPayPayableWaterDetails.BillPayPayableWaterDetailsActivity
import com.evdelia.billpayfmacore.billPayPayableWaterDetails.BillPayPayableWaterDetailsFlowCallBack
import com.evdelia.billpayfmacore.billPayWaterInput.BillPayWaterInputActivity
import com.evdelia.billpayfmacore.billPayWaterInput.BillPayWaterInputFlowCallBack
import com.evdelia.billpayfmacore.paymerchantinput.PaymerchantinputActivity
import com.evdelia.billpayfmacore.paymerchantinput.PaymerchantinputFinishActivityCallBack
import com.evdelia.consumeruserinformacore.UserinformacoreSDK
import com.evdelia.consumeruserinformacore.usersearch.model.UsersearchUIModel
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.irechargefma.InternetBillPayDependency
import com.evdelia.irechargefma.InternetBillPayRouter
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
import com.evdelia.mobiquityfavouritesdk.fetchfavourite.model.FetchfavouriteDetails
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsSuccessUiModel
import com.evdelia.mobiquitymanagefavouritecore.ManagefavouriteDependency
import com.evdelia.mobiquitymanagefavouritecore.ManagefavouriteRouter
import com.evdelia.mobiquitymanagefavouritecore.managefavourite.model.ManagefavouriteDetailsModel
import com.evdelia.mobiquityscanqrcore.ScanqrSDK
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteDetailsModel
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteModel
import com.evdelia.mobiquityuilibrary.genericutils.Genericutils
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.moneyplatformsdk.data.PaymentDataManager
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonFeesResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSBankPaymentInstrument
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSPaymentInstrument
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSWalletPaymentInstrument
import com.evdelia.moneyplatformsdk.utils.MoneyUtils
import com.evdelia.paymerchantrmacorre.PaymerchantrmaSDK
import com.evdelia.paymerchantrmacorre.paymerchantrma.model.PaymerchantrmaFeesResponse
import com.evdelia.paymerchantrmacorre.paymerchantrma.model.PaymerchantrmaResponse
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreModel
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreSDK
import com.evdelia.transactionconfirmationcore.confirmationutils.ConfirmationutilsUtility
import com.evdelia.transactionconfirmationcore.promocode.model.Params
import com.evdelia.transactionconfirmationcore.promocode.model.User
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionConfirmationPaymentModeUpdateCallback
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.PaymentInstrumentUIModel
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationAccountDetails
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationAmoutDetails
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationCouponCodeDetails
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationModel
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationPayableDetails
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationPayeeInfo
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationPayerDetails
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationRadioList
import com.evdelia.transactionconfirmationcore.transactionstatus.model.MobiquityTransactionStatusInfoModel
import com.evdelia.transactionconfirmationcore.transactionstatus.model.TransactionStatusType
import com.evdelia.transactionconfirmationcore.transactionstatus.model.TransactionstatusDetails
import com.evdelia.transactionconfirmationcore.transactionstatus.model.TransactionstatusModel
import com.evdelia.transactionconfirmationcore.util.Utility
import com.evdelia.tvrechargefma.TVBillPayDependency
import com.evdelia.tvrechargefma.TVBillPayRouter
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Because this is an object, every field below is shared by all screens and keeps its value from
 * one payment to the next until it is overwritten. init must run before any method that reads
 * billPayDependency, because reading that lateinit property earlier throws.
 */
object BillPayRouter {
    /**
     * Relative size given to the currency symbol inside amount texts, so the symbol is drawn at
     * 70% of the size of the digits.
     */
    const val currencySize = 0.7f
    /**
     * Only moveToInputScreen changes this, setting it to true; nothing in this object sets it back
     * to false.
     */
    var isMobileNumberFlow = false
    var reciverUserName = ""
    var reciverUserFName = ""
    var reciverUserLName = ""
    var mobileNumber = ""
    var sc_no = ""
    /**
     * Assigned only in init. Every launcher reads its activity flags from it, and the
     * confirmation, payment and favourite steps read their ids, role and remarks from it.
     */
    lateinit var billPayDependency: BillPayDependency
    /**
     * The success screen receives the inverse of this value through setFavourited.
     */
    var isUserFavorited = false
    var favoritedCurrencyCode = ""
    var favoritedProductId = "12"
    /**
     * Each of the lateinit callbacks below has a getter that throws if its setter has not been
     * called first. finishLandlineActivities depends on catching that exception.
     */
    private lateinit var billPayWaterInputFlowCallBack: BillPayWaterInputFlowCallBack
    private lateinit var billPayElectricityFlowCallBack: BillPayElectricityFlowCallBack
    private lateinit var paymerchantinputamountFinishActivityCallBack: BillPayPayableDetailsFlowCallBack
    private lateinit var landlineDetailFinishActivityCallBack: BillPayPayableLandlineDetailsFlowCallBack
    private lateinit var landlineInputFinishActivityCallBack: BillPayLandlineInputFlowCallBack
    private lateinit var paymerchantinputamountWaterFinishActivityCallBack: BillPayPayableWaterDetailsFlowCallBack
    private lateinit var paymerchantinputFinishActivityCallBack: PaymerchantinputFinishActivityCallBack
    private lateinit var paymerchantAnimationViewCallback: BillPayhomeanimationViewcallback
    lateinit var billPayHomeFavouritesCallback: BillPayHomeFavouritesCallback
    /**
     * Payee block shown on the confirmation screen and filled by updateUserInfo. Its
     * userMobilenumber actually holds the consumer id, which is then reused as the bill consumer
     * id, as the recharge receiver and as the first status detail.
     */
    val userTransactionInfo = TransactionconfirmationPayeeInfo()
    /**
     * The amount text last passed to startTransactionConfirmation. The PIN model, the net payable
     * row, the payment request, the status amount and the favourite all read it.
     */
    var amount = ""
    var actionOnInsufficientBalance: () -> Unit = BillPayRouterActionOnInsufficientBalance()
    val confirmationcoreSDK = TransactionconfirmationcoreSDK()
    val payMerchantSDK = PaymerchantrmaSDK()
    var merchantCode = ""
    /**
     * Must be assigned from outside before a fee row can appear. Until then, getServiceCharge
     * reaches its catch block and returns null.
     */
    lateinit var getFeesResponse: PaymerchantrmaFeesResponse
    /**
     * Currency that getDefaultInstrument compares bank accounts against. It stays empty until
     * updatePaymentMode sets it from a wallet.
     */
    var currencyCode = ""
    var paymentInstrument: PaymentInstrumentUIModel? = null
    var confirmationDrawable: Drawable? = null
    var isToolTipShown = false
    val managefavouriteDependency = ManagefavouriteDependency()
    val arraylistPay = ArrayList<ManagefavouriteDetailsModel>()
    /**
     * There are two FavouriteoperationSDK instances. This one is set up in setFavouritesDependency
     * to fetch recents and favourites. favouriteoperationSDK handles add and delete, and it
     * receives the same fetch parameter maps.
     */
    val favouriteDependencyPay = FavouriteoperationSDK()
    var recentListPay: List<FetchrecentsSuccessUiModel>? = null
    /**
     * setFavDependecy reads this array by the positions of favListModelPay's list, so the two must
     * hold the same entries in the same order.
     */
    var favouritesListPay: Array<FetchfavouriteDetails>? = null
    var favListModelPay: FavouriteModel = FavouriteModel()
    var recentListModelPay: FavouriteModel = FavouriteModel()
    val favouriteoperationSDK = FavouriteoperationSDK()
    var paymerchantRes: PaymerchantrmaResponse = PaymerchantrmaResponse()
    /**
     * moveToAmountScreen writes only one of billPayFav and billPayRecent per call, so a value left
     * from an earlier selection can remain in the other.
     */
    var billPayFav: FetchfavouriteDetails? = null
    var billPayRecent: FetchrecentsSuccessUiModel? = null
    /**
     * The favourite id that initateDeleteFavourite sends. It must be set before that call,
     * otherwise the empty default is used.
     */
    var favouriteId = ""
    val favArrayList = ArrayList<FavouriteDetailsModel>()
    /**
     * Wallet whose currency code, symbol, balance and type id feed the confirmation, fee, payment
     * and favourite steps. init resets it to the initial wallet.
     */
    var mobiquityUserWallet = MobiquityUserWallet()
    var mobiquityUserWalletForQr: MobiquityUserWallet? = null
    var session_id: Int = 0
    var extraParam = HashMap<String, Any>()
    /**
     * Per-biller values read by callBillPayment, getTransactionstatusDetails and
     * initateAddFavouriteDependency. Those methods cast "billerName" to String, so that key must
     * be present before a payment or favourite is made. init fills only "aggregatorName".
     */
    var partnerExtraParam = HashMap<String, Any>()
    var additionalParams = HashMap<String, Any>()
    private fun getUserInfo(): TransactionconfirmationPayeeInfo = userTransactionInfo

    /**
     * Returns the localized remarks label, a colon and the remarks, or an empty string when no
     * remarks were given. For example, remarks "rent" give "<label> : rent".
     */
    private fun getRemark(): String {
        if (billPayDependency.remarks.isNotEmpty()) {
            return "${CoreSDK.getInstance().getContext()
                .getString(R.string.billpay_remarks_label)} : ${billPayDependency.remarks}"
        }
        return ""
    }

    /**
     * Builds the fixed "from" row that is used when the flow has only one payment option. It shows
     * the wallet icon and the current wallet's currency code under the from label.
     */
    private fun getAccountDetails(): TransactionconfirmationPayerDetails {
        val accountDetails = TransactionconfirmationAccountDetails()
        accountDetails.accountDetailsDrawable = CoreSDK.getInstance().getContext().resources.getDrawable(R.drawable.paymerchant_wallet_icon)
        accountDetails.setAccountDetailsCurrencyCode(mobiquityUserWallet.getWalletCurrencyCode())
        val resultList = TransactionconfirmationPayerDetails()
        resultList.otherDetailsTitle = CoreSDK.getInstance().getContext()
            .getString(R.string.billpay_from_label)
        resultList.setAccountDetails(accountDetails)
        return resultList
    }

    /**
     * Coupon row whose value text is "Apply" and whose commission, hidden and net-payable flags
     * are all false. startTransactionConfirmation adds it only when couponCodeStatus is true.
     */
    fun getCouponCodeDetails(context: Context): TransactionconfirmationCouponCodeDetails {
        val couponCode = TransactionconfirmationCouponCodeDetails()
        couponCode.setCommision(false)
        couponCode.setHidden(false)
        couponCode.setNetPayable(false)
        couponCode.setPayableDetailsValue("Apply")
        return couponCode
    }

    /**
     * billPayDependency is assigned first because getDefaultInstrument reads its serviceFlowId.
     * The default instrument is resolved against whatever currencyCode holds at this moment, which
     * on a first run is the empty default.
     */
    fun init(dependency: BillPayDependency) {
        billPayDependency = dependency
        billPayDependency.paymentMode = getDefaultInstrument()
        mobiquityUserWallet = Genericutils.setInitialWalletValue()
        paymentInstrument = Utility.getInitialInstrument(dependency.serviceFlowId)
        // The merchant SDK is initialised and given its callback before its two extra-parameter
        // maps are attached. Those are the same map objects this router keeps and later reads in
        // callBillPayment.
        initiatePaymerchantWithoutLanuch()
        extraParam["TYPE_MAF"] = ""
        partnerExtraParam["aggregatorName"] = billPayDependency.serviceFlowKhaltiId
        payMerchantSDK.paymerchantrmaExtraParam = extraParam
        payMerchantSDK.paymerchantPartnerExtraParam = partnerExtraParam
        // Sets up the user lookup, then initialises the add and delete favourite modules once, so
        // later add or delete setups only need their parameters.
        initVerifyMobileNumber()
        favouriteoperationSDK.initAddfavouriteModule()
        favouriteoperationSDK.initDeletefavouriteModule()
    }

    /**
     * Opens the water input with flag 0 in the "data" bundle, meaning no favourite or recent
     * prefill. moveToAmountScreen sends flag 1 instead when it has one.
     */
    fun startInputWaterDetail(context: Context) {
        val intent = Intent(context, BillPayWaterInputActivity::class.java)
        intent.flags = billPayDependency.addressDetailsActivityFlags
        val bundle = Bundle()
        bundle.putInt("flag", 0)
        intent.putExtra("data", bundle)
        context.startActivity(intent)
    }

    fun startInputElectricityDetail(context: Context) {
        val intent = Intent(context, BillPayElectricityActivity::class.java)
        intent.flags = billPayDependency.addressDetailsActivityFlags
        val bundle = Bundle()
        bundle.putInt("flag", 0)
        intent.putExtra("data", bundle)
        context.startActivity(intent)
    }

    /**
     * Unlike the water and electricity inputs, the landline input is started without a "data"
     * bundle.
     */
    fun startInputLandLineDetail(context: Context) {
        val intent = Intent(context, BillPayLandlineInputActivity::class.java)
        intent.flags = billPayDependency.addressDetailsActivityFlags
        context.startActivity(intent)
    }

    /**
     * Hands off to the internet-bill router. It builds that router's dependency from the current
     * user's language, number and id and fills that router's shared additionalParams map. Then it
     * calls init, the favourites setup and the launch, in that order. Only showClass comes from
     * this flow's own dependency; the flow ids and role are fixed values.
     */
    fun startInternetBillerSelection(context: Context, operatorId: String) {
        val dependency = InternetBillPayDependency()
        dependency.serviceFlowKhaltiId = "PRABHUPAY"
        dependency.serviceFlowId = "MERCHPAYOAP"
        dependency.language1 = PlatformDataManager.getMoneyUserInfo().getUserLanguage()
        dependency.msisdn = PlatformDataManager.getMoneyUserInfo().getUserMobileNumber()
        dependency.showAnimation = true
        dependency.initiator = "sender"
        dependency.showClass = billPayDependency.showClass
        dependency.senderUserRole = "Customer"
        dependency.selectedOperatorId = operatorId
        dependency.userid = PlatformDataManager.getMoneyUserInfo().getUserID()
        InternetBillPayRouter.additionalParams["serviceId"] = "BILLPAY"
        InternetBillPayRouter.additionalParams["userId"] = PlatformDataManager.getMoneyUserInfo().getUserID()
        InternetBillPayRouter.init(dependency)
        InternetBillPayRouter.setFavouritesDependency()
        InternetBillPayRouter.startActivity(context)
    }

    /**
     * Does the same hand-off for the TV router, with the same fixed flow ids, initiator and role,
     * and with showClass taken from this flow's dependency.
     */
    fun startTVBillerSelection(context: Context, operatorId: String) {
        val dependency = TVBillPayDependency()
        dependency.serviceFlowKhaltiId = "PRABHUPAY"
        dependency.serviceFlowId = "MERCHPAYOAP"
        dependency.language1 = PlatformDataManager.getMoneyUserInfo().getUserLanguage()
        dependency.msisdn = PlatformDataManager.getMoneyUserInfo().getUserMobileNumber()
        dependency.showAnimation = true
        dependency.initiator = "sender"
        dependency.selectedOperatorId = operatorId
        dependency.showClass = billPayDependency.showClass
        dependency.senderUserRole = "Customer"
        dependency.userid = PlatformDataManager.getMoneyUserInfo().getUserID()
        TVBillPayRouter.additionalParams["serviceId"] = "BILLPAY"
        TVBillPayRouter.additionalParams["userId"] = PlatformDataManager.getMoneyUserInfo().getUserID()
        TVBillPayRouter.init(dependency)
        TVBillPayRouter.setFavouritesDependency()
        TVBillPayRouter.startActivity(context)
    }

    /**
     * The three payable-detail launchers pass the caller's bundle on unchanged under "data" and
     * use the address-details flags.
     */
    fun startPayWaterDetail(context: Context, bundle: Bundle) {
        val intent = Intent(context, BillPayPayableWaterDetailsActivity::class.java)
        intent.putExtra("data", bundle)
        intent.flags = billPayDependency.addressDetailsActivityFlags
        context.startActivity(intent)
    }

    fun startPayLandlineDetail(context: Context, bundle: Bundle) {
        val intent = Intent(context, BillPayPayableLandlineDetailsActivity::class.java)
        intent.putExtra("data", bundle)
        intent.flags = billPayDependency.addressDetailsActivityFlags
        context.startActivity(intent)
    }

    fun startPayElectricityDetail(context: Context, bundle: Bundle) {
        val intent = Intent(context, BillPayPayableDetailsActivity::class.java)
        intent.putExtra("data", bundle)
        intent.flags = billPayDependency.addressDetailsActivityFlags
        context.startActivity(intent)
    }

    /**
     * Chooses the instrument stored as the payment mode. If the flow has no payment modes, it
     * returns a wallet instrument carrying the initial wallet's type id. Otherwise it returns a
     * bank instrument for the first user bank whose currency equals currencyCode, and falls back
     * to the wallet instrument when no bank matches. For example, with currencyCode "USD" and
     * banks in EUR then USD, the USD account's id is used.
     */
    private fun getDefaultInstrument(): OMSPaymentInstrument {
        val walletType = Genericutils.setInitialWalletValue()
        val instrument = OMSWalletPaymentInstrument()
        instrument.productId = walletType.getWalletTypeId()
        val availablePaymentMode = PaymentDataManager.getPaymentModes(billPayDependency.serviceFlowId)
        if (availablePaymentMode.isNullOrEmpty()) {
            return instrument
        }
        val userBanks = MoneyPlatformDataManager.getUserBankList()
        val bestFitBankAccount = userBanks.firstOrNull { it.currencyCode == currencyCode }
        bestFitBankAccount?.let {
            val bankInstrument = OMSBankPaymentInstrument()
            bankInstrument.instrumentId = it.instrumentAccountId
            return bankInstrument
        } ?: return instrument
    }

    /**
     * The home screen uses payMerchantActivityFlags, while the input and payable-detail screens
     * use addressDetailsActivityFlags.
     */
    fun startActivity(context: Context) {
        val intent = Intent(context, BillPayHomeActivity::class.java)
        intent.flags = billPayDependency.payMerchantActivityFlags
        context.startActivity(intent)
    }

    private fun initiatePaymerchantWithoutLanuch() {
        payMerchantSDK.initWithoutLaunching()
        payMerchantSDK.setPaymerchantFlowCallBack(BillPayRouterPaymerchantWithoutLanuch())
    }

    /**
     * Creates a local scanner SDK and passes that same instance into its callback, so the callback
     * can reach the scanner after initialisation.
     */
    private fun scanqrInit() {
        val scanqrSDK = ScanqrSDK()
        scanqrSDK.initWithoutLaunching()
        scanqrSDK.setScanqrFlowUiCallBack(BillPayRouterScanqrInit(scanqrSDK))
    }

    /**
     * Each call creates a new user-info SDK and attaches the callback after initWithoutLaunch.
     */
    fun initVerifyMobileNumber() {
        val userInfoSDK = UserinformacoreSDK()
        userInfoSDK.initWithoutLaunch()
        userInfoSDK.setUserinforFlowCallback(BillPayRouterInitVerifyMobileNumber())
    }

    /**
     * The flag is set before the launch, so the flag is already true when the input screen opens.
     */
    fun moveToInputScreen(context: Context) {
        isMobileNumberFlow = true
        val intent = Intent(context, PaymerchantinputActivity::class.java)
        intent.flags = billPayDependency.payMerchantActivityFlags
        context.startActivity(intent)
    }

    /**
     * This overload always opens the electricity input with the scanner flags and no "data"
     * bundle.
     */
    fun moveToAmountScreen(context: Context) {
        val intent = Intent(context, BillPayElectricityActivity::class.java)
        intent.flags = billPayDependency.scanqrActivityFlags
        context.startActivity(intent)
    }

    /**
     * Opens the water or electricity input with scanner flags and decides whether it is prefilled.
     */
    fun moveToAmountScreen(
        context: Context,
        isWaterBillPay: Boolean,
        billPayFavs: FetchfavouriteDetails?,
        billPayRecents: FetchrecentsSuccessUiModel?
    ) {
        val intent = if (isWaterBillPay) Intent(
            context,
            BillPayWaterInputActivity::class.java
        ) else Intent(context, BillPayElectricityActivity::class.java)
        intent.flags = billPayDependency.scanqrActivityFlags
        val bundle = Bundle()

        // Favourites are checked before recents. If both are given with additional data, the
        // favourite is stored, flag 1 is sent and billPayRecent is left untouched. With a null
        // favourite and a recent that has additional data, billPayRecent is set and flag 1 is
        // sent. In every other case flag 0 is sent.
        if (billPayFavs != null && billPayFavs.getAdditionalData() != null) {
            bundle.putInt("flag", 1)
            billPayFav = billPayFavs
        } else if (billPayRecents != null && billPayRecents.additionalData != null) {
            bundle.putInt("flag", 1)
            billPayRecent = billPayRecents
        } else {
            bundle.putInt("flag", 0)
        }
        intent.putExtra("data", bundle)
        context.startActivity(intent)
    }

    /**
     * Fills the payee block. consumerId goes to userMobilenumber and billerName goes to
     * userAgentCode, and later steps read them from there. The drawable is whatever
     * confirmationDrawable holds at call time, so it must be set before this call.
     */
    fun updateUserInfo(userName: String, consumerId: String, billerName: String, billerLogo: String) {
        userTransactionInfo.userInfoTitle = CoreSDK.getInstance().getContext().resources.getString(R.string.billpay_to_label)
        userTransactionInfo.setUserFirstName(userName)
        userTransactionInfo.userImageUrl = billerLogo
        userTransactionInfo.userAgentCode = billerName
        userTransactionInfo.userMobilenumber = consumerId
        userTransactionInfo.setUserDrawable(confirmationDrawable)
    }

    /**
     * Builds and opens the confirmation screen. The rows are added in this order: payee, amount,
     * optional service charge, optional net payable, optional coupon, then either the fixed source
     * row or the payment-option list.
     */
    fun startTransactionConfirmation(
        context: Context,
        amount: String,
        transactionmodeFlowcallback: TransactionConfirmationPaymentModeUpdateCallback,
        paymentCallBack: BillPaymentFlowCallBack
    ) {
        // Stored so that the PIN screen, the net payable row, the payment request and the
        // favourite use the same amount.
        this.amount = amount
        val transactionConfirmationcoreModel = TransactionconfirmationcoreModel()
        transactionConfirmationcoreModel.setServiceCode(billPayDependency.serviceFlowId)
        transactionConfirmationcoreModel.setSelectedCurrencyCode(mobiquityUserWallet.getWalletCurrencyCode())
        transactionConfirmationcoreModel.setAmount(amount)
        confirmationcoreSDK.setTransactionConfirmationPaymentModeUpdateCallback(transactionmodeFlowcallback)

        val transactionConfirmationModel = TransactionconfirmationModel()
        transactionConfirmationModel.transactionConfirmationPageTitle = context.resources.getString(R.string.billpay_title_text)
        val couponCodeDetail = getCouponCodeDetails(context)
        val amountDetails = TransactionconfirmationAmoutDetails()
        // The text is the symbol, a space and the formatted amount, with the symbol shrunk by
        // currencySize. The wallet symbol must not be null, because it is asserted here.
        amountDetails.amoutDetailsAmount = ConfirmationutilsUtility.getSpannableText(
                "${mobiquityUserWallet.getWalletCurrencySymbol()} ${CommonUtils.formatedAmount(
                    amount
                )}",
                currencySize,
                mobiquityUserWallet.getWalletCurrencySymbol()!!
            )
        amountDetails.amoutDetailsTitle = context.resources.getString(
                R.string.billpay_amount_transfered_labels
            )
        transactionConfirmationModel.transactionconfirmationList.add(getUserInfo())
        transactionConfirmationModel.transactionconfirmationList.add(amountDetails)

        // The service charge and net payable rows appear only when the fee response gives a
        // non-empty charge. Each of the two calls computes getServiceCharge on its own.
        getServiceCharge()?.let { details ->
            transactionConfirmationModel.transactionconfirmationList
                .add(details)
        }
        getNetPayableAmount()?.let { ndetails ->
            transactionConfirmationModel.transactionconfirmationList
                .add(ndetails)
        }

        if (billPayDependency.couponCodeStatus) {
            transactionConfirmationModel.transactionconfirmationList.add(couponCodeDetail)
        }
        // Promo-code user details come from the platform user data. The name is the first and last
        // name joined exactly as stored.
        val user = User()
        user.setEmail(PlatformDataManager.getUserDataModel().getEmailId())
        user.setMobile(PlatformDataManager.getMoneyUserInfo().getUserMobileNumber())
        user.setName(PlatformDataManager.getUserDataModel().getFirstName() +
                PlatformDataManager.getUserDataModel().getLastName())
        confirmationcoreSDK.setPromoCodeUserDetails(user)
        // Promo parameters send empty merchant and payment mode values, a fixed "BILLPAY" service
        // code and the stored amount.
        val params = Params()
        params.setMerchant("")
        params.setMobile(PlatformDataManager.getMoneyUserInfo().getUserMobileNumber())
        params.setPaymentMode("")
        params.setServiceCode("BILLPAY")
        params.setTransactionAmount(amount)
        confirmationcoreSDK.setPromoCodeParams(params)
        confirmationcoreSDK.setPromoCodeLang("en")

        // A flow with a single payment option gets the fixed wallet row. A flow with several
        // options gets the radio list built by getPaymentOptions.
        val showPaymentOptions = Utility.hasMultiplePaymentOptions(billPayDependency.serviceFlowId)
        if (!showPaymentOptions) {
            transactionConfirmationModel.transactionconfirmationList.add(getAccountDetails())
        } else {
            getPaymentOptions()?.let { details ->
                transactionConfirmationModel.transactionconfirmationList
                    .add(details)
            }
        }
        transactionConfirmationModel.transactionConfirmationButtonText = context.resources.getString(R.string.billpay_transfer_label)
        transactionConfirmationcoreModel.setTransactionconfirmationModel(transactionConfirmationModel)
        // The model is initialised first. The instrument balance and both callbacks are set next,
        // and opening the screen is the last step.
        confirmationcoreSDK.init(transactionConfirmationcoreModel)
        TransactionconfirmationcoreSDK.setInstrumentBalance(mobiquityUserWallet.getWalletBalance())
        confirmationcoreSDK.setTransactionconfirmationCouponFlowCallback(TransactionConfirmationCouponCallback())
        confirmationcoreSDK.setTransactionconfirmationFlowCallback(
            TransactionConfirmationCallback(
                context, paymentCallBack
            )
        )
        confirmationcoreSDK.openTransactionConfirmation(context)
    }

    /**
     * Reads the charge amount and its label from the fee response for the current wallet's
     * currency and type id. Any exception here, including an unassigned getFeesResponse or a
     * failed cast to the common fee type, returns null, and an empty charge also returns null.
     * That null makes getNetPayableAmount return null as well.
     */
    fun getServiceCharge(): TransactionconfirmationPayableDetails? {

        try {
            val (serviceCharge, label) = MoneyUtils.getOrderPayServiceCharge(
                getFeesResponse as MobiquityCommonFeesResponse,
                mobiquityUserWallet.getWalletCurrencyCode(),
                mobiquityUserWallet.getWalletTypeId()
            )
            if (serviceCharge.isNotEmpty()) {
                val serviceChargeDetails = TransactionconfirmationPayableDetails()
                serviceChargeDetails.payableDetailsLabel = label.toString()
                serviceChargeDetails.payableDetailsValue = serviceCharge
                serviceChargeDetails.setCommision(true)
                return serviceChargeDetails
            }
            return null
        } catch (exception: Exception) {
            return null
        }
    }

    /**
     * Returns a net payable row only when getServiceCharge produced a row. Reaching
     * getOrderPayNetPayableCharge therefore implies that getFeesResponse has already been
     * assigned. Both wallet ids are asserted non-null here.
     */
    fun getNetPayableAmount(): TransactionconfirmationPayableDetails? {
        getServiceCharge()?.let {
            val payableAmountDetails = TransactionconfirmationPayableDetails()
            payableAmountDetails.payableDetailsLabel = CoreSDK.getInstance().getContext().getString(
                R.string.paymerchant_netpay_text)
            payableAmountDetails.setNetPayable(true)
            val amountValue =
                getOrderPayNetPayableCharge(mobiquityUserWallet.getWalletCurrencyCode()!!, mobiquityUserWallet.getWalletTypeId()!!, amount)
            payableAmountDetails.payableDetailsValue = amountValue
            return payableAmountDetails
        } ?: run {
            Log.i("Jordan", "getServiceCharge - null")
            return null
        }
    }

    private fun getOrderPayNetPayableCharge(
        currencyCode: String,
        providerId: String,
        totalAmount: String
    ): SpannableStringBuilder {
        val walletUsed = getSelectedWallet(currencyCode, providerId)
        var serviceCharge: Double = 0.0

        // Only the parts marked inclusive are summed. For example, tax "5" inclusive plus charge
        // "2" not inclusive gives 5.0. When an amount text is present, its inclusive flag must not
        // be null, because the flag is asserted.
        if (!TextUtils.isEmpty(getFeesResponse.getServiceTaxAmount()) && getFeesResponse.getServiceTaxInclusive()!!) {
            serviceCharge += getFeesResponse.getServiceTaxAmount()!!.toDouble()
        }

        if (!TextUtils.isEmpty(getFeesResponse.getServiceChargeAmount()) && getFeesResponse.getServiceChargeInclusive()!!) {
            serviceCharge += getFeesResponse.getServiceChargeAmount()!!.toDouble()
        }
        // The sum goes through getAmountToBeAdded and is added to the total. For example, total
        // "100" with 5.0 gives 105.0, which is then formatted after the selected wallet's symbol.
        return getPayableAmount(walletUsed, getAmountToBeAdded(serviceCharge), totalAmount)
    }

    private fun getPayableAmount(
        selectedCurrencyWallet: MobiquityUserWallet,
        amountToBeAdded: Double,
        totalAmount: String
    ): SpannableStringBuilder {
        val payableCharge =
            totalAmount.toDouble() + amountToBeAdded
        val texts = "${selectedCurrencyWallet.getWalletCurrencySymbol()}${CommonUtils.formatedAmount(payableCharge.toString())}"
        return getSpannableText(
            texts, currencySize, selectedCurrencyWallet.getWalletCurrencySymbol()!!
        )
    }

    // Negative (or non-numeric) charges add nothing to the payable amount
    private fun getAmountToBeAdded(amountToBeAdded: Double): Double {
        // For example, a summed charge of -3.0 adds 0.0, so the payable amount never drops below
        // the bill amount here.
        return if (amountToBeAdded >= 0.0) amountToBeAdded else 0.0
    }

    /**
     * Scans the user's wallets, and the last one matching both the provider id and the currency
     * wins. If none match, a blank wallet is returned, and getPayableAmount then asserts that its
     * symbol is not null.
     */
    private fun getSelectedWallet(
        currencyCode: String,
        providerId: String
    ): MobiquityUserWallet {
        var selectedWallet = MobiquityUserWallet()
        for (userWallet in MoneyPlatformDataManager.getMobiquityUserWalletList()) {
            if (providerId == userWallet.getWalletTypeId() && currencyCode == userWallet.getWalletCurrencyCode()) {
                selectedWallet = userWallet
            }
        }
        return selectedWallet
    }

    /**
     * Shrinks the first occurrence of spanningStr to the given relative size. spanningStr must
     * occur in alltext, because indexOf returns -1 otherwise and the span start would be negative.
     * For example, "$10.00" with "$" spans from 0 to 1.
     */
    private fun getSpannableText(alltext: String, portion: Float, spanningStr: String): SpannableStringBuilder {
        val sb = SpannableStringBuilder(alltext)
        sb.setSpan(
            RelativeSizeSpan(portion),
            alltext.indexOf(spanningStr),
            alltext.indexOf(spanningStr) + spanningStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return sb
    }

    /**
     * Builds the list of payment sources for the flow's payment modes, filtered through Utility by
     * the current wallet's currency code, under the from label.
     */
    private fun getPaymentOptions(): TransactionconfirmationRadioList? {
        val detail = TransactionconfirmationRadioList()
        detail.setOtherDetailTitle(CoreSDK.getInstance().getContext()
                .getString(R.string.billpay_from_label))
        val availablePaymentMode = PaymentDataManager.getPaymentModes(billPayDependency.serviceFlowId)
        detail.instrumentModel = Utility.getInstrumentModel(
                availablePaymentMode,
                mobiquityUserWallet.getWalletCurrencyCode()
            )
        return detail
    }

    /**
     * Reuses the shared confirmation SDK with a new model that carries only the stored amount, the
     * PIN length and an empty toolbar text. paymentCallBack is handed to the PIN callback so that
     * it can later be passed to callBillPayment.
     */
    fun startPinScreen(context: Context, paymentCallBack: BillPaymentFlowCallBack) {
        val verifyPinModel = TransactionconfirmationcoreModel()
        verifyPinModel.setAmount(amount)
        verifyPinModel.verifyPinToolbarText = ""
        verifyPinModel.verifyPinLength = CoreSDK.getInstance().getPinMaxLength()
        confirmationcoreSDK.setVerifypinFlowCallback(PinCompletedCallback(paymentCallBack))
        confirmationcoreSDK.init(verifyPinModel)
        confirmationcoreSDK.openVerifypin(context)
    }

    /**
     * Builds a new BillPaymentSDK from the stored wallet, amount, payee and partnerExtraParam,
     * then starts the payment through a new view model. Results go to paymentCallBack.
     */
    fun callBillPayment(pin: String, paymentCallBack: BillPaymentFlowCallBack) {
        val billPaymentSDK = BillPaymentSDK()

        billPaymentSDK.language = billPayDependency.language1
        billPaymentSDK.providerId = mobiquityUserWallet.getWalletTypeId()
        val paymentInstrument = PaymentInstruments()
        paymentInstrument.instrumentType = "WALLET"
        // Rounds to the nearest whole number before sending. For example, "150.6" becomes "151"
        // and "150.4" becomes "150".
        paymentInstrument.amount = amount.toDouble().roundToInt().toString()
        paymentInstrument.productId = "12"
        // Throws if "billerName" is missing or is not a String. Both the interface id and the
        // biller name start from it, and the branch below may replace them.
        billPaymentSDK.interfaceId = partnerExtraParam["billerName"] as String
        billPaymentSDK.billerName = partnerExtraParam["billerName"] as String
        billPaymentSDK.paymentInstrument = paymentInstrument
        billPaymentSDK.senderMobileNumber = PlatformDataManager.getMoneyUserInfo().getUserMobileNumber()
        billPaymentSDK.initiator = "sender"
        billPaymentSDK.serviceFlowId = "BILLPAYOAP"
        val partnerXParameter = HashMap<String, Any>()
        partnerXParameter["receiverFirstName"] = partnerExtraParam["billerName"] as String
        // The promo code entered on the confirmation screen is forwarded as the voucher code.
        partnerXParameter["voucherCode"] = confirmationcoreSDK.getPromoCode()
        partnerXParameter["voucherAccepted"] = " "
        billPaymentSDK.userRole = billPayDependency.senderUserRole
        billPaymentSDK.recieverIDType = "billerCode"
        billPaymentSDK.billAccountNumber = "123456789123123"
        billPaymentSDK.billNumber = "123456789123123"
        billPaymentSDK.consumerId = userTransactionInfo.userMobilenumber
        billPaymentSDK.receiverUserRole = billPayDependency.receiverUserRole

        // Landline and ADSL branch. The ADSL value keeps its own name as both the biller name and
        // the interface id, and the other value maps to "NTLANDLINE". The receiver id comes from
        // the selected operator, and the consumer id is sent as the recharge receiver, which is
        // asserted non-null.
        if (partnerExtraParam["billerName"]!! == "NepalTelecom" || partnerExtraParam["billerName"]!!
            == "NTADSL"
        ) {
            billPaymentSDK.billerName = if (partnerExtraParam["billerName"]!! == "NTADSL") "NTADSL" else {
                    "NTLANDLINE"
                }
            billPaymentSDK.interfaceId = if (partnerExtraParam["billerName"]!! == "NTADSL") "NTADSL" else "NTLANDLINE"
            billPaymentSDK.recieverIDValue = BillPayConstant.selectedOperator.id
            partnerXParameter["rechargeReceiver"] = userTransactionInfo.userMobilenumber!!
            partnerXParameter["refId"] = ""
            partnerXParameter["inboxid"] = ""
        } else {
            // For other billers, the receiver id is set only when the interface id matches one of
            // the two BillPayConstant biller codes; otherwise it is left as the SDK default.
            if (billPaymentSDK.interfaceId == "NEA")
                billPaymentSDK.recieverIDValue = BillPayConstant.billerCodeNEA
            if (billPaymentSDK.interfaceId == "KHANEPANI")
                billPaymentSDK.recieverIDValue = BillPayConstant.billerCodeKhanepani
            billPaymentSDK.aggregatorName = "KHALTI"
            // Optional keys fall back to empty text when absent. A key that is present but holds a
            // non-String value makes the cast throw.
            billPaymentSDK.sessionId = if (partnerExtraParam.containsKey("sessionId")) partnerExtraParam["sessionId"] as String else ""
            billPaymentSDK.customerCode = if (partnerExtraParam.containsKey("customer_code")) partnerExtraParam["customer_code"] as String else ""
            // The water service reads the "counter" key for both the office code and the counter.
            // Every other service reads "officeCode" for both. A missing key gives the fixed
            // fallback text for both fields.
            if (partnerExtraParam["serviceType"] == billPayDependency.waterBillPaymentService) {
                billPaymentSDK.officeCode = if (partnerExtraParam.containsKey("counter")) partnerExtraParam["counter"] as String else "Code 1234"
                billPaymentSDK.counter = if (partnerExtraParam.containsKey("counter")) partnerExtraParam["counter"] as String else "Code 1234"
            } else {
                billPaymentSDK.officeCode = if (partnerExtraParam.containsKey("officeCode")) partnerExtraParam["officeCode"] as String else "Code 1234"
                billPaymentSDK.counter = if (partnerExtraParam.containsKey("officeCode")) partnerExtraParam["officeCode"] as String else "Code 1234"
            }
            billPaymentSDK.consumerName = userTransactionInfo.userFirstName
            billPaymentSDK.monthId = "1"
            billPaymentSDK.scNo = if (partnerExtraParam.containsKey("scNo")) partnerExtraParam["scNo"] as String else ""
        }

        // The extra-parameter map is attached after the branch, so the branch's recharge receiver
        // and id keys are included.
        billPaymentSDK.NdpcBillPaymentPartnerExtraParam = partnerXParameter
        billPaymentSDK.serviceType = "BILLPAY"
        billPaymentSDK.pin = pin
        // The SDK is fully configured, initialised and given its callback before the view model is
        // created and its click handler is run with the PIN.
        billPaymentSDK.initWithoutLaunching()
        billPaymentSDK.setBillPaymentFlowCallBack(paymentCallBack)
        val billPaymentViewModel = BillPaymentModule.createBillPaymentViewModel()
        billPaymentViewModel.pin = pin
        billPaymentViewModel.onBillPaymentClicked()

    }

    /**
     * Appends three rows in order: the consumer id, the biller name and the payment time. The
     * consumer-id label and the operator image on the biller row depend on the landline and ADSL
     * check. The time is formatted with the US locale as day, short month, year, 24-hour time and
     * an AM/PM marker.
     */
    private fun getTransactionstatusDetails(
        transactionstatusDetailsList: MutableList<TransactionstatusDetails>
    ) {
        val date = Date()
        val dateFormat = SimpleDateFormat("dd MMM yyyy HH:mm a", Locale.US)
        val dateTime = dateFormat.format(date)
        val mobileNumberDetails = TransactionstatusDetails()
        mobileNumberDetails.setDetailsValue(userTransactionInfo.userMobilenumber)
        val agentCodeDetails = TransactionstatusDetails()
        agentCodeDetails.setDetailsLabel(
            CoreSDK.getInstance().getContext().resources.getString
                (R.string.billpayelectricity_biller_text)
        )
        agentCodeDetails.setDetailsValue(userTransactionInfo.userAgentCode)
        if (partnerExtraParam["billerName"]!! == "NepalTelecom" || partnerExtraParam["billerName"]!!
            == "NTADSL"
        ) {
            mobileNumberDetails.setDetailsLabel(
                CoreSDK.getInstance().getContext().resources.getString
                    (R.string.billpayellandline_title_hint)
            )
            agentCodeDetails.setDatailsImageUrl(BillPayConstant.selectedOperator.imageUrl)
        } else {
            mobileNumberDetails.setDetailsLabel(
                CoreSDK.getInstance().getContext().resources.getString
                    (R.string.billpayelectricity_addresstwo_hint)
            )
        }

        transactionstatusDetailsList.add(mobileNumberDetails)
        transactionstatusDetailsList.add(agentCodeDetails)

        val datePayment = TransactionstatusDetails()
        datePayment.setDetailsLabel(CoreSDK.getInstance().getContext().getString(
            R.string.billdue_datepayment))
        datePayment.setDetailsValue(dateTime)
        transactionstatusDetailsList.add(datePayment)
    }

    /**
     * Order id of the last paid bill. It stays empty when the response had none, which makes
     * initateAddFavouriteDependency do nothing.
     */
    var paidBillOrderId: String = ""
    /**
     * Closes the earlier screens, builds a success or failure status model and opens the status
     * screen through transactionsuccess.
     */
    fun openTransactionSuccess(showError: Boolean, billPaymentResponse: BillPaymentResponse) {
        paidBillOrderId = billPaymentResponse.getOrderId() ?: ""
        val transactionstatusModel = TransactionconfirmationcoreModel()
        val transactionstatusModule = TransactionstatusModel()
        val transactionstatusDetailsList: MutableList<TransactionstatusDetails> = ArrayList()
        // The three common rows are added first, so on success the transaction id row comes after
        // them.
        getTransactionstatusDetails(transactionstatusDetailsList)

        // Closes the PIN, any earlier status and the confirmation screens. Any exception is
        // swallowed so that the status screen still opens.
        try {
            if (confirmationcoreSDK.verifypinViewCallback != null) {
                confirmationcoreSDK.verifypinViewCallback!!.finishActivity()
            }
            if (confirmationcoreSDK.transactionstatusFinishCallback != null) {
                confirmationcoreSDK.transactionstatusFinishCallback!!.finishActivity()
            }

            if (confirmationcoreSDK.transactionconfirmationFinishCallBack != null) {
                confirmationcoreSDK.transactionconfirmationFinishCallBack!!.finishActivity()
            }
        } catch (e: Exception) {

        }

        if (showError) {
            transactionstatusModule.setAmountText(
                ConfirmationutilsUtility.getSpannableText(
                    "${mobiquityUserWallet.getWalletCurrencySymbol()}" +
                            "${CommonUtils.formatedAmount(amount)}", currencySize, mobiquityUserWallet.getWalletCurrencySymbol()!!
                )
            )
            transactionstatusModule.setStatusTitle(
                CoreSDK.getInstance().getContext().resources.getString
                    (R.string.paymerchant_title_failed_msg)
            )
            // The failure path needs at least one entry in the error list. Its first entry, cast
            // to MobiquityErrorCodeDAO, gives both the subtitle message and the error code.
            transactionstatusModule.setStatusSubTitle((billPaymentResponse.getErrorCodeDAOList().get
                (0) as MobiquityErrorCodeDAO).getMessage())
            transactionstatusModule.setStatusDrawable(
                CoreSDK.getInstance().getContext().resources.getDrawable
                    (R.drawable.paymerchant_failed_icon)
            )
            transactionstatusModule.setPrimaryButtonText(
                CoreSDK.getInstance().getContext().resources.getString
                    (R.string.paymerchant_error_retry_text)
            )
            transactionstatusModule.setSecondaryButtonText(
                CoreSDK.getInstance().getContext().resources.getString
                    (R.string.paymerchant_error_gotohome_text)
            )

            // Add-favourite is hidden on failure. Error code "BL005" is passed on as "AUTH03", and
            // every other code passes through unchanged.
            confirmationcoreSDK.setShowAddFavourites(false)
            getTransactionStatusList(
                transactionstatusModule,
                TransactionStatusType.FAILURE, if ((billPaymentResponse.getErrorCodeDAOList()
                        .get(0) as MobiquityErrorCodeDAO).getCode() == "BL005"
                ) "AUTH03" else (billPaymentResponse.getErrorCodeDAOList().get(0) as MobiquityErrorCodeDAO).getCode(),
                billPayDependency.serviceFlowId
            )

        } else {
            transactionstatusModule.setAmountText(
                ConfirmationutilsUtility.getSpannableText(
                    "${mobiquityUserWallet.getWalletCurrencySymbol()}" +
                            "${CommonUtils.formatedAmount(amount)}", currencySize, mobiquityUserWallet.getWalletCurrencySymbol()!!
                )
            )
            transactionstatusModule.setStatusTitle(
                CoreSDK.getInstance().getContext().resources.getString
                    (R.string.paymerchant_title_initiate_msg)
            )
            transactionstatusModule.setStatusSubTitle(
                CoreSDK.getInstance().getContext().resources.getString
                    (R.string.paymerchant_title_initites_success_msg)
            )
            transactionstatusModule.setStatusDrawable(
                CoreSDK.getInstance().getContext().resources.getDrawable
                    (R.drawable.transactionstatus_success_icon)
            )
            transactionstatusModule.setPrimaryButtonText(
                CoreSDK.getInstance().getContext().resources.getString
                    (R.string.billpay_success_makeanothertransfer_text)
            )
            transactionstatusModule.setSecondaryButtonText(
                CoreSDK.getInstance().getContext().resources.getString
                    (R.string.billpay_success_gotohome_text)
            )

            val transactionstatusDetails = TransactionstatusDetails()
            transactionstatusDetails.setDetailsLabel(
                CoreSDK.getInstance().getContext().resources.getString
                    (R.string.billpay_success_transactionid_text)
            )
            transactionstatusDetails.setDetailsValue(billPaymentResponse.getOrderId())
            transactionstatusDetailsList.add(transactionstatusDetails)
            // Add-favourite is shown only on success, with the favourited state passed as the
            // inverse of isUserFavorited.
            confirmationcoreSDK.setShowAddFavourites(true)
            confirmationcoreSDK.setFavourited(!isUserFavorited)
            getTransactionStatusList(
                transactionstatusModule,
                TransactionStatusType.SUCCESS,
                null,
                billPayDependency.serviceFlowId
            )

        }
        // The remarks and the detail list are applied for both outcomes, and then the shared SDK
        // is re-initialised with the status model.
        transactionstatusModule.setRemarks(billPayDependency.remarks)
        transactionstatusModule.setTransactionDetailsList(transactionstatusDetailsList)
        transactionstatusModel.transactionstatusModel = transactionstatusModule
        confirmationcoreSDK.init(transactionstatusModel)
        transactionsuccess()
    }

    /**
     * Creates new add and delete favourite view models and registers them in the favourites
     * callback before the status screen opens. The flow callback is attached right after the open
     * call. The screen is opened with the context from CoreSDK, not with a caller's context.
     */
    private fun transactionsuccess() {
        val addFavouriteViewModel = AddfavouriteModule.createAddfavouriteViewModel()
        val deleteFavouriteViewModel = DeletefavouriteModule.createDeletefavouriteViewModel()
        confirmationcoreSDK.setTransactionstatusFavouritesCallback(
            TransactionStatusFavouritesCallback(
                deleteFavouriteViewModel,
                addFavouriteViewModel
            )
        )
        confirmationcoreSDK.openTransactionstatus(CoreSDK.getInstance().getContext())
        confirmationcoreSDK.setTransactionstatusFlowCallback(TransactionStatusFlowCallback())
    }

    /**
     * The getter and setter pairs below exchange the finish and view callbacks between screens. A
     * getter called before its setter throws because the field is lateinit.
     */
    fun getFinishTransferInputCallBack(): PaymerchantinputFinishActivityCallBack {
        return paymerchantinputFinishActivityCallBack
    }

    fun setTransferstockinputFinishActivity(
        paymerchantinputFinishActivityCallBack: PaymerchantinputFinishActivityCallBack
    ) {
        this.paymerchantinputFinishActivityCallBack = paymerchantinputFinishActivityCallBack
    }

    fun getPaymerchantAnimationViewCallback(): BillPayhomeanimationViewcallback {
        return paymerchantAnimationViewCallback
    }

    fun setPaymerchantAnimationViewCallBack(paymerchantViewCallback: BillPayhomeanimationViewcallback) {
        this.paymerchantAnimationViewCallback = paymerchantViewCallback
    }

    fun getFinishInputCallBack(): BillPayPayableDetailsFlowCallBack {
        return paymerchantinputamountFinishActivityCallBack
    }

    fun setInputamountFinishCallBack(paymerchantinputamountFinishActivityCallBack: BillPayPayableDetailsFlowCallBack) {
        this.paymerchantinputamountFinishActivityCallBack = paymerchantinputamountFinishActivityCallBack
    }

    fun getFinishInputdetailsWaterCallBack(): BillPayPayableWaterDetailsFlowCallBack {
        return paymerchantinputamountWaterFinishActivityCallBack
    }


    fun setInputamountWaterFinishCallBack(paymerchantinputamountFinishActivityCallBack: BillPayPayableWaterDetailsFlowCallBack) {
        this.paymerchantinputamountWaterFinishActivityCallBack =
            paymerchantinputamountFinishActivityCallBack
    }

    fun getFinishInputWaterCallBack(): BillPayWaterInputFlowCallBack {
        return billPayWaterInputFlowCallBack
    }

    fun setInputWaterFinishCallBack(billPayInputFinishActivityCallBack: BillPayWaterInputFlowCallBack) {
        this.billPayWaterInputFlowCallBack = billPayInputFinishActivityCallBack
    }

    fun getFinishInputElectricCallBack(): BillPayElectricityFlowCallBack {
        return billPayElectricityFlowCallBack
    }

    fun setInputElectricFinishCallBack(billPayElectricityFlowCallBack: BillPayElectricityFlowCallBack) {
        this.billPayElectricityFlowCallBack = billPayElectricityFlowCallBack
    }

    /**
     * Landline pairs. finishLandlineActivities reads both of them and tolerates either one being
     * unset.
     */
    fun setLandlineDetailFinishCallBack(landlineDetailFinishActivityCallBack: BillPayPayableLandlineDetailsFlowCallBack) {
        this.landlineDetailFinishActivityCallBack = landlineDetailFinishActivityCallBack
    }

    fun getFinishLandlineDetailCallBack(): BillPayPayableLandlineDetailsFlowCallBack {
        return this.landlineDetailFinishActivityCallBack
    }

    fun setLandlineInputFinishCallBack(landlineInputFinishActivityCallBack: BillPayLandlineInputFlowCallBack) {
        this.landlineInputFinishActivityCallBack = landlineInputFinishActivityCallBack
    }

    fun getFinishLandlineInputCallBack(): BillPayLandlineInputFlowCallBack {
        return this.landlineInputFinishActivityCallBack
    }


    /**
     * Stores the looked-up receiver. The full name is the first name, a space and the last name.
     * Either name being null throws because of the non-null assertions.
     */
    fun saveData(mobilenumber: String, response: UsersearchUIModel) {
        mobileNumber = mobilenumber
        reciverUserFName = response.firstName!!
        reciverUserLName = response.lastName!!
        reciverUserName = response.firstName!! + " " + response.lastName!!
    }

    /**
     * Registers the callbacks and initialises recents before favourites. Recents are filtered by
     * service id, and favourites by user id and service id. The same parameter maps go to both
     * favourite SDK instances, and the fetch instance's delete request type is cleared to empty.
     */
    fun setFavouritesDependency() {
        favouriteDependencyPay.setDeleteFavouiteRequestType("")
        favouriteDependencyPay.fetchfavouriteFlowCallBack = BillPayRouterSetFavouritesDependency()
        favouriteDependencyPay.fetchRecentsFlowCallBack = FavouritesDependencyCallback()
        favouriteDependencyPay.initFetchRecentModule()

        val fetchrecentsAdditionalParams = HashMap<String, Any>()
        fetchrecentsAdditionalParams["serviceId"] = billPayDependency.addFavServiceId
        favouriteoperationSDK.setFetchRecentAdditionalParams(fetchrecentsAdditionalParams)
        favouriteDependencyPay.setFetchRecentAdditionalParams(fetchrecentsAdditionalParams)
        favouriteDependencyPay.initFetchfavouriteModule()
        val fetchfavouriteAdditionalParams = HashMap<String, Any>()
        fetchfavouriteAdditionalParams["userId"] = PlatformDataManager.getMoneyUserInfo().getUserID()
        fetchfavouriteAdditionalParams["serviceId"] = billPayDependency.addFavServiceId
        favouriteDependencyPay.setFavAdditionalParams(fetchfavouriteAdditionalParams)
        favouriteoperationSDK.setFavAdditionalParams(fetchfavouriteAdditionalParams)
    }

    /**
     * Rebuilds the manage-favourites list from scratch, so repeated calls do not duplicate
     * entries. The loop count comes from favListModelPay and the row data from favouritesListPay.
     * A null array gives null descriptions and the text "null" for the ids, because toString is
     * called on a null result.
     */
    fun setFavDependecy(context: Context) {

        managefavouriteDependency.setShowClass(BillPayHomeActivity::class.java)
        arraylistPay.clear()
        managefavouriteDependency.setManagefavouriteActivityFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        for (favItem in 0 until favListModelPay.getManagefavouriteList().size) {
            val manageFavouriteDetails = ManagefavouriteDetailsModel()
            manageFavouriteDetails.setDescription1(favouritesListPay?.get(favItem)?.getNickName())
            manageFavouriteDetails.setDescription1MediumFont(true)
            manageFavouriteDetails.setDescription2(favouritesListPay?.get(favItem)?.getAdditionalData()?.
            getMsisdn())
            manageFavouriteDetails.setFavId(favouritesListPay?.get(favItem)?.getFavoriteId().toString())
            manageFavouriteDetails.setUserId(favouritesListPay?.get(favItem)?.getUserId().toString())
            arraylistPay.add(manageFavouriteDetails)
        }
        managefavouriteDependency.getManagefavouriteModel().setShowEdit(false)
        managefavouriteDependency.getManagefavouriteModel().setBottomSheetDescriptionText("description1")
        managefavouriteDependency.getManagefavouriteModel().setManagefavouriteList(arraylistPay)
        managefavouriteDependency.managefavouriteFlowCallback = BillPayRouterSetFavDependecyFlowCallback()
        managefavouriteDependency.managefavouriteFinishCallback = BillPayRouterSetFavDependecyFinishCallback()
        ManagefavouriteRouter.init(context, managefavouriteDependency)
    }

    /**
     * Configures the add-favourite request from the last payment, and does nothing until
     * openTransactionSuccess has stored an order id.
     */
    fun initateAddFavouriteDependency(addFavouriteViewModel: AddfavouriteViewModel) {
        if(TextUtils.isEmpty(paidBillOrderId)) return
        favouriteoperationSDK.setNickName(userTransactionInfo.userFirstName)
        favouriteoperationSDK.setAddFavouriteUserId(PlatformDataManager.getUserDataModel().getUserId()!!)
        favouriteoperationSDK.setAddFavouiteReferenceId(paidBillOrderId)
        favouriteoperationSDK.setAddFavouiteServiceId(billPayDependency.addFavServiceId)
        favouriteoperationSDK.setAddFavouriteAmount(amount)
        // A favourite for the biller matching the first literal stores
        // BillPayConstant.billerCodeNEA. Every other biller stores
        // BillPayConstant.billerCodeKhanepani.
        favouriteoperationSDK.setAddFavouriteMsisdn(if (partnerExtraParam["billerName"] as String == "NEA") BillPayConstant.billerCodeNEA else BillPayConstant.billerCodeKhanepani)
        favouriteoperationSDK.setAddFavouriteUserCode(merchantCode)
        val additionalParams = HashMap<String, Any>()
        val additionalData = HashMap<String, Any>()
        additionalData["billerName"] = partnerExtraParam["billerName"] as String
        // The service-connection number is added only for that same biller. The biller, counter
        // and consumer id are always added from the dependency.
        if (partnerExtraParam["billerName"] as String == "NEA"){
            additionalData["consumerScNumber"] = billPayDependency.consumerScNumber
        }
        additionalData["biller"] = billPayDependency.biller
        additionalData["counter"] = billPayDependency.counter
        additionalData["consumerId"] = billPayDependency.consumerId
        additionalParams["additionalData"] = additionalData
        favouriteoperationSDK.addFavAdditionadditionalParams = additionalData
        favouriteoperationSDK.setAddFavouriteCurrencyCode(mobiquityUserWallet.getWalletCurrencyCode())
        favouriteoperationSDK.setAddFavouriteProductId(mobiquityUserWallet.getWalletTypeId())
        favouriteoperationSDK.setAddfavouriteFlowCallBack(BillPayRouterAddFavouriteDependency())
        favouriteoperationSDK.initAddfavouriteModule()
    }

    /**
     * Sets the request type, the stored favouriteId and the user id, and wraps the view model in
     * the delete callback. Unlike the add path, this method does not re-initialise the module; the
     * delete module is initialised once in init.
     */
    fun initateDeleteFavourite(deleteFavouriteViewModel: DeletefavouriteViewModel) {
        favouriteoperationSDK.setDeleteFavouiteRequestType(billPayDependency.deleteType)
        favouriteoperationSDK.setDeleteFavouiteFavId(favouriteId)
        favouriteoperationSDK.setDeleteFavouiteUserId(PlatformDataManager.getUserDataModel().getUserId()!!)
        favouriteoperationSDK.setDeletefavouriteFlowCallBack(BillPayRouterDeleteFavourite(
            deleteFavouriteViewModel))
    }

    /* For Transaction Status Button */
    fun getTransactionStatusList(
        statusModel: TransactionstatusModel,
        status: TransactionStatusType,
        errorCode: String?,
        serviceCode: String?
    ) {
        // Gives the status screen a single "make another transfer" button with its icon and
        // action. On success the error code is null; on failure it is the mapped code.
        val transactionstatusList = ArrayList<MobiquityTransactionStatusInfoModel>()
        val transactionstatus = MobiquityTransactionStatusInfoModel()
        transactionstatus.setButtonLabel(
            CoreSDK.getInstance().getContext().resources.getString
                (R.string.billpay_success_makeanothertransfer_text)
        )
        transactionstatus.setButtonImageName(R.drawable.ndpcbillpay_icon_view)
        transactionstatus.setButtonAction(BillPayRouterGetTransactionStatusList())
        statusModel.setServiceCode(serviceCode)
        statusModel.setErrorCode(errorCode)
        transactionstatusList.add(transactionstatus)
        statusModel.setTransactionStatusInfoDetailsList(
            transactionstatusList, status
        )
    }

    /**
     * currencyCode is updated first because getDefaultInstrument matches bank accounts against it.
     * For example, switching to a wallet in EUR lets an EUR bank account become the payment mode.
     */
    fun updatePaymentMode(mobiquityUserWallet: MobiquityUserWallet) {
        currencyCode = mobiquityUserWallet.getWalletCurrencyCode()
        billPayDependency.paymentMode = getDefaultInstrument()
    }

    /**
     * Closes the landline input and then the detail screen. If the input callback was never set,
     * its getter throws. The catch block then still tries to close the detail screen and swallows
     * a second failure.
     */
    fun finishLandlineActivities() {
        try {
            if (getFinishLandlineInputCallBack() != null) {
                getFinishLandlineInputCallBack().onFinishLandlineInputActivity()
            }

            if (getFinishLandlineDetailCallBack() != null) {
                getFinishLandlineDetailCallBack().finishLandlineDetailActivity()
            }
        } catch (e: Exception) {
            try {
                if (getFinishLandlineDetailCallBack() != null) {
                    getFinishLandlineDetailCallBack().finishLandlineDetailActivity()
                }
            } catch (e2: Exception) { }
        }
    }
}
