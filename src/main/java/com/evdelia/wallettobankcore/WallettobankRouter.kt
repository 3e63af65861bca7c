/*
 * Drives a wallet-to-bank transfer as one shared singleton. Screens write the user's choices into
 * its fields, and its methods copy those fields into the fee, bank-list, account-check and
 * transfer SDKs before each call. initDependency must run before any method that reads the
 * lateinit dependency, or that read throws. The methods cover pricing, confirmation, PIN entry,
 * sending through callWalletToBankApi and the result screen. otherOwnFlag picks between the
 * linked-account and other-account paths in the flow ID, the request fill and the result screen.
 */
package com.evdelia.wallettobankcore

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.fragment.app.FragmentActivity
import com.evdelia.banktowallet.BanktowalletSDK
import com.evdelia.banktowallet.banktowallet.BanktowalletViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityCommonFeesResponse
import com.evdelia.coresdk.CoreSDK
import com.evdelia.managebankaccountrma.ManagebankaccountSDK
import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.accountvalidation.model.GetAccountValidationResponse
import com.evdelia.mobiquity.banktowallet.btw.model.BankToWalletPaymentInstrument
import com.evdelia.mobiquity.banktowallet.wallettobank.GetWalletToBankModule
import com.evdelia.mobiquity.banktowallet.wallettobank.GetWalletToBankViewModel
import com.evdelia.mobiquity.banktowallet.wallettobank.model.WalletToBankPartnerData
import com.evdelia.mobiquity.banktowallet.wallettobank.model.WalletToBankReceiver
import com.evdelia.mobiquity.banktowallet.wallettobank.model.WalletToBankSender
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.model.BankItem
import com.evdelia.mobiquity.getinstrumentlistsdk.getinstrumentlist.model.GetInstrumentListResponse
import com.evdelia.mobiquityuilibrary.genericutils.Genericutils
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet
import com.evdelia.moneyplatformsdk.utils.MoneyUtils
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreModel
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreSDK
import com.evdelia.transactionconfirmationcore.confirmationutils.ConfirmationutilsUtility
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationAmoutDetails
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationModel
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationPayeeInfo
import com.evdelia.transactionconfirmationcore.transactionstatus.model.MobiquityTransactionStatusInfoModel
import com.evdelia.transactionconfirmationcore.transactionstatus.model.TransactionStatusType
import com.evdelia.transactionconfirmationcore.transactionstatus.model.TransactionstatusDetails
import com.evdelia.transactionconfirmationcore.transactionstatus.model.TransactionstatusModel
import com.evdelia.wallettobankcore.selecttransferbank.SelecttransferbankActivity
import com.evdelia.wallettobankcore.selecttransferbank.SelecttransferbankFinishActivityCallback
import com.evdelia.wallettobankcore.selecttransferbank.model.SelecttransferbankUIModel
import com.evdelia.wallettobankcore.transfermoney.OtherInputAmountFinishActivityCallback
import com.evdelia.wallettobankcore.transfermoney.TransfermoneyActivity
import com.evdelia.wallettobankcore.util.Utility
import io.reactivex.subjects.PublishSubject

/**
 * Joins the wallet-to-bank screens: it holds what the user chose (amount, bank account, validated
 * other account, fees), fills the SDKs that price and send the transfer, and opens the
 * confirmation, PIN and result screens.
 */
object WallettobankRouter {

    /** Prices the transfer through the bank-to-wallet fees call. */
    val wallettobankSDK = BanktowalletSDK()
    /**
     * Shared by the confirmation, PIN and result screens; each of those methods builds a fresh
     * model and passes it to init before opening its screen.
     */
    val confirmationcoreSDK = TransactionconfirmationcoreSDK()
    val managebankaccountSDK = ManagebankaccountSDK()
    /**
     * Receives the token sign-in, the account-check fields and the transfer fields set below. It
     * is also handed to the transfer module when walletToBankViewModel is first built.
     */
    val getBtWtbSDK = GetBankToWalletToBankSDK()
    /**
     * Reading either property before it is assigned throws UninitializedPropertyAccessException;
     * fragmentActivity is needed by showBankListEmpty.
     */
    lateinit var wallettobankDependency: WallettobankDependency
    lateinit var fragmentActivity: FragmentActivity
    lateinit var getFeesResponse: MobiquityCommonFeesResponse

    /**
     * initDependency replaces this with the initial wallet. Its currency code, type ID, name and
     * symbol feed the requests and screens built here.
     */
    var mobiquityUserWallet = MobiquityUserWallet()
    var dateTimeFormat = MoneyUtils.actualDateFormat
    val allBankList: MutableList<BankItem> = ArrayList()
    /**
     * setBankList rebuilds this from scratch, keeping only active accounts in the order the
     * response lists them.
     */
    val confirmBankList: MutableList<SelecttransferbankUIModel> = ArrayList()
    /**
     * A PublishSubject delivers only to observers subscribed at that moment, so a screen must
     * subscribe before openTransferScreen emits or it misses the clear.
     */
    val clearFieldSubject: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * The amount string as entered. It is used for both payment instruments, the fee call, the
     * confirmation total and the result screen. It must parse as a decimal for totalAmount when a
     * fee is set.
     */
    var amount = ""
    /**
     * These fields hold the selected linked account. setDefaultValues fills them from the first
     * active account, and setWalletToBankDependency falls back to them when it gets no UI model.
     */
    var bankName = ""
    var bankAccountNumber = ""
    var ifscCOde = ""
    var instrumentId = ""
    /**
     * Despite its name, this holds the bank ID: it becomes the fee call's receiver instrument ID
     * and the transfer's bank ID and bank code.
     */
    var getFeesInstrumentId = ""
    var getFeesBankAccountNumber = ""
    var walletToBankToken = ""
    var bankIcon: Drawable? = null

    /** The other (not linked) account that the clearing house, NPS or RBB validated. */
    var accountValidationResponse: GetAccountValidationResponse? = null
    /**
     * Used only for the labels on the confirmation and result screens; the transfer request takes
     * its bank ID from the validation response or the SDK instead.
     */
    var accountValidationBankName = ""
    var accountValidationAccountHolderName = ""
        /**
         * The setter is private, so other code changes the name only through
         * setAccountValidationAccountHolderName; the transfer request reads it when no validation
         * response is held.
         */
        private set
    var accountValidationAccountHolderNumber = ""
        /**
         * Likewise the fallback account number, read by the transfer request and the result screen
         * when the validation response is null.
         */
        private set
    fun setAccountValidationAccountHolderName(name: String) { accountValidationAccountHolderName = name }
    fun setAccountValidationAccountHolderNumber(number: String) { accountValidationAccountHolderNumber = number }
    var accountValidationBankUrl = ""
    var branchCode: String? = ""

    /** 1 once a transfer to an other account has ended; its result shows that account. */
    var status = 0
    /**
     * False means the linked-account path, which uses the own flow ID, the selected account and
     * its token.
     */
    private var otherOwnFlag = false
    /**
     * Only stored and read back through isInternetBankFlow; no method here branches on it.
     */
    private var internetBankFlow = false

    var onBankListEmptyOkAction: ((fragmentActivity: FragmentActivity) -> Unit)? = null
    var onBankListEmptyCancleAction: ((fragmentActivity: FragmentActivity) -> Unit)? = null
    var onInsufficientBalance: ((fragmentActivity: FragmentActivity) -> Unit)? = null

    /**
     * Held so that openTransferScreen can close the bank-selection and amount screens; each stays
     * null until its setter runs, and the safe call then skips it.
     */
    private var selecttransferbankFinishActivityCallback: SelecttransferbankFinishActivityCallback? = null
    private var otherInputAmountFinishActivityCallback: OtherInputAmountFinishActivityCallback? = null

    /** Sends the transfer to an other account (the linked-account screen has its own). */
    val walletToBankViewModel: GetWalletToBankViewModel by lazy {
        // The module's SDK is set before createGetWalletToBankViewModel runs. by lazy runs this
        // block once, synchronised, on first access, and later reads return the same view model.
        GetWalletToBankModule.getWalletToBankSDK = getBtWtbSDK
        GetWalletToBankModule.createGetWalletToBankViewModel()
    }

    fun initDependency(wallettobankDependency: WallettobankDependency) {
        this.wallettobankDependency = wallettobankDependency
        // Each call replaces the wallet with the initial value, discarding any wallet set earlier.
        mobiquityUserWallet = Genericutils.setInitialWalletValue()
        // The fee SDK is initialised here; setGetFeeDependency only fills its fields afterwards.
        wallettobankSDK.init()
    }

    fun setInternetBankFlow(internetBankFlow: Boolean) {
        this.internetBankFlow = internetBankFlow
    }

    fun isInternetBankFlow() = internetBankFlow

    /** True when the money goes to an other (not linked) account. */
    fun setOtherOwnFlagcall(isOther: Boolean) {
        otherOwnFlag = isOther
    }

    fun setFetchBankListSDK() {
        // The fetch SDK gets the extra params, the user and the wallet currency before
        // initFetchBankList starts it, and the callback object receives the result.
        managebankaccountSDK.fetchBankListExtraParam = wallettobankDependency.fetchBankListParam
        managebankaccountSDK.userId = wallettobankDependency.userId
        managebankaccountSDK.selectedCurrencyCode = mobiquityUserWallet.walletCurrencyCode
        managebankaccountSDK.fetchBankListFlowCallback = WallettobankRouterSetFetchBankListSDK()
        managebankaccountSDK.initFetchBankList()
    }

    fun startTransferMoneyActivity() {
        // The context comes from CoreSDK, not from a caller. If that context is not an Activity,
        // Android requires FLAG_ACTIVITY_NEW_TASK among the dependency's flags.
        val intent = Intent(CoreSDK.getInstance().context, TransfermoneyActivity::class.java)
        intent.flags = wallettobankDependency.activityFlags
        CoreSDK.getInstance().context.startActivity(intent)
    }

    fun startSelectBankActivity() {
        val intent = Intent(CoreSDK.getInstance().context, SelecttransferbankActivity::class.java)
        intent.flags = wallettobankDependency.activityFlags
        CoreSDK.getInstance().context.startActivity(intent)
    }

    fun setInputAmount(amount: String) {
        this.amount = amount
    }

    fun setFinishSelecttransferbankCallBack(callback: SelecttransferbankFinishActivityCallback) {
        selecttransferbankFinishActivityCallback = callback
    }

    fun setFinishOtherInputAmountCallBack(callback: OtherInputAmountFinishActivityCallback) {
        otherInputAmountFinishActivityCallback = callback
    }

    /** Keeps the user's active linked bank accounts; the first becomes the selected one. */
    fun setBankList(response: GetInstrumentListResponse) {
        // Cleared first so repeated calls don't pile up entries. On an empty or all-inactive list,
        // setDefaultValues is skipped and the previous defaults stay.
        confirmBankList.clear()
        for (instrument in response.instrumentList) {
            // Only instruments whose status is exactly "A" are kept; any other status, null
            // included, is skipped.
            if (instrument.status != "A") continue
            val fields = instrument.fields
            val model = SelecttransferbankUIModel()
            model.bankName = fields.bA_NICKNAME
            model.bankAccountNumber = fields.bA_ACCNUM
            model.bankId = fields.bA_BANK_ID
            // A missing instrument ID becomes the empty string rather than null.
            model.instrumentId = instrument.instrumentId ?: ""
            model.bankIfscCode = fields.bA_IFSC
            model.bankIcon = CoreSDK.getInstance().context.getDrawable(R.drawable.ic_bank_icon)
            model.walletToBankToken = fields.bA_3RDTOKEN
            model.setClickListner { }
            // Scans the dependency's banks by ID, and the first match supplies the logo; with no
            // match, no logo URL is set.
            for (bank in wallettobankDependency.listOfBanks) {
                if (bank.bankID == fields.bA_BANK_ID) {
                    model.bankLogoUrl = bank.bankImageURL
                    break
                }
            }
            confirmBankList.add(model)
        }
        // Example: with three active accounts, the first in response order becomes selected and
        // fills the router's fields.
        if (confirmBankList.isNotEmpty()) {
            setDefaultValues(confirmBankList[0])
        }
    }

    private fun setDefaultValues(model: SelecttransferbankUIModel) {
        bankName = model.bankName
        bankAccountNumber = model.bankAccountNumber
        instrumentId = model.instrumentId
        // A null IFSC, bank ID or token becomes the empty string, so the fallbacks used by
        // setWalletToBankDependency never hold null.
        ifscCOde = model.bankIfscCode ?: ""
        bankIcon = model.bankIcon
        getFeesInstrumentId = model.bankId ?: ""
        getFeesBankAccountNumber = model.bankAccountNumber
        walletToBankToken = model.walletToBankToken ?: ""
        model.setSelected(true)
    }

    fun showBankListEmpty() {
        val context = CoreSDK.getInstance().context
        // Needs fragmentActivity to be assigned. Shows the no-bank dialog with its cancel and
        // add-bank labels.
        Utility.showAddBankErrorDialog(context, fragmentActivity,
            context.getString(R.string.transfermoney_nobank_message),
            context.getString(R.string.transfermoney_nobank_title),
            context.getString(R.string.transfermoney_dilaog_cancel_text),
            context.getString(R.string.transfermoney_addbank_text))
    }

    /** Prices the transfer of the amount to the bank account. */
    fun setGetFeeDependency(amount: String, instrumentId: String, accountNumber: String, remarks: String,
                            banktowalletViewModel: BanktowalletViewModel) {
        // The amount is stored first, so the confirmation, PIN, result and transfer steps use the
        // priced value.
        setInputAmount(amount)
        // The sender side is the wallet. The receiver instrument ID is the bank ID kept by
        // setDefaultValues, and the rest comes from the dependency and the wallet.
        wallettobankSDK.instrumentType = "WALLET"
        wallettobankSDK.serviceFlowId = flowId()
        wallettobankSDK.initiator = wallettobankDependency.initiator
        wallettobankSDK.currency = mobiquityUserWallet.walletCurrencyCode
        wallettobankSDK.bearerCode = wallettobankDependency.bearerCode
        wallettobankSDK.source = wallettobankDependency.source
        wallettobankSDK.idType = wallettobankDependency.idType
        wallettobankSDK.productId = mobiquityUserWallet.walletTypeId
        wallettobankSDK.requestedServiceCode = wallettobankDependency.requestedServiceCode
        wallettobankSDK.serviceCode = wallettobankDependency.serviceCode
        wallettobankSDK.receiverIdType = wallettobankDependency.receiverIdType
        wallettobankSDK.receiverIdValue = wallettobankDependency.receiverIdValue
        wallettobankSDK.receiverInstrumentType = wallettobankDependency.OtherPaymentInstrumentType
        wallettobankSDK.receiverInstrumentId = getFeesInstrumentId
        // The view model takes the caller's instrument ID and account number, which need not match
        // the router's stored ones.
        banktowalletViewModel.getfees(amount, instrumentId, accountNumber, remarks)
    }

    /**
     * Example: otherOwnFlag true gives walletToBankServiceFlowId, false gives
     * walletToBankOwrServiceFlowId. The transfer sends the same choice as serviceFlowId, so the
     * flag should not change between pricing and sending.
     */
    private fun flowId() = if (otherOwnFlag) wallettobankDependency.walletToBankServiceFlowId
    else wallettobankDependency.walletToBankOwrServiceFlowId

    /** The clearing house's sign-in, whose token the bank list and account checks send. */
    fun setTokenDependency() {
        // The credentials go straight from the dependency into the SDK; nothing here requests the
        // token itself.
        getBtWtbSDK.userName = wallettobankDependency.tokenWalletToBankUser
        getBtWtbSDK.password = wallettobankDependency.tokenWalletToBankPassword
        getBtWtbSDK.grantType = wallettobankDependency.tokenWalletToBankgrantType
    }

    fun setAccountValidationDependency(accountName: String, accountId: String, bankId: String) {
        getBtWtbSDK.accountValidationAccountName = accountName
        getBtWtbSDK.accountValidationAccountId = accountId
        getBtWtbSDK.accountValidationBankId = bankId
    }

    /**
     * NPS checks need the same three account fields plus the bank access token.
     */
    fun setNPSAccountValidationDependency(accountName: String, accountId: String, bankId: String, token: String) {
        setAccountValidationDependency(accountName, accountId, bankId)
        getBtWtbSDK.npsBankAccessToken = token
    }

    /**
     * Fills the wallet-to-bank request: the user's wallet pays with the PIN, and the bank account
     * chosen (linked) or validated (other) receives.
     */
    fun setWalletToBankDependency(pin: String, context: Context, selectbankUIModel: SelecttransferbankUIModel?) {
        val dependency = wallettobankDependency
        getBtWtbSDK.walletToBankBearerCode = dependency.walletToBankBearerCode
        getBtWtbSDK.walletToBankCurrency = mobiquityUserWallet.walletCurrencyCode
        getBtWtbSDK.walletToBankExternalReferenceId = dependency.walletToBankExternalReferenceId
        getBtWtbSDK.walletToBankInitiator = dependency.walletToBankInitiator
        getBtWtbSDK.walletToBankLanguage = dependency.walletToBankLanguage
        getBtWtbSDK.walletToBankRemarks = dependency.walletToBankRemarks

        val sender = WalletToBankSender()
        sender.idType = dependency.walletToBankIdType
        sender.idValue = dependency.walletToBankIdValue
        sender.productId = mobiquityUserWallet.walletTypeId
        // The PIN goes only on the sender.
        sender.mpin = pin
        val wallet = BankToWalletPaymentInstrument()
        wallet.instrumentType = dependency.OtherPaymentSenderInstrumentType
        wallet.instrumentId = mobiquityUserWallet.walletTypeId
        // The same amount string goes on the wallet instrument and on the bank instrument. Fees
        // are not added here; totalAmount is used only for display.
        wallet.amount = amount
        sender.paymentInstruments.add(wallet)
        getBtWtbSDK.walletToBankSender = sender

        val receiver = WalletToBankReceiver()
        receiver.idType = dependency.receiverIdType
        receiver.idValue = dependency.receiverIdValue
        receiver.productId = mobiquityUserWallet.walletTypeId
        getBtWtbSDK.walletToBankReceiver = receiver

        val bank = BankToWalletPaymentInstrument()
        bank.instrumentType = dependency.OtherPaymentInstrumentType
        bank.amount = amount
        receiver.paymentInstruments.add(bank)

        val partnerData = WalletToBankPartnerData()
        val other = accountValidationResponse
        // Other path: each value prefers the validation response and falls back to the stored
        // holder number and name or the SDK's validated bank ID. Example: with no response held,
        // sourceAccNo becomes accountValidationAccountHolderNumber.
        if (otherOwnFlag) {
            bank.instrumentId = dependency.OtherInstrumentId
            bank.bankId = other?.bankId ?: getBtWtbSDK.accountValidationBankId
            bank.bankAccountNumber = other?.accountId ?: accountValidationAccountHolderNumber
            partnerData.sourceBank = dependency.OtherPaymentSourceBank
            partnerData.sourceAccNo = other?.accountId ?: accountValidationAccountHolderNumber
            partnerData.sourceAccName = other?.accountName ?: accountValidationAccountHolderName
            partnerData.bankCode = other?.bankId ?: getBtWtbSDK.accountValidationBankId
            partnerData.bankRoute = dependency.OtherPaymentBankRoute
        } else {
            // Linked path: each value prefers the passed model, else the defaults from
            // setDefaultValues. Only this path sends the account token and uses the IFSC code as
            // the bank route.
            bank.instrumentId = selectbankUIModel?.instrumentId ?: instrumentId
            bank.bankId = selectbankUIModel?.bankId ?: getFeesInstrumentId
            bank.bankAccountNumber = selectbankUIModel?.bankAccountNumber ?: bankAccountNumber
            partnerData.sourceBank = selectbankUIModel?.bankName ?: bankName
            partnerData.sourceAccNo = selectbankUIModel?.bankAccountNumber ?: bankAccountNumber
            partnerData.bankCode = selectbankUIModel?.bankId ?: getFeesInstrumentId
            partnerData.bankRoute = selectbankUIModel?.bankIfscCode ?: ifscCOde
            partnerData.setAdditionalProperty("token", selectbankUIModel?.walletToBankToken ?: walletToBankToken)
        }
        // Both paths share the wallet currency and the dependency's remarks.
        partnerData.sourceCurrency = mobiquityUserWallet.walletCurrencyCode
        partnerData.transactionRemarks = dependency.walletToBankRemarks
        getBtWtbSDK.walletToBankPartnerData = partnerData

        // The flow ID here comes from the same otherOwnFlag check that setGetFeeDependency used.
        getBtWtbSDK.getBtwExtraParam = mapOf(
            "serviceFlowId" to flowId(),
            "interfaceType" to dependency.walletToBankInterfaceType,
            "interfaceId" to dependency.walletToBankInterfaceId
        )
    }

    /** Sends the transfer to the validated other account. */
    fun callWalletToBankApi(pin: String, context: Context) {
        // A null model makes the linked path use the stored defaults, while the other path never
        // reads it. The SDK is then initialised without opening a screen before the view model
        // sends.
        setWalletToBankDependency(pin, context, null)
        getBtWtbSDK.initWalletToBankWithoutLaunching()
        // The first access here may create the lazy view model.
        walletToBankViewModel.getWalletToBank()
    }

    /** Shows what the user is about to send to the other account, with the fees. */
    fun transactionConfirmations(context: Context) {
        val coreModel = TransactionconfirmationcoreModel()
        val model = TransactionconfirmationModel()
        model.transactionConfirmationPageTitle = context.getString(R.string.transfermoney_page_tile)
        val payee = TransactionconfirmationPayeeInfo()
        payee.userInfoTitle = context.getString(R.string.transfermoney_to_label)
        // The payee name prefers the validated account name. The number line shows the bank name,
        // a space, then the account ID; with no response held, that line ends in a bare space.
        payee.setUserFirstName(accountValidationResponse?.accountName ?: accountValidationAccountHolderName)
        payee.userMobilenumber = accountValidationBankName + " " + (accountValidationResponse?.accountId ?: "")
        model.transactionconfirmationList.add(payee)
        val amountDetails = TransactionconfirmationAmoutDetails()
        amountDetails.amoutDetailsTitle = (context.getString(R.string.transfermoney_confirmation_amountlabel) +
                " (" + mobiquityUserWallet.walletCurrencyName + ")")
        // The displayed figure includes fees, while setAmount below passes the bare amount.
        amountDetails.amoutDetailsAmount = spannableAmount(totalAmount())
        model.transactionconfirmationList.add(amountDetails)
        model.transactionConfirmationButtonText = context.getString(R.string.transfermoney_transfer_now_text)
        coreModel.setTransactionconfirmationModel(model)
        coreModel.setAmount(amount)
        confirmationcoreSDK.init(coreModel)
        // Here the callbacks are set after init, whereas startPinScreen sets its callback before
        // init.
        confirmationcoreSDK.setTransactionConfirmationPaymentModeUpdateCallback(WallettobankRouterTransactionConfirmationsPaymentModeUpdateCallback())
        confirmationcoreSDK.setTransactionconfirmationFlowCallback(WallettobankRouterTransactionConfirmationsFlowCallback(context))
        confirmationcoreSDK.openTransactionConfirmation(context)
    }

    fun startPinScreen(context: Context) {
        val coreModel = TransactionconfirmationcoreModel()
        coreModel.verifyPinToolbarText = ""
        // The PIN length comes from CoreSDK, and the toolbar text is left blank.
        coreModel.verifyPinLength = CoreSDK.getInstance().pinMaxLength
        coreModel.setAmount(amount)
        confirmationcoreSDK.setVerifypinFlowCallback(WallettobankRouterStartPinScreen(context))
        confirmationcoreSDK.init(coreModel)
        confirmationcoreSDK.openVerifypin(context)
    }

    private fun totalAmount(): String {
        val fees = wallettobankDependency.amountToAddedd
        // Example: amount "100" with fee "2.50" gives "102.50", and an empty fee returns the
        // amount unchanged. A non-numeric amount with a fee set throws NumberFormatException.
        return if (fees.isEmpty()) amount else (amount.toBigDecimal() + fees.toBigDecimal()).toPlainString()
    }

    /**
     * Prefixes the wallet's currency symbol to the amount and passes the symbol and 0.6f to the
     * shared helper.
     */
    private fun spannableAmount(amount: String): android.text.SpannableStringBuilder =
        ConfirmationutilsUtility.getSpannableText(mobiquityUserWallet.walletCurrencySymbol + amount, 0.6f,
            mobiquityUserWallet.walletCurrencySymbol)

    /** Shows how the transfer ended: the bank account and transaction, or why it failed. */
    fun openTransactionSuccess(context: Context, transactionId: String, showError: Boolean, message: String,
                               statusCode: String?, timeStamp: String) {
        val coreModel = TransactionconfirmationcoreModel()
        val statusModel = TransactionstatusModel()
        val details = mutableListOf<TransactionstatusDetails>()
        // The result screen shows the bare amount, not totalAmount.
        statusModel.setAmountText(spannableAmount(amount))
        // The other account is shown only when status is 1 and the flag is set; otherwise the
        // linked account's fields are used.
        val other = status == 1 && otherOwnFlag
        details.add(detail(context.getString(R.string.transfermoney_bank_label),
            if (other) accountValidationBankName else bankName))
        details.add(detail(context.getString(R.string.transfermoney_accountnumber_label),
            Utility.accountNumberMaskingString(
                if (other) accountValidationResponse?.accountId ?: accountValidationAccountHolderNumber else bankAccountNumber)))
        // A failure shows only the message. A success adds the transaction ID, and the date when
        // timeStamp is not blank.
        if (showError) {
            statusModel.setStatusTitle(context.getString(R.string.transfermoney_failed_text))
            statusModel.setStatusSubTitle(message)
            statusModel.setStatusDrawable(context.resources.getDrawable(R.drawable.transaction_failed_icon))
        } else {
            statusModel.setStatusTitle(context.getString(R.string.transfermoney_success_text))
            statusModel.setStatusSubTitle(message)
            statusModel.setStatusDrawable(context.resources.getDrawable(R.drawable.transactionstatus_success_icon))
            details.add(detail(context.getString(R.string.transfermoney_transactionid_label), transactionId))
            if (timeStamp.isNotBlank()) details.add(detail(context.getString(R.string.transfermoney_date_label), timeStamp))
        }
        statusModel.setPrimaryButtonText(context.getString(R.string.transfermoney_another_transfer_text))
        statusModel.setSecondaryButtonText(context.getString(R.string.transfermoney_gotohome_text))
        confirmationcoreSDK.setShowAddFavourites(false)
        // The flow callback differs by outcome, matching the FAILURE or SUCCESS type passed below.
        confirmationcoreSDK.setTransactionstatusFlowCallback(
            if (showError) WallettobankRouterOpenTransactionSuccessFailureFlowCallback(context) else WallettobankRouterOpenTransactionSuccessSuccessFlowCallback(context))
        getTransactionStatusList(statusModel, if (showError) TransactionStatusType.FAILURE else TransactionStatusType.SUCCESS,
            statusCode, wallettobankDependency.requestedServiceCode)
        statusModel.setTransactionDetailsList(details)
        coreModel.transactionstatusModel = statusModel
        confirmationcoreSDK.init(coreModel)
        confirmationcoreSDK.openTransactionstatus(context)
        // Reset after the screen opens, so a later result shows the linked account unless status
        // is set to 1 again.
        status = 0
    }

    private fun detail(label: String, value: String?): TransactionstatusDetails {
        val detail = TransactionstatusDetails()
        detail.setDetailsLabel(label)
        detail.setDetailsValue(value)
        return detail
    }

    /**
     * Stores the codes, currency and product on the status model, hides sharing, and offers one
     * transfer-again action.
     */
    fun getTransactionStatusList(statusModel: TransactionstatusModel, status: TransactionStatusType, errorCode: String?,
                                 serviceCode: String?) {
        val transferAgain = MobiquityTransactionStatusInfoModel()
        transferAgain.setButtonLabel(CoreSDK.getInstance().context.getString(R.string.transfermoney_another_transfer_text))
        transferAgain.setButtonImageName(R.drawable.ic_bank_icon)
        // The action goes back through openTransferScreen, which closes the open screens and
        // clears the amount.
        transferAgain.setButtonAction { openTransferScreen() }
        statusModel.setServiceCode(serviceCode)
        statusModel.setErrorCode(errorCode)
        statusModel.setCurrencyCode(mobiquityUserWallet.walletCurrencyCode)
        statusModel.setProductId(mobiquityUserWallet.walletTypeId)
        statusModel.setShowShareView(false)
        statusModel.setTransactionStatusInfoDetailsList(mutableListOf(transferAgain), status)
    }

    /** Back to the transfer screen, with the amount cleared, closing what the transfer opened. */
    fun openTransferScreen() {
        try {
            confirmationcoreSDK.transactionstatusFinishCallback.finishActivity()
            confirmationcoreSDK.verifypinViewCallback.finishActivity()
        } catch (ex: Exception) {
            // a screen that was never opened has nothing to close
        }
        selecttransferbankFinishActivityCallback?.finishSelectBankActivity()
        otherInputAmountFinishActivityCallback?.finishSelectBankActivity()
        // Delivered only to current subscribers, telling them to clear their fields.
        clearFieldSubject.onNext(true)
    }

    fun goToHome(context: Context) {
        val intent = Intent(context, wallettobankDependency.showClass)
        // CLEAR_TASK with NEW_TASK ends the current task and starts the home class as the root of
        // a new one, so Back cannot return to the transfer screens.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

}
