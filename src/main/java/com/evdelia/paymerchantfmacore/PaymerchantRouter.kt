/*
 * Runs a pay-merchant payment flow from one shared object. init wires up the payment SDK, QR
 * scanner, user lookup and favourites modules, and picks a default payment instrument; later calls
 * open the input, amount, confirmation and PIN screens. Receiver details from saveData, the amount
 * stored by startTransactionConfirmation and the fees response set through setGetFeesResponse live
 * in mutable fields. The confirmation builders, callPayMerchantAPI and openTransactionSuccess read
 * those fields back, so init and those setters must run first. After the PIN, callPayMerchantAPI
 * hands the values to the merchant payment view model. openTransactionSuccess then builds a
 * success or failure status, with favourite add and delete hooks.
 */
package com.evdelia.paymerchantfmacore

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable

import com.evdelia.consumeruserinformacore.UserinformacoreSDK
import com.evdelia.consumeruserinformacore.usersearch.model.UsersearchUIModel
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.managebankaccountrma.fetchbanklist.model.AccountDetailsUIModel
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
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSBankPaymentInstrument
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSPaymentInstrument
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSWalletPaymentInstrument
import com.evdelia.moneyplatformsdk.mobiquitybase.model.PaymentModes
import com.evdelia.moneyplatformsdk.utils.MoneyUtils
import com.evdelia.paymerchantfmacore.paymerchant.PaymerchantActivity
import com.evdelia.paymerchantfmacore.paymerchant.PaymerchantFavouritesCallback
import com.evdelia.paymerchantfmacore.paymerchant.PaymerchantViewCallback
import com.evdelia.paymerchantfmacore.paymerchantanimation.PaymerchantanimationViewcallback
import com.evdelia.paymerchantfmacore.paymerchantinput.PaymerchantinputActivity
import com.evdelia.paymerchantfmacore.paymerchantinput.PaymerchantinputFinishActivityCallBack
import com.evdelia.paymerchantfmacore.paymerchantinputamount.PaymerchantinputamountActivity
import com.evdelia.paymerchantfmacore.paymerchantinputamount.PaymerchantinputamountFinishActivityCallBack
import com.evdelia.paymerchantrmacorre.PaymerchantrmaSDK
import com.evdelia.paymerchantrmacorre.paymerchantrma.model.PaymerchantrmaFeesResponse
import com.evdelia.paymerchantrmacorre.paymerchantrma.model.PaymerchantrmaResponse
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreModel
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreSDK
import com.evdelia.transactionconfirmationcore.confirmationutils.ConfirmationutilsUtility
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.PaymentInstrumentUIModel
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationAccountDetails
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationAmoutDetails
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

/**
 * Class to create instance of Paymerchant module
 * */
object PaymerchantRouter {
    var isToolTipShown = false
    /**
     * Handler for the insufficient-balance case. It starts as the
     * PaymerchantRouterActionOnInsufficientBalance function object and, being a public var, can be
     * replaced before the flow runs.
     */
    var actionOnInsufficientBalance: (() -> Unit) = PaymerchantRouterActionOnInsufficientBalance
    /**
     * The amount and input finish callbacks are lateinit. Reading them through the getters below
     * before the matching setter has run throws UninitializedPropertyAccessException.
     */
    private lateinit var paymerchantinputamountFinishActivityCallBack: PaymerchantinputamountFinishActivityCallBack
    private lateinit var paymerchantinputFinishActivityCallBack: PaymerchantinputFinishActivityCallBack
    /**
     * Readable by the screens but assignable only through setPaymerchantViewCallBack. The
     * animation callback below follows the same rule through its own setter.
     */
    lateinit var paymerchantViewCallback: PaymerchantViewCallback
        private set
    lateinit var paymerchantAnimationViewCallback: PaymerchantanimationViewcallback
        private set

    /**
     * Returns the callback stored by setTransferstockinputFinishActivity with no fallback, so that
     * setter must have been called first.
     */
    fun getFinishTransferInputCallBack(): PaymerchantinputFinishActivityCallBack =
        paymerchantinputFinishActivityCallBack

    /**
     * Returns the callback stored by setInputamountFinishCallBack, with the same set-before-read
     * requirement.
     */
    fun getFinishInputCallBack(): PaymerchantinputamountFinishActivityCallBack =
        paymerchantinputamountFinishActivityCallBack

    /**
     * Each setter replaces the stored callback, so only the most recently set instance is ever
     * returned.
     */
    fun setTransferstockinputFinishActivity(paymerchantinputFinishActivityCallBack: PaymerchantinputFinishActivityCallBack) {
        this.paymerchantinputFinishActivityCallBack = paymerchantinputFinishActivityCallBack
    }

    fun setPaymerchantViewCallBack(paymerchantViewCallback: PaymerchantViewCallback) {
        this.paymerchantViewCallback = paymerchantViewCallback
    }

    fun setPaymerchantAnimationViewCallBack(paymerchantViewCallback: PaymerchantanimationViewcallback) {
        this.paymerchantAnimationViewCallback = paymerchantViewCallback
    }

    fun setInputamountFinishCallBack(paymerchantinputamountFinishActivityCallBack: PaymerchantinputamountFinishActivityCallBack) {
        this.paymerchantinputamountFinishActivityCallBack =
            paymerchantinputamountFinishActivityCallBack
    }

    /**
     * Stores the receiver found by mobile number. The full name is first and last name joined by
     * one space: "A" and "B" give "A B", and an empty last name leaves a trailing space. These
     * fields later feed the payee card, the status rows and the favourite nickname.
     */
    fun saveData(mobilenumber: String, response: UsersearchUIModel) {
        mobileNumber = mobilenumber
        reciverUserFName = response.firstName
        reciverUserLName = response.lastName
        reciverUserName = response.firstName + " " + response.lastName
    }

    /**
     * Must run before the other flow methods, since nearly all of them read paymerchantDependency.
     * The dependency is assigned before getDefaultInstrument because that method reads its service
     * flow id. The add and delete favourite modules are initialised on favouriteoperationSDK at
     * the end.
     */
    fun init(dependency: PaymerchantDependency) {
        paymerchantDependency = dependency
        paymerchantDependency.setPaymentMode(getDefaultInstrument())
        // Resets the wallet to its initial value on every init, replacing any wallet left from an
        // earlier payment.
        mobiquityUserWallet = Genericutils.setInitialWalletValue()
        paymentInstrument = Utility.getInitialInstrument(dependency.getServiceFlowId())
        initiatePaymerchantWithoutLanuch()
        scanqrInit()
        initVerifyMobileNumber()
        favouriteoperationSDK.initAddfavouriteModule()
        favouriteoperationSDK.initDeletefavouriteModule()
    }

    // Uses a bank account in the current currency when the service offers payment modes, otherwise the wallet
    private fun getDefaultInstrument(): OMSPaymentInstrument {
        // The wallet instrument is built up front because it is the fallback on both the no-modes
        // path and the no-matching-bank path.
        val walletInstrument = Genericutils.setInitialWalletValue()

        val walletPaymentInstrument = OMSWalletPaymentInstrument()
        walletPaymentInstrument.productId = walletInstrument.getWalletTypeId()

        // Payment modes are looked up per service flow id. Null and empty lists are treated alike
        // and yield the wallet instrument.
        val paymentModes: List<PaymentModes>? =
            PaymentDataManager.getPaymentModes(paymerchantDependency.getServiceFlowId())

        return if (paymentModes.isNullOrEmpty())
            walletPaymentInstrument
        else {
            val bankList: List<AccountDetailsUIModel?> =
                MoneyPlatformDataManager.getUserBankList()
            // Takes the first bank account whose currencyCode equals the router's currencyCode
            // field, which updatePaymentMode sets before calling this; null entries never match.
            // Example: accounts in EUR then USD with currencyCode USD use the USD account's
            // instrumentAccountId. With no USD account, the wallet instrument is returned.
            val availableBankInstr =
                bankList.firstOrNull { it?.currencyCode == currencyCode }
            if (availableBankInstr != null) {
                val bankPaymentInstument = OMSBankPaymentInstrument()
                bankPaymentInstument.instrumentId = availableBankInstr.instrumentAccountId
                bankPaymentInstument
            } else
                walletPaymentInstrument
        }

    }

    /**
     * Opens the main pay-merchant screen with activity flags from the dependency, so init must
     * already have assigned paymerchantDependency.
     */
    fun startActivity(context: Context) {

        val intent = Intent(context, PaymerchantActivity::class.java)
        intent.flags = paymerchantDependency.getPayMerchantActivityFlags()

        context.startActivity(intent)
    }

    /**
     * Initialises the shared payMerchantSDK without opening a screen and registers the router's
     * flow callback on it; callPayMerchantAPI later drives this same instance.
     */
    private fun initiatePaymerchantWithoutLanuch() {
        payMerchantSDK.initWithoutLaunching()
        payMerchantSDK.setPaymerchantFlowCallBack(PaymerchantRouterInitiatePaymerchantWithoutLanuch())
    }

    /**
     * A new scanner SDK is created on each call and passed into its own callback, so the callback
     * works on that exact instance. The router keeps no other reference to it.
     */
    private fun scanqrInit() {
        val scanqrSDK = ScanqrSDK()
        scanqrSDK.initWithoutLaunching()
        scanqrSDK.setScanqrFlowUiCallBack(PaymerchantRouterScanqrInit(scanqrSDK))
    }

    /**
     * Builds and initialises a fresh user-information SDK without a screen and attaches the
     * router's callback. Calling it again creates another instance rather than reusing one.
     */
    fun initVerifyMobileNumber() {
        val userinformacoreSDK = UserinformacoreSDK()
        userinformacoreSDK.initWithoutLaunch()
        userinformacoreSDK.setUserinforFlowCallback(PaymerchantRouterInitVerifyMobileNumber())
    }



    /**
     * Marks the flow as started from a typed mobile number before opening the input screen.
     * isMobileNumberFlow stays true until it is reset, for example through setMobileNumberFlow.
     */
    fun moveToInputScreen(context: Context) {
        isMobileNumberFlow = true
        val intent = Intent(context, PaymerchantinputActivity::class.java)
        intent.flags = paymerchantDependency.getPayMerchantActivityFlags()
        context.startActivity(intent)
    }

    /**
     * Uses the scan-QR activity flags instead of the pay-merchant ones, so the dependency can
     * configure the two launch paths separately.
     */
    fun moveToAmountScreen(context: Context) {
        val intent = Intent(context, PaymerchantinputamountActivity::class.java)
        intent.flags = paymerchantDependency.getScanqrActivityFlags()
        context.startActivity(intent)
    }


    /**
     * Builds the payee card from the fields saved by saveData. It adds a merchant code line only
     * when a code is set, then the confirmation drawable (which may be null) and the remark text.
     */
    private fun getUserInfo(): TransactionconfirmationPayeeInfo {
        val paymerchantUserInfo = TransactionconfirmationPayeeInfo()
        paymerchantUserInfo.userInfoTitle = CoreSDK.getInstance().getContext().resources.getString(R.string.paymerchant_to_label)
        paymerchantUserInfo.setUserFirstName(reciverUserFName)
        paymerchantUserInfo.userLastName = reciverUserLName
        paymerchantUserInfo.userMobilenumber = mobileNumber
        // Example: merchantCode "M12" gives the merchant code label, a space, then "M12". An empty
        // code leaves userAgentCode untouched.
        if (merchantCode.isNotEmpty()) {
            paymerchantUserInfo.userAgentCode = (CoreSDK.getInstance().getContext()
                .getString(R.string.paymerchant_confirmation_merchantcode_label) + " " + merchantCode)
        }

        paymerchantUserInfo.setUserDrawable(confirmationDrawable)
        paymerchantUserInfo.setRemark(getRemark())
        return paymerchantUserInfo
    }

    /**
     * Returns the remarks label, " : " and the remarks, so remarks "rent" end in " : rent". With
     * no remarks it returns an empty string rather than null, which setRemark then receives.
     */
    private fun getRemark(): String {

        if (paymerchantDependency.getRemarks().isNotEmpty()) {
            return "${CoreSDK.getInstance().getContext()
                .getString(R.string.paymerchant_remarks_label)} : ${paymerchantDependency.getRemarks()}"
        }

        return ""
    }

    /**
     * Builds the single-source payer row used when the service has one payment option: a wallet
     * icon and the current wallet currency code under the from label.
     */
    private fun getAccountDetails(): TransactionconfirmationPayerDetails {

        val accountDetails = TransactionconfirmationAccountDetails()
        accountDetails.accountDetailsDrawable = (
            CoreSDK.getInstance().getContext().resources
                .getDrawable(R.drawable.paymerchant_wallet_icon)
        )

        val currencyCode: String = mobiquityUserWallet.getWalletCurrencyCode()
        accountDetails.setAccountDetailsCurrencyCode(currencyCode)

        val userAccountDetails = TransactionconfirmationPayerDetails()
        userAccountDetails.otherDetailsTitle = CoreSDK.getInstance().getContext().getString(R.string.paymerchant_from_label)
        userAccountDetails.setAccountDetails(accountDetails)
        return userAccountDetails
    }

    /**
     * Stores the amount first, so net payable, callPayMerchantAPI, the status screen and
     * favourites all read the same value later. Rows are added in display order: payee, amount,
     * optional service charge, optional net payable, then the wallet row or the option chooser.
     * setGetFeesResponse must have run, because the fee rows read getFeesResponse.
     */
    fun startTransactionConfirmation(context: Context, amount: String) {
        this.amount = amount
        val model = TransactionconfirmationcoreModel()
        model.setServiceCode(paymerchantDependency.getServiceFlowId())
        val currencyCode: String = mobiquityUserWallet.getWalletCurrencyCode()

        model.setSelectedCurrencyCode(currencyCode)
        model.setAmount(amount)
        val confirmationModel = TransactionconfirmationModel()
        confirmationModel.transactionConfirmationPageTitle = context.resources.getString(R.string.paymerchant_title_text)

        val amountDetails = TransactionconfirmationAmoutDetails()
        // The shown amount is the wallet currency symbol followed by the formatted amount. The
        // symbol and currencySize go to the spannable helper, which gets the same inputs on the
        // status screen.
        val amt =
            mobiquityUserWallet.getWalletCurrencySymbol()
                .plus(CommonUtils.formatedAmount(amount))
        amountDetails.amoutDetailsAmount = (
            ConfirmationutilsUtility.getSpannableText(
                amt,
                currencySize, mobiquityUserWallet.getWalletCurrencySymbol()
            )
        )
        // The title is the amount label, a space, then the wallet currency name in parentheses.
        amountDetails.amoutDetailsTitle = (context.resources.getString(R.string.paymerchant_amount_transferred_label) +
                    " (" + mobiquityUserWallet.getWalletCurrencyName() + ")"
        )

        confirmationModel.transactionconfirmationList.add(getUserInfo())
        confirmationModel.transactionconfirmationList.add(amountDetails)
        val serviceCharge = getServiceCharge()
        if (serviceCharge != null) {
            confirmationModel.transactionconfirmationList.add(serviceCharge)
        }
        val netPay = getNetPayableAmount()
        if (netPay != null) {
            confirmationModel.transactionconfirmationList.add(netPay)
        }
        // A service with a single payment option shows the fixed wallet row. A service with
        // several shows the radio list built from its payment modes.
        if (!Utility.hasMultiplePaymentOptions(paymerchantDependency.getServiceFlowId())) {
            confirmationModel.transactionconfirmationList.add(getAccountDetails())
        } else {
            val paymentOptions = getPaymentOptions()
            if (paymentOptions != null) {
                confirmationModel.transactionconfirmationList.add(paymentOptions)
            }
        }
        confirmationModel.transactionConfirmationButtonText = context.resources.getString(R.string.paymerchant_transfer_label)

        model.setTransactionconfirmationModel(confirmationModel)
        // init replaces the model held by the shared SDK with this one before the callback is
        // attached and the screen is opened.
        confirmationcoreSDK.init(model)
        confirmationcoreSDK.setTransactionconfirmationFlowCallback(
            TransactionConfirmationCallback(
                context
            )
        )
        confirmationcoreSDK.openTransactionConfirmation(context)
    }

    /**
     * Returns null when MoneyUtils gives an empty commission, which also removes the net payable
     * row. getFeesResponse must be set and be a MobiquityCommonFeesResponse, or the lateinit read
     * or the cast throws. The commission is looked up for the wallet currency and wallet type id.
     */
    fun getServiceCharge(): TransactionconfirmationPayableDetails? {
        val response = getFeesResponse as MobiquityCommonFeesResponse
        // The helper's result is destructured into the commission text and the fee title, and the
        // title is converted with toString.
        val (commission, feesTitleText) = MoneyUtils.getOrderPayServiceCharge(
            response, mobiquityUserWallet.getWalletCurrencyCode(),
            mobiquityUserWallet.getWalletTypeId()
        )
        return if (commission.isEmpty())
            null
        else {
            val payableDetails = TransactionconfirmationPayableDetails()
            payableDetails.payableDetailsLabel = feesTitleText.toString()
            payableDetails.payableDetailsValue = commission
            payableDetails.setCommision(true)
            payableDetails
        }
    }

    /**
     * Calls getServiceCharge only to decide whether to show this row, so a net payable line
     * appears exactly when a service charge line does. The value uses the same fees response,
     * currency and type id, plus the amount stored by startTransactionConfirmation.
     */
    fun getNetPayableAmount(): TransactionconfirmationPayableDetails? {
        val commission = getServiceCharge()
        if (commission == null) {
            return null
        } else {
            val amountValue = TransactionconfirmationPayableDetails()
            amountValue.payableDetailsLabel = (
                CoreSDK.getInstance().getContext().getString(R.string.paymerchant_netpay_text)
            )
            amountValue.setNetPayable(true)
            val response = getFeesResponse as MobiquityCommonFeesResponse
            amountValue.payableDetailsValue = (
                MoneyUtils.getOrderPayNetPayableCharge(
                    response,
                    mobiquityUserWallet.getWalletCurrencyCode(),
                    mobiquityUserWallet.getWalletTypeId(),
                    amount
                )
            )

            return amountValue
        }
    }


    /**
     * Builds the payment-source radio list from the service's payment modes, matched by
     * Utility.getInstrumentModel against the wallet currency. A null mode list is passed straight
     * to that helper.
     */
    private fun getPaymentOptions(): TransactionconfirmationRadioList {
        val paymentOptions = TransactionconfirmationRadioList()
        paymentOptions.setOtherDetailTitle(
            CoreSDK.getInstance().getContext().getString(R.string.paymerchant_from_label)
        )
        val paymentModes: List<PaymentModes>? =
            PaymentDataManager.getPaymentModes(paymerchantDependency.getServiceFlowId())

        val currencyCode: String = mobiquityUserWallet.getWalletCurrencyCode()
        paymentOptions.instrumentModel = (
            Utility.getInstrumentModel(
                paymentModes,
                currencyCode
            )
        )
        return paymentOptions
    }

    /**
     * Opens PIN entry with a model carrying the stored amount, an empty toolbar text and the
     * platform's maximum PIN length. The verify callback is registered before init, and the screen
     * opens last. This model replaces whatever the shared SDK held before.
     */
    fun startPinScreen(context: Context) {
        val model = TransactionconfirmationcoreModel()
        model.setAmount(amount)
        model.verifyPinToolbarText = ""
        model.verifyPinLength = CoreSDK.getInstance().getPinMaxLength()

        confirmationcoreSDK.setVerifypinFlowCallback(VerifyPinCallback())
        confirmationcoreSDK.init(model)
        confirmationcoreSDK.openVerifypin(context)
    }

    /**
     * Copies each request value onto the shared payMerchantSDK, then sets the view model's
     * receiver number, amount and PIN, and triggers the call. The transactor provider id and
     * provider id are both the wallet currency code. The instrument is whatever init or
     * updatePaymentMode last stored on the dependency.
     */
    fun callPayMerchantAPI(pin: String) {
        payMerchantSDK.setLanguage(
            paymerchantDependency.getLanguage1()
        )
        payMerchantSDK.setTransactorPayId(mobiquityUserWallet.getWalletTypeId())
        payMerchantSDK.setTransactorIdType(paymerchantDependency.getTransactorIdType())
        payMerchantSDK.setTransactorProviderId(mobiquityUserWallet.getWalletCurrencyCode())
        payMerchantSDK.setProviderId(mobiquityUserWallet.getWalletCurrencyCode())
        payMerchantSDK.setSenderMobileNumber(
            paymerchantDependency.getMsisdn()
        )
        payMerchantSDK.setInitiator(paymerchantDependency.getInitiator())
        payMerchantSDK.setExternalReferenceId(paymerchantDependency.getExternalReferenceId())
        payMerchantSDK.setRemarks(paymerchantDependency.getRemarks())
        payMerchantSDK.setServiceFlowId(paymerchantDependency.getServiceFlowId())
        payMerchantSDK.setPaymentInstrument(
            paymerchantDependency.getPaymentMode()
        )
        payMerchantSDK.setUserRole(paymerchantDependency.getUserRole())
        val vm = payMerchantSDK.getPaymerchantViewModel()
        vm.mobileNumber = mobileNumber
        vm.amount = amount
        vm.pin = pin
        vm.onPaymerchantrmaClicked()
    }

    /**
     * Appends rows to the caller's list: receiver mobile number, receiver full name, and the
     * merchant code only when it is non-empty. The local named mobileNumber shadows the router
     * field, hence the this@PaymerchantRouter qualifier for the value.
     */
    private fun getTransactionstatusDetails(transactionstatusDetailsList: MutableList<TransactionstatusDetails?>) {
        val mobileNumber = TransactionstatusDetails()
        mobileNumber.setDetailsLabel(
            CoreSDK.getInstance().getContext().resources
                .getString(R.string.paymerchant_success_agentmobileno_text)
        )
        mobileNumber.setDetailsValue(this@PaymerchantRouter.mobileNumber)
        val name = TransactionstatusDetails()
        name.setDetailsLabel(
            CoreSDK.getInstance().getContext().resources
                .getString(R.string.paymerchant_success_agentname_text)
        )
        name.setDetailsValue(reciverUserName)
        transactionstatusDetailsList.add(mobileNumber)
        transactionstatusDetailsList.add(name)
        if (merchantCode.isNotEmpty()) {
            val merCode = TransactionstatusDetails()
            merCode.setDetailsLabel(
                CoreSDK.getInstance().getContext().getResources().getString(R.string.paymerchant_merchantcode_label)
            )
            merCode.setDetailsValue(merchantCode)
            transactionstatusDetailsList.add(merCode)
        }
    }

    /**
     * Builds and opens the status screen. With showError true it shows a failure using the first
     * error entry for the subtitle and error code. Otherwise it shows success with the order id
     * and, only when a timestamp exists, a formatted date. Both branches share the receiver rows
     * added first and the remarks and details list set afterwards.
     */
    fun openTransactionSuccess(
        showError: Boolean,
        paymerchantResponse: PaymerchantrmaResponse
    ) {
        val model = TransactionconfirmationcoreModel()
        val transactionstatusModel = TransactionstatusModel()

        val transactionstatusDetailsList = ArrayList<TransactionstatusDetails?>()

        getTransactionstatusDetails(transactionstatusDetailsList)

        if (showError) {
            val amt =
                mobiquityUserWallet.getWalletCurrencySymbol()
                    .plus(CommonUtils.formatedAmount(amount))
            transactionstatusModel.setAmountText(
                ConfirmationutilsUtility.getSpannableText(
                    amt,
                    currencySize, mobiquityUserWallet.getWalletCurrencySymbol()
                )
            )

            transactionstatusModel.setStatusTitle(
                CoreSDK.getInstance().getContext().resources
                    .getString(R.string.paymerchant_title_failed_msg)
            )
            // Only the first error entry is used, and get(0) throws when the response's error list
            // is empty.
            val errorMessage: String = paymerchantResponse.getErrorCodeDAOList()
                .get(0).getMessage()
            transactionstatusModel.setStatusSubTitle(errorMessage)
            transactionstatusModel.setStatusDrawable(
                CoreSDK.getInstance().getContext().resources
                    .getDrawable(R.drawable.paymerchant_failed_icon)
            )
            transactionstatusModel.setPrimaryButtonText(
                CoreSDK.getInstance().getContext().resources
                    .getString(R.string.paymerchant_error_retry_text)
            )
            transactionstatusModel.setSecondaryButtonText(
                CoreSDK.getInstance().getContext().resources
                    .getString(R.string.paymerchant_error_gotohome_text)
            )
            // Favourites are hidden on failure and shown on the success path below.
            confirmationcoreSDK.setShowAddFavourites(false)
            // Failure buttons are built with the FAILURE type, the first error code and the
            // service flow id.
            getTransactionStatusList(
                transactionstatusModel,
                TransactionStatusType.FAILURE,
                paymerchantResponse.getErrorCodeDAOList()
                    .get(0).getCode(), paymerchantDependency.getServiceFlowId()
            )
        } else {
            val amt =
                mobiquityUserWallet.getWalletCurrencySymbol()
                    .plus(CommonUtils.formatedAmount(amount))
            transactionstatusModel.setAmountText(
                ConfirmationutilsUtility.getSpannableText(
                    amt,
                    currencySize, mobiquityUserWallet.getWalletCurrencySymbol()
                )
            )
            transactionstatusModel.setStatusTitle(
                CoreSDK.getInstance().getContext().resources
                    .getString(R.string.paymerchant_title_initiate_msg)
            )
            transactionstatusModel.setStatusSubTitle(
                CoreSDK.getInstance().getContext().resources
                    .getString(R.string.paymerchant_title_initites_success_msg)
            )
            transactionstatusModel.setStatusDrawable(
                CoreSDK.getInstance().getContext().resources
                    .getDrawable(R.drawable.transactionstatus_success_icon)
            )
            transactionstatusModel.setPrimaryButtonText(
                CoreSDK.getInstance().getContext().resources
                    .getString(R.string.paymerchant_success_makeanothertransfer_text)
            )
            transactionstatusModel.setSecondaryButtonText(
                CoreSDK.getInstance().getContext().resources
                    .getString(R.string.paymerchant_success_gotohome_text)
            )
            val trasactionId = TransactionstatusDetails()
            trasactionId.setDetailsLabel(
                CoreSDK.getInstance().getContext().resources
                    .getString(R.string.paymerchant_success_transactionid_text)
            )
            trasactionId.setDetailsValue(
                paymerchantResponse.getOrderId()
            )
            transactionstatusDetailsList.add(trasactionId)
            // The timestamp is checked for null first, which is what makes the !! below hold.
            if (paymerchantResponse.getTransactionTimeStamp() != null) {
                val trasactionDate = TransactionstatusDetails()
                trasactionDate.setDetailsLabel(
                    CoreSDK.getInstance().getContext().resources
                        .getString(R.string.paymerchant_success_date_text)
                )
                trasactionDate.setDetailsValue(
                    MoneyUtils.getDisplayFormattedDateWithSpace(paymerchantResponse.getTransactionTimeStamp()!!)
                )
                transactionstatusDetailsList.add(trasactionDate)
            }
            confirmationcoreSDK.setShowAddFavourites(true)
            // setFavourited receives the negation of isUserFavorited, so an already favourited
            // receiver passes false.
            confirmationcoreSDK.setFavourited(!isUserFavorited)

            // Success builds the buttons with a null error code.
            getTransactionStatusList(
                transactionstatusModel,
                TransactionStatusType.SUCCESS,null,paymerchantDependency.getServiceFlowId()
            )
        }

        transactionstatusModel.setRemarks(paymerchantDependency.getRemarks())
        transactionstatusModel.setTransactionDetailsList(transactionstatusDetailsList)

        model.transactionstatusModel = transactionstatusModel

        // init swaps the shared SDK's model to this status model before transactionsuccess opens
        // the screen.
        confirmationcoreSDK.init(model)
        transactionsuccess()

    }

    /**
     * Creates new add and delete favourite view models on every call and gives both to the
     * favourites callback, so each status screen gets its own pair. The screen opens with the
     * context held by CoreSDK, and the flow callback is attached right after.
     */
    private fun transactionsuccess() {
        val addFavouriteViewModel =
            AddfavouriteModule
                .createAddfavouriteViewModel()

        val deleteFavouriteViewModel =
            DeletefavouriteModule
                .createDeletefavouriteViewModel()

        confirmationcoreSDK.setTransactionstatusFavouritesCallback(
            TransactionSuccessFavouritesCallback(
                deleteFavouriteViewModel,
                addFavouriteViewModel
            )
        )
        confirmationcoreSDK.openTransactionstatus(CoreSDK.getInstance().getContext())
        confirmationcoreSDK.setTransactionstatusFlowCallback(
            TransactionSuccessFlowCallback()
        )
    }

    /**
     * Flow state shared by all screens. Because this is an object, values from an earlier payment
     * stay until they are overwritten.
     */
    var isMobileNumberFlow = false
    var recentListPay: List<FetchrecentsSuccessUiModel>? = null
    /**
     * One confirmation SDK is reused by the confirmation, PIN and status screens. Each init call
     * replaces the model it holds.
     */
    val confirmationcoreSDK: TransactionconfirmationcoreSDK =
        TransactionconfirmationcoreSDK()
    /**
     * One merchant payment SDK, set up without a screen by init and driven by callPayMerchantAPI.
     */
    val payMerchantSDK: PaymerchantrmaSDK =
        PaymerchantrmaSDK()
    var mobiquityUserWallet = MobiquityUserWallet()
    var mobiquityUserWalletForQr: MobiquityUserWallet? = null
    /**
     * Must be assigned through setGetFeesResponse before getServiceCharge or getNetPayableAmount
     * run.
     */
    lateinit var getFeesResponse: PaymerchantrmaFeesResponse
    var reciverUserName = ""
    var reciverUserFName = ""
    var reciverUserLName = ""
    var mobileNumber = ""
    var favoritedCurrencyCode = ""
    var favoritedProductId = ""
    var amount = ""
    var merchantCode = ""
    var confirmationDrawable: Drawable? = null
    /**
     * Currency that getDefaultInstrument matches bank accounts against. updatePaymentMode sets it
     * before recomputing the default instrument.
     */
    var currencyCode:String=""

    /**
     * Size value passed with the currency symbol to the spannable helper on both the confirmation
     * and status screens.
     */
    const val currencySize = 0.7f

    lateinit var paymerchantDependency: PaymerchantDependency
    lateinit var paymerchantFavouritesCallback: PaymerchantFavouritesCallback
    var paymentInstrument: PaymentInstrumentUIModel? = null

    /**
     * Reused across setFavDependecy calls. arraylistPay is its list and is cleared and refilled
     * each time.
     */
    val managefavouriteDependency = ManagefavouriteDependency()
    val arraylistPay = ArrayList<ManagefavouriteDetailsModel>()
    /**
     * Two separate FavouriteoperationSDK instances: favouriteDependencyPay fetches favourites and
     * recents, while favouriteoperationSDK adds and deletes. setFavouritesDependency gives both
     * the same extra params.
     */
    val favouriteDependencyPay: FavouriteoperationSDK =
        FavouriteoperationSDK()
    var favListModelPay = FavouriteModel()
    val favouriteoperationSDK =
        FavouriteoperationSDK()
    var paymerchantRes = PaymerchantrmaResponse()

    var favouriteId = ""
    var isUserFavorited = false
    val favArrayList = ArrayList<FavouriteDetailsModel>()
    var recentListModelPay = FavouriteModel()


    /**
     * Registers the fetch callbacks, then initialises the recents module before the favourites
     * module on favouriteDependencyPay. Recents get only serviceId; favourites get userId and
     * serviceId. The same maps go to favouriteoperationSDK, so fetch, add and delete use matching
     * values.
     */
    fun setFavouritesDependency() {
        favouriteDependencyPay.setDeleteFavouiteRequestType("")
        favouriteDependencyPay.fetchfavouriteFlowCallBack = FetchFavouriteCallback()
        favouriteDependencyPay.fetchRecentsFlowCallBack = FetchRecentsCallback()
        favouriteDependencyPay.initFetchRecentModule()
        val addParamsRecents: HashMap<String, Any> = HashMap()
        addParamsRecents["serviceId"] =
            paymerchantDependency.getAddFavServiceId()
        favouriteoperationSDK.setFetchRecentAdditionalParams(addParamsRecents)
        favouriteDependencyPay.setFetchRecentAdditionalParams(addParamsRecents)
        favouriteDependencyPay.initFetchfavouriteModule()
        val additionalParams: HashMap<String, Any> = HashMap()

        additionalParams.put(
            "userId",
            PlatformDataManager.getMoneyUserInfo().getUserID()
        )
        additionalParams.put(
            "serviceId",
            paymerchantDependency.getAddFavServiceId()
        )
        favouriteDependencyPay.setFavAdditionalParams(additionalParams)
        favouriteoperationSDK.setFavAdditionalParams(additionalParams)
    }

    /**
     * Rebuilds the manage-favourites list and starts ManagefavouriteRouter with it. The loop count
     * comes from favListModelPay's managefavourite list, while each entry's text comes from
     * favouritesListPay at the same index. With a null favouritesListPay, descriptions are null
     * and the id fields become the text "null", since toString runs on the nullable result.
     */
    fun setFavDependecy(context: Context) {

        managefavouriteDependency.setShowClass(PaymerchantActivity::class.java)
        arraylistPay.clear()
        managefavouriteDependency.setManagefavouriteActivityFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        for (x in 0 until (favListModelPay.getManagefavouriteList().size)) {
            val model = ManagefavouriteDetailsModel()
            model.setDescription1(favouritesListPay?.get(x)?.getNickName())
            model.setDescription1MediumFont(true)
            model.setDescription2(favouritesListPay?.get(x)?.getAdditionalData()?.getMsisdn())
            model.setFavId(favouritesListPay?.get(x)?.getFavoriteId().toString())
            model.setUserId(favouritesListPay?.get(x)?.getUserId().toString())
            arraylistPay.add(model)

        }
        managefavouriteDependency.getManagefavouriteModel().setShowEdit(false)
        managefavouriteDependency.getManagefavouriteModel()
            .setBottomSheetDescriptionText("description1")
        managefavouriteDependency.getManagefavouriteModel().setManagefavouriteList(arraylistPay)
        managefavouriteDependency.managefavouriteFlowCallback = PaymerchantRouterSetFavDependecyFlowCallback()
        managefavouriteDependency.managefavouriteFinishCallback = PaymerchantRouterSetFavDependecyFinishCallback()
        ManagefavouriteRouter.init(context, managefavouriteDependency)
    }

    /**
     * Favourites array read by setFavDependecy. It is null until assigned, for example through
     * setFavouritesListPay.
     */
    var favouritesListPay: Array<FetchfavouriteDetails>? = null

    /**
     * Fills the add-favourite request from the finished payment. It uses the receiver name as
     * nickname and the order id in paymerchantRes as reference, plus the stored amount, number,
     * merchant code, wallet currency and type id. The callback is bound to the given view model,
     * and the module is initialised last.
     */
    fun initateAddFavouriteDependency(addFavouriteViewModel: AddfavouriteViewModel) {
        favouriteoperationSDK.setNickName(reciverUserName)
        favouriteoperationSDK.setAddFavouriteUserId(PlatformDataManager.getUserDataModel().getUserId())

        favouriteoperationSDK.setAddFavouiteReferenceId(paymerchantRes.getOrderId())
        favouriteoperationSDK.setAddFavouiteServiceId(paymerchantDependency.getAddFavServiceId())
        favouriteoperationSDK.setAddFavouriteAmount(amount)
        favouriteoperationSDK.setAddFavouriteMsisdn(mobileNumber)
        favouriteoperationSDK.setAddFavouriteUserCode(merchantCode)
        favouriteoperationSDK.setAddFavouriteCurrencyCode(mobiquityUserWallet.getWalletCurrencyCode())
        favouriteoperationSDK.setAddFavouriteProductId(mobiquityUserWallet.getWalletTypeId())
        favouriteoperationSDK.setAddfavouriteFlowCallBack(
            PaymerchantRouterInitateAddFavouriteDependency(
                addFavouriteViewModel
            )
        )
        favouriteoperationSDK.initAddfavouriteModule()
    }

    /**
     * Prepares a delete request with the dependency's delete type, the stored favouriteId and the
     * current user id, then attaches a callback bound to the given view model.
     */
    fun initateDeleteFavourite(deleteFavouriteViewModel: DeletefavouriteViewModel) {
        favouriteoperationSDK.setDeleteFavouiteRequestType(paymerchantDependency.deleteType)
        favouriteoperationSDK.setDeleteFavouiteFavId(this@PaymerchantRouter.favouriteId)
        favouriteoperationSDK.setDeleteFavouiteUserId(PlatformDataManager.getUserDataModel().getUserId())

        favouriteoperationSDK.setDeletefavouriteFlowCallBack(
            PaymerchantRouterInitateDeleteFavourite(
                deleteFavouriteViewModel
            )
        )
    }


    /**
     * Attaches one button for both success and failure: the another-transfer label, the
     * pay-merchant icon and the shared PaymerchantRouterGetTransactionStatusList action. The
     * status type is passed along with the list. The service code and error code (null on success)
     * are stored on the model as well.
     */
    fun getTransactionStatusList(
        statusModel: TransactionstatusModel,
        status: TransactionStatusType,
        errorCode: String?,serviceCode:String?
    ) {

        val transactionStatusButtonList: MutableList<MobiquityTransactionStatusInfoModel?> =
            ArrayList()

        val makeTransaction = MobiquityTransactionStatusInfoModel()
        makeTransaction.setButtonLabel(
            CoreSDK.getInstance().getContext().resources
                .getString(R.string.paymerchant_success_makeanothertransfer_text)
        )
        makeTransaction.setButtonImageName(R.drawable.paymerchant_icon_view)
        makeTransaction.setButtonAction(PaymerchantRouterGetTransactionStatusList)
        statusModel.setServiceCode(serviceCode)
        statusModel.setErrorCode(errorCode)
        transactionStatusButtonList.add(makeTransaction)
        statusModel.setTransactionStatusInfoDetailsList(transactionStatusButtonList, status)
    }

    /**
     * The parameter shadows the mobiquityUserWallet field, so only its currency code is taken and
     * the stored wallet is unchanged. The payment mode is then recomputed: switching to a EUR
     * wallet selects the first EUR bank account when the service has payment modes.
     */
    fun updatePaymentMode(mobiquityUserWallet : MobiquityUserWallet){
        this.currencyCode=mobiquityUserWallet.getWalletCurrencyCode()
        paymerchantDependency.setPaymentMode(getDefaultInstrument())
    }

    @JvmName("readActionOnInsufficientBalance") fun getActionOnInsufficientBalance() = actionOnInsufficientBalance
    @JvmName("readAmount") fun getAmount() = amount
    @JvmName("assignAmount") fun setAmount(value: String) { amount = value }
    @JvmName("assignConfirmationDrawable") fun setConfirmationDrawable(value: Drawable?) { confirmationDrawable = value }
    @JvmName("readFavoritedCurrencyCode") fun getFavoritedCurrencyCode() = favoritedCurrencyCode
    @JvmName("assignFavoritedCurrencyCode") fun setFavoritedCurrencyCode(value: String) { favoritedCurrencyCode = value }
    @JvmName("readFavoritedProductId") fun getFavoritedProductId() = favoritedProductId
    @JvmName("assignFavoritedProductId") fun setFavoritedProductId(value: String) { favoritedProductId = value }
    @JvmName("readFavouritesListPay") fun getFavouritesListPay() = favouritesListPay
    @JvmName("assignFavouritesListPay") fun setFavouritesListPay(value: Array<FetchfavouriteDetails>?) { favouritesListPay = value }
    @JvmName("assignGetFeesResponse") fun setGetFeesResponse(value: PaymerchantrmaFeesResponse) { getFeesResponse = value }
    @JvmName("assignMobileNumberFlow") fun setMobileNumberFlow(value: Boolean) { isMobileNumberFlow = value }
    @JvmName("assignUserFavorited") fun setUserFavorited(value: Boolean) { isUserFavorited = value }
    @JvmName("readMerchantCode") fun getMerchantCode() = merchantCode
    @JvmName("assignMerchantCode") fun setMerchantCode(value: String) { merchantCode = value }
    @JvmName("readMobiquityUserWallet") fun getMobiquityUserWallet() = mobiquityUserWallet
    @JvmName("assignMobiquityUserWallet") fun setMobiquityUserWallet(value: MobiquityUserWallet) { mobiquityUserWallet = value }
    @JvmName("readMobiquityUserWalletForQr") fun getMobiquityUserWalletForQr() = mobiquityUserWalletForQr
    @JvmName("assignMobiquityUserWalletForQr") fun setMobiquityUserWalletForQr(value: MobiquityUserWallet?) { mobiquityUserWalletForQr = value }
    @JvmName("assignPaymerchantFavouritesCallback") fun setPaymerchantFavouritesCallback(value: PaymerchantFavouritesCallback) { paymerchantFavouritesCallback = value }
    @JvmName("readRecentListModelPay") fun getRecentListModelPay() = recentListModelPay
    @JvmName("assignRecentListModelPay") fun setRecentListModelPay(value: FavouriteModel) { recentListModelPay = value }
    @JvmName("readReciverUserFName") fun getReciverUserFName() = reciverUserFName
    @JvmName("assignReciverUserFName") fun setReciverUserFName(value: String) { reciverUserFName = value }
    @JvmName("readReciverUserLName") fun getReciverUserLName() = reciverUserLName
    @JvmName("assignReciverUserLName") fun setReciverUserLName(value: String) { reciverUserLName = value }
    @JvmName("readReciverUserName") fun getReciverUserName() = reciverUserName
    @JvmName("assignReciverUserName") fun setReciverUserName(value: String) { reciverUserName = value }
}
