/*
 * Runs the flow for recharging another mobile number as one process-wide singleton. It stores the
 * injected dependency and picks a default payment instrument. It launches the entry and details
 * activities and builds the models that the transaction confirmation core SDK shows on its
 * confirmation, PIN and status screens. Data flows from RechargeotherdataManager.rechargeUiModel
 * and walletDetails into those models, and from rechargeDependency into RechargeSDK through
 * setDependency before fees or the recharge request run. Every field is shared by all screens of
 * the flow, so initDependency must run first, and the lateinit fee responses must be assigned
 * before the confirmation screen is built.
 */
package com.evdelia.rechargeother

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import com.evdelia.browseplancore.BrowseplancoreDependency
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.mobiquityfavouritesdk.FavouriteoperationSDK
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteFlowCallBack
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteModule
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteViewModel
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsSuccessUiModel
import com.evdelia.mobiquitymanagefavouritecore.ManagefavouriteDependency
import com.evdelia.mobiquitymanagefavouritecore.ManagefavouriteRouter
import com.evdelia.mobiquityuilibrary.genericutils.Genericutils
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.moneyplatformsdk.data.PaymentDataManager
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonFeesResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSBankPaymentInstrument
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSPaymentInstrument
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSWalletPaymentInstrument
import com.evdelia.moneyplatformsdk.utils.MoneyUtils
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.platformsdk.model.MoneyUserInfo
import com.evdelia.recharge.RechargeSDK
import com.evdelia.recharge.recharge.RechargeModule
import com.evdelia.recharge.recharge.RechargeViewModel
import com.evdelia.recharge.recharge.model.RechargeCommission
import com.evdelia.rechargeother.rechargeother.RechargeotherActivity
import com.evdelia.rechargeother.rechargeother.RechargeotherFetchFavouritesCallback
import com.evdelia.rechargeother.rechargeother.RechargeotherFinishCallback
import com.evdelia.rechargeother.rechargeotheranimation.RechargeotheranimationViewcallback
import com.evdelia.rechargeother.rechargeotherdata.RechargeotherdataManager
import com.evdelia.rechargeother.rechargeotherdetails.RechargeotherdetailsActivity
import com.evdelia.rechargeother.rechargeothermodel.Rechargeothermodel
import com.evdelia.rechargeother.util.Utility
import com.evdelia.rechargeselfcore.RechargeselfDependency
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreModel
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreSDK
import com.evdelia.transactionconfirmationcore.confirmationutils.ConfirmationutilsUtility
import com.evdelia.transactionconfirmationcore.promocode.PromocodeModule
import com.evdelia.transactionconfirmationcore.promocode.PromocodeViewModel
import com.evdelia.transactionconfirmationcore.promocode.model.Params
import com.evdelia.transactionconfirmationcore.promocode.model.User
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionconfirmationModule
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationAccountDetails
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationAmoutDetails
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationCouponCodeDetails
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationModel
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationPayableDetails
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationPayeeInfo
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationPayerDetails
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationRadioList
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusFavouritesCallback
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusFlowCallBack
import com.evdelia.transactionconfirmationcore.transactionstatus.model.MobiquityTransactionStatusInfoModel
import com.evdelia.transactionconfirmationcore.transactionstatus.model.TransactionStatusType
import com.evdelia.transactionconfirmationcore.transactionstatus.model.TransactionstatusDetails
import com.evdelia.transactionconfirmationcore.transactionstatus.model.TransactionstatusModel
import com.evdelia.transactionconfirmationcore.verifypin.VerifypinFlowCallBack

import io.reactivex.subjects.PublishSubject

/**
 * Because this is a Kotlin object, every field lives for the whole process and keeps values from
 * one recharge to the next until reassigned. showLaunchScreen resets only the UI model, and
 * openRechargeScreen refreshes only walletDetails.
 */
object RechargeotherRouter {

    var isToolTipShown = false
    /**
     * A single instance serves the confirmation, PIN and status screens. transactionConfirmation,
     * startPinScreen and openTransactionSuccess each call init on it with a fresh
     * TransactionconfirmationcoreModel, replacing whatever the previous screen had set.
     */
    val confirmationcoreSDK = TransactionconfirmationcoreSDK()
    /**
     * init is called on this instance again in initDependency, callFetchOperatorsApi and
     * callRechargeAPI, each time before that method sets its callbacks.
     */
    val rechargeSDK = RechargeSDK()
    @JvmField
    val browseplancoreDependency = BrowseplancoreDependency()
    var enableBrowsePlan = false
    val favouriteDependency = FavouriteoperationSDK()
    @JvmField
    var rechargeDependency: RechargeotherDependency = RechargeotherDependency()
    /**
     * setDependency copies this flag into rechargeSDK. When it is true, setDependency also blanks
     * rechargeReceiverIdType instead of taking it from rechargeDependency.
     */
    var isRechargeSelfFlow =false
    /**
     * This is lateinit and is read by getCommission, so building the confirmation screen before it
     * is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var getFeesCommisitionResponse:ArrayList<RechargeCommission>
    /**
     * getDefaultInstrument compares each bank account's currencyCode with this value during
     * initDependency, so a value assigned later does not change the default instrument already
     * chosen.
     */
    var currencyCode:String = ""
    /**
     * Only the end is anchored. A full-match check accepts exactly ten digits, while a find-style
     * check accepts any text that ends in ten digits.
     */
    var rechargeOtherMsisdnRegex:String = "\\d{10}$"
    /**
     * Matches exactly ten digits beginning 980, 981 or 982. For example, 9812345678 matches and
     * 9832345678 does not.
     */
    var regexForNcellOperator:String = "^[9][8][0-2]\\d{7}$"
    /**
     * Matches exactly ten digits whose first three are 984 to 986 or 974 to 976. For example,
     * 9751234567 matches and 9771234567 does not.
     */
    var regexForNTOperator:String = "^(98[456]|97[456])\\d{7}$"
    /**
     * Read from MoneyUtils once, when the object is first initialised.
     */
    var dateTimeFormat: String = MoneyUtils.actualDateFormat
/* relative size of the currency symbol in amount texts */
    const val currencySize:Float = 0.6f
    /**
     * initDependency and openRechargeScreen refresh this from Genericutils. Its symbol, currency
     * code and type id feed every amount text, fee lookup and status model built here.
     */
    var walletDetails: MobiquityUserWallet = MobiquityUserWallet()
    lateinit var rechargeotheranimationViewcallback:RechargeotheranimationViewcallback
    lateinit var rechargeViewModel: RechargeViewModel
    /**
     * This is lateinit and is read by getServiceCharge, getCommission and getNetPayableAmount,
     * which all run while transactionConfirmation builds its list.
     */
    lateinit var getFeesResponse : MobiquityCommonFeesResponse
    lateinit var rechargeotherFetchFavouritesCallback: RechargeotherFetchFavouritesCallback
    /**
     * openRechargeScreen uses this callback to close the details activity. While it is null, that
     * step is skipped.
     */
    var rechargeotherFinishActivityCallback: RechargeotherFinishCallback? = null
    var rechargeSelfDependency: RechargeselfDependency = RechargeselfDependency()
    var actionOnInsufficientBalance: () -> Unit = RechargeotherRouterActionOnInsufficientBalance
    var recentListPay: List<FetchrecentsSuccessUiModel> ?=null
    /**
     * getPromoCodeViewModel creates this lazily on first use and returns the same instance
     * afterwards.
     */
    var promocodeViewModel: PromocodeViewModel?=null
    /**
     * openRechargeScreen emits true here. A PublishSubject delivers only to observers subscribed
     * at the moment of emission and does not replay, so later subscribers miss earlier clears.
     */
    val clearFieldSubject: PublishSubject<Boolean> = PublishSubject.create()
    var promoCodebenefitDesc: String = ""
    var promoCodeStatus: String = ""


    /**
     * The dependency is stored before getDefaultInstrument runs, because that method reads
     * rechargeDependency.requestServiceCode; the chosen instrument then overwrites the
     * dependency's own paymentInstrument. The favourites steps run only when isShowFavorites is
     * set, and setFavouritesDependency sets the callbacks before the modules are initialised.
     */
    fun initDependency(forgotpincoreDependency: RechargeotherDependency) {
        this.rechargeDependency = forgotpincoreDependency
        this.rechargeDependency.paymentInstrument = getDefaultInstrument()
        walletDetails = Genericutils.setInitialWalletValue()
        rechargeSDK.init()
        if (rechargeDependency.isShowFavorites) {
            setFavouritesDependency()
            favouriteDependency.initFetchfavouriteModule()
            favouriteDependency.initAddfavouriteModule()
            favouriteDependency.initDeletefavouriteModule()
            initiateEditFavorite()
        }
  }


    /**
     * Returns a wallet instrument whose productId is the wallet type id unless the request service
     * code has payment modes configured. In that case it returns a bank instrument for the first
     * bank account whose currencyCode equals currencyCode. For example, with accounts in USD and
     * EUR and currencyCode EUR, the EUR account's instrumentAccountId is used; with no match it
     * falls back to the wallet instrument.
     */
    private  fun getDefaultInstrument(): OMSPaymentInstrument {
        val userWallet = Genericutils.setInitialWalletValue()
        val walletPaymentInstrument = OMSWalletPaymentInstrument().apply {
            productId = userWallet.getWalletTypeId()
        }

        val paymentModes = PaymentDataManager.getPaymentModes(rechargeDependency.requestServiceCode)
        if(paymentModes == null || paymentModes.isEmpty()) return walletPaymentInstrument
        val userBankList = MoneyPlatformDataManager.getUserBankList()
        val bankCurrencyAccount = userBankList
            .firstOrNull { it.currencyCode == currencyCode.toString() }
        bankCurrencyAccount?.let {
            return OMSBankPaymentInstrument().apply {
                instrumentId = it.instrumentAccountId
            }
        }
        return walletPaymentInstrument
    }
    /**
     * The activity starts from the CoreSDK context with flags from rechargeDependency. If that
     * context is not an Activity, Android requires FLAG_ACTIVITY_NEW_TASK among these flags.
     */
    fun startRechargeActivity() {
        val intent =
            Intent(CoreSDK.getInstance().getContext(), RechargeotherActivity::class.java).apply {
                flags = rechargeDependency.activityFlags
            }
        CoreSDK.getInstance().getContext().startActivity(intent)
    }

    /**
     * This starts the details screen the same way as startRechargeActivity, with the same CoreSDK
     * context and the same activityFlags.
     */
    fun startRechargedetailsActivity() {
        val intent =
            Intent(CoreSDK.getInstance().getContext(), RechargeotherdetailsActivity::class.java).apply {
                flags = rechargeDependency.activityFlags
            }
        CoreSDK.getInstance().getContext().startActivity(intent)
    }

    /**
     * Builds the payee card on the confirmation screen from the current UI model: mobile number,
     * operator name as the agent code, operator image with a default icon, and the remark from
     * getRemarkText. Name initials are turned off.
     */
    fun getUserInfo(context: Context): TransactionconfirmationPayeeInfo {
        val transactionconfirmationPayeeInfo = TransactionconfirmationPayeeInfo()
        transactionconfirmationPayeeInfo.userInfoTitle = context.resources.getString(R.string.recharge_to_text)
        transactionconfirmationPayeeInfo.userMobilenumber = RechargeotherdataManager.rechargeUiModel.mobileNumber
        transactionconfirmationPayeeInfo.userAgentCode = RechargeotherdataManager.rechargeUiModel.operatorName

        // The first name is set only when it is non-empty and not the literal UNKNOWN. The
        // comparison is case-sensitive, so Unknown would still be shown. The last name is copied
        // unconditionally.
        if (RechargeotherdataManager.rechargeUiModel.firstName.isNotEmpty() && !RechargeotherdataManager.rechargeUiModel.firstName.equals("UNKNOWN")) {

            transactionconfirmationPayeeInfo.setUserFirstName(RechargeotherdataManager.rechargeUiModel.firstName)
        }
        transactionconfirmationPayeeInfo.userLastName = RechargeotherdataManager.rechargeUiModel.lastName
        transactionconfirmationPayeeInfo.userImageUrl = RechargeotherdataManager.rechargeUiModel.operatorImage
        transactionconfirmationPayeeInfo.userDefaultImageId = R.drawable.rechargeother_common_icon
        transactionconfirmationPayeeInfo.showNameInitials = false
        transactionconfirmationPayeeInfo.setRemark(getRemarkText())
        return transactionconfirmationPayeeInfo
    }

    /**
     * Builds the coupon row with its commission, hidden and net-payable flags all false and the
     * fixed value Apply. transactionConfirmation adds it only when
     * rechargeDependency.couponCodeStatus is true.
     */
    fun getCouponCodeDetails(context: Context): TransactionconfirmationCouponCodeDetails {

        val payableDetails = TransactionconfirmationCouponCodeDetails()
        payableDetails.setCommision(false)
        payableDetails.setHidden(false)
        payableDetails.setNetPayable(false)
        payableDetails.setPayableDetailsValue("Apply")
        return payableDetails
    }

    /**
     * The callback is set before getOperators so that the operator list is delivered to the
     * router's callback. Each call also replaces rechargeViewModel with a new one from
     * RechargeModule.
     */
    fun callFetchOperatorsApi() {
        rechargeSDK.init()
        rechargeViewModel = RechargeModule.rechargeViewModel()
        rechargeSDK.operatorsCallBack = RechargeotherRouterCallFetchOperatorsApi()
        rechargeViewModel.getOperators()
    }

    /**
     * PromocodeModule.getRechargeSDK is repointed at TransactionconfirmationModule's SDK on every
     * call, even when the cached view model is returned. The cast succeeds because the field was
     * filled just above.
     */
    fun getPromoCodeViewModel(): PromocodeViewModel {
        PromocodeModule.getRechargeSDK = TransactionconfirmationModule.transactionconfirmationcoreSDK

        if (promocodeViewModel == null) {
            promocodeViewModel = PromocodeModule.createPromocodeValidationViewModel()
        }
        return promocodeViewModel as PromocodeViewModel


    }


    /**
     * The amount text is the wallet symbol followed by the formatted amount, with the symbol sized
     * by currencySize; for example, symbol X and an amount formatted as 100.00 give X100.00. The
     * title appends the currency name in brackets to the amount label. balanceDescription is
     * assigned only when the UI model's balanceAmount is above zero.
     */
    private fun getAmountDetails(context: Context): TransactionconfirmationAmoutDetails {
        val amountDetails = TransactionconfirmationAmoutDetails()
        amountDetails.amoutDetailsAmount = ConfirmationutilsUtility.getSpannableText(
                walletDetails.getWalletCurrencySymbol() + CommonUtils.formatedAmount(
                    RechargeotherdataManager.rechargeUiModel.amount
                ),
                currencySize, walletDetails.getWalletCurrencySymbol()
            )
        amountDetails.amoutDetailsTitle = context.resources.getString(R.string.recharge_amount_text) + " (" + walletDetails.getWalletCurrencyName() + ")"
        if (RechargeotherdataManager.rechargeUiModel.balanceAmount > 0.0) {

            var balanceString = SpannableStringBuilder()
            val space =
                SpannableString(" ")
            if ("".isNotEmpty()) {

                space.setSpan(
                    ForegroundColorSpan(
                        context.resources.getColor(
                            R.color.billpay_balance_amount_color
                        )
                    ), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                balanceString = balanceString.append(space)
            }

            amountDetails.balanceDescription = balanceString
        }
        return amountDetails
    }

    /**
     * Builds the From card used when the service has a single payment option. The value is the
     * balance label, symbol and formatted wallet balance; the card also carries the wallet icon
     * and currency code. It reads resources from the CoreSDK context, not from a caller's context.
     */
    private fun getAccountDetails(): TransactionconfirmationPayerDetails {
        val transactionconfirmationAccountDetails = TransactionconfirmationAccountDetails()
        transactionconfirmationAccountDetails.accountDetailsValue = ConfirmationutilsUtility.getSpannableText(
                CoreSDK.getInstance().getContext().resources.getString(R.string.recharge_balance_text) + walletDetails.getWalletCurrencySymbol() + CommonUtils.formatedAmount(
                    walletDetails.getWalletBalance()
                ), currencySize, walletDetails.getWalletCurrencySymbol()

            )
        transactionconfirmationAccountDetails.accountDetailsTitle = CoreSDK.getInstance().getContext().resources.getString(R.string.recharge_mywallet_text)
        transactionconfirmationAccountDetails.accountDetailsDrawable = CoreSDK.getInstance().getContext().resources.getDrawable(
                R.drawable.ic_wallet_icon
            )
        transactionconfirmationAccountDetails.setAccountDetailsCurrencyCode(walletDetails.getWalletCurrencyCode())
        val transactionconfirmationPayerDetails = TransactionconfirmationPayerDetails()
        transactionconfirmationPayerDetails.otherDetailsTitle = CoreSDK.getInstance().getContext().resources.getString(R.string.recharge_from_text)
        transactionconfirmationPayerDetails.setAccountDetails(transactionconfirmationAccountDetails)
        return transactionconfirmationPayerDetails
    }

    /**
     * Assembles the confirmation rows in this order: payee, amount, service charge, net payable,
     * cashback, coupon, then either the payer wallet card or a payment option list. It also hands
     * promo-code user and parameter data to confirmationcoreSDK. init must follow the list and
     * precede opening the screen, since it replaces the SDK's model.
     */
    fun transactionConfirmation(context: Context, amount: String, mobileNumber: String) {
        val transactionconfirmationcoreModel = TransactionconfirmationcoreModel()
        transactionconfirmationcoreModel.setSelectedCurrencyCode(walletDetails.getWalletCurrencyCode())
        val transactionconfirmationModel = TransactionconfirmationModel()
        transactionconfirmationModel.transactionConfirmationPageTitle = context.resources.getString(
                R.string.recharge_label_text
            )
        val transactionconfirmationPayeeInfo: TransactionconfirmationPayeeInfo =
            getUserInfo(context)
        val transactionconfirmationAmoutDetails: TransactionconfirmationAmoutDetails = getAmountDetails(context)
        val transactionconfirmationCouponCodeDetails: TransactionconfirmationCouponCodeDetails =
            getCouponCodeDetails(
                context
        )

       transactionconfirmationModel.transactionconfirmationList.add(
            transactionconfirmationPayeeInfo
        )
      transactionconfirmationModel.transactionconfirmationList.add(
            transactionconfirmationAmoutDetails
        )


        // The service charge and net payable rows appear together, because getNetPayableAmount
        // returns null exactly when getServiceCharge does.
        getServiceCharge()?.let {
           transactionconfirmationModel.transactionconfirmationList.add(it)
        }


        getNetPayableAmount()?.let {
            transactionconfirmationModel.transactionconfirmationList.add(it)
        }
        getCommission()?.let {
            transactionconfirmationModel.transactionconfirmationList.add(it)
        }


        if (rechargeDependency.couponCodeStatus) {
           transactionconfirmationModel.transactionconfirmationList.add(
                transactionconfirmationCouponCodeDetails
            )
        }


        val user = User()
        val userMobile: MoneyUserInfo = PlatformDataManager.getMoneyUserInfo()
        user.setEmail(userMobile.getEmail())
        val userMobile1: MoneyUserInfo = PlatformDataManager.getMoneyUserInfo()
        user.setMobile(userMobile1.getUserMobileNumber())
        // The first and last names are joined with no separator, so first name A and last name B
        // give AB.
        user.setName(PlatformDataManager.getUserDataModel().getFirstName() + PlatformDataManager.getUserDataModel().getLastName())
        confirmationcoreSDK.setPromoCodeUserDetails(user);

        val params = Params()
        params.setMerchant("")
        val userMobileNo: MoneyUserInfo = PlatformDataManager.getMoneyUserInfo()
        params.setMobile(userMobileNo.getUserMobileNumber())
        params.setPaymentMode("")
        // The promo parameters use this fixed service code and empty merchant and payment mode
        // values, independent of rechargeDependency.requestServiceCode.
        params.setServiceCode("CTMMOREQ")
        // The amount sent for promo validation is formatted by the same CommonUtils.formatedAmount
        // call that builds the displayed amount.
        params.setTransactionAmount(CommonUtils.formatedAmount(RechargeotherdataManager.rechargeUiModel.amount))

        confirmationcoreSDK.setPromoCodeParams((params))

        confirmationcoreSDK.setPromoCodeLang("en")
        // Utility.hasMultiplePaymentOptions decides the last row. With a single option the wallet
        // card from getAccountDetails is shown; otherwise getPaymentOptions builds a radio list
        // from the configured payment modes.
        if (!Utility.hasMultiplePaymentOptions(rechargeDependency.requestServiceCode)) {

            transactionconfirmationModel.transactionconfirmationList.add(getAccountDetails())

        } else {

            val paymentOptionSelected = getPaymentOptions()
            transactionconfirmationModel.transactionconfirmationList.add(paymentOptionSelected)
        }
        transactionconfirmationModel.transactionConfirmationButtonText = context.resources.getString(
                R.string.recharge_pay_text
            )
        transactionconfirmationcoreModel.setTransactionconfirmationModel(transactionconfirmationModel)
        transactionconfirmationcoreModel.setAmount(RechargeotherdataManager.rechargeUiModel.amount)
        // The flow callbacks are set after init and before openTransactionConfirmation. The
        // confirmation callback receives the context and mobile number passed to this method.
        confirmationcoreSDK.init(transactionconfirmationcoreModel)
        confirmationcoreSDK.setTransactionconfirmationCouponFlowCallback(
            TransactionConfirmationCouponCallback()
        )
        confirmationcoreSDK.setTransactionconfirmationFlowCallback(
            TransactionConfirmationCallback(
                context,
                mobileNumber
            )
        )

        confirmationcoreSDK.openTransactionConfirmation(context)
    }

    /**
     * MoneyUtils.getOrderPayServiceCharge returns a pair: the charge text, and a label that is
     * stored through toString. The row is produced only when the charge text is non-empty, and it
     * is marked as a commission row.
     */
    fun getServiceCharge():TransactionconfirmationPayableDetails?{


        val(orderPayServiceCharge ,data )= MoneyUtils.getOrderPayServiceCharge(
            getFeesResponse,
            walletDetails.getWalletCurrencyCode(),
            walletDetails.getWalletTypeId()
        )
        if(orderPayServiceCharge.isNotEmpty()) {
            val payableDetails = TransactionconfirmationPayableDetails()
            payableDetails.payableDetailsLabel = data.toString()
            payableDetails.payableDetailsValue = orderPayServiceCharge
            payableDetails.setCommision(true)
            return payableDetails
        }else{
            return null
        }


    }
    /**
     * Only the first commission entry is considered. A row is produced when its amount string is
     * non-empty and not exactly 0.0; the check is textual, so 0.00 passes it. The shown value
     * comes from getOrderPayNetPayableCharge with that commission amount, under the cashback
     * label.
     */
    fun getCommission():TransactionconfirmationPayableDetails?{


        if(getFeesCommisitionResponse.isNotEmpty()){
            if(getFeesCommisitionResponse.size>0){
                if(getFeesCommisitionResponse[0].getAmount().isNotEmpty() && getFeesCommisitionResponse[0].getAmount() != "0.0"){
                    val payableDetails = TransactionconfirmationPayableDetails()
                    payableDetails.payableDetailsLabel = CoreSDK.getInstance().getContext().getString(R.string.recharge_cashback)
                    payableDetails.payableDetailsValue = MoneyUtils.getOrderPayNetPayableCharge(
                            getFeesResponse,
                            walletDetails.getWalletCurrencyCode(),
                            walletDetails.getWalletTypeId(),
                            getFeesCommisitionResponse[0].getAmount()
                        )
                    payableDetails.setCommision(true)
                    return payableDetails
                }
            }
        }
        return null
    }
    /**
     * The instrument model is built from the payment modes for the request service code and the
     * wallet currency code. The !! throws NullPointerException if Genericutils returns a wallet
     * with no currency code.
     */
    private fun getPaymentOptions(): TransactionconfirmationRadioList {
        val transactionconfirmationPayableDetails = TransactionconfirmationRadioList()
        transactionconfirmationPayableDetails.setOtherDetailTitle(CoreSDK.getInstance().getContext().getString(R.string.recharge_from_label))
        val paymentModes =
            PaymentDataManager.getPaymentModes(rechargeDependency.requestServiceCode)
        transactionconfirmationPayableDetails.instrumentModel = com.evdelia.transactionconfirmationcore.util.Utility.getInstrumentModel(
                paymentModes,
                Genericutils.setInitialWalletValue().walletCurrencyCode!!
            )

        return transactionconfirmationPayableDetails
    }

    /**
     * Returns null whenever there is no service charge row. Otherwise the value comes from
     * getOrderPayNetPayableCharge, applied to the fee response and the recharge amount in the UI
     * model.
     */
    fun getNetPayableAmount(): TransactionconfirmationPayableDetails? {
        if(getServiceCharge() == null){
            return null
        }
        val payableDetails = TransactionconfirmationPayableDetails()
        payableDetails.payableDetailsLabel = CoreSDK.getInstance().getContext().getString(R.string.recharge_netpay_text)
        payableDetails.setNetPayable(true)
        payableDetails.payableDetailsValue = MoneyUtils.getOrderPayNetPayableCharge(
                getFeesResponse,
                walletDetails.getWalletCurrencyCode(),
                walletDetails.getWalletTypeId(),
                RechargeotherdataManager.rechargeUiModel.amount
            )
        return payableDetails
    }


    /**
     * Builds a fresh model holding only the amount, an empty toolbar text and the PIN length from
     * CoreSDK. The PIN callback is set before init and opening, so the entered PIN reaches
     * PinScreenCallback with this context.
     */
    fun startPinScreen(context: Context, mobileNumber: String?) {
        val transactionconfirmationcoreModel =
            TransactionconfirmationcoreModel()
        transactionconfirmationcoreModel.setAmount(RechargeotherdataManager.rechargeUiModel.amount)
        transactionconfirmationcoreModel.verifyPinToolbarText = ""
        transactionconfirmationcoreModel.verifyPinLength = CoreSDK.getInstance().getPinMaxLength()
        confirmationcoreSDK.setVerifypinFlowCallback(PinScreenCallback(context) as VerifypinFlowCallBack)
        confirmationcoreSDK.init(transactionconfirmationcoreModel)
        confirmationcoreSDK.openVerifypin(context)
    }

    /**
     * Only copies the current dependency values into rechargeSDK through setDependency. No request
     * is made here.
     */
    fun initiateGetFeesDetails() {
        setDependency()
    }

    /**
     * The steps run in this order: re-initialise the SDK, get a fresh view model, copy the current
     * dependency and promo code with setDependency, set the callback, then send the request. The
     * callback receives the PIN before the mobile number, unlike this method's parameter order.
     */
    internal fun callRechargeAPI(
        context: Context,
        amountText: String,
        mobileNumber: String,
        pinTxt: String
    ) {
        rechargeSDK.init()
        rechargeViewModel = RechargeModule.rechargeViewModel()
        setDependency()
        rechargeSDK.rechargeFlowCallBack = RechargeotherRouterCallRechargeAPI(
                context,
                amountText,
                pinTxt,
                mobileNumber
            )
        rechargeViewModel.rechargeOthers(
            amountText,
            pinTxt,
            RechargeotherdataManager.rechargeUiModel.remarksText,
            mobileNumber,
            RechargeotherdataManager.rechargeUiModel.operatorCode //Operatorid
        )
    }

    /**
     * Copies the instrument, initiators, service codes, id types, role and source from
     * rechargeDependency into rechargeSDK, along with the wallet currency. A null bearerCode
     * becomes an empty string.
     */
    private fun setDependency() {
        val instrument = rechargeDependency.paymentInstrument
        rechargeSDK.paymentInstrument = instrument
        rechargeSDK.initiator = (rechargeDependency.initiator)
        rechargeSDK.initiatorGetFee = (rechargeDependency.initiatorGetFee)
        rechargeSDK.currency = walletDetails.getWalletCurrencyCode()
        rechargeSDK.bearerCode = rechargeDependency.bearerCode ?: ""
        rechargeSDK.serviceCode = rechargeDependency.getFeesServiceCode
        rechargeSDK.requestedServiceCode = rechargeDependency.requestServiceCode
        rechargeSDK.receiverIdType = rechargeDependency.operatorIdText
        rechargeSDK.senderIdType = rechargeDependency.senderIdType
        rechargeSDK.rechargeUserRole = rechargeDependency.userRole
        rechargeSDK.source = rechargeDependency.source
        val additionalParams = HashMap<String, Any>()
        // The voucher code is read from confirmationcoreSDK at the moment of the call, so the
        // promo code applied on the confirmation screen is picked up when callRechargeAPI calls
        // this just before the request.
        additionalParams["voucherCode"] = confirmationcoreSDK.getPromoCode()
        additionalParams["voucherAccepted"] = " "
        // The operatorId entry is added only for this one operator code. For every other code the
        // map holds just the two voucher keys.
        if(RechargeotherdataManager.rechargeUiModel.operatorCode.equals("9877223355")){
            additionalParams["operatorId"] = "NCELL"
        }
        rechargeSDK.partnerAdditionalParams = additionalParams

        rechargeSDK.isRechargeSelfFlow = isRechargeSelfFlow
        if (isRechargeSelfFlow) {
            rechargeSDK.rechargeReceiverIdType = ""
        } else {
            rechargeSDK.rechargeReceiverIdType = rechargeDependency.rechargeReceiverIdType
        }
    }

    /**
     * Shows the transaction status screen for a successful or failed recharge
     *
     */
    fun openTransactionSuccess(
        context: Context,
        showError: Boolean,
        transactinId: String,
        message: String,
        timeStamp: String,
        errorCode: String
    ) {
        println("error code ==" + errorCode + "  timestamp=== " + timeStamp)
        val transactionconfirmationcoreModel = TransactionconfirmationcoreModel()
        val transactionstatusModel = TransactionstatusModel()
        transactionstatusModel.setRemarks(RechargeotherdataManager.rechargeUiModel.remarksText)
        // errorcodeTmp maps the literal BL005 to AUTH03 before it reaches
        // getTransactionStatusList. Every other code passes through unchanged.
        var errorcodeTmp = errorCode
        try {
            if (errorCode.isNotEmpty()) {
                if (errorCode.equals("BL005")) {
                    errorcodeTmp = "AUTH03"
                }
            }
            // Closes the PIN, any earlier status screen and the confirmation screen if their
            // finish callbacks are set. Any exception is swallowed so that the new status screen
            // still opens, though the remaining closes in the block are skipped.
            if (confirmationcoreSDK.verifypinViewCallback != null) confirmationcoreSDK.verifypinViewCallback
                .finishActivity()
            if (confirmationcoreSDK.transactionstatusFinishCallback != null) confirmationcoreSDK.transactionstatusFinishCallback
                .finishActivity()
            if (confirmationcoreSDK.transactionconfirmationFinishCallBack != null) confirmationcoreSDK.transactionconfirmationFinishCallBack
                .finishActivity()
        }catch (e:Exception){}
        // On failure the screen shows a retry primary button and a go-home secondary button, with
        // add-to-favourites turned off and TransactionSuccessCallbackOne handling the buttons.
        if (showError) {
            transactionstatusModel.setAmountText(
                ConfirmationutilsUtility.getSpannableText(
                    walletDetails.getWalletCurrencySymbol() + CommonUtils.formatedAmount(
                        RechargeotherdataManager.rechargeUiModel.amount
                    ),
                    currencySize,
                    walletDetails.getWalletCurrencySymbol()
                )
            )
            transactionstatusModel.setStatusTitle(context.resources.getString(R.string.recharge_paymentfail_text))
            transactionstatusModel.setStatusSubTitle(message)
            transactionstatusModel.setStatusDrawable(context.resources.getDrawable(R.drawable.transaction_failed_icon))
            transactionstatusModel.setPrimaryButtonText(context.resources.getString(R.string.recharge_paymentretry_text))
            transactionstatusModel.setSecondaryButtonText(
                context.resources.getString(
                    R.string.recharge_gotohome_text
                )
            )
            val data = TransactionstatusDetails()
            data.setDetailsLabel(
                context.resources.getString(R.string.recharge_transactionid_text)
            )
            data.setDetailsValue(transactinId)

            confirmationcoreSDK.setShowAddFavourites(false)
            confirmationcoreSDK.setTransactionstatusFlowCallback(
                TransactionSuccessCallbackOne(
                    context
                ) as TransactionstatusFlowCallBack
            )

            getTransactionStatusList(
                transactionstatusModel,
                TransactionStatusType.FAILURE,
                errorcodeTmp,
                rechargeDependency.requestServiceCode
            )
        } else {
            // On success, favourites are offered only when isShowFavorites is set, and
            // favouriteAddDeleteInit wires the add and delete actions for this transaction id.
            prepareTransactionSuccessStatus(message, transactionstatusModel, context)
            if (rechargeDependency.isShowFavorites) {
                confirmationcoreSDK.setShowAddFavourites(true)
                confirmationcoreSDK.setFavourited(!RechargeotherdataManager.rechargeUiModel
                    .isFavorited)
                favouriteAddDeleteInit(context, transactinId)
            }
            confirmationcoreSDK.setTransactionstatusFlowCallback(
                TransactionSuccessCallbackTwo(
                    context
                ) as TransactionstatusFlowCallBack
            )
            getTransactionStatusList(
                transactionstatusModel,
                TransactionStatusType.SUCCESS,
                null,
                rechargeDependency.requestServiceCode
            )
        }
        // Both branches end here: the detail rows are added, then the model is set and init runs
        // before openTransactionstatus, which needs the new model.
        getTransactionDetails(transactinId, timeStamp, transactionstatusModel)
        transactionconfirmationcoreModel.transactionstatusModel = transactionstatusModel
        confirmationcoreSDK.init(transactionconfirmationcoreModel)
        confirmationcoreSDK.openTransactionstatus(context)
    }

    /**
     * Produces the remark label, a spaced colon and the remarks when remarks are present;
     * otherwise it returns an empty string. getUserInfo passes the result to the payee card.
     */
    private fun getRemarkText(): String {
        val remarks = RechargeotherdataManager.rechargeUiModel.remarksText
        return if (remarks.isNotEmpty()) {
            "${CoreSDK.getInstance().getContext().getString(R.string.recharge_remarks_field_text)} : $remarks"
        } else {
            ""
        }
    }

    /**
     * Builds the status detail rows. The name row is added first, because the mobile and operator
     * rows are appended only afterwards; the id and date rows follow when present. For example,
     * with a known name, an id and a timestamp the order is name, mobile, operator, id, date; with
     * none of those only mobile and operator remain.
     */
    private fun getTransactionDetails(
        transactinId: String,
        timeStamp: String,
        transactionstatusModel: TransactionstatusModel
    ) {
        val res = CoreSDK.getInstance().getContext().resources
        val transactionstatusDetailsList: MutableList<TransactionstatusDetails> = ArrayList()
        // Add Mobile Number
        val conMobiledetails = TransactionstatusDetails()
        conMobiledetails.setDetailsLabel(
            res.getString(R.string.recharge_mobile_number_text)
        )
        conMobiledetails.setDetailsValue(
            RechargeotherdataManager.rechargeUiModel.mobileNumber
        )


        if (RechargeotherdataManager.rechargeUiModel.firstName.isNotEmpty() && !RechargeotherdataManager.rechargeUiModel.firstName.equals("UNKNOWN")) {
            val nameDetails = TransactionstatusDetails()
            nameDetails.setDetailsLabel(res.getString(R.string.rechargeothers_name_text))
            nameDetails.setDetailsValue(RechargeotherdataManager.rechargeUiModel.firstName)
            transactionstatusDetailsList.add(nameDetails)
        }

        // Add Operator image and text
        val conOperatordetails = TransactionstatusDetails()
        conOperatordetails.setDetailsLabel(
            res.getString(R.string.recharge_board_text)
        )
        conOperatordetails.setDetailsValue(
            RechargeotherdataManager.rechargeUiModel.operatorName
        )
        conOperatordetails.setDetailsDefaultImage(R.drawable.rechargeother_common_icon)
        conOperatordetails.setDatailsImageUrl(RechargeotherdataManager.rechargeUiModel.operatorImage)
        transactionstatusDetailsList.add(conMobiledetails)
        transactionstatusDetailsList.add(conOperatordetails)

        // Add TransactionId
        if (transactinId.isNotEmpty()) {
            val transactionIdDetails = TransactionstatusDetails()
            transactionIdDetails.setDetailsLabel(
                res.getString(R.string.recharge_transactionid_text)
            )
            transactionIdDetails.setDetailsValue(transactinId)
            transactionstatusDetailsList.add(transactionIdDetails)
        }
        // Add transaction date
        if (!timeStamp.isNullOrBlank()) {
            val templateDetails = TransactionstatusDetails()
            templateDetails.setDetailsLabel(
                res.getString(R.string.recharge_success_date_text)
            )
            templateDetails.setDetailsValue(
                MoneyUtils.getDisplayFormattedDateWithSpace(timeStamp)

            )
            transactionstatusDetailsList.add(templateDetails)
        }
        // At last add all details in model object
        transactionstatusModel.setTransactionDetailsList(transactionstatusDetailsList)
    }

    /**
     * Fills the success status with the same symbol-sized amount text as the failure branch, the
     * caller's message as the subtitle, and another-payment and go-home buttons.
     */
    private fun prepareTransactionSuccessStatus(
        message: String,
        transactionstatusModel: TransactionstatusModel,
        context: Context
    ) {

        transactionstatusModel.setAmountText(
            ConfirmationutilsUtility.getSpannableText(
                walletDetails.getWalletCurrencySymbol() +  CommonUtils.formatedAmount(
                    RechargeotherdataManager.rechargeUiModel.amount
                ),
                currencySize,
                walletDetails.getWalletCurrencySymbol()
            )
        )
        transactionstatusModel.setStatusTitle(context.resources.getString(R.string.recharge_paymentsuccess_text))
        transactionstatusModel.setStatusSubTitle(message)
        transactionstatusModel.setStatusDrawable(context.resources.getDrawable(R.drawable.transactionstatus_success_icon))
        transactionstatusModel.setPrimaryButtonText(context.resources.getString(R.string.recharge_anotherpayment_text))
        transactionstatusModel.setSecondaryButtonText(context.resources.getString(R.string.recharge_gotohome_text))
    }

    /**
     * Resets the UI model, then starts rechargeDependency.showClass with CLEAR_TASK together with
     * NEW_TASK. This clears the existing task so the launch screen becomes its root.
     */
    fun showLaunchScreen(context: Context) {
        RechargeotherdataManager.rechargeUiModel = Rechargeothermodel()
        val intent = Intent(context, rechargeDependency.showClass)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * Sets the fetch callbacks before initFetchRecentModule and passes favouriteServiceCode as the
     * serviceId parameter for recents. The delete request type set here is later overwritten by
     * initateDeleteFavourite with rechargeDependency.deleteType.
     */
    fun setFavouritesDependency() {
        favouriteDependency.setDeleteFavouiteRequestType(rechargeDependency.deleteFavouiteRequestType)
        favouriteDependency.fetchfavouriteFlowCallBack = FavouritesFetchCallback()
        favouriteDependency.fetchRecentsFlowCallBack = RecentsFetchCallback()
        favouriteDependency.initFetchRecentModule()
        val fetchrecentsAdditionalParams = HashMap<String, Any>()
        fetchrecentsAdditionalParams["serviceId"] = rechargeDependency.favouriteServiceCode
        favouriteDependency.setFetchRecentAdditionalParams(fetchrecentsAdditionalParams)
        favouriteDependency.initFetchfavouriteModule()

    }

    /**
     * Hands control to ManagefavouriteRouter with the caller's context and dependency.
     */
    fun startManageFav(context: Context, managefavouriteDependency: ManagefavouriteDependency) {
        ManagefavouriteRouter.init(context, managefavouriteDependency)
    }

    /**
     * Only installs the browse-plan callback on rechargeSDK. It must be called before a
     * browse-plan result arrives for the router to receive it.
     */
    fun setBrowsePlanDependency() {
        rechargeSDK.browsePlanFlowCallBack = BrowsePlanCallback()
    }

    /**
     * Only configures the delete with the type, the favourite id from the UI model, the user id
     * from PlatformDataManager and a callback wrapping the given view model. It does not send the
     * delete itself.
     */
    fun initateDeleteFavourite(deleteFavouriteViewModel: DeletefavouriteViewModel) {
        favouriteDependency.setDeleteFavouiteRequestType(rechargeDependency.deleteType)
        favouriteDependency.setDeleteFavouiteFavId(RechargeotherdataManager.rechargeUiModel.favouriteId)
        favouriteDependency.setDeleteFavouiteUserId(PlatformDataManager.getMoneyUserInfo().userID)
        favouriteDependency.setDeletefavouriteFlowCallBack(RechargeotherRouterInitateDeleteFavourite(deleteFavouriteViewModel) as DeletefavouriteFlowCallBack)
    }

    /**
     * Attaches one another-payment button, whose action calls openRechargeScreen, along with the
     * service code, error code, wallet currency code and wallet type id. On success the error code
     * is null.
     */
    fun getTransactionStatusList(
        statusModel: TransactionstatusModel,
        status: TransactionStatusType,
        errorCode: String?,
        serviceCode: String?
    ) {
        val transactionstatusInfoDetailsList: MutableList<MobiquityTransactionStatusInfoModel> =
            ArrayList()
        val anotherPayment = MobiquityTransactionStatusInfoModel()
        anotherPayment.setButtonLabel(CoreSDK.getInstance().getContext().resources.getString(R.string.recharge_anotherpayment_text))
        anotherPayment.setButtonImageName(R.drawable.recharge__other_icon)
        anotherPayment.setButtonAction {
            openRechargeScreen()
            Unit
        }
        statusModel.setServiceCode(serviceCode)
        statusModel.setErrorCode(errorCode)
        statusModel.setCurrencyCode(walletDetails.getWalletCurrencyCode())
        statusModel.setProductId(walletDetails.getWalletTypeId())
        transactionstatusInfoDetailsList.add(anotherPayment)
        statusModel.setTransactionStatusInfoDetailsList(
            transactionstatusInfoDetailsList,
            status
        )
    }


    /**
     * Replaces the edit callback on the current rechargeDependency. initDependency calls it after
     * storing a new dependency, since a later replacement would drop it.
     */
    fun initiateEditFavorite() {
        rechargeDependency.rechargeotherEditFlowBack = RechargeotherEditFavFlowBack()
    }

    /**
     * Each call creates a new delete view model and passes it, with the transaction id and
     * context, to the favourites callback on the status screen.
     */
    fun favouriteAddDeleteInit(context: Context, transactioId: String) {
        val viewModel = DeletefavouriteModule.createDeletefavouriteViewModel()
        confirmationcoreSDK.setTransactionstatusFavouritesCallback(
            RechargeotherRouterFavouriteAddDeleteInit(
                viewModel,
                transactioId,
                context
            ) as TransactionstatusFavouritesCallback
        )
    }

    fun getRechargeOtherFinishCallback(): RechargeotherFinishCallback? {
        return rechargeotherFinishActivityCallback
    }

    fun setRechargeOtherFinishCallback(rechargeOtherFinishActivityCallback: RechargeotherFinishCallback) {
        this.rechargeotherFinishActivityCallback = rechargeOtherFinishActivityCallback
    }

    /**
     * Refreshes the wallet, closes the details activity, emits a clear on clearFieldSubject, then
     * closes the status and confirmation screens. All of it sits in one try block, so an exception
     * from an earlier step skips the later ones silently; for example, a failing details-activity
     * finish means no clear is emitted.
     */
    fun openRechargeScreen() {
        try {
            walletDetails = Genericutils.setInitialWalletValue()
            if (getRechargeOtherFinishCallback() != null) {
                getRechargeOtherFinishCallback()!!.finishRechargeOtherDetailsActivity()
            }
            clearFieldSubject.onNext(true)
            if (confirmationcoreSDK.transactionstatusFinishCallback != null) {
                confirmationcoreSDK.transactionstatusFinishCallback
                    .finishActivity()
            }
            if (confirmationcoreSDK.transactionconfirmationFinishCallBack != null) {
                confirmationcoreSDK.transactionconfirmationFinishCallBack
                    .finishActivity()
            }
        }catch (e:Exception){}
    }
}
