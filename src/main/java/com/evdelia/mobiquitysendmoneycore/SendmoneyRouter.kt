/*
 * Runs a send-money flow as one shared singleton that launches its screens and passes state
 * between them. init stores the SendmoneyDependency, prepares the QR, user-info and favourite
 * SDKs, then starts SendmoneycoreActivity. The input and amount screens fill the receiver fields
 * and amount. startTransactionConfirmation builds the confirmation rows and sets netAmount,
 * startPinScreen and callSendMoneyRegistered then use that netAmount, and openTransactionSuccess
 * shows the status page and its favourite actions. Call init first, because most methods read the
 * lateinit sendmoneyDependency, and call startTransactionConfirmation before the PIN or API steps,
 * or netAmount is still an empty pair.
 */
package com.evdelia.mobiquitysendmoneycore

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.util.Log

import com.evdelia.consumeruserinformacore.UserinformacoreSDK
import com.evdelia.consumeruserinformacore.userinformacore.UserinformacoreFlowCallBack
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.mobiquityfavouritesdk.FavouriteoperationSDK
import com.evdelia.mobiquityfavouritesdk.addfavourite.AddfavouriteFlowCallBack
import com.evdelia.mobiquityfavouritesdk.addfavourite.AddfavouriteModule
import com.evdelia.mobiquityfavouritesdk.addfavourite.AddfavouriteViewModel
import com.evdelia.mobiquityfavouritesdk.data.FavouriteoperationEndpointConstants
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteFlowCallBack
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteModule
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteViewModel
import com.evdelia.mobiquityfavouritesdk.fetchfavourite.FetchfavouriteFlowCallBack
import com.evdelia.mobiquityfavouritesdk.fetchfavourite.model.FetchfavouriteDetails
import com.evdelia.mobiquityfavouritesdk.fetchrecents.FetchrecentsFlowCallBack
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsSuccessUiModel
import com.evdelia.mobiquitymanagefavouritecore.ManagefavouriteDependency
import com.evdelia.mobiquitymanagefavouritecore.ManagefavouriteRouter
import com.evdelia.mobiquitymanagefavouritecore.managefavourite.ManagefavouriteFinishCallback
import com.evdelia.mobiquitymanagefavouritecore.managefavourite.ManagefavouriteFlowCallback
import com.evdelia.mobiquitymanagefavouritecore.managefavourite.model.ManagefavouriteDetailsModel
import com.evdelia.mobiquityscanqrcore.ScanqrSDK
import com.evdelia.mobiquityscanqrcore.scanqr.ScanqrFlowUICallBack
import com.evdelia.mobiquitysendmoneycore.sendmoneyanimation.SendmoneyanimationViewcallback
import com.evdelia.mobiquitysendmoneycore.sendmoneycore.PartnerData
import com.evdelia.mobiquitysendmoneycore.sendmoneycore.SendmoneycoreActivity
import com.evdelia.mobiquitysendmoneycore.sendmoneycore.SendmoneycoreFetchFavouritesCallback
import com.evdelia.mobiquitysendmoneycore.sendmoneycore.SendmoneycoreViewCallback
import com.evdelia.mobiquitysendmoneycore.sendmoneyinput.SendmoneyinputActivity
import com.evdelia.mobiquitysendmoneycore.sendmoneyinput.SendmoneyinputFinishActivityCallBack
import com.evdelia.mobiquitysendmoneycore.sendmoneyinputamount.SendmoneyinputamountActivity
import com.evdelia.mobiquitysendmoneycore.sendmoneyinputamount.SendmoneyinputamountAddmoneyCallback
import com.evdelia.mobiquitysendmoneycore.sendmoneyinputamount.SendmoneyinputamountFinishActivityCallBack
import com.evdelia.mobiquitysendmoneysdk.SendmoneySDK
import com.evdelia.mobiquitysendmoneysdk.sendmoney.SendmoneyFlowCallBack
import com.evdelia.mobiquitysendmoneysdk.sendmoney.SendmoneyModule
import com.evdelia.mobiquitysendmoneysdk.sendmoney.SendmoneyViewModel
import com.evdelia.mobiquitysendmoneysdk.sendmoney.model.SendmoneyFeesResponse
import com.evdelia.mobiquitysendmoneysdk.sendmoney.model.SendmoneyRegisterResponse
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteDetailsModel
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteModel
import com.evdelia.mobiquityuilibrary.genericutils.Genericutils
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet
import com.evdelia.moneyplatformsdk.utils.MoneyUtils
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreModel
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreSDK
import com.evdelia.transactionconfirmationcore.confirmationutils.ConfirmationutilsUtility
import com.evdelia.transactionconfirmationcore.promocode.model.Params
import com.evdelia.transactionconfirmationcore.promocode.model.User
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionconfirmationFlowCallBack
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationAccountDetails
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationAmoutDetails
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationCouponCodeDetails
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
import com.evdelia.transactionconfirmationcore.util.Utility
import com.evdelia.transactionconfirmationcore.verifypin.VerifypinFlowCallBack

import org.json.JSONException
import org.json.JSONObject

/**
 * A Kotlin object, so every field below is one process-wide value shared by all screens and
 * callbacks, and it lasts from one transfer to the next unless a method overwrites it.
 */
object SendmoneyRouter {
    var amount: String = ""
    /**
     * Whether this is empty picks the registered or unregistered path in getUserInfo,
     * callSendMoneyRegistered, openTransactionSuccess and initateAddFavouriteDependency.
     * nonRegFlow clears it to force the unregistered path.
     */
    var reciverUserName: String = ""
    var reciverUserFName: String = ""
    var reciverUserLName: String = ""
    /**
     * Receiver's mobile number. It is sent as the receiver id value, shown on the status page,
     * used as the favourite msisdn and checked with Utility.isUserFavorited.
     */
    var mobileNumber: String = ""
    /**
     * Passed as the favourite user code when a favourite is added.
     */
    var agentCode: String = ""
    /**
     * lateinit: any read before init assigns it throws UninitializedPropertyAccessException, and
     * that includes initVerifyMobileNumber and every navigation method.
     */
    lateinit var sendmoneyDependency: SendmoneyDependency

    /**
     * Finish callbacks registered by the input screens through their setters and handed back by
     * the matching getters. Reading one before it is set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sendmoneyinputFinishActivityCallBack: SendmoneyinputFinishActivityCallBack
    private lateinit var sendmoneyinputamountFinishActivityCallBack: SendmoneyinputamountFinishActivityCallBack
    private lateinit var sendmoneyanimationViewCallback: SendmoneyanimationViewcallback

    /**
     * Public lateinit callbacks assigned from outside this object. They stay unset until some
     * screen assigns them.
     */
    lateinit var sendmoneyViewCallback: SendmoneycoreViewCallback
    lateinit var sendmoneyinputamountAddmoneyCallback: SendmoneyinputamountAddmoneyCallback
    lateinit var sendmoneyFetchFavouritesCallback: SendmoneycoreFetchFavouritesCallback

    /**
     * A single confirmation SDK instance is reused across the confirmation, PIN and status steps.
     * Each step calls init on it again with a new TransactionconfirmationcoreModel, and the promo
     * code set on it during confirmation is read back in callSendMoneyRegistered.
     */
    val confirmationcoreSDK = TransactionconfirmationcoreSDK()
    val sendmoneySDK = SendmoneySDK()
    val managefavouriteDependency: ManagefavouriteDependency = ManagefavouriteDependency()
    /**
     * Rows handed to the manage-favourites screen. setFavDependecy clears and refills it on each
     * call, so rows do not pile up across opens.
     */
    val arraylistSendMoney = ArrayList<ManagefavouriteDetailsModel>()
    /**
     * Holds the last successful transfer response, stored by onSendMoneySuccess only.
     * initateAddFavouriteDependency reads its transaction id as the favourite reference id.
     */
    var sendmoneyRegisterResponse: SendmoneyRegisterResponse = SendmoneyRegisterResponse()


    val favouriteDependencySendMoney = FavouriteoperationSDK()

    /**
     * Id of the favourite to delete, read by initateDeleteFavourite. It must be assigned before
     * that call, otherwise the empty default is sent.
     */
    var favouriteId: String = ""
    var favoritedProductId: String = ""
        set
    var favoritedCurrencyCode: String = ""
        set

    /**
     * Recent and favourite lists with their UI models. setFavDependecy builds the manage list from
     * favListModelPay's size and favouritesListPay's entries.
     */
    var recentListPay: List<FetchrecentsSuccessUiModel>? = null
        set

    var recentListModelPay: FavouriteModel = FavouriteModel()
        set

    /**
     * Set to true by moveToInputScreen. It can also be set through the JVM-renamed setter near the
     * end.
     */
    var isMobileNumberFlow: Boolean = false
        set


    val favArrayList: ArrayList<FavouriteDetailsModel> = ArrayList()


    /**
     * Raw favourites, indexed in step with favListModelPay's manage list in setFavDependecy.
     */
    var favouritesListPay: Array<FetchfavouriteDetails>? = null
        set

    var favListModelPay: FavouriteModel = FavouriteModel()
        set

    var mobiquityUserWalletForQr: MobiquityUserWallet? = null
        set
    var isUserFavorited: Boolean = false
        set

    var isToolTipShown: Boolean = false

    /**
     * Scale value passed with the currency symbol to ConfirmationutilsUtility.getSpannableText for
     * the balance line.
     */
    const val currencySize: Float = 0.7f

    /**
     * Starts as an empty wallet, and init replaces it with Genericutils.setInitialWalletValue().
     * Its currency code and type id pick the fee entries and are sent as the transfer currency and
     * product id.
     */
    var mobiquityUserWallet: MobiquityUserWallet = MobiquityUserWallet()
        set
    /**
     * Label and value of the net payable row. setFeesCharges resets it and getNetPayableAmount
     * fills it, and openTransactionSuccess passes the second value to the fee details.
     */
    var netPayableDetails: Pair<String, String> = Pair("", "")
        set

    /**
     * first is the amount string sent to the API, the PIN screen and the status model; second is
     * the styled text shown on the confirmation and status pages. Both come from
     * MoneyUtils.getNetAmountToTransfer.
     */
    var netAmount: Pair<String, SpannableStringBuilder> = Pair("", SpannableStringBuilder(""))
        set

    /**
     * Entry point: sets up the SDKs this flow uses and then opens the core send-money screen with
     * the flags from the dependency.
     */
    fun init(context: Context, dependency: SendmoneyDependency) {
        // Must be assigned first, because initVerifyMobileNumber reads
        // sendmoneyDependency.workspaceIdUserinfo a few lines below.
        sendmoneyDependency = dependency
        mobiquityUserWallet = Genericutils.setInitialWalletValue()
        sendmoneySDK.init()
        // The QR and user-info SDKs are initialised without opening a screen; only their callbacks
        // are registered here.
        scanqrInit()
        initVerifyMobileNumber()
        favouriteDependencySendMoney.initDeletefavouriteModule()
        favouriteDependencySendMoney.initAddfavouriteModule()
        // The screen is launched last, once every callback and module it may use is in place.
        val intent = Intent(context, SendmoneycoreActivity::class.java)
        intent.flags = sendmoneyDependency.getSendmoneyActivityFlags()
        context.startActivity(intent)
    }

    /**
     * Creates a local ScanqrSDK and hands that same instance to its UI callback, so the callback
     * can reach the SDK that raised it.
     */
    private fun scanqrInit() {
        val scanqrSDK = ScanqrSDK()
        scanqrSDK.initWithoutLaunching()
        scanqrSDK.setScanqrFlowUiCallBack(SendmoneyRouterScanqrInit(scanqrSDK))
    }

    /**
     * Prepares the user-info SDK used to verify a mobile number. It takes its workspace id from
     * the dependency, so init must run first.
     */
    fun initVerifyMobileNumber() {
        val userinformacoreSDK = UserinformacoreSDK()
        userinformacoreSDK.initWithoutLaunch()
        userinformacoreSDK.workspaceId = sendmoneyDependency.workspaceIdUserinfo
        userinformacoreSDK.setUserinforFlowCallback(SendmoneyRouterInitVerifyMobileNumber())
    }

    /**
     * Marks the mobile-number flow before starting the input screen.
     */
    fun moveToInputScreen(context: Context) {
        isMobileNumberFlow = true
        val intent = Intent(context, SendmoneyinputActivity::class.java)
        intent.flags = sendmoneyDependency.getSendmoneyActivityFlags()
        context.startActivity(intent)
    }

    /**
     * Opens the amount screen using the dependency's scan-QR activity flags, not the send-money
     * flags used in moveToInputScreen.
     */
    fun moveToAmountScreen(context: Context) {
        val intent = Intent(context, SendmoneyinputamountActivity::class.java)
        intent.flags = sendmoneyDependency.getScanqrActivityFlags()
        context.startActivity(intent)
    }

    /**
     * Builds the coupon row with "Apply" as its value and its commission, hidden and net-payable
     * flags off. startTransactionConfirmation adds it only when getCouponCodeStatus() is true.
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
    Input : context, amount, fees response
    Description : A function to open the transaction confirmation screen
     */
    fun startTransactionConfirmation(context: Context, amount: String, getFeeResponse: SendmoneyFeesResponse) {
        // Kept in the field so getNetPayableAmount and the add-favourite step can read it later.
        this.amount = amount
        val transactionconfirmationcoreModel = TransactionconfirmationcoreModel()
        val transactionconfirmationModel = TransactionconfirmationModel()
        transactionconfirmationModel.transactionConfirmationPageTitle = context.resources.getString(R.string.sendmoney_title_text)
        val amountDetailsModel = TransactionconfirmationAmoutDetails()
        // Splits the fee response into the amount string sent onward (first) and the styled
        // display text (second), using the current wallet's currency code and type id.
        netAmount = MoneyUtils.getNetAmountToTransfer(getFeeResponse, amount, mobiquityUserWallet.getWalletCurrencyCode(), mobiquityUserWallet.getWalletTypeId())
        amountDetailsModel.amoutDetailsAmount = netAmount.second
        amountDetailsModel.amoutDetailsTitle = context.resources.getString(R.string.sendmoney_amount_transferred_label) + " (${mobiquityUserWallet.getWalletCurrencyName()})"
        val couponCodeDetail = getCouponCodeDetails(context)
        // Rows are added in this order: payee, amount, then fee rows from setFeesCharges, then the
        // optional coupon, and finally the payer account. The confirmation screen receives them in
        // that sequence.
        transactionconfirmationModel.transactionconfirmationList.add(getUserInfo())
        transactionconfirmationModel.transactionconfirmationList.add(amountDetailsModel)
        // May add a service charge row followed by a net payable row, or a commission row, or
        // nothing, depending on the fee model.
        setFeesCharges(getFeeResponse, transactionconfirmationModel)
        if (sendmoneyDependency.getCouponCodeStatus()) {
            transactionconfirmationModel.transactionconfirmationList.add(couponCodeDetail)
        }
        // The promo-code user and params below are registered on the SDK before init and before
        // the screen opens. Their mobile numbers come from the logged-in user's info.
        val user = User()
        user.setEmail(PlatformDataManager.getMoneyUserInfo().getEmail())
        user.setMobile(PlatformDataManager.getMoneyUserInfo().getUserMobileNumber())
        user.setName(PlatformDataManager.getUserDataModel().getFirstName() + PlatformDataManager.getUserDataModel().getLastName());
        confirmationcoreSDK.setPromoCodeUserDetails(user)

        // Blank merchant and payment mode with service code "P2P". The transaction amount is the
        // raw entered amount, not netAmount.
        val promoCodeParams = Params()
        promoCodeParams.setMerchant(" ")
        promoCodeParams.setMobile(PlatformDataManager.getMoneyUserInfo().getUserMobileNumber())
        promoCodeParams.setPaymentMode(" ")
        promoCodeParams.setServiceCode("P2P")
        promoCodeParams.setTransactionAmount(amount)
        confirmationcoreSDK.setPromoCodeParams(promoCodeParams)
        confirmationcoreSDK.setPromoCodeLang("en")
        // Each transfer starts with no promo code: a code applied to an earlier one is not sent again.
        confirmationcoreSDK.setPromoCode("")

        // The payer account row always goes last.
        transactionconfirmationModel.transactionconfirmationList.add(getAccountDetails())
        transactionconfirmationModel.transactionConfirmationButtonText = context.resources.getString(R.string.sendmoney_transfer_label)
        transactionconfirmationcoreModel.setTransactionconfirmationModel(transactionconfirmationModel)
        transactionconfirmationcoreModel.setAmount(amount)
        // init receives a new model, which replaces any earlier model the shared confirmation SDK
        // held.
        confirmationcoreSDK.init(transactionconfirmationcoreModel)
        // TransactionConfirmationCallback receives the confirm action from the screen opened on
        // the next line.
        confirmationcoreSDK.setTransactionconfirmationFlowCallback(TransactionConfirmationCallback(context))
        confirmationcoreSDK.openTransactionConfirmation(context)
    }


    /**
     * Builds the "from" row for the user's wallet. The balance text is the label, then the wallet
     * currency symbol, then the formatted user wallet amount, styled through getSpannableText with
     * currencySize and the symbol.
     */
    private fun getAccountDetails(): TransactionconfirmationPayerDetails {
        val accountDetails = TransactionconfirmationAccountDetails()
        // Every string and drawable here comes from the CoreSDK context, not from a passed-in
        // context.
        accountDetails.accountDetailsValue = (ConfirmationutilsUtility.getSpannableText(CoreSDK.getInstance().getContext().resources.getString(R.string.sendmoney_balance_label)
                + mobiquityUserWallet.getWalletCurrencySymbol() + CommonUtils.formatedAmount(PlatformDataManager.getUserInfo().getUserWallet()), currencySize, mobiquityUserWallet.getWalletCurrencySymbol()))
        accountDetails.accountDetailsTitle = CoreSDK.getInstance().getContext().resources.getString(R.string.sendmoney_mywallet_label) + " - " + mobiquityUserWallet.getWalletCurrencyName()
        accountDetails.accountDetailsDrawable = CoreSDK.getInstance().getContext().resources.getDrawable(R.drawable.sendmoney_wallet_icon)
        accountDetails.setAccountDetailsCurrencyCode(mobiquityUserWallet.getWalletCurrencyCode())
        val payerDetails = TransactionconfirmationPayerDetails()
        payerDetails.otherDetailsTitle = CoreSDK.getInstance().getContext().resources.getString(R.string.sendmoney_from_label)
        payerDetails.setAccountDetails(accountDetails)
        return payerDetails
    }

    /**
     * Opens PIN entry for netAmount.first. It needs startTransactionConfirmation to have run
     * first, or the amount is the empty default.
     */
    internal fun startPinScreen(context: Context) {
        val transactionconfirmationcoreModel = TransactionconfirmationcoreModel()
        transactionconfirmationcoreModel.verifyPinToolbarText = ""
        transactionconfirmationcoreModel.verifyPinLength = CoreSDK.getInstance().getPinMaxLength()
        // The pin length comes from CoreSDK. PinScreenCallback gets the entered pin, and the pin
        // reaches the API through callSendMoneyRegistered.
        transactionconfirmationcoreModel.setAmount(netAmount.first)
        confirmationcoreSDK.setVerifypinFlowCallback(PinScreenCallback(context))
        confirmationcoreSDK.init(transactionconfirmationcoreModel)
        confirmationcoreSDK.openVerifypin(context)
    }

    /**
     * Builds the "to" row from the receiver fields and the remark, with the layout picked by
     * whether reciverUserName is set.
     */
    private fun getUserInfo(): TransactionconfirmationPayeeInfo {
        val infoDialogList = TransactionconfirmationPayeeInfo()
        infoDialogList.userInfoTitle = CoreSDK.getInstance().getContext().resources.getString(R.string.sendmoney_to_label)
        // Registered receiver: first and last name with an initials background. Otherwise an
        // "unknown" label and an unregistered icon are shown, and the mobile number is still set
        // in both cases.
        if (reciverUserName.isNotEmpty()) {
            infoDialogList.setUserFirstName(reciverUserFName)
            infoDialogList.userLastName = reciverUserLName
            infoDialogList.setUserDrawable(CoreSDK.getInstance().getContext().resources.getDrawable(R.drawable.confirmation_initals_background))
        } else {
            infoDialogList.setUserFirstName(CoreSDK.getInstance().getContext().getResources().getString(R.string.sendmoney_unregistered_unknown_text))
            infoDialogList.setUserDrawable(CoreSDK.getInstance().getContext().resources.getDrawable(R.drawable.sendmoney_unregister_icon))
        }
        infoDialogList.userMobilenumber = mobileNumber
        infoDialogList.setRemark(getRemark())
        return infoDialogList
    }

    /**
     * With remarks "rent" this returns the remarks label followed by " : rent". With empty remarks
     * it returns an empty string.
     */
    private fun getRemark(): String {
        if (sendmoneyDependency.getRemarks().isNotEmpty())
            return CoreSDK.getInstance().getContext().getString(R.string.sendmoney_remarks_label) + " : " + sendmoneyDependency.getRemarks()
        else
            return ""
    }

    /**
     * Returns null when MoneyUtils finds no service charge amount for this wallet, and callers
     * then add no row. The label is the Pair's second value turned into a string.
     */
    private fun getServiceCharge(response: SendmoneyFeesResponse): TransactionconfirmationPayableDetails? {
        val serviceCharge = MoneyUtils.getServiceCharge(response, mobiquityUserWallet.getWalletCurrencyCode(), mobiquityUserWallet.getWalletTypeId())
        val amount = serviceCharge.first
        val title = serviceCharge.second
        if (amount.isNotEmpty()) {
            val infoDialogList = TransactionconfirmationPayableDetails()
            infoDialogList.payableDetailsLabel = title.toString()
            infoDialogList.payableDetailsValue = amount
            return infoDialogList
        } else {
            return null
        }
    }

    /**
     * Same pattern as getServiceCharge but for commission. An empty amount gives null and no row.
     */
    private fun getCommissionCharge(getFeesResponse: SendmoneyFeesResponse): TransactionconfirmationPayableDetails? {
        val commissionCharge = MoneyUtils.getCommissionCharges(getFeesResponse, mobiquityUserWallet.getWalletCurrencyCode(), mobiquityUserWallet.getWalletTypeId())
        val amount = commissionCharge.first
        val title = commissionCharge.second
        if (amount.isNotEmpty()) {
            val infoDialogList = TransactionconfirmationPayableDetails()
            infoDialogList.payableDetailsLabel = title.toString()
            infoDialogList.payableDetailsValue = amount
            return infoDialogList
        } else {
            return null
        }
    }

    /**
     * Builds the net payable row. It needs amount to parse as a number and the first service
     * charge entry to have an amount.
     */
    private fun getNetPayableAmount(response: SendmoneyFeesResponse): TransactionconfirmationPayableDetails {
        val infoDialogList = TransactionconfirmationPayableDetails()
        val tranfuxAmount = amount.toDouble()
        val serviceCharge = response?.getMessage()?.getServiceCharge()
        // Only element 0 of the service charge list is used. If that chain gives null, the !! on
        // the next line throws NullPointerException.
        val serviceFee = serviceCharge?.get(0)?.getAmount()
        // Example: amount "100" and a fee of "5" give 105.0, and its text "105.0" is what
        // MoneyUtils.getNetPayableCharge formats.
        val netAmount = tranfuxAmount + serviceFee!!.toDouble()
        infoDialogList.payableDetailsLabel = CoreSDK.getInstance().getContext().getString(R.string.sendmoney_netpay_text)
        infoDialogList.payableDetailsValue = MoneyUtils.getNetPayableCharge(response, mobiquityUserWallet.getWalletCurrencyCode(), mobiquityUserWallet.getWalletTypeId(), netAmount.toString())
        // setFeesCharges clears netPayableDetails and this fills it. openTransactionSuccess reads
        // its second value for the fee rows, so if no net payable row was built in this flow it
        // stays empty.
        netPayableDetails = Pair(CoreSDK.getInstance().getContext().getString(R.string.net_payable), infoDialogList.payableDetailsValue.toString())
        return infoDialogList
    }

    /*
    Input : context, pin
    Description : A function to call the sendmoney API and transact
     */
    internal fun callSendMoneyRegistered(contex: Context, pin: String) {
        // The SDK is initialised again, and every request field is set on it before the view model
        // is created and called.
        sendmoneySDK.init()
        sendmoneySDK.setSendMoneyCurrency(mobiquityUserWallet.getWalletCurrencyCode())
        sendmoneySDK.setSendMoneyRegisterInitiator(sendmoneyDependency.sendMoneyRegisterInitiator)
        sendmoneySDK.setSendMoneyReceiverIdType(sendmoneyDependency.sendMoneyReceiverIdType)
        sendmoneySDK.setSendMoneyReceiverUserRole(sendmoneyDependency.sendMoneyReceiverUserRole)
        sendmoneySDK.setSendMoneySenderIdType(sendmoneyDependency.sendMoneySenderIdType)
        sendmoneySDK.setSendMoneySenderUserRole(sendmoneyDependency.sendMoneySenderUserRole)
        sendmoneySDK.setSendMoneyProductId(mobiquityUserWallet.getWalletTypeId())
        sendmoneySDK.setSendMoneyPin(pin)
        sendmoneySDK.setSendMoneyReceiverIdentificationNo(sendmoneyDependency.sendMoneyReceiverIdentificationNo)
        sendmoneySDK.setSendMoneySenderIdentificationNo(sendmoneyDependency.sendMoneySenderIdentificationNo)
        sendmoneySDK.setSendMoneyReceiverIdValue(mobileNumber)
        sendmoneySDK.setSendMoneySenderIdValue(PlatformDataManager.getMoneyUserInfo().getUserMobileNumber())
        sendmoneySDK.setServiceCode(sendmoneyDependency.serviceCode)
        sendmoneySDK.setExternalReferenceId(sendmoneyDependency.externalReferenceId)
        sendmoneySDK.setTransactionMode(sendmoneyDependency.transactionMode)
        sendmoneySDK.setRemarks(sendmoneyDependency.getRemarks())
        // The current promo code is sent in a PartnerData under the "partnerData" key, with
        // voucherAccepted left empty.
        val sendMoneyExtraParam = HashMap<String, Any>()
        val partnerData = PartnerData()
        // Reads the promo code held by the shared confirmation SDK. startTransactionConfirmation
        // reset it to an empty string at the start of this transfer.
        partnerData.setVoucherCode(confirmationcoreSDK.getPromoCode())
        partnerData.setVoucherAccepted("")
        sendMoneyExtraParam.put("partnerData",partnerData)
        sendmoneySDK.setSendmoneyExtraParam(sendMoneyExtraParam)
        // The flow callback gets this same view model and the context, so the response can reach
        // onSendMoneySuccess or onSendMoneyTransactionFailed.
        val sendmoneyViewModel = SendmoneyModule.createSendmoneyViewModel()
        sendmoneySDK.sendmoneyFlowCallBack = SendmoneyRouterCallSendMoneyRegistered(contex, sendmoneyViewModel)
        // A non-empty receiver name selects the registered API call. nonRegFlow clears the name,
        // which sends the transfer to the unregistered call. Both calls send netAmount.first.
        if (reciverUserName.isNotEmpty()) {
            sendmoneyViewModel.sendMoneyRegister(netAmount.first)
        } else {
            sendmoneyViewModel.sendMoneyUnRegister(netAmount.first)
        }
    }

    /**
     * The response is stored before the status page opens, so a later add-favourite can use its
     * transaction id.
     */
    internal fun onSendMoneySuccess(context: Context, response: SendmoneyRegisterResponse) {
        sendmoneyRegisterResponse = response
        onSendMoneyTransactionSuccess(context, response)
    }

    /**
     * Failure path: hides the PIN screen loader and shows the status page in error mode. The
     * response is not stored in sendmoneyRegisterResponse.
     */
    internal fun onSendMoneyTransactionFailed(contex: Context, response: SendmoneyRegisterResponse) {
        confirmationcoreSDK.verifypinViewCallback.hideloader()
        openTransactionSuccess(contex, true, response)
    }

    /**
     * Hides the PIN screen loader before opening the status page in success mode.
     */
    private fun onSendMoneyTransactionSuccess(contex: Context, response: SendmoneyRegisterResponse) {
        confirmationcoreSDK.verifypinViewCallback.hideloader()
        openTransactionSuccess(contex, false, response)
    }

    /**
     * Builds the status page for both outcomes. Both share the fee rows and the receiver mobile
     * row. The receiver name row is added only for registered receivers, and success adds
     * transaction id and date rows.
     */
    fun openTransactionSuccess(context: Context, showError: Boolean, sendmoneyRegisterResponse: SendmoneyRegisterResponse) {
        val transactionconfirmationcoreModel = TransactionconfirmationcoreModel()
        val transactionstatusModel = TransactionstatusModel()
        val detailsList = mutableListOf<TransactionstatusDetails>()
        val transactionstatusDetails = TransactionstatusDetails()

        // detailsList and the net payable value go to Utility.getOneStepFeesDetails before any
        // other row is added. If no net payable row was built, the value is empty.
        Utility.getOneStepFeesDetails(detailsList, netPayableDetails.second, mobiquityUserWallet.getWalletCurrencySymbol())

        transactionstatusDetails.setDetailsLabel(context.resources.getString(R.string.sendmoney_success_agentmobileno_text))
        transactionstatusDetails.setDetailsValue(mobileNumber)

        detailsList.add(transactionstatusDetails)
        // The name row appears only for a registered receiver, so unregistered transfers show just
        // the number.
        if (reciverUserName.isNotEmpty()) {
            val transactionstatusDetails2 = TransactionstatusDetails()
            transactionstatusDetails2.setDetailsLabel(context.resources.getString(R.string.sendmoney_success_agentname_text))
            transactionstatusDetails2.setDetailsValue(reciverUserName)
            detailsList.add(transactionstatusDetails2)
        }
        // Add-favourite is offered only on success. The favourited flag is set to the negation of
        // Utility.isUserFavorited(mobileNumber).
        if (showError) {
            handleErrorCase(transactionstatusModel, sendmoneyRegisterResponse, context)
            confirmationcoreSDK.setShowAddFavourites(false)
        } else {
            confirmationcoreSDK.setShowAddFavourites(true)
            confirmationcoreSDK.setFavourited(!com.evdelia.mobiquitysendmoneycore.util.Utility.isUserFavorited(mobileNumber))
            transactionstatusModel.setAmountText(netAmount.second)
            transactionstatusModel.setStatusTitle(context.resources.getString(R.string.sendmoney_title_success_msg))
            // For an unregistered receiver the subtitle is set twice, and the response message is
            // what it ends up holding.
            if (reciverUserName.isEmpty()) {
                transactionstatusModel.setStatusSubTitle(context.resources.getString(R.string.sendmoney_unregistered_success_message))
                transactionstatusModel.setStatusSubTitle(sendmoneyRegisterResponse.getMessage())
            }
            transactionstatusModel.setRemarks(sendmoneyDependency.getRemarks())
            transactionstatusModel.setStatusDrawable(context.resources.getDrawable(R.drawable.transactionstatus_success_icon))
            transactionstatusModel.setPrimaryButtonText(context.resources.getString(R.string.sendmoney_success_makeanothertransfer_text))
            transactionstatusModel.setSecondaryButtonText(context.resources.getString(R.string.sendmoney_success_gotohome_text))
            val transactionstatusDetails3 = TransactionstatusDetails()
            transactionstatusDetails3.setDetailsLabel(context.resources.getString(R.string.sendmoney_success_transactionid_text))
            transactionstatusDetails3.setDetailsValue(sendmoneyRegisterResponse.getTransactionId())
            transactionstatusModel.setCurrencyCode(mobiquityUserWallet.getWalletCurrencyCode())
            transactionstatusModel.setProductId(mobiquityUserWallet.getWalletTypeId())
            detailsList.add(transactionstatusDetails3)
            // The date row is shown only when the response code is non-null, formatted with
            // MoneyUtils.getDisplayFormattedDateWithSpace.
            if (sendmoneyRegisterResponse.getCode() != null) {
                val transactionstatusDetails4 = TransactionstatusDetails()
                transactionstatusDetails4.setDetailsLabel(CoreSDK.getInstance().getContext().getResources().getString(R.string.sendmoney_success_date_text))
                transactionstatusDetails4.setDetailsValue(MoneyUtils.getDisplayFormattedDateWithSpace(sendmoneyRegisterResponse.getCode()))
                detailsList.add(transactionstatusDetails4)
            }
            // Success passes a null error code. The service code comes from the dependency.
            getTransactionStatusList(transactionstatusModel, TransactionStatusType.SUCCESS, null, sendmoneyDependency.requestedServiceCode)
        }
        // The model is built in full before init, and transactionsuccess then opens the screen
        // that uses it.
        transactionstatusModel.setTransactionDetailsList(detailsList)
        transactionconfirmationcoreModel.transactionstatusModel = transactionstatusModel
        transactionconfirmationcoreModel.setAmount(netAmount.first)
        confirmationcoreSDK.init(transactionconfirmationcoreModel)
        transactionsuccess(context)
    }

    /**
     * Fills the failure page from the first entry of the response's error list. An empty error
     * list makes get(0) throw.
     */
    private fun handleErrorCase(transactionstatusModel: TransactionstatusModel, sendmoneyRegisterResponse: SendmoneyRegisterResponse, context: Context) {
        transactionstatusModel.setAmountText(netAmount.second)
        transactionstatusModel.setStatusTitle(context.resources.getString(R.string.sendmoney_title_failed_msg))
        // The subtitle is the first error's message.
        transactionstatusModel.setStatusSubTitle(sendmoneyRegisterResponse.getErrorCodeDAOList().get(0).getMessage())
        transactionstatusModel.setStatusDrawable(context.resources.getDrawable(R.drawable.sendmoney_failed_icon))
        transactionstatusModel.setPrimaryButtonText(context.resources.getString(R.string.sendmoney_error_retry_text))
        transactionstatusModel.setSecondaryButtonText(context.resources.getString(R.string.sendmoney_error_gotohome_text))
        transactionstatusModel.setRemarks(sendmoneyDependency.getRemarks())
        transactionstatusModel.setCurrencyCode(mobiquityUserWallet.getWalletCurrencyCode())
        transactionstatusModel.setProductId(mobiquityUserWallet.getWalletTypeId())
        // Error code "BL005" is passed on as "AUTH03", and any other code is passed on unchanged.
        // For example "XY1" goes through as "XY1".
        getTransactionStatusList(transactionstatusModel, TransactionStatusType.FAILURE, if (sendmoneyRegisterResponse.getErrorCodeDAOList().get(0).getCode().equals("BL005")) "AUTH03" else sendmoneyRegisterResponse.getErrorCodeDAOList().get(0).getCode(), sendmoneyDependency.requestedServiceCode)
    }

    /**
     * Attaches one action entry, labelled as another transfer and wired to
     * SendmoneyRouterGetTransactionStatusList, plus the service and error codes. The status type
     * passed in decides which outcome the list is stored under.
     */
    fun getTransactionStatusList(statusModel: TransactionstatusModel, status: TransactionStatusType, errorCode: String?, serviceCode: String?) {
        val detailsList = mutableListOf<MobiquityTransactionStatusInfoModel>()
        val infoDialogList = MobiquityTransactionStatusInfoModel()
        infoDialogList.setButtonLabel(CoreSDK.getInstance().getContext().resources.getString(R.string.sendmoney_success_makeanothertransfer_text))
        infoDialogList.setButtonImageName(R.drawable.sendmoney_background_icon)
        // The same action object is used for both success and failure.
        infoDialogList.setButtonAction(SendmoneyRouterGetTransactionStatusList)
        statusModel.setServiceCode(serviceCode)
        statusModel.setErrorCode(errorCode)
        detailsList.add(infoDialogList)
        statusModel.setTransactionStatusInfoDetailsList(detailsList, status)
    }

    /**
     * New add and delete favourite view models are made for each status page and given to the
     * favourites callback. The status flow callback is set right after the page opens.
     */
    private fun transactionsuccess(context: Context) {
        val addfavouriteViewModel = AddfavouriteModule.createAddfavouriteViewModel()
        val deletefavouriteViewModel = DeletefavouriteModule.createDeletefavouriteViewModel()
        confirmationcoreSDK.setTransactionstatusFavouritesCallback(TransactionSuccessFavouritesCallback(deletefavouriteViewModel, addfavouriteViewModel))
        confirmationcoreSDK.openTransactionstatus(context)
        confirmationcoreSDK.setTransactionstatusFlowCallback(TransactionSuccessFlowCallback(context))
    }

    /**
     * Getters and setters for the private lateinit callbacks. A getter called before its setter
     * throws UninitializedPropertyAccessException.
     */
    fun getFinishTransferInputCallBack(): SendmoneyinputFinishActivityCallBack {
        return sendmoneyinputFinishActivityCallBack
    }

    fun setSendmoneyinputFinishActivity(sendmoneyinputFinishActivityCallBack: SendmoneyinputFinishActivityCallBack) {
        SendmoneyRouter.sendmoneyinputFinishActivityCallBack = sendmoneyinputFinishActivityCallBack
    }

    fun getFinishInputCallBack(): SendmoneyinputamountFinishActivityCallBack {
        return sendmoneyinputamountFinishActivityCallBack
    }

    fun setInputamountFinishCallBack(sendmoneyinputamountFinishActivityCallBack: SendmoneyinputamountFinishActivityCallBack) {
        SendmoneyRouter.sendmoneyinputamountFinishActivityCallBack = sendmoneyinputamountFinishActivityCallBack
    }

    /**
     * Loads the add-favourite request from the fields of the last transfer. The reference id is
     * the stored transaction id, which onSendMoneySuccess sets. The module is initialised last,
     * after every value and the callback are in place.
     */
    fun initateAddFavouriteDependency(addFavouriteViewModel: AddfavouriteViewModel) {
        // The nickname is the receiver name. Unregistered receivers get the "unknown" text
        // instead.
        if (reciverUserName.isNotEmpty()) {
            favouriteDependencySendMoney.setNickName(reciverUserName)
        } else {
            favouriteDependencySendMoney.setNickName(CoreSDK.getInstance().getContext().getString(R.string.sendmoney_unregistered_unknown_text))
        }
        favouriteDependencySendMoney.setAddFavouriteUserId(PlatformDataManager.getMoneyUserInfo().getUserID())
        favouriteDependencySendMoney.setAddFavouiteReferenceId(sendmoneyRegisterResponse.getTransactionId())
        favouriteDependencySendMoney.setAddFavouiteServiceId(sendmoneyDependency.getAddFavServiceId())
        favouriteDependencySendMoney.setAddFavouriteAmount(amount)
        favouriteDependencySendMoney.setAddFavouriteMsisdn(mobileNumber)
        // First and last names go into additionalPayload under the favourite SDK's key constants,
        // and are empty for unregistered receivers.
        favouriteDependencySendMoney.additionalPayload[FavouriteoperationEndpointConstants.FIRSTNAME_KEY] = reciverUserFName
        favouriteDependencySendMoney.additionalPayload[FavouriteoperationEndpointConstants.LASTNAME_KEY] = reciverUserLName
        favouriteDependencySendMoney.setAddFavouriteUserCode(agentCode)
        favouriteDependencySendMoney.setAddFavouriteCurrencyCode(mobiquityUserWallet.getWalletCurrencyCode())
        favouriteDependencySendMoney.setAddFavouriteProductId(mobiquityUserWallet.getWalletTypeId())
        favouriteDependencySendMoney.setAddfavouriteFlowCallBack(SendmoneyRouterInitateAddFavouriteDependency(addFavouriteViewModel))
        favouriteDependencySendMoney.initAddfavouriteModule()
    }

    /**
     * Builds the delete request from favouriteId and the current user id, and then initialises the
     * module.
     */
    fun initateDeleteFavourite(deleteFavouriteViewModel: DeletefavouriteViewModel) {
        favouriteDependencySendMoney.setDeleteFavouiteRequestType(sendmoneyDependency.getDeleteFavouiteRequestType())
        favouriteDependencySendMoney.setDeleteFavouiteFavId(favouriteId)
        favouriteDependencySendMoney.setDeleteFavouiteUserId(PlatformDataManager.getMoneyUserInfo().getUserID())
        favouriteDependencySendMoney.setDeletefavouriteFlowCallBack(SendmoneyRouterInitateDeleteFavourite(deleteFavouriteViewModel))
        favouriteDependencySendMoney.initDeletefavouriteModule()
    }

    /**
     * Clears the delete request type and sets the fetch callbacks. It then initialises the recents
     * and favourites modules, and sets each one's extra parameters after its init call.
     */
    fun setFavouritesDependency() {
        favouriteDependencySendMoney.setDeleteFavouiteRequestType("")
        favouriteDependencySendMoney.fetchfavouriteFlowCallBack = FavouritesFetchCallback()
        favouriteDependencySendMoney.fetchRecentsFlowCallBack = RecentsFetchCallback()
        favouriteDependencySendMoney.initFetchRecentModule()
        // Recents are filtered by service id only, while favourites also pass the user id from the
        // user data model.
        val recentAdditionalParams = HashMap<String, Any>()
        recentAdditionalParams.put("serviceId", sendmoneyDependency.getAddFavServiceId())
        favouriteDependencySendMoney.setFetchRecentAdditionalParams(recentAdditionalParams)
        favouriteDependencySendMoney.initFetchfavouriteModule()
        val favouriteAdditionalParams = HashMap<String, Any>()
        favouriteAdditionalParams.put("userId", PlatformDataManager.getUserDataModel().getUserId())
        favouriteAdditionalParams.put("serviceId", sendmoneyDependency.getAddFavServiceId())
        favouriteDependencySendMoney.setFavAdditionalParams(favouriteAdditionalParams)
    }

    /**
     * Builds the rows for the manage-favourites screen and then opens it through
     * ManagefavouriteRouter, with SendmoneycoreActivity as the class to show.
     */
    fun setFavDependecy(context: Context) {
        managefavouriteDependency.setShowClass(SendmoneycoreActivity::class.java)
        // Cleared first, so a second call replaces the rows instead of adding to them.
        arraylistSendMoney.clear()
        managefavouriteDependency.setManagefavouriteActivityFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (null != favListModelPay) {
            // The loop count comes from favListModelPay's manage list, but the row data is read
            // from favouritesListPay at the same index. The two lists must line up by index.
            for (i in 0 until favListModelPay.getManagefavouriteList().size) {
                val managefavouriteDetailsModel = ManagefavouriteDetailsModel()
                // If favouritesListPay is null, the descriptions become null and the ids become
                // the text "null", because Kotlin's toString on a null value gives that.
                managefavouriteDetailsModel.setDescription1(favouritesListPay?.get(i)?.getNickName())
                managefavouriteDetailsModel.setDescription1MediumFont(true)
                managefavouriteDetailsModel.setDescription2(favouritesListPay?.get(i)?.getAdditionalData()?.getMsisdn())
                managefavouriteDetailsModel.setFavId(favouritesListPay?.get(i)?.getFavoriteId().toString())
                managefavouriteDetailsModel.setUserId(favouritesListPay?.get(i)?.getUserId().toString())
                arraylistSendMoney.add(managefavouriteDetailsModel)
            }
        }
        // Editing is hidden. The list set here is the same arraylistSendMoney object, so it
        // matches what was just built.
        managefavouriteDependency.getManagefavouriteModel().setShowEdit(false)
        managefavouriteDependency.getManagefavouriteModel().setBottomSheetDescriptionText("description1")
        managefavouriteDependency.getManagefavouriteModel().setManagefavouriteList(arraylistSendMoney)

        managefavouriteDependency.managefavouriteFlowCallback = SendmoneyRouterSetFavDependecyFlowCallback()
        managefavouriteDependency.managefavouriteFinishCallback = SendmoneyRouterSetFavDependecyFinishCallback()
        // Both callbacks must be assigned before init, which starts the manage screen.
        ManagefavouriteRouter.init(context, managefavouriteDependency)
    }

    /**
     * Getter and setter for the animation view callback. Reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    fun getSendmoneyAnimationViewCallback(): SendmoneyanimationViewcallback {
        return sendmoneyanimationViewCallback
    }

    fun setSendmoneyAnimationViewCallBack(cashoutagentanimationViewCallback: SendmoneyanimationViewcallback) {
        sendmoneyanimationViewCallback = cashoutagentanimationViewCallback
    }

    /**
     * Does anything only when isNonregFlow is true. It then stores the number, clears all receiver
     * names so later steps take the unregistered path, and opens the amount screen.
     */
    fun nonRegFlow(inputmobileNumber: String, context: Context, isNonregFlow: Boolean) {
        if (isNonregFlow) {
            SendmoneyRouter.mobileNumber = inputmobileNumber
            SendmoneyRouter.reciverUserFName = ""
            SendmoneyRouter.reciverUserLName = ""
            SendmoneyRouter.reciverUserName = ""
            moveToAmountScreen(context)
        }
    }

    /**
     * Returns the public lateinit core view callback, which throws if it was never assigned.
     */
    fun getSendmoneycoreViewCallbackCallback(): SendmoneycoreViewCallback {
        return sendmoneyViewCallback
    }

    fun setSendmoneycoreViewCallback(sendmoneyViewCallback: SendmoneycoreViewCallback) {
        SendmoneyRouter.sendmoneyViewCallback = sendmoneyViewCallback
    }

    /**
     * Builds the fee rows for the confirmation list. It reads the platform fee model, not the
     * response, to decide which rows apply.
     */
    private fun setFeesCharges(getFeeResponse: SendmoneyFeesResponse, transactionconfirmationModel: TransactionconfirmationModel) {
        // Resets the net payable value so a value from an earlier transfer is not shown again.
        netPayableDetails = Pair("", "")
        val mobiquityFeeUIModel = MoneyPlatformDataManager.getMobiquityFeeUIModel()
        // When Utility.checkForEmptyOrZero returns true for either the service charge or the
        // commission, only a service charge row (if any) and a possible net payable row are added.
        if (Utility.checkForEmptyOrZero(mobiquityFeeUIModel.serviceCharge) || Utility.checkForEmptyOrZero(mobiquityFeeUIModel.commission)) {
            val serviceCharge = getServiceCharge(getFeeResponse)
            if (serviceCharge != null) {
                transactionconfirmationModel.transactionconfirmationList.add(serviceCharge)
                checkForNetPay(getFeeResponse, transactionconfirmationModel)
            }
        } else if (Utility.checkForEmptyOrZero(mobiquityFeeUIModel.commission)) {
            // The commission row is skipped when the fee model marks commission as part of the
            // transaction.
            if (!mobiquityFeeUIModel.isCommissionPartOfTxn) {
                val commissionCharge = getCommissionCharge(getFeeResponse)
                if (commissionCharge != null) {
                    transactionconfirmationModel.transactionconfirmationList.add(commissionCharge)
                }
            }
        }
    }

    /**
     * When getShowNetPayable() is false, a net payable row is added only if the service charge
     * list is non-null, not empty, and its first entry is inclusive. When it is true, the row is
     * always added.
     */
    private fun checkForNetPay(getFeeResponse: SendmoneyFeesResponse, transactionconfirmationModel: TransactionconfirmationModel) {
        val showNetPayable = MoneyPlatformDataManager.getShowNetPayable()
        if (!showNetPayable) {
            if (getFeeResponse.getMessage().getServiceCharge() == null) {
            } else if (getFeeResponse.getMessage().getServiceCharge().size <= 0) {
            } else if (!getFeeResponse.getMessage().getServiceCharge().get(0).isInclusive()) {
            } else {
                val netPayableAmount = getNetPayableAmount(getFeeResponse)
                transactionconfirmationModel.transactionconfirmationList.add(netPayableAmount)
            }
        } else {
            // This branch skips the list checks, so getNetPayableAmount relies on the first
            // service charge entry having an amount.
            val netPayableAmount = getNetPayableAmount(getFeeResponse)
            transactionconfirmationModel.transactionconfirmationList.add(netPayableAmount)
        }
    }

    /**
     * Property getters with JvmName, because their default JVM names would clash with the explicit
     * getFinishInputCallBack, getFinishTransferInputCallBack and getSendmoneyAnimationViewCallback
     * methods above.
     */
    @get:JvmName("readFinishInputCallBackValue") val finishInputCallBack get() = sendmoneyinputamountFinishActivityCallBack
    @get:JvmName("readFinishTransferInputCallBackValue") val finishTransferInputCallBack get() = sendmoneyinputFinishActivityCallBack
    @get:JvmName("readSendmoneyAnimationViewCallbackValue") val sendmoneyAnimationViewCallback get() = sendmoneyanimationViewCallback
    /**
     * Setter functions renamed with JvmName, because the properties' own setters already have the
     * JVM names setMobileNumberFlow, setUserFavorited and setSendmoneyFetchFavouritesCallback.
     */
    @JvmName("assignMobileNumberFlow") fun setMobileNumberFlow(value: Boolean) { isMobileNumberFlow = value }
    @JvmName("assignUserFavorited") fun setUserFavorited(value: Boolean) { isUserFavorited = value }
    @JvmName("assignSendmoneyFetchFavouritesCallback") fun setSendmoneyFetchFavouritesCallback(value: SendmoneycoreFetchFavouritesCallback) { sendmoneyFetchFavouritesCallback = value }
}
