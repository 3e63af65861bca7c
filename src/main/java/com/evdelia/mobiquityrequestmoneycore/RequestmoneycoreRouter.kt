/*
 * Keeps the request-money flow's shared state in one process-wide object and moves the user
 * through its screens. init stores the dependency, resets the wallet, prepares the request-money,
 * scan-QR, user-info and favourites SDKs, and then opens the first activity. After the input and
 * amount screens, startTransactionConfirmation builds the confirmation rows and startPinScreen
 * opens PIN entry. callRequestMoneyRegistered then sends the request, and openTransactionSuccess
 * or openTransactionFailure fills the status screen. Screens and callbacks exchange data only
 * through these mutable fields, so values last from one run to the next unless something
 * overwrites them. init must run first because most methods read the lateinit
 * requestmoneycoreDependency.
 */
package com.evdelia.mobiquityrequestmoneycore

import android.content.Context
import android.content.Intent

import com.evdelia.consumeruserinformacore.UserinformacoreSDK
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.CommonUtils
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
import com.evdelia.mobiquityrequestmoneycore.requestmoneyanimation.RequestmoneyanimationViewcallback
import com.evdelia.mobiquityrequestmoneycore.requestmoneycore.RequestmoneycoreActivity
import com.evdelia.mobiquityrequestmoneycore.requestmoneycore.RequestmoneycoreFetchFavouritesCallback
import com.evdelia.mobiquityrequestmoneycore.requestmoneycore.RequestmoneycoreViewCallback
import com.evdelia.mobiquityrequestmoneycore.requestmoneyinput.RequestmoneyinputActivity
import com.evdelia.mobiquityrequestmoneycore.requestmoneyinput.RequestmoneyinputFinishActivityCallBack
import com.evdelia.mobiquityrequestmoneycore.requestmoneyinputamount.RequestmoneyinputamountActivity
import com.evdelia.mobiquityrequestmoneycore.requestmoneyinputamount.RequestmoneyinputamountAddmoneyCallback
import com.evdelia.mobiquityrequestmoneycore.requestmoneyinputamount.RequestmoneyinputamountFinishActivityCallBack
import com.evdelia.mobiquityrequestmoneysdk.RequestmoneySDK
import com.evdelia.mobiquityrequestmoneysdk.requestmoney.RequestmoneyModule
import com.evdelia.mobiquityrequestmoneysdk.requestmoney.model.RequestmoneyErrorUiModel
import com.evdelia.mobiquityrequestmoneysdk.requestmoney.model.RequestmoneyFeesResponse
import com.evdelia.mobiquityrequestmoneysdk.requestmoney.model.RequestmoneyUiModel
import com.evdelia.mobiquityscanqrcore.ScanqrSDK
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteDetailsModel
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteModel
import com.evdelia.mobiquityuilibrary.genericutils.Genericutils
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet
import com.evdelia.moneyplatformsdk.utils.MoneyUtils
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreModel
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreSDK
import com.evdelia.transactionconfirmationcore.confirmationutils.ConfirmationutilsUtility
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

/**
 * A Kotlin object, so there is one instance per process, and every activity and callback that
 * touches it shares the same field values.
 */
object RequestmoneycoreRouter {
    var isToolTipShown: Boolean = false

    /**
     * Set only by init. Reading it before init throws UninitializedPropertyAccessException, and
     * almost every method below reads it.
     */
    lateinit var requestmoneycoreDependency: RequestmoneycoreDependency
    /**
     * Private and lateinit. getRequestmoneycoreViewCallbackCallback throws until
     * setRequestmoneycoreViewCallback has run at least once.
     */
    private lateinit var requestmoneycoreViewCallback: RequestmoneycoreViewCallback
    var requestmoneycoreFetchFavouritesCallback: RequestmoneycoreFetchFavouritesCallback? = null
    /**
     * Read by position in setFavDependecy: index i of favListModelPay's manage list is looked up
     * here, so the two are expected to be in the same order.
     */
    var favouritesListPay: Array<FetchfavouriteDetails>? = null
    var recentListPay: List<FetchrecentsSuccessUiModel>? = null
    /**
     * Only the size of its manage-favourite list is used here, as the loop bound in
     * setFavDependecy.
     */
    var favListModelPay: FavouriteModel = FavouriteModel()
    var recentListModelPay: FavouriteModel = FavouriteModel()

    /**
     * One confirmation SDK instance serves every stage. The confirmation, PIN and status steps
     * each call init on it with a new model, which replaces the one before.
     */
    val confirmationcoreSDK: TransactionconfirmationcoreSDK = TransactionconfirmationcoreSDK()
    /**
     * Shared instance. init and callRequestMoneyRegistered both call initWithoutLaunching on it
     * before use.
     */
    val requestmoneySDK: RequestmoneySDK = RequestmoneySDK()

    /**
     * Passed as the add-favourite user code. It stays empty unless assignAgentCode or a direct
     * write sets it.
     */
    var agentCode: String = ""
    /**
     * The receiver's display name, shown as a status-detail row and used as the favourite
     * nickname.
     */
    var reciverUserName: String = ""
    var reciverUserFName: String = ""
    var reciverUserLName: String = ""
    /**
     * Used as the payee number on confirmation, as the receiver passed to requestMoneyTransaction,
     * as a status row and as the favourite MSISDN.
     */
    var mobileNumber: String = ""
    /**
     * Set to true by moveToInputScreen before the input screen starts. Otherwise it changes only
     * through assignMobileNumberFlow.
     */
    var isMobileNumberFlow: Boolean = false
    /**
     * Written by startTransactionConfirmation and read afterwards by the PIN model, the API call,
     * net-payable calculation, the status screens and add-favourite. Those steps therefore need
     * confirmation to have run first in the same flow.
     */
    var amount: String = ""
    var favoritedCurrencyCode: String = ""
    var favoritedProductId: String = ""
    /**
     * openTransactionSuccess passes the negation of this value to setFavourited.
     */
    var isUserFavorited: Boolean = false
    /**
     * Replaced on every init with the value from Genericutils.setInitialWalletValue. Every
     * currency symbol, name, code and wallet type id in this object is read from it.
     */
    var mobiquityUserWallet: MobiquityUserWallet = MobiquityUserWallet()

    var mobiquityUserWalletForQr: MobiquityUserWallet? = null
    var requestmoneyinputamountAddmoneyCallback: RequestmoneyinputamountAddmoneyCallback? = null
    /**
     * Private. It is reachable only through setInputamountFinishCallBack and
     * getFinishInputCallBack, and stays null until set.
     */
    private var requestmoneyinputamountFinishActivityCallBack: RequestmoneyinputamountFinishActivityCallBack? = null
    /**
     * Private. It is reachable only through setRequestmoneyinputFinishActivity and
     * getFinishTransferInputCallBack, and stays null until set.
     */
    private var requestmoneyinputFinishActivityCallBack: RequestmoneyinputFinishActivityCallBack? = null
    var requestmoneyanimationViewcallback: RequestmoneyanimationViewcallback? = null

    //FAvourites dependecy
    val managefavouriteDependency: ManagefavouriteDependency = ManagefavouriteDependency()
    /**
     * The same list instance is handed to the manage-favourite model on each call to
     * setFavDependecy, which clears it and refills it first.
     */
    val arraylistRequestMoney = ArrayList<ManagefavouriteDetailsModel>()
    /**
     * Sent as the favourite id in initateDeleteFavourite. It is empty unless some caller assigns
     * it.
     */
    var favouriteId = ""
    val favArrayList = ArrayList<FavouriteDetailsModel>()
    /**
     * The factor passed to every getSpannableText call with the currency symbol, so confirmation
     * and status screens all format amounts with the same value.
     */
    const val currencySize = 0.7f

    /**
     * One favourites SDK object holds the add, delete and fetch settings. Each setter here
     * overwrites what the previous flow left in it.
     */
    val favouriteDependencyRequestMoney: FavouriteoperationSDK = FavouriteoperationSDK()

    fun init(context: Context,
             dependency: RequestmoneycoreDependency){
        this.requestmoneycoreDependency = dependency

        // Resets the wallet on each launch, so currency data from an earlier run does not carry
        // over.
        mobiquityUserWallet = Genericutils.setInitialWalletValue()
        requestmoneySDK.initWithoutLaunching()
        scanqrInit()
        initVerifyMobileNumber()
        // Both favourite modules are initialised here with whatever settings the SDK holds at this
        // point. initateAddFavouriteDependency and initateDeleteFavourite initialise them again
        // after setting their fields.
        favouriteDependencyRequestMoney.initDeletefavouriteModule()
        favouriteDependencyRequestMoney.initAddfavouriteModule()

        val intent = Intent(context, RequestmoneycoreActivity::class.java)
        // The launch flags come from the dependency, so the host app decides how the first screen
        // joins the task stack.
        intent.flags = this.requestmoneycoreDependency.getRequestmoneyActivityFlags()
        context.startActivity(intent)
    }

    /**
     * Each call builds a new ScanqrSDK instance and gives that same instance to the callback it
     * registers.
     */
    private fun scanqrInit() {
        val scanqrSDK = ScanqrSDK()
        scanqrSDK.initWithoutLaunching()
        scanqrSDK.setScanqrFlowUiCallBack(ScanqrInitCallback(scanqrSDK))
    }

    /**
     * Each call creates a new UserinformacoreSDK, initialises it without launching it, and
     * attaches a new VerifyMobileNumberCallback.
     */
    fun initVerifyMobileNumber() {
        val userinformacoreSDK = UserinformacoreSDK()
        userinformacoreSDK.initWithoutLaunch()
        userinformacoreSDK.setUserinforFlowCallback(VerifyMobileNumberCallback())
    }

    //Screen Nevigation methods
    fun moveToInputScreen(context: Context) {
        isMobileNumberFlow = true
        val intent = Intent(context, RequestmoneyinputActivity::class.java)
        intent.flags = requestmoneycoreDependency.getRequestmoneyActivityFlags()
        context.startActivity(intent)
    }

    fun moveToAmountScreen(context: Context) {
        val intent = Intent(context, RequestmoneyinputamountActivity::class.java)
        // The amount screen is started with the dependency's scan-QR flags, not the request-money
        // flags that the input screen uses.
        intent.flags = requestmoneycoreDependency.getScanqrActivityFlags()
        context.startActivity(intent)
    }

    // Transaction confirmation mehtods
    fun startTransactionConfirmation(
        context: Context,
        amount: String,
        response: RequestmoneyFeesResponse
    ){
        // Saves the amount into the object field, because the PIN, request and status steps read
        // it from there instead of taking it as a parameter.
        this.amount = amount

        val requestmoneyconfirmationmodel = TransactionconfirmationcoreModel()
        val transactionconfirmationmodel = TransactionconfirmationModel()

        val pageTitle =  context.resources.getString(R.string.requestmoney_title_text)
        transactionconfirmationmodel.transactionConfirmationPageTitle = pageTitle

        val accountdetails = TransactionconfirmationAmoutDetails()
        // The wallet symbol goes in front of formatedAmount's output. The symbol is also passed
        // separately so getSpannableText can treat that prefix with currencySize.
        val amountText = mobiquityUserWallet.getWalletCurrencySymbol() + CommonUtils.formatedAmount(amount)
        val amountCurrency = mobiquityUserWallet.getWalletCurrencySymbol()
        accountdetails.amoutDetailsAmount = ConfirmationutilsUtility.getSpannableText(amountText, currencySize, amountCurrency)
        // Builds the label followed by the currency name in brackets, for example label "Amount"
        // and name "USD" give "Amount (USD)".
        accountdetails.amoutDetailsTitle = (
            context.resources.getString(R.string.requestmoney_amount_transferred_label) +
                    " (" + mobiquityUserWallet.getWalletCurrencyName() + ")")

        // The row order is payer details, amount, then the optional fee and net-payable rows, and
        // the payee info last.
        transactionconfirmationmodel.transactionconfirmationList.add( getAccountDetails());
        transactionconfirmationmodel.transactionconfirmationList.add(accountdetails)
        val fees = getServiceCharge(response)
        // A net-payable row is added only when getServiceCharge returned a fee row. Without a fee,
        // neither row appears.
        if(fees != null) {
            transactionconfirmationmodel.transactionconfirmationList.add(fees);
            val netPayableAmount = getNetPayableAmount(response)
            if (netPayableAmount != null)
                transactionconfirmationmodel.transactionconfirmationList
                    .add(netPayableAmount);
        }

        transactionconfirmationmodel.transactionconfirmationList.add( getUserInfo());

        val buttonButtonText = context.resources.getString(R.string.requestmoney_transfer_label)
        transactionconfirmationmodel.transactionConfirmationButtonText = buttonButtonText

        requestmoneyconfirmationmodel.setTransactionconfirmationModel(transactionconfirmationmodel)
        requestmoneyconfirmationmodel.setAmount(amount)

        // The model is given to the SDK before the callback is attached and the screen is opened,
        // so the screen reads this request's rows.
        confirmationcoreSDK.init(requestmoneyconfirmationmodel)
        confirmationcoreSDK.setTransactionconfirmationFlowCallback(TransactionConfirmationButtonCallback(context))
        confirmationcoreSDK.openTransactionConfirmation(context)
    }

    /**
     * Builds the payer row from the CoreSDK application context, not from a caller's context.
     */
    private fun getAccountDetails(): TransactionconfirmationPayerDetails {
        val accountdetails = TransactionconfirmationAccountDetails()
        val balance = CoreSDK.getInstance().context.resources.getString(R.string.requestmoney_balance_label) + mobiquityUserWallet.getWalletCurrencySymbol();
        val userInfo = PlatformDataManager.getUserInfo()
        // This local amount hides the object's amount field. It holds the balance text (label,
        // symbol, then the formatted PlatformDataManager wallet balance), not the requested
        // amount.
        var amount = balance + CommonUtils.formatedAmount(userInfo.userWallet)
        val amountCurrency = mobiquityUserWallet.getWalletCurrencySymbol()
        accountdetails.accountDetailsValue = ConfirmationutilsUtility.getSpannableText(amount, currencySize, amountCurrency)
        val title = CoreSDK.getInstance().context.resources.getString(R.string.requestmoney_mywallet_label) +
                " - " +mobiquityUserWallet.getWalletCurrencyName()
        accountdetails.accountDetailsTitle = title
        accountdetails.accountDetailsDrawable = CoreSDK.getInstance().context.resources.getDrawable(R.drawable.requestmoney_wallet_icon)
        accountdetails.setAccountDetailsCurrencyCode(mobiquityUserWallet.getWalletCurrencyCode());
        // Puts the account details inside a payer-details row titled with the "to" label string.
        val otherdetails = TransactionconfirmationPayerDetails()
        otherdetails.otherDetailsTitle = CoreSDK.getInstance().context.resources.getString(R.string.requestmoney_to_label)
        otherdetails.setAccountDetails(accountdetails);
        return otherdetails
    }

    /**
     * Builds a fresh model with only PIN settings and the stored amount. That model replaces the
     * confirmation model inside the shared SDK.
     */
    internal fun startPinScreen(context: Context) {
        val requestmoneycoreModel = TransactionconfirmationcoreModel()
        requestmoneycoreModel.verifyPinToolbarText = ""
        // The PIN length comes from CoreSDK's pinMaxLength, so it follows the platform setting and
        // not one set in this module.
        requestmoneycoreModel.verifyPinLength = CoreSDK.getInstance().pinMaxLength
        requestmoneycoreModel.setAmount(amount)

        confirmationcoreSDK.setVerifypinFlowCallback(PinCompletedCallback(context))
        confirmationcoreSDK.init(requestmoneycoreModel)
        confirmationcoreSDK.openVerifypin(context)
    }


    /**
     * Builds the payee row from the stored receiver first name, last name and mobile number,
     * titled with the "from" label. The remark comes from getRemark.
     */
    private fun getUserInfo(): TransactionconfirmationPayeeInfo {
        val userInfo = TransactionconfirmationPayeeInfo()
        userInfo.userInfoTitle = CoreSDK.getInstance().context.resources.getString(R.string.requestmoney_from_label)
        userInfo.setUserFirstName(reciverUserFName)
        userInfo.userLastName = reciverUserLName
        userInfo.setUserDrawable(CoreSDK.getInstance().context.resources.getDrawable(R.drawable.requestmoney_confirmation_background))
        userInfo.userMobilenumber = mobileNumber
        userInfo.setRemark(getRemark())
        return userInfo
    }

    /**
     * Returns an empty string when the dependency's remarks are empty. Otherwise it returns label
     * + " : " + remarks, for example "Remarks : lunch".
     */
    private fun getRemark(): String {
        return if (requestmoneycoreDependency.getRemarks().isNotEmpty()) {
            CoreSDK.getInstance().context.getString(R.string.requestmoney_remarks_label) + " : " + requestmoneycoreDependency.getRemarks()
        } else {
            ""
        }
    }

    private fun getServiceCharge(feeDetails: RequestmoneyFeesResponse): TransactionconfirmationPayableDetails? {
        val serv = MoneyUtils.getServiceCharge(feeDetails,
                                                mobiquityUserWallet.getWalletCurrencyCode(),
                                                mobiquityUserWallet.getWalletTypeId())
        val (value, label) = serv
        // An empty value means no charge applies. The method then returns null, so the caller adds
        // neither the fee row nor the net-payable row.
        if (value.isNotEmpty()) {
            val payableDetails = TransactionconfirmationPayableDetails()
            payableDetails.payableDetailsLabel = label.toString()
            payableDetails.payableDetailsValue = value
            return payableDetails
        }
        return null
    }

    /**
     * Always returns a row. Its value is computed by MoneyUtils from the fees, the wallet currency
     * and type id, and the stored amount field.
     */
    private fun getNetPayableAmount(feeDetails: RequestmoneyFeesResponse): TransactionconfirmationPayableDetails {
        val netPayableDetails = TransactionconfirmationPayableDetails()
        netPayableDetails.payableDetailsLabel = CoreSDK.getInstance().context.getString(R.string.requestmoney_netpay_text)
        netPayableDetails.payableDetailsValue = (MoneyUtils.getNetPayableCharge(feeDetails,
                                                                                mobiquityUserWallet.getWalletCurrencyCode(),
                                                                                mobiquityUserWallet.getWalletTypeId(), amount))
        return netPayableDetails
    }

    //Api calling metohds
    ///Callil requestmoney registered
    internal fun callRequestMoneyRegistered(contex: Context,
                                           pin: String) {
        // Re-initialises the shared SDK before the request fields are set again, so every request
        // starts from a fresh initialisation.
        requestmoneySDK.initWithoutLaunching()

        val requestedCurrencyCode = mobiquityUserWallet.getWalletCurrencyCode()

        requestmoneySDK.setRequestMoneyCurrency(requestedCurrencyCode)
        requestmoneySDK.setRequestMoneyInitiator(requestmoneycoreDependency.getRequestMoneyRegisterInitiator())
        requestmoneySDK.setRequestMoneyReceiverIdType(requestmoneycoreDependency.getRequestMoneyReceiverIdType())
        requestmoneySDK.setRequestMoneySenderIdType(requestmoneycoreDependency.getRequestMoneySenderIdType())
        requestmoneySDK.setRequestMoneyRequestUserRole(requestmoneycoreDependency.getRequestMoneyUserRole())


        // The receiver and the sender product id are both set to the same wallet type id.
        requestmoneySDK.setRequestMoneyReceiverProductId(mobiquityUserWallet.getWalletTypeId())
        requestmoneySDK.setRequestMoneySenderProductId(mobiquityUserWallet.getWalletTypeId())
        requestmoneySDK.setRequestMoneyServiceCode(requestmoneycoreDependency.getRequestedServiceCode())
        requestmoneySDK.setRequestMoneyExternalReferenceId(requestmoneycoreDependency.getExternalReferenceId())

        // A new view model is created for each request. It is passed to the flow callback together
        // with the PIN before the request starts.
        val requestmoneyViewModel = RequestmoneyModule.createRequestmoneyViewModel()
        requestmoneySDK.setRequestMoneyFlowCallBack(RequestMoneyRegisteredCallback(contex, requestmoneyViewModel, pin))
        // The request sends the stored amount, the dependency's remarks, the stored mobile number
        // and the PIN that was entered.
        requestmoneyViewModel.requestMoneyTransaction(amount, requestmoneycoreDependency.getRemarks(),mobileNumber,pin)

    }


    // transaction status methods
    fun openTransactionFailure(context: Context, requestmoneyUiModel: RequestmoneyErrorUiModel){
        val requestmoneycoremodelnew = TransactionconfirmationcoreModel()
        val transactionstatusmodelnew = TransactionstatusModel()

        val detailsList = ArrayList<TransactionstatusDetails>()
        val detailsone = TransactionstatusDetails()
        detailsone.setDetailsLabel(context.resources.getString(R.string.requestmoney_success_agentmobileno_text))
        detailsone.setDetailsValue(mobileNumber)
        detailsList.add(detailsone)

        val detailstwo = TransactionstatusDetails()
        detailstwo.setDetailsLabel(context.resources.getString(R.string.requestmoney_success_agentname_text))
        detailstwo.setDetailsValue(reciverUserName)
        detailsList.add(detailstwo)


        var amountString = mobiquityUserWallet.getWalletCurrencySymbol() + CommonUtils.formatedAmount(amount) ;
        var amountStringCurrencySIGn = mobiquityUserWallet.getWalletCurrencySymbol();
        transactionstatusmodelnew.setAmountText(ConfirmationutilsUtility.getSpannableText(amountString, currencySize,amountStringCurrencySIGn))
        transactionstatusmodelnew.setStatusTitle(context.resources.getString(R.string.requestmoney_title_failed_msg))
        transactionstatusmodelnew.setStatusSubTitle(requestmoneyUiModel.message)
        transactionstatusmodelnew.setStatusDrawable(context.resources.getDrawable(R.drawable.requestmoney_failed_icon))
        transactionstatusmodelnew.setPrimaryButtonText(context.resources.getString(R.string.requestmoney_error_retry_text))
        transactionstatusmodelnew.setSecondaryButtonText(context.resources.getString(R.string.requestmoney_error_gotohome_text))
        transactionstatusmodelnew.setRemarks(requestmoneycoreDependency.getRemarks())
        transactionstatusmodelnew.setCurrencyCode(mobiquityUserWallet.getWalletCurrencyCode())
        transactionstatusmodelnew.setProductId(mobiquityUserWallet.getWalletTypeId())
        getTransactionStatusList(transactionstatusmodelnew,TransactionStatusType.FAILURE,requestmoneyUiModel.code,requestmoneycoreDependency.getRequestedServiceCode());

        // The add-to-favourites option is turned off for failed requests.
        confirmationcoreSDK.setShowAddFavourites(false);

        transactionstatusmodelnew.setTransactionDetailsList(detailsList)
        requestmoneycoremodelnew.transactionstatusModel = transactionstatusmodelnew
        requestmoneycoremodelnew.setAmount(amount)
        confirmationcoreSDK.init(requestmoneycoremodelnew)
        // An empty string is passed where the success path passes the transaction id, so the
        // favourites callback gets no reference id.
        transactionsuccess(context,  "")
    }

    /**
     * Fills a success status model. The detail rows end up in this order: mobile number, receiver
     * name, transaction id, then the date if the response has a timestamp.
     */
    fun openTransactionSuccess(context: Context, requestmoneyUiModel: RequestmoneyUiModel) {
        val requestmoneycoremodelnew = TransactionconfirmationcoreModel()
        val transactionstatusmodelnew = TransactionstatusModel()

        val detailsList = ArrayList<TransactionstatusDetails>()
        val detailsone = TransactionstatusDetails()
        detailsone.setDetailsLabel(context.resources.getString(R.string.requestmoney_success_agentmobileno_text))
        detailsone.setDetailsValue(mobileNumber)
        detailsList.add(detailsone)

        val detailstwo = TransactionstatusDetails()
        detailstwo.setDetailsLabel(context.resources.getString(R.string.requestmoney_success_agentname_text))
        detailstwo.setDetailsValue(reciverUserName)
        detailsList.add(detailstwo)

        confirmationcoreSDK.setShowAddFavourites(true);
        // Passes the negation of isUserFavorited. For example, when isUserFavorited is false, true
        // is passed.
        confirmationcoreSDK.setFavourited(!isUserFavorited);

        var amountString = mobiquityUserWallet.getWalletCurrencySymbol() + CommonUtils.formatedAmount(amount) ;
        var amountStringCurrencySIGn = mobiquityUserWallet.getWalletCurrencySymbol();
        transactionstatusmodelnew.setAmountText(ConfirmationutilsUtility.getSpannableText(amountString, currencySize,amountStringCurrencySIGn))
        transactionstatusmodelnew.setStatusTitle(context.resources.getString(R.string.requestmoney_title_success_msg))
        transactionstatusmodelnew.setStatusSubTitle(context.resources.getString(R.string.requestmoney_title_success_submsg))
        transactionstatusmodelnew.setRemarks(requestmoneycoreDependency.getRemarks())
        transactionstatusmodelnew.setStatusDrawable(context.resources.getDrawable(R.drawable.requestmoney_succes_drawable))
        transactionstatusmodelnew.setPrimaryButtonText(context.resources.getString(R.string.requestmoney_success_makeanothertransfer_text))
        transactionstatusmodelnew.setSecondaryButtonText(context.resources.getString(R.string.requestmoney_success_gotohome_text))
        val detailsthree = TransactionstatusDetails()
        detailsthree.setDetailsLabel(context.resources.getString(R.string.requestmoney_success_transactionid_text))
        detailsthree.setDetailsValue(requestmoneyUiModel.transactionId)
        transactionstatusmodelnew.setCurrencyCode(mobiquityUserWallet.getWalletCurrencyCode());
        transactionstatusmodelnew.setProductId(mobiquityUserWallet.getWalletTypeId());
        detailsList.add(detailsthree)

        // The date row is added only when a timestamp is present. Its label is read through the
        // CoreSDK context rather than the context passed in.
        if(requestmoneyUiModel.transactionTimeStamp != null) {
            val detailsfour = TransactionstatusDetails()
            detailsfour.setDetailsLabel(
                CoreSDK.getInstance().context.resources.getString(R.string.requestmoney_success_date_text))
            detailsfour.setDetailsValue(
                MoneyUtils.getDisplayFormattedDateWithSpace(requestmoneyUiModel.transactionTimeStamp))
            detailsList.add(detailsfour)
        }
        // The status list is built with PENDING and a null error code, even though this is the
        // success path.
        getTransactionStatusList(transactionstatusmodelnew,TransactionStatusType.PENDING,null,requestmoneycoreDependency.getRequestedServiceCode());

        transactionstatusmodelnew.setTransactionDetailsList(detailsList)
        requestmoneycoremodelnew.transactionstatusModel = transactionstatusmodelnew
        requestmoneycoremodelnew.setAmount(amount)
        confirmationcoreSDK.init(requestmoneycoremodelnew)
        transactionsuccess(context, requestmoneyUiModel.transactionId)
    }

    /**
     * Attaches a favourites callback built from new add and delete view models and the given id,
     * then opens the status screen. The navigation callback is set only after
     * openTransactionstatus has been called.
     */
    private fun transactionsuccess(context: Context, value: String) {

        val addFavouriteViewModel = AddfavouriteModule.createAddfavouriteViewModel()
        val deleteFavouriteViewModel = DeletefavouriteModule.createDeletefavouriteViewModel()
        confirmationcoreSDK.setTransactionstatusFavouritesCallback(TransactionFavouritesCallback(deleteFavouriteViewModel,
            addFavouriteViewModel,value))
        confirmationcoreSDK.openTransactionstatus(context)
        confirmationcoreSDK.setTransactionstatusFlowCallback(TransactionStatusNavigationCallback(context))
    }

    /**
     * Returns null until setRequestmoneyinputFinishActivity has been called.
     */
    fun getFinishTransferInputCallBack(): RequestmoneyinputFinishActivityCallBack? {
        return requestmoneyinputFinishActivityCallBack
    }

    fun setRequestmoneyinputFinishActivity(requestmoneyinputFinishActivityCallBack: RequestmoneyinputFinishActivityCallBack) {
        this.requestmoneyinputFinishActivityCallBack = requestmoneyinputFinishActivityCallBack
    }

    /**
     * Returns null until setInputamountFinishCallBack has been called.
     */
    fun getFinishInputCallBack(): RequestmoneyinputamountFinishActivityCallBack? {
        return requestmoneyinputamountFinishActivityCallBack
    }

    fun setInputamountFinishCallBack(requestmoneyinputamountFinishActivityCallBack: RequestmoneyinputamountFinishActivityCallBack) {
        this.requestmoneyinputamountFinishActivityCallBack = requestmoneyinputamountFinishActivityCallBack
    }

    // Add & delete Favourite methods call in transaction success.

     fun initateAddFavouriteDependency(addFavouriteViewModel: AddfavouriteViewModel,transactionId: String){
        // Copies the receiver, amount, agent code and wallet values into the shared favourites SDK
        // and then initialises the add module, so the module is set up after every field is in
        // place. The reference id is whatever transactionId the caller passes.
        favouriteDependencyRequestMoney.setNickName(reciverUserName)
        favouriteDependencyRequestMoney.setAddFavouriteUserId(PlatformDataManager.getMoneyUserInfo().getUserID())
        favouriteDependencyRequestMoney.setAddFavouiteReferenceId(transactionId)
        favouriteDependencyRequestMoney.setAddFavouiteServiceId(requestmoneycoreDependency.getAddFavServiceId())
        favouriteDependencyRequestMoney.setAddFavouriteAmount(amount)
        favouriteDependencyRequestMoney.setAddFavouriteMsisdn(mobileNumber)
        favouriteDependencyRequestMoney.setAddFavouriteUserCode(agentCode)
        favouriteDependencyRequestMoney.setAddFavouriteCurrencyCode(mobiquityUserWallet.getWalletCurrencyCode())
        favouriteDependencyRequestMoney.setAddFavouriteProductId(mobiquityUserWallet.getWalletTypeId())
        favouriteDependencyRequestMoney.setAddfavouriteFlowCallBack(AddFavouriteCallback(addFavouriteViewModel))
        favouriteDependencyRequestMoney.initAddfavouriteModule()
    }

    fun initateDeleteFavourite(deleteFavouriteViewModel: DeletefavouriteViewModel){
        // Uses the stored favouriteId and the current money user's id. The delete module is
        // initialised only after its callback is set.
        favouriteDependencyRequestMoney.setDeleteFavouiteRequestType(requestmoneycoreDependency.getDeleteFavouiteRequestType())
        favouriteDependencyRequestMoney.setDeleteFavouiteFavId(favouriteId)
        favouriteDependencyRequestMoney.setDeleteFavouiteUserId(PlatformDataManager.getMoneyUserInfo().getUserID())
        favouriteDependencyRequestMoney.setDeletefavouriteFlowCallBack(DeleteFavouriteCallback(deleteFavouriteViewModel))
        favouriteDependencyRequestMoney.initDeletefavouriteModule()

    }

    fun setFavouritesDependency(){
        // Clears the delete request type first, so a value left by an earlier delete does not stay
        // in the shared SDK.
        favouriteDependencyRequestMoney.setDeleteFavouiteRequestType("")
        favouriteDependencyRequestMoney.fetchfavouriteFlowCallBack = FavouritesFetchCallback()
        favouriteDependencyRequestMoney.fetchRecentsFlowCallBack = RecentsFetchCallback()
        favouriteDependencyRequestMoney.initFetchRecentModule()

         val favouriteHashMap =  HashMap<String, Any>()
         favouriteHashMap["serviceId"] = requestmoneycoreDependency.getAddFavServiceId()
         favouriteDependencyRequestMoney.setFetchRecentAdditionalParams(favouriteHashMap)

         favouriteDependencyRequestMoney.initFetchfavouriteModule()
        val favHashMap =  HashMap<String, Any>()
         val userDataModel = PlatformDataManager.getUserDataModel()
        favHashMap["userId"] = userDataModel.getUserId()
        favHashMap["serviceId"] = requestmoneycoreDependency.getAddFavServiceId()
        favouriteDependencyRequestMoney.setFavAdditionalParams(favHashMap)
    }

    fun setFavDependecy(context: Context) {
        // Sets what the manage-favourite screen shows and which flags it launches with, then
        // rebuilds the shared list from the fetched favourites before starting
        // ManagefavouriteRouter.
        managefavouriteDependency.setShowClass(RequestmoneycoreActivity::class.java)
        arraylistRequestMoney.clear()
        managefavouriteDependency.setManagefavouriteActivityFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // The range runs from 0 to size − 1, so an empty manage list gives 0..−1 and no rows are
        // added. Three entries give indexes 0, 1 and 2.
        for (i in 0..favListModelPay.getManagefavouriteList().size - 1) {
            val model = ManagefavouriteDetailsModel()
            model.setDescription1(favouritesListPay?.get(i)?.getNickName())
            model.setDescription1MediumFont(true)
            model.setDescription2(favouritesListPay?.get(i)?.getAdditionalData()?.getMsisdn())
            // If favouritesListPay is null, the safe-call chain gives null and toString turns it
            // into the text "null". The same happens for the user id on the next line.
            model.setFavId(favouritesListPay?.get(i)?.getFavoriteId().toString())
            model.setUserId(favouritesListPay?.get(i)?.getUserId().toString())
            arraylistRequestMoney.add(model)

        }

        // Editing is turned off for this list, and the literal "description1" is passed as the
        // bottom-sheet description text.
        managefavouriteDependency.getManagefavouriteModel().setShowEdit(false)
        managefavouriteDependency.getManagefavouriteModel().setBottomSheetDescriptionText("description1")
        managefavouriteDependency.getManagefavouriteModel().setManagefavouriteList(arraylistRequestMoney)
        managefavouriteDependency.managefavouriteFlowCallback = ManageFavouriteFlowCallback()
        managefavouriteDependency.managefavouriteFinishCallback = ManageFavouriteFinishCallback()
        // Launches the manage-favourite flow with this dependency, which now points back to
        // RequestmoneycoreActivity through setShowClass.
        ManagefavouriteRouter.init(context,managefavouriteDependency)
    }

    fun getRequestmoneyAnimationViewCallback(): RequestmoneyanimationViewcallback? {
        return requestmoneyanimationViewcallback
    }

    fun setRequestmoneyAnimationViewCallBack(requestmoneyanimationViewcallback: RequestmoneyanimationViewcallback) {
        this.requestmoneyanimationViewcallback = requestmoneyanimationViewcallback
    }

    // transactionstatusModel linked data. status list methods
    fun getTransactionStatusList(
        statusModel: TransactionstatusModel,
        status: TransactionStatusType,
        errorCode: String?,
        serviceCode: String?
    ) {
        val mTransactionStatusInfoModelList =
            ArrayList<MobiquityTransactionStatusInfoModel>()

        val mTransactionStatusInfoModel = MobiquityTransactionStatusInfoModel()

        mTransactionStatusInfoModel.setButtonLabel(
            CoreSDK.getInstance().context.resources.getString(R.string.requestmoney_success_makeanothertransfer_text)
        )
        mTransactionStatusInfoModel.setButtonImageName(R.drawable.requestmoney_background_icon)

        // GetTransactionStatusListAction is attached here as the button's action.
        mTransactionStatusInfoModel.setButtonAction(GetTransactionStatusListAction)

        statusModel.setServiceCode(serviceCode)
        statusModel.setErrorCode(errorCode)

        mTransactionStatusInfoModelList.add(mTransactionStatusInfoModel)
        statusModel.setTransactionStatusInfoDetailsList(mTransactionStatusInfoModelList,status)
    }

    /**
     * Throws if setRequestmoneycoreViewCallback has not run, because the backing field is
     * lateinit.
     */
    fun getRequestmoneycoreViewCallbackCallback(): RequestmoneycoreViewCallback {
        return requestmoneycoreViewCallback
    }

    fun setRequestmoneycoreViewCallback(requestmoneycoreViewCallback: RequestmoneycoreViewCallback) {
        this.requestmoneycoreViewCallback = requestmoneycoreViewCallback
    }

    /**
     * These JvmName annotations are needed because each public var already creates JVM accessors
     * named setX, getX or isX. A plain fun with the same signature would clash with them, so Java
     * callers see these as assign* and read*.
     */
    @JvmName("assignAgentCode") fun setAgentCode(value: String) { agentCode = value }
    @JvmName("assignFavoritedProductId") fun setFavoritedProductId(value: String) { favoritedProductId = value }
    /**
     * Returns the same array reference held in favouritesListPay, which may be null.
     */
    @JvmName("readFavouritesListPay") fun getFavouritesListPay() = favouritesListPay
    @JvmName("assignFavouritesListPay") fun setFavouritesListPay(value: Array<FetchfavouriteDetails>?) { favouritesListPay = value }
    @JvmName("assignMobileNumberFlow") fun setMobileNumberFlow(value: Boolean) { isMobileNumberFlow = value }
    @JvmName("assignUserFavorited") fun setUserFavorited(value: Boolean) { isUserFavorited = value }
    @JvmName("assignMobileNumber") fun setMobileNumber(value: String) { mobileNumber = value }
    /**
     * Returns the stored FavouriteModel reference itself.
     */
    @JvmName("readRecentListModelPay") fun getRecentListModelPay() = recentListModelPay
    @JvmName("assignRecentListModelPay") fun setRecentListModelPay(value: FavouriteModel) { recentListModelPay = value }
    @JvmName("assignReciverUserName") fun setReciverUserName(value: String) { reciverUserName = value }
    /**
     * Accepts null, which removes the fetch-favourites callback.
     */
    @JvmName("assignRequestmoneycoreFetchFavouritesCallback") fun setRequestmoneycoreFetchFavouritesCallback(value: RequestmoneycoreFetchFavouritesCallback?) { requestmoneycoreFetchFavouritesCallback = value }
}
