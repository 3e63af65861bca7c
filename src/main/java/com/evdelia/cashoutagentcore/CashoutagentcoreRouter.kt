/*
 * Singleton router for the withdraw-cash-at-agent journey: it opens the dashboard, mobile-input
 * and amount-input screens, builds confirmation, PIN and status models for one shared
 * TransactionconfirmationcoreSDK, and sends the withdrawal through WithdrawCashRmaSDK. Journey
 * state lives in mutable fields of this object (receiver names, mobileNumber, agentCode, amount,
 * the chosen wallet and favourite lists); screens and callbacks write these fields, and they are
 * read back whenever a model or request is built. init must run before anything else, because
 * almost every path reads the lateinit coutagentcoreDependency, and init also wires the agent, QR,
 * user-lookup and favourite SDKs to their callbacks. startTransactionConfirmation stores amount,
 * and startPinScreen, callCashoutAgentAPI and both status builders read it afterwards. Favourite
 * fetching, adding, deleting and management are set up through two FavouriteoperationSDK instances
 * and ManagefavouriteRouter.
 */
package com.evdelia.cashoutagentcore

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable

import com.evdelia.cashoutagentcore.cashoutagentanimation.CashoutagentanimationViewcallback
import com.evdelia.cashoutagentcore.cashoutagentcore.CashoutagentcoreActivity
import com.evdelia.cashoutagentcore.cashoutagentcore.CashoutagentcoreFetchFavouritesCallback
import com.evdelia.cashoutagentcore.cashoutagentcore.CashoutagentcoreViewCallback
import com.evdelia.cashoutagentcore.cashoutagentinputamount.CashoutagentinputamountActivity
import com.evdelia.cashoutagentcore.cashoutagentinputamount.CashoutagentinputamountFinishActivityCallback
import com.evdelia.cashoutagentcore.cashoutagentinputmobile.CashoutagentinputmobileActivity
import com.evdelia.cashoutagentcore.cashoutagentinputmobile.CashoutagentinputmobileFinishActivityCallback
import com.evdelia.consumeruserinformacore.UserinformacoreSDK
import com.evdelia.consumeruserinformacore.usersearch.model.UsersearchUIModel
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
import com.evdelia.mobiquityscanqrcore.ScanqrSDK
import com.evdelia.mobiquitysendmoneysdk.sendmoney.model.SendmoneyFeesResponse
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteDetailsModel
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteModel
import com.evdelia.mobiquityuilibrary.genericutils.Genericutils
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityTxnFeeResponseDAO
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
import com.evdelia.withdrawcashrmacore.WithdrawCashRmaSDK
import com.evdelia.withdrawcashrmacore.cashoutagent.model.CashoutAgentRmaResponse

/**
 * As a Kotlin object there is one instance per process, so values from an earlier withdrawal stay
 * in these fields until something overwrites them.
 */
object CashoutagentcoreRouter {

    /**
     * Size factor passed to ConfirmationutilsUtility.getSpannableText together with the wallet
     * currency symbol, every time an amount or balance is formatted here.
     */
    const val currencySize = 0.7f

    /**
     * These callback holders are lateinit, so each getter below throws
     * UninitializedPropertyAccessException if it is read before its matching setter has run.
     */
    private lateinit var cashoutagentanimationViewCallback: CashoutagentanimationViewcallback
    private lateinit var cashoutAgentinputFinishActivityCallBack:CashoutagentinputmobileFinishActivityCallback
    lateinit var cashoutagentcoreViewCallback: CashoutagentcoreViewCallback
    private lateinit var cashoutAgentinputamountFinishActivityCallBack:CashoutagentinputamountFinishActivityCallback
    private lateinit var manageFavoriteViewCallback: CashoutagentcoreManageFavoriteViewCallback
    lateinit var cashoutagentFetchFavouritesCallback: CashoutagentcoreFetchFavouritesCallback

    /**
     * Assigned only in init; every later method that reads it fails with
     * UninitializedPropertyAccessException if init has not been called.
     */
    lateinit var coutagentcoreDependency: CashoutagentcoreDependency

    /**
     * Nullable until a fetch stores a list; nothing in this object reads it.
     */
    var recentListPay:List<FetchrecentsSuccessUiModel>? = null

    /**
     * Indexed by position in setFavDependecy, so its order must match the entries in
     * favListModelPay.managefavouriteList.
     */
    var favouritesListPay:Array<FetchfavouriteDetails>? = null
    var confirmationDrawable: Drawable? = null

    /**
     * The receiver fields start empty and are filled by saveData; reciverUserName is the full name
     * shown on the status screen and used as the favourite nickname.
     */
    var reciverUserName = ""
    var reciverUserFName = ""
    var reciverUserLName = ""
    var mobileNumber = ""
    /**
     * Stays empty unless something else sets it; when it is empty, the agent code line is left out
     * of the confirmation and status screens.
     */
    var agentCode = ""
    var amount = ""
    var favoritedCurrencyCode = ""
    var favoritedProductId = ""
    /**
     * moveToInputScreen sets this to true, and no code in this object sets it back to false.
     */
    var isMobileNumberFlow = false

    /**
     * Set by saveData; onTransactionSuccess passes its negation to setFavourited.
     */
    var isUserFavorited: Boolean = false
    /**
     * Read by initateAddFavouriteDependency as the source of the favourite reference id, so it
     * must hold the response of the finished withdrawal before a favourite is added.
     */
    var cashoutAgentResp = CashoutAgentRmaResponse()
    /**
     * One confirmation SDK instance serves the confirmation, PIN and status stages; each stage
     * calls init again with a new model.
     */
    val confirmationcoreSDK = TransactionconfirmationcoreSDK()
    /**
     * A var, so the instance could be replaced, but init wires only the instance that is present
     * at that moment to CashoutAgentCallback.
     */
    var withdrawCashRmaSDK = WithdrawCashRmaSDK()

    /**
     * Function-typed var, initialised to ActionOnInsufficientBalance; callers can assign another
     * no-argument action.
     */
    var actionOnInsufficientBalance:()->Unit = ActionOnInsufficientBalance

    /**
     * Add and delete favourite operations go through this instance, while fetching recents and
     * favourites goes through favouriteDependencyPay; setFavouritesDependency hands the same
     * parameter maps to both.
     */
    val favouriteoperationSDK=FavouriteoperationSDK()
    val managefavouriteDependency=ManagefavouriteDependency()
    /**
     * Rebuilt from scratch by setFavDependecy each time and then handed to the manage-favourite
     * model.
     */
    val arraylistPay=ArrayList<ManagefavouriteDetailsModel>()

    val favouriteDependencyPay=FavouriteoperationSDK()
    /**
     * The size of its managefavouriteList sets how many rows setFavDependecy builds.
     */
    var favListModelPay=FavouriteModel()
    var recentListModelPay=FavouriteModel()
    val favArrayList = ArrayList<FavouriteDetailsModel>()
    var isToolTipShown: Boolean = false
    /**
     * Favourite id sent by initateDeleteFavourite.
     */
    var favouriteId=""
    /**
     * Reset by init; its currency symbol, name, code and wallet type id feed every amount label,
     * the fee lookups, the withdrawal request and the favourite data.
     */
    var mobiquityUserWallet = MobiquityUserWallet()
    var mobiquityUserWalletForQr : MobiquityUserWallet? = null
    /**
     * Role strings placed in the transactor and withdrawer maps of the withdrawal request; both
     * are vars and default to "Customer".
     */
    var userRoleTransactor: String = "Customer"
    var userRoleWithdraw: String = "Customer"

    /**
     * animation callback  to be set on the activity
     *
     * @param cashoutagentanimationViewCallback
     */
    fun setCashoutAgentAnimationViewCallBack(cashoutagentanimationViewCallback: CashoutagentanimationViewcallback) {
        this.cashoutagentanimationViewCallback = cashoutagentanimationViewCallback
    }

    fun getCashoutAgentAnimationViewCallback(): CashoutagentanimationViewcallback {
        return cashoutagentanimationViewCallback
    }
    /**
     * to set the finish activity callback on cashout agent input activity
     *
     * @param cashoutAgentinputFinishActivityCallBack
     */
    fun setCashoutAgentInputMobileFinishActivity(cashoutAgentinputFinishActivityCallBack: CashoutagentinputmobileFinishActivityCallback){
        this.cashoutAgentinputFinishActivityCallBack =  cashoutAgentinputFinishActivityCallBack
    }
    /**
     * to get the finish activity callback on cashout agent input activity
     */
    fun getCashoutAgentInputMobileFinishCallBack():CashoutagentinputmobileFinishActivityCallback{
        return cashoutAgentinputFinishActivityCallBack
    }

    /**
     * to set the finish activity callback on cashout agent input amount activity
     *
     * @param cashoutagentinputamountFinishActivityCallBack
     */
    fun setInputamountFinishCallBack(cashoutagentinputamountFinishActivityCallBack: CashoutagentinputamountFinishActivityCallback){
        cashoutAgentinputamountFinishActivityCallBack =  cashoutagentinputamountFinishActivityCallBack
    }

    /**
     * to get the finish activity callback on cashout agent input amount activity
     */
    fun getFinishInputAmountCallBack():CashoutagentinputamountFinishActivityCallback{
        return cashoutAgentinputamountFinishActivityCallBack
    }

    /**
     * to initialize the cashout agent sdk
     * @param dependency dependency class to initialize the SDK
     */
    fun init(dependency: CashoutagentcoreDependency) {
        // Stored first, because nearly every later method on this object reads the dependency.
        coutagentcoreDependency = dependency

        // Replaces any wallet left from a previous run with the value from
        // Genericutils.setInitialWalletValue.
        mobiquityUserWallet = Genericutils.setInitialWalletValue()
        // Each of these calls prepares an SDK without opening a screen and attaches this module's
        // callback, so later triggers report back here.
        initiateCashoutAdentWithoutLanuch()
        scanqrInit()
        initVerifyMobileNumber()
        favouriteoperationSDK.initAddfavouriteModule()
        favouriteoperationSDK.initDeletefavouriteModule()

    }

    /**
     * The ScanqrSDK instance is local, but ScanqrCallback receives that same instance, so the
     * callback can keep using it after this method returns.
     */
    private fun scanqrInit() {
        val scanqrSDK =ScanqrSDK()
        scanqrSDK.initWithoutLaunching()
        scanqrSDK.setScanqrFlowUiCallBack(ScanqrCallback(scanqrSDK))
    }


    /**
     * This action will launch cashoutagent dashboard page.
     * @param context activity context
     *
     */
    fun startActivity(context: Context) {
        val cashoutagentcoreDashboardIntent = Intent(context, CashoutagentcoreActivity::class.java);
        // Every screen launch here takes its Intent flags from the dependency, so the host app
        // decides task behaviour, for example whether FLAG_ACTIVITY_NEW_TASK is needed for a
        // non-activity context.
        cashoutagentcoreDashboardIntent.flags = coutagentcoreDependency.cashoutAgentActivityFlags
        context.startActivity(cashoutagentcoreDashboardIntent)
    }

    /**
     *moveToInputScreen used to move from dashboard to input activity
     * @param context activity context
     */
    fun moveToInputScreen(context: Context) {
        // Recorded before the mobile-number screen opens, so the rest of the journey can tell that
        // the receiver came from manual entry.
        isMobileNumberFlow = true
        val inputNumberIntent = Intent(context,CashoutagentinputmobileActivity::class.java);
        inputNumberIntent.flags = coutagentcoreDependency.cashoutAgentActivityFlags
        context.startActivity(inputNumberIntent)
    }

    /**
     * moveToAmountScreen used to move to amount screen
     * @param context context
     */
    fun moveToAmountScreen(context: Context) {
        val animationIntent = Intent(context, CashoutagentinputamountActivity::class.java);
        animationIntent.flags = coutagentcoreDependency.cashoutAgentActivityFlags
        context.startActivity(animationIntent)
    }

    /**
     * With remarks "Rent", this returns the localized remarks label followed by " : Rent". With no
     * remarks it returns an empty string, which callers use to hide the line.
     */
    private fun getRemark(): String {
        var remarks = ""
        if (coutagentcoreDependency.remarks.isNotEmpty()) {
            remarks =
                CoreSDK.getInstance().context.getString(R.string.cashoutagent_remarks_text)
                    .plus(" : ")
                    .plus(coutagentcoreDependency.remarks)
        }
        return remarks
    }

    /**
     * Builds the "To" block of the confirmation page from the receiver fields that saveData and
     * the agent-code path filled in, plus confirmationDrawable.
     */
    private fun getUserInfo(): TransactionconfirmationPayeeInfo{
        val userInfo = TransactionconfirmationPayeeInfo()
        userInfo.userInfoTitle = CoreSDK.getInstance().context.resources.getString(R.string.cashoutagent_to_label)
        userInfo.setUserFirstName(reciverUserFName)
        userInfo.userLastName = reciverUserLName
        userInfo.userMobilenumber = mobileNumber

        if(agentCode.isNotEmpty()){
            // The label and the code are joined with " : ", so agent code A12 appears as the
            // agent-code label followed by " : A12".
            userInfo.userAgentCode = CoreSDK.getInstance().context.getString(R.string.cashoutagent_agentcode_text)+" : "+agentCode
        }
        userInfo.setUserDrawable(confirmationDrawable)
        if(coutagentcoreDependency.remarks.isNotEmpty()){
            userInfo.setRemark(
                CoreSDK.getInstance().context.getString(R.string.cashoutagent_remarks_text)
                    .plus(" : ")
                    .plus(coutagentcoreDependency.remarks))
        }
        // getRemark builds the same prefixed text when remarks are present and an empty string
        // when they are not, and it is set on userInfo once more here.
        userInfo.setRemark(getRemark())

        return userInfo
    }
    /**
     * Builds the "From" block. The balance figure comes from PlatformDataManager's user wallet
     * value, while the currency symbol, name, code and icon come from mobiquityUserWallet.
     */
    private fun getAccountDetails(): TransactionconfirmationPayerDetails{

        val accountDetails = TransactionconfirmationAccountDetails()
        accountDetails.accountDetailsValue = (
            ConfirmationutilsUtility.getSpannableText(CoreSDK.getInstance().context.resources.getString(R.string.cashoutagent_balance_label)+ " "+ mobiquityUserWallet.walletCurrencySymbol
                    + CommonUtils.formatedAmount(PlatformDataManager.getUserInfo().userWallet), currencySize,mobiquityUserWallet.walletCurrencySymbol)
        )
        accountDetails.accountDetailsTitle = CoreSDK.getInstance().context.getString(R.string.cashoutagent_mywallet_label) +" - "+ mobiquityUserWallet.walletCurrencyName
        accountDetails.accountDetailsDrawable = CoreSDK.getInstance().context.resources.getDrawable(R.drawable.cashoutagent_wallet_icon)
        accountDetails.setAccountDetailsCurrencyCode(mobiquityUserWallet.walletCurrencyCode)


        val otherDetails = TransactionconfirmationPayerDetails()
        otherDetails.otherDetailsTitle = CoreSDK.getInstance().context.getString(R.string.cashoutagent_from_label)
        otherDetails.setAccountDetails(accountDetails)

        return otherDetails
    }

    /**
     * Builds the confirmation page in a fixed order (payee, amount, optional service charge and
     * net payable, payer account) and opens it with a callback bound to this context.
     */
    fun startTransactionConfirmation(context: Context, amount: String , getFeeResponse: SendmoneyFeesResponse) {
        // Stored before anything else, because getNetPayableAmount, startPinScreen,
        // callCashoutAgentAPI and the status builders read this field rather than a parameter.
        this.amount = amount
        val transactionconfirmationcoreModel = TransactionconfirmationcoreModel();
        val transactionconfirmationModel = TransactionconfirmationModel()
        transactionconfirmationModel.transactionConfirmationPageTitle = context.resources.getString(R.string.cashoutagent_withdraw_cash)
        transactionconfirmationModel.transactionconfirmationList.add(getUserInfo())

        val amountDetails = TransactionconfirmationAmoutDetails()
        amountDetails.amoutDetailsAmount = (
            ConfirmationutilsUtility.getSpannableText( mobiquityUserWallet.walletCurrencySymbol
                    + CommonUtils.formatedAmount(amount), currencySize,mobiquityUserWallet.walletCurrencySymbol)

        )
        // The title ends with the wallet currency name in parentheses, for example the localized
        // "amount transferred" label followed by " (Dollar)".
        amountDetails.amoutDetailsTitle = context.resources.getString(R.string.cashoutagent_amount_transferred_label)+" (" + mobiquityUserWallet.walletCurrencyName+ ")"

        transactionconfirmationModel.transactionconfirmationList.add(amountDetails)

        // Fee rows appear only when a service charge exists; with no charge, the amount row is
        // followed directly by the payer account.
        val serviceCharges = getServiceCharge(getFeeResponse)
        if (serviceCharges != null) {
            transactionconfirmationModel.transactionconfirmationList.add(serviceCharges)
            val netpay = getNetPayableAmount(getFeeResponse)
            if (netpay != null) {
                transactionconfirmationModel.transactionconfirmationList.add(netpay)
            }
        }
        transactionconfirmationModel.transactionconfirmationList.add(getAccountDetails())
        transactionconfirmationModel.transactionConfirmationButtonText = context.resources.getString(R.string.cashoutagent_transfer_label)
        transactionconfirmationcoreModel.setTransactionconfirmationModel(transactionconfirmationModel)
        transactionconfirmationcoreModel.setAmount(amount)
        // init receives the model before the callback is attached and the page is opened, so the
        // screen reads this model and reports through TransactionConfirmationCallback.
        confirmationcoreSDK.init(transactionconfirmationcoreModel)
        confirmationcoreSDK.setTransactionconfirmationFlowCallback(
            TransactionConfirmationCallback(
                context
            )
        )
        confirmationcoreSDK.openTransactionConfirmation(context)
    }

    /**
     * Reinitialises the shared SDK with a model that holds only the PIN settings and the stored
     * amount. The toolbar text is empty and the PIN length comes from CoreSDK. The callback is
     * attached before init, and PinCompletedCallback is told when entry finishes.
     */
    internal fun startPinScreen(context: Context) {
        val transactionconfirmationcoreModel =TransactionconfirmationcoreModel();
        transactionconfirmationcoreModel.verifyPinToolbarText = ""
        transactionconfirmationcoreModel.verifyPinLength=CoreSDK.getInstance().pinMaxLength
        transactionconfirmationcoreModel.setAmount(amount)

        confirmationcoreSDK.setVerifypinFlowCallback(PinCompletedCallback())
        confirmationcoreSDK.init(transactionconfirmationcoreModel)
        confirmationcoreSDK.openVerifypin(context)

    }

    /**
     * to get the service charge for the transaction
     */
    private fun getServiceCharge(getFeesResponse: SendmoneyFeesResponse): TransactionconfirmationPayableDetails?{
        // The fee response must actually be a MobiquityTxnFeeResponseDAO, or this cast throws
        // ClassCastException. MoneyUtils returns the charge text and its label as a pair, which is
        // destructured here.
        val (serviceCharges, serviceChargesLabel) = MoneyUtils.getServiceCharge(
            getFeesResponse as MobiquityTxnFeeResponseDAO,
            mobiquityUserWallet.walletCurrencyCode,
            mobiquityUserWallet.walletTypeId
        )
        // An empty charge string means no fee row, and null is returned, which also suppresses the
        // net-payable row in startTransactionConfirmation.
        if (serviceCharges.isNotEmpty()) {
            val transactionconfirmationFee = TransactionconfirmationPayableDetails()
            transactionconfirmationFee.payableDetailsLabel = serviceChargesLabel.toString()
            transactionconfirmationFee.payableDetailsValue = serviceCharges
            return transactionconfirmationFee
        }
        return null
    }

    /**
     * to get the netpayabe amount for the transaction
     *
     * @param getFeesResponse getcharge api response dao
     * @return net payable details
     */
    private fun getNetPayableAmount(getFeesResponse: SendmoneyFeesResponse): TransactionconfirmationPayableDetails {
        // Always returns a row. The net amount comes from MoneyUtils, using the stored amount
        // field with the wallet's currency code and type id, so amount must already be set.
        val transactionconfirmationFee = TransactionconfirmationPayableDetails()
        transactionconfirmationFee.payableDetailsLabel = (CoreSDK.getInstance().context.getString(R.string.cashoutagent_netpay_text)
        )
        val netPayableAmount = MoneyUtils.getNetPayableCharge(
            getFeesResponse as MobiquityTxnFeeResponseDAO,
            mobiquityUserWallet.walletCurrencyCode,
            mobiquityUserWallet.walletTypeId,amount
        )
        transactionconfirmationFee.payableDetailsValue = netPayableAmount
        return transactionconfirmationFee
    }

    /**
     * Appends rows to the caller's list in a fixed order: agent mobile number, agent name, then
     * the agent code only when one is present. Callers add transaction id and date after these,
     * giving four or five rows.
     */
    private fun getTransactionstatusDetails(transactionstatusDetailsList:MutableList<TransactionstatusDetails>){
        val agentMobileNumber = TransactionstatusDetails()
        agentMobileNumber.setDetailsLabel(
            CoreSDK.getInstance().context.resources.getString(R.string.cashoutagent_success_agentmobileno_text)
        )
        agentMobileNumber.setDetailsValue(mobileNumber)
        val agentName = TransactionstatusDetails()
        agentName.setDetailsLabel(
            CoreSDK.getInstance().context.resources.getString(R.string.cashoutagent_success_agentname_text)
        )
        agentName.setDetailsValue(reciverUserName)
        transactionstatusDetailsList.add(agentMobileNumber)
        transactionstatusDetailsList.add(agentName)
        if(agentCode.isNotEmpty()){
            // The local variable hides the field of the same name, so this.agentCode is needed to
            // read the stored code.
            val agentCode = TransactionstatusDetails()
            agentCode.setDetailsLabel(
                CoreSDK.getInstance().context.resources.getString(R.string.cashoutagent_agentcode_text)
            )
            agentCode.setDetailsValue(this.agentCode)
            transactionstatusDetailsList.add(agentCode)
        }
    }

    /**
     * To show transaction success screen
     *
     */
    internal fun onTransactionSuccess(cashoutagentResponse: CashoutAgentRmaResponse) {
        // Builds the success status model from the stored journey fields plus the response's
        // transaction id and timestamp, reinitialises the shared SDK with it, opens the status
        // screen, and then attaches the follow-up button list.
        val transactionconfirmationcoreModel = TransactionconfirmationcoreModel()
        val transactionstatusModel = TransactionstatusModel()
        val transactionstatusDetailsList = ArrayList<TransactionstatusDetails>()

        getTransactionstatusDetails(transactionstatusDetailsList)

        transactionstatusModel.setAmountText(
            ConfirmationutilsUtility.getSpannableText( mobiquityUserWallet.walletCurrencySymbol
                + CommonUtils.formatedAmount(amount),currencySize,mobiquityUserWallet.walletCurrencySymbol))

        transactionstatusModel.remarks = getRemark()
        transactionstatusModel.statusTitle = CoreSDK.getInstance().context.resources.getString(R.string.cashoutagent_title_success_msg)
        transactionstatusModel.statusSubTitle = CoreSDK.getInstance().context.getString(R.string.cashoutagent_collectcash_text)
        transactionstatusModel.remarks= coutagentcoreDependency.remarks
        transactionstatusModel.statusDrawable = CoreSDK.getInstance().context.resources.getDrawable(R.drawable.transactionstatus_success_icon)
        transactionstatusModel.primaryButtonText = CoreSDK.getInstance().context.resources.getString(R.string.cashoutagent_success_makeanothertransfer_text)
        transactionstatusModel.secondaryButtonText = CoreSDK.getInstance().context.resources.getString(R.string.cashoutagent_success_gotohome_text)
        // Currency code and wallet type id go into the status model along with the display text.
        transactionstatusModel.currencyCode = mobiquityUserWallet.walletCurrencyCode
        transactionstatusModel.productId = mobiquityUserWallet.walletTypeId


        val transactionId = TransactionstatusDetails()
        transactionId.setDetailsLabel(
            CoreSDK.getInstance().context.resources.getString(R.string.cashoutagent_success_transactionid_text)
        )
        // Appended after the agent rows, so with an agent code the list reads: mobile, name, agent
        // code, transaction id, date.
        transactionId.setDetailsValue(cashoutagentResponse.transactionId)
        transactionstatusDetailsList.add(transactionId)

        val transactionDate = TransactionstatusDetails()
        transactionDate.setDetailsLabel(
            CoreSDK.getInstance().context.resources.getString(R.string.cashoutagent_success_date_text)
        )
        // The raw response timestamp is converted for display by
        // MoneyUtils.getDisplayFormattedDateWithSpace.
        transactionDate.setDetailsValue(MoneyUtils.getDisplayFormattedDateWithSpace(cashoutagentResponse.transactionTimeStamp))
        transactionstatusDetailsList.add(transactionDate)
        transactionstatusModel.transactionDetailsList = transactionstatusDetailsList

        transactionconfirmationcoreModel.transactionstatusModel = transactionstatusModel

        // Add-to-favourites is offered on success. setFavourited receives the negation of
        // isUserFavorited, so an already-favourited receiver passes false.
        confirmationcoreSDK.setShowAddFavourites(true)
        confirmationcoreSDK.setFavourited(!isUserFavorited)
        transactionconfirmationcoreModel.setAmount(amount)

        confirmationcoreSDK.init(transactionconfirmationcoreModel)
        transactionCompleted()

        // On success, null is passed as the error code, and the requested service code comes from
        // the dependency.
        getTransactionStatusList(transactionstatusModel, TransactionStatusType.SUCCESS,null,coutagentcoreDependency.requestedServiceCode)
    }

    /**
     * To show transaction failed screen
     *
     */
    internal fun onTransactionFailed(cashoutagentResponse: CashoutAgentRmaResponse) {

        // Builds the failure screen the same way as the success screen, but with no transaction id
        // or date rows and with no add-favourite option.
        val transactionconfirmationcoreModel = TransactionconfirmationcoreModel()
        val transactionstatusModel = TransactionstatusModel()
        transactionstatusModel.remarks = getRemark()
        val transactionstatusDetailsList = ArrayList<TransactionstatusDetails>()

        getTransactionstatusDetails(transactionstatusDetailsList)

        transactionstatusModel.setAmountText(ConfirmationutilsUtility.getSpannableText( mobiquityUserWallet.walletCurrencySymbol
                + CommonUtils.formatedAmount(amount),currencySize,mobiquityUserWallet.walletCurrencySymbol))

        transactionstatusModel.statusTitle = CoreSDK.getInstance().context.resources.getString(R.string.cashoutagent_title_failed_msg)
        // Reads the first error entry, so the response must contain at least one error; its
        // message becomes the subtitle.
        transactionstatusModel.statusSubTitle = cashoutagentResponse.errorCodeDAOList[0].message
        transactionstatusModel.statusDrawable = CoreSDK.getInstance().context.resources.getDrawable(R.drawable.cashoutagent_failed_icon)
        transactionstatusModel.primaryButtonText = CoreSDK.getInstance().context.resources.getString(R.string.cashoutagent_error_retry_text)
        transactionstatusModel.secondaryButtonText = CoreSDK.getInstance().context.resources.getString(R.string.cashoutagent_error_gotohome_text)
        confirmationcoreSDK.setShowAddFavourites(false)
        transactionstatusModel.transactionDetailsList = transactionstatusDetailsList
        transactionstatusModel.currencyCode = mobiquityUserWallet.walletCurrencyCode
        transactionstatusModel.productId = mobiquityUserWallet.walletTypeId

        transactionconfirmationcoreModel.transactionstatusModel = transactionstatusModel
        transactionconfirmationcoreModel.setAmount(amount)

        confirmationcoreSDK.init(transactionconfirmationcoreModel)
        transactionCompleted()
        // The code of the same first error entry is recorded on the status model as the error
        // code.
        getTransactionStatusList(transactionstatusModel,TransactionStatusType.FAILURE,cashoutagentResponse.errorCodeDAOList[0].code,coutagentcoreDependency.requestedServiceCode)
    }

    /**
     * New add and delete view models are created on every call, so each status screen gets its own
     * favourite state. The screen opens on CoreSDK's context, and the navigation callback is
     * attached after the open call.
     */
    private fun transactionCompleted() {
        val addfavouriteViewModel = AddfavouriteModule.createAddfavouriteViewModel()
        val deleteFavouriteViewModel = DeletefavouriteModule.createDeletefavouriteViewModel()

        confirmationcoreSDK.setTransactionstatusFavouritesCallback(
            TransactionStatusFavouritesCallback(
                deleteFavouriteViewModel,
                addfavouriteViewModel
            )
        )

        confirmationcoreSDK.openTransactionstatus(CoreSDK.getInstance().context)
        confirmationcoreSDK.setTransactionstatusFlowCallback(TransactionStatusNavigationCallback())
    }

    /**
     * Public, so it can be called again outside init; each call creates a new UserinformacoreSDK,
     * prepared without launching.
     */
    fun initVerifyMobileNumber() {
        val userinformacoreSDK = UserinformacoreSDK()
        userinformacoreSDK.initWithoutLaunch()
        // The user information SDK is prepared without launching a screen, with its results
        // delivered through VerifyMobileNumberCallback.
        userinformacoreSDK.setUserinforFlowCallback(VerifyMobileNumberCallback())

    }

    /**
     * Prepares the agent withdrawal flow without opening a screen and routes its results to
     * CashoutAgentCallback.
     */
    private fun initiateCashoutAdentWithoutLanuch() {
        withdrawCashRmaSDK.initAgentWithoutLaunching()
        withdrawCashRmaSDK.setCashoutAgentFlowCallBack(CashoutAgentCallback())
    }

    /**
     * Copies request settings from the dependency and the wallet onto the shared SDK, fills the
     * view model with the stored amount, receiver number and the PIN that was entered, attaches
     * the transactor and withdrawer maps, and then starts the request.
     */
    internal fun callCashoutAgentAPI(pin : String) {
        withdrawCashRmaSDK.idType = coutagentcoreDependency.withdrawerIdType
        withdrawCashRmaSDK.language = coutagentcoreDependency.language1
        withdrawCashRmaSDK.providerId = mobiquityUserWallet.walletCurrencyCode
        withdrawCashRmaSDK.coutProductId = mobiquityUserWallet.walletTypeId
        withdrawCashRmaSDK.withdrawerMobileNumber = coutagentcoreDependency.msisdn
        withdrawCashRmaSDK.serviceCode = coutagentcoreDependency.serviceCode
        withdrawCashRmaSDK.bearerCode = coutagentcoreDependency.bearerCode
        withdrawCashRmaSDK.initiator = coutagentcoreDependency.initiator
        withdrawCashRmaSDK.requestedServiceCode = coutagentcoreDependency.requestedServiceCode
        withdrawCashRmaSDK.remarks = coutagentcoreDependency.remarks

        // The view model is taken from the SDK after the settings above, so it is driven by the
        // SDK just configured.
        val cashoutAgentViewModel = withdrawCashRmaSDK.getCashoutAgentViewModel()

        cashoutAgentViewModel.amount = amount
        cashoutAgentViewModel.mobileNumber = mobileNumber
        cashoutAgentViewModel.pin = pin

        val extraParams = HashMap<String,Any>()

        // The transactor is the receiving agent, identified by the stored mobileNumber. It carries
        // no PIN.
        val transactor = HashMap<String,Any>()
        transactor["idType"] = coutagentcoreDependency.withdrawerIdType
        transactor["idValue"] = mobileNumber
        transactor["productId"] = mobiquityUserWallet.walletTypeId
        transactor["userRole"] = userRoleTransactor
        extraParams["transactor"] = transactor

        // The withdrawer is the logged-in user, identified by the platform's stored mobile number,
        // and carries the mpin. Both maps share the dependency's withdrawerIdType and the wallet
        // type id.
        val withdrawer = HashMap<String,Any>()
        withdrawer["idType"] = coutagentcoreDependency.withdrawerIdType
        withdrawer["idValue"] = PlatformDataManager.getMoneyUserInfo().getUserMobileNumber()
        withdrawer["productId"] = mobiquityUserWallet.walletTypeId
        withdrawer["mpin"] = pin
        withdrawer["userRole"] = userRoleWithdraw
        extraParams["withdrawer"] = withdrawer

        withdrawCashRmaSDK.cashoutAgentrmaExtraParam = extraParams

        // Triggers the request; its outcome reaches CashoutAgentCallback, which was attached in
        // init.
        cashoutAgentViewModel.onCashWithdrawRmaClicked()

    }

    /**
     * Fills in the favourite from the completed journey: the receiver name as nickname, the last
     * withdrawal's transaction id as reference, plus amount, msisdn, agent code and wallet. It
     * then reinitialises the add module with a callback bound to the given view model.
     */
    fun initateAddFavouriteDependency(addFavouriteViewModel: AddfavouriteViewModel) {
        favouriteoperationSDK.setNickName(reciverUserName)
        favouriteoperationSDK.setAddFavouriteUserId(PlatformDataManager.getMoneyUserInfo().getUserID())
        favouriteoperationSDK.setAddFavouiteReferenceId(cashoutAgentResp.transactionId)
        favouriteoperationSDK.setAddFavouiteServiceId(coutagentcoreDependency.addFavServiceId)
        favouriteoperationSDK.setAddFavouriteAmount(amount)
        favouriteoperationSDK.setAddFavouriteMsisdn(mobileNumber)
        favouriteoperationSDK.setAddFavouriteUserCode(agentCode)
        favouriteoperationSDK.setAddFavouriteCurrencyCode(mobiquityUserWallet.walletCurrencyCode)
        favouriteoperationSDK.setAddFavouriteProductId(mobiquityUserWallet.walletTypeId)
        favouriteoperationSDK.setAddfavouriteFlowCallBack(AddFavouriteCallback(addFavouriteViewModel))
        favouriteoperationSDK.initAddfavouriteModule()


    }
    /**
     * Deletes the favourite whose id is held in favouriteId, using the dependency's delete type
     * and the current user id, and reports to a callback bound to the given view model.
     */
    fun initateDeleteFavourite(deleteFavouriteViewModel: DeletefavouriteViewModel) {
        favouriteoperationSDK.setDeleteFavouiteRequestType(coutagentcoreDependency.deleteType)
        favouriteoperationSDK.setDeleteFavouiteFavId(favouriteId)
        favouriteoperationSDK.setDeleteFavouiteUserId(PlatformDataManager.getMoneyUserInfo().getUserID())
        favouriteoperationSDK.setDeletefavouriteFlowCallBack(DeleteFavouriteCallback(deleteFavouriteViewModel))
        favouriteoperationSDK.initDeletefavouriteModule()

    }
    /**
     * Configures favouriteDependencyPay for fetching: callbacks first, then the recents module and
     * its serviceId parameter, then the favourites module and its userId and serviceId parameters.
     */
    fun setFavouritesDependency() {
        favouriteDependencyPay.setDeleteFavouiteRequestType("")
        favouriteDependencyPay.fetchfavouriteFlowCallBack = FetchFavouritesCallback()
        favouriteDependencyPay.fetchRecentsFlowCallBack = CashoutagentcoreRouterFavouritesCallback()

        favouriteDependencyPay.initFetchRecentModule()
        val fetchRecentAdditionalParams = HashMap<String, Any>()
        // The same map instances go to both SDK objects, so a later change to either map is seen
        // by both.
        fetchRecentAdditionalParams["serviceId"] = coutagentcoreDependency.addFavServiceId

        favouriteoperationSDK.setFetchRecentAdditionalParams(fetchRecentAdditionalParams)
        favouriteDependencyPay.setFetchRecentAdditionalParams(fetchRecentAdditionalParams)

        favouriteDependencyPay.initFetchfavouriteModule()

        val favAdditionalParams = HashMap<String, Any>()
        favAdditionalParams["userId"] = PlatformDataManager.getUserDataModel().getUserId()
        favAdditionalParams["serviceId"] = coutagentcoreDependency.addFavServiceId

        favouriteDependencyPay.setFavAdditionalParams(favAdditionalParams)
        favouriteoperationSDK.setFavAdditionalParams(favAdditionalParams)


    }
    /**
     * Turns the fetched favourites into manage-favourite rows and starts ManagefavouriteRouter
     * with edit hidden and refresh and edit callbacks attached.
     */
    fun setFavDependecy(context: Context) {
        managefavouriteDependency.setShowClass(CashoutagentcoreActivity::class.java)

        // Cleared first so that repeated calls do not pile up duplicate rows.
        arraylistPay.clear()
        managefavouriteDependency.setManagefavouriteActivityFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        if (favListModelPay != null) {
            // The loop count comes from favListModelPay but the row data comes from
            // favouritesListPay by index, so favouritesListPay needs at least that many entries or
            // get throws. When favouritesListPay is null, every field is null.
            for (i in 0 until favListModelPay.managefavouriteList.size) {
                var fav = ManagefavouriteDetailsModel()

                fav.setDescription1(favouritesListPay?.get(i)?.nickName)
                fav.setDescription1MediumFont(true)
                fav.setDescription2(favouritesListPay?.get(i)?.additionalData?.msisdn)
                // toString on a null id gives the text "null", so a missing entry still produces a
                // row with the string "null" as its ids.
                fav.setFavId(favouritesListPay?.get(i)?.favoriteId.toString())
                fav.setUserId(favouritesListPay?.get(i)?.userId.toString())
                arraylistPay.add(fav)
            }
        }
        managefavouriteDependency.getManagefavouriteModel().setShowEdit(false)

        managefavouriteDependency.getManagefavouriteModel().setBottomSheetDescriptionText("description1")
        managefavouriteDependency.getManagefavouriteModel().setManagefavouriteList(arraylistPay)

        managefavouriteDependency.managefavouriteFlowCallback = EditFavouritesCallback()
        managefavouriteDependency.managefavouriteFinishCallback = RefreshFavouritesCallback()

        ManagefavouriteRouter.init(
            context,managefavouriteDependency
        )

    }
    /**
     * Records the receiver chosen from a user search. First name "X" and last name "Y" give
     * reciverUserName "X Y". The favourite flag is also kept, for the success screen.
     */
    fun saveData(response: UsersearchUIModel, isUserFav:Boolean){
        mobileNumber = response.msisdn
        reciverUserFName = response.firstName
        reciverUserLName = response.lastName
        reciverUserName = response.firstName+" "+response.lastName
        isUserFavorited = isUserFav
    }

    /**
     * Stores the public view callback that the dashboard screen uses.
     */
    fun setTransferstockViewCallBack(cashoutagentcoreViewCallback: CashoutagentcoreViewCallback) {
        this.cashoutagentcoreViewCallback = cashoutagentcoreViewCallback

    }

    fun setManageFavoriteViewCallback(manageFavoriteViewCallback: CashoutagentcoreManageFavoriteViewCallback) {
        this.manageFavoriteViewCallback = manageFavoriteViewCallback
    }
    fun getManageFavoriteViewCallback() = manageFavoriteViewCallback

    /**
     * Attaches one follow-up button (the "make another transfer" label, the withdraw-cash icon and
     * the GetTransactionStatusList action) to the status model, together with the service code and
     * the error code, which is null on success.
     */
    fun getTransactionStatusList(
        statusModel: TransactionstatusModel,
        status: TransactionStatusType,
        errorCode: String?,
        serviceCode: String?,
    ) {
        val list = ArrayList<MobiquityTransactionStatusInfoModel>()
        val mobiquityTransactionStatusInfoModel = MobiquityTransactionStatusInfoModel().apply {
            setButtonLabel(
                CoreSDK.getInstance().context.resources.getString(R.string.cashoutagent_success_makeanothertransfer_text)
            )
            setButtonImageName(R.drawable.cashoutagent_withdrawcash_icon)
            setButtonAction(GetTransactionStatusList)
        }
        // The codes are set on the model before the one-entry info list is handed over with the
        // status type.
        statusModel.serviceCode = serviceCode
        statusModel.errorCode = errorCode
        list.add(mobiquityTransactionStatusInfoModel)
        statusModel.setTransactionStatusInfoDetailsList(
           list, status
        )
    }

}
