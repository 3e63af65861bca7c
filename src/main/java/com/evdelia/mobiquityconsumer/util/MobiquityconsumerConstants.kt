/*
 * Central store of this module's constants: service and transaction codes, request field names,
 * JSON asset file names, validation regexes, UI values and contact-link settings. Members declared
 * with const are compile-time values that callers inline, while members declared with var can be
 * reassigned at runtime by any code. Four URL paths are read from string resources through
 * CoreSDK's context when the object is first initialized. Reading a const member does not trigger
 * that initialization, but reading any other member does, and this needs CoreSDK to already hold a
 * context.
 */
package com.evdelia.mobiquityconsumer.util

import android.content.Intent
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityconsumer.R

/**
 * holds the constants used in this module
 *
 */

object MobiquityconsumerConstants {

    /*For Language selection*/
    var DEFAULT_LANGUAGE_CODE = "1"
    const val APP_NAME = "Namastey Pay"

    var OSTYPE = "ANDROID"
    /**
     * Holds "-" until some code assigns a balance, because it is a var.
     */
    var WALLET_BALANCE = "-"

    /*For contact us screens*/
    var CONTACT_SUPPORT_NUMBER = "15550100000"
    /**
     * These four reads run once, when the object is initialized, so a later change of app language
     * does not update these values unless they are reassigned.
     */
    var TERM_CONDITION_URL: String = CoreSDK.getInstance().context.getString(R.string.termscondition_context_path)
    var BENEFITS_URL: String = CoreSDK.getInstance().context.getString(R.string.benefits_context_path)
    var PRIVACY_URL: String = CoreSDK.getInstance().context.getString(R.string.privacy_context_path)
    var CONTACT_SUPPORT_URL: String = CoreSDK.getInstance().context.getString(R.string.contactus_context_path)
    /**
     * These three prefixes are also the keys of CONTACT_US_URL_ACTIONS, so a link must start with
     * one of them to find an intent action there.
     */
    const val CONTACT_US_URL_PREFIX_TEL = "tel:"
    const val CONTACT_US_URL_PREFIX_MAILTO = "mailto:"
    const val CONTACT_US_URL_PREFIX_SMS = "sms:"
    /**
     * Maps a contact link prefix to the intent action that opens it: "tel:" uses ACTION_DIAL,
     * while "mailto:" and "sms:" use ACTION_VIEW. The prefixes are declared above the map,
     * which reads them when the object is set up.
     */
    val CONTACT_US_URL_ACTIONS: MutableMap<String, String> = mutableMapOf(
        CONTACT_US_URL_PREFIX_TEL to Intent.ACTION_DIAL,
        CONTACT_US_URL_PREFIX_MAILTO to Intent.ACTION_VIEW,
        CONTACT_US_URL_PREFIX_SMS to Intent.ACTION_VIEW
    )

    const val LANGUAGE_JSON = "language.json"
    const val TRANSACTIONFILTERJSON = "transactionfiltertypes.json"
    const val WALLETHISTORYFILTERJSON = "wallethistoryfiltertypes.json"
    const val ORDERHISTORYFILTERJSON = "orderhistoryfiltertypes.json"
    const val CONSTANT_ONE = 1
    const val CONSTANT_ZERO = 0
    /**
     * Alpha for an enabled button, fully opaque; its pair below dims a disabled button to 30
     * percent opacity.
     */
    const val DEFAULT_BUTTON_ENABLED_ALPHA = 1.0f
    const val DEFAULT_BUTTON_DISENABLED_ALPHA = 0.3f
    /**
     * Pattern letters as used by SimpleDateFormat: a two-digit day, a two-digit month and a
     * four-digit year, joined by dashes.
     */
    const val TRANSACTIONHISTORYDATEFORMAT = "dd-MM-yyyy"

    const val BOTTOM_MENU_ID = "BOTTOM_MENU_ID"
    const val nav_home_id = 1
    const val nav_wallet_id = 3
    const val orderTransactionId = 4
    const val walletTransactionId = 5
    const val CASHWITHDRAW_SERVICE_CODE = "CASHOUT"
    const val INTRAWALLET_TRANSFER_SERVICE_CODE = "IWMT"
    const val REQUEST_MONEY_SERVICE_CODE = "P2P"
    const val PAYMERCHANT_SERVICE_CODE = "MERCHPAY"
    const val PAYMERCHANT_SERVICEFLOW = "MERCHPAYOAP"
    const val MARKETPLACE_SERVICE_CODE = "MARKETPLACE"
    const val BILLPAY_SERVICE_CODE = "BILLPAY"
    const val KHALTI_SERVICE_CODE = "KHALTI"
    /**
     * TVRECHARGE_SERVICE_CODE and IRECHARGE_SERVICE_CODE below both equal BILLPAY_SERVICE_CODE, so
     * comparing a code against them cannot tell the three apart. The separate codes "TVRC" and
     * "IRC" appear further down.
     */
    const val RECHARGE_SERVICE_CODE = "RC"        //get service
    const val TVRECHARGE_SERVICE_CODE = "BILLPAY" // get service
    const val IRECHARGE_SERVICE_CODE = "BILLPAY"  //get service
    const val p2pRoleCode = "P2P"
    const val cashOutServiceCode = "CASHOUTRT"
    const val cashInServiceCode = "CASHINCONSUMER"
    /**
     * Same values as WALLETTOBANKTYPE and BANKTOWALLETTYPE further down, where "CWBREQ" and
     * "CBWREQ" differ only in the order of W and B.
     */
    const val transferToBankCode = "CWBREQ"
    const val addMoneyCode="CBWREQ"
    const val requestMoneyCode="RMON"
    const val SAVINGS_CLUB = "SAVINGSCLUB"
    const val DELAY_2000_MILLIS = 2000L
    /**
     * Sixty times a configured idle timeout; for example, a value of 5 gives 300.
     */
    const val IDLETIMEOUT_MULTIPLIER = 60


    /**
     * The star allows zero digits, so an empty string matches, "98" matches and "+98" does not.
     */
    var MOBILE_NUMBER_REGEX = "^[0-9]*$"
    /**
     * The first digit must be 1 to 9 and is followed by 8 to 14 more digits, so 9 to 15 digits in
     * total. For example, "912345678" matches and "012345678" does not. The escaped dollar is a
     * literal end anchor.
     */
    var UNREG_MOBILE_NUMBER_REGEX = "^([1-9]\\d{8,14})\$"


    var CURRENCY_CODE = "101"

    /*For payment methods screen*/
    var MSISDN_TEXT = "msisdn"
    var PAYMENTINSTRUMENT_WALLET = "WALLET"
    var PAYMENT_METHODS_TYPE = "FETCHBANKLISTREQ"
    var PAYMENT_METHODS_INPUT_TYPE = "CHANNEL"
    var PAYMENT_METHODS_BEARER_CODE = "USSD"
    var PAYMENT_METHODS_MENU = "payment_methods.json"
    var PAYMENT_METHODS_ADD_BANK_JSON_TEXT = "paymentmethods_add_bank_text"
    var PAYMENT_METHODS_BALANCE_ENQUIRE_TYPE = "CBALREQ"
    var PAYMENT_METHODS_REMOVE_BANK_TYPE = "BKDREG"

    var SENDER = "sender"
    var USSD_CODE = "USSD"
    var SOURCE_CODE = "3rd party company name"
    var REMARKS = "string"
    var INITIATOR = "transactor"
    var IDTYPE = "mobileNumber"

    const val PIN_LABEL = "PIN"
    const val SECURITYQUESTION_LABEL = "Security questions"


    const val SERVICE_TYPE = "NEA_GETC"
    var USERID_KEY = "userId"
    var SERVICEID_KEY = "serviceId"
    var PRODUCT_ID = "12"
    var EXTERNALID = ""
    var LOCALE = "en"
    var GETFEES = "GETFEES"
    var WALLETTOBANKTYPE = "CWBREQ"
    var BANKTOWALLETTYPE = "CBWREQ"
    var GETFEESSOURCE = "com.evdelia.mobiquity.channeluser.DEV"
    var USERROLE = "Customer"
    var WITHDRAWER = "withdrawer"
    var ATM_CASHOUT_TYPE = "ATMCASHOUT"
    var CASHOUT_TYPE = "CASHOUT"
    var BRANCHCODE = "BRANCH1"
    var USER_CODE = "userCode"
    var ADDBANK_TYPE="BANKREG"
    var ADDBANK_TYEPMAF="Cellid1234"
    /**
     * These are stored as strings, so callers must parse ACCOUNT_MAX_LENGTH and
     * ACCOUNT_MASKING_LENGTH before using them as numbers.
     */
    var ACCOUNT_MAX_LENGTH ="20"
    var ACCOUNT_MASKING_LENGTH="4"
    var ACCOUNT_MASKING_STRING = "*"
    var MAFTYPETEXT = "MAFTYPE"
    var LANGUAGE1TEXT = "LANGUAGE1"
    var MSISDNTEXT = "MSISDN"
    var BANKLIST_JSON = "bankslist.json"
    /**
     * Four to twenty digits with no anchors, so whether the whole input must match depends on
     * whether the caller uses a full match or a search.
     */
    var AMOUNT_REGEX = "[0-9]{4,20}"
    var TRANSACTIONMODE="transactionMode"
    var P2PNONREGISTERED="P2PNONREG"
    var P2P="P2P"
    var SUBSCRIBER_TEXT="SUBSCRIBER"
    var TRANSACTOR_TEXT="transactor"
    var YES_TEXT="Y"
    var NO_TEXT = "N"
    var LOGIN_MSISDN_TEXT = "MSISDN"
    var USER_TYPE = "Subscriber"
    var MFSPRIMARYTENANT_TEXT = "mfsPrimaryTenant"
    var BILLPAY_PROVIDERID = "101"
    var BILLPAY_METHODS_INPUT_TYPE = "CHANNEL"
    var SELECTED_BILLER_CODE = ""
    var WORKSHIPID_TEXT = "workspaceId"
    var LANGUAGE_TEXT = "language"
    var SELF_TEXT="SELF"
    var REQUEST_MONEY_CODE="REQUESTMONEY"
    var SOURCE="mobileApp"
    /**
     * The number of security questions shown at once.
     */
    const val NUMBER_OF_QUESTIONS_SHOWN = 2

    const val customerCode="12"
    const val payMerchCode="MERCHPAY"
    const val billpayCode="BILLPAY"
    const val omsTxnHistoryPath="omsStatements"
    const val walletStatmentPath="walletStatements"
    const val pendingTransactionsPath="pendingTransactions"
    /**
     * Mobiquity Consumer App uses
     * the Partner Name as NEA
     * */
    const val partnername = "NEA"
    /**
     * Mobiquity Consumer App uses
     * is added for Khane Pani
     * */
    const val waterpartnername = "KHANEPANI"

    const val BUSINESS_WORKSPACEID="BUSINESS"
    const val OPERATORID_TEXT="operatorId"
    const val currencyText="currency"
    const val walletText="wallet"
    const val RECEIVER_TET="receiver"

    const val rechargeServiceCode="RC"
    const val iRechargeServiceCode="IRC"
    const val tvRechargeServiceCode="TVRC"

    const val EXPIRED_PIN_ERROR = "EXP001"

}
