/*
 * Holds the shared configuration and mutable state for the wallet-to-bank flow: flow callbacks,
 * request field values, user identifiers and limits for amount and account input. Several defaults
 * come from CoreSDK and PlatformDataManager when an instance is built, so both must be ready
 * before construction, and later changes there do not reach existing instances. The two lateinit
 * callbacks must be assigned before they are read, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.evdelia.wallettobankcore

import android.content.Intent
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquity.banktowallet.wallettobank.model.WalletToBankPartnerData
import com.evdelia.mobiquity.banktowallet.wallettobank.model.WalletToBankReceiver
import com.evdelia.mobiquity.banktowallet.wallettobank.model.WalletToBankSender
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.model.BankItem
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSPaymentInstrument
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.wallettobankcore.allbank.AllBankFinishCallback
import com.evdelia.wallettobankcore.allbank.AllbankFlowCallback
import com.evdelia.wallettobankcore.selecttransferbank.SelecttransferbankFlowCallBack
import com.evdelia.wallettobankcore.transfermoney.TransfermoneyFlowCallback

class WallettobankDependency {

    var allBankFinishCallback : AllBankFinishCallback? = null

    var allbankFlowCallback: AllbankFlowCallback? = null

    lateinit var transfermoneyFlowCallback: TransfermoneyFlowCallback

    lateinit var selectBankFlowCallback: SelecttransferbankFlowCallBack

    var paymentInstrument : OMSPaymentInstrument? = null

    var showClass:Class<*>?=null

    /**
     * Defaults to FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is started from
     * a context that is not an Activity.
     */
    var activityFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK

    /**
     * Starts empty, and callers fill it in place because the reference itself can be reassigned.
     */
    var fetchBankListParam: HashMap<String, Any> = HashMap()
    ///////// Wallettobank Dependencies //////////////
    var bearerCode = CoreSDK.getInstance().source
    var source = CoreSDK.getInstance().source
    var idType = "mobileNumber"
    var serviceCode = "GETFEES"
    var requestedServiceCode = "CWBREQ"
    var serviceCharge = ""
    var commission = ""
    var tax = ""
    var amountToAddedd = ""
    /**
     * userId and receiverIdValue are snapshots of the money user info taken when the instance is
     * built.
     */
    var userId = PlatformDataManager.getMoneyUserInfo().userID
    var initiator = "sender"
    var receiverIdType = "mobileNumber"
    var receiverIdValue = PlatformDataManager.getMoneyUserInfo().userMobileNumber
    var remarks = ""
    var amountMaxLength = 6

    var tokenWalletToBankUser = "YOUR_TOKEN_USER"
    var tokenWalletToBankPassword = "YOUR_TOKEN_PASSWORD"
    var tokenWalletToBankgrantType = "password"

    var walletToBankBearerCode = "USSD"
    var walletToBankCurrency = "101"
    var BTW_LIST_WITH_BEARAR_AUTH_TOKEN = ""
    var walletToBankExternalReferenceId = ""
    var walletToBankInitiator = "sender"
    var walletToBankLanguage = "en"
    var walletToBankReceiver = WalletToBankReceiver()
    var walletToBankRemarks = ""
    var walletToBankServiceFlowId = "WBUOAP"
    var walletToBankOwrServiceFlowId = "WBOAP"
    var walletToBankInterfaceType = "NCHL"
    var walletToBankInterfaceId = "NCHL"
    var walletToBankPartnerData = WalletToBankPartnerData()
    var walletToBankSender = WalletToBankSender()
    var walletToBankIdType = "mobileNumber"
    var walletToBankProductId = "12"
    val walletToBankSourceName = "FTNICASIA"
    var walletToBankIdValue = PlatformDataManager.getMoneyUserInfo().userMobileNumber

    val walletToBankApiToken = "YOUR_API_TOKEN"

    /**
     * The reference is fixed, but the list stays mutable, so items can be added or cleared.
     */
    val listOfBanks = ArrayList<BankItem>()

    var selectedBankName : String = ""

    /**
     * Allows only digits, 4 to 20 of them: "1234" matches, "123" does not, and 20 agrees with
     * accountNumberMaxLength.
     */
    var accountNumberRegex: String = "[0-9]{4,20}"

    /**
     * Kept as a String, so any use as a count must parse it first.
     */
    var maskAccountNumberlength: String = "3"

    var maskAccountNumberString : String = "*"

    var accountNumberMaxLength: Int = 20

    var accountNameMaxLength : Int= 40

    var OtherBankId : String = "NCHL"
    val OtherInstrumentId : String = "12345"
    val OtherPaymentInstrumentType : String = "BANK"
    var OtherPaymentSourceBank : String = "NCHL"
    var OtherPaymentBankRoute : String = "NCHL"
    val OtherPaymentSenderInstrumentType : String = "WALLET"




}
