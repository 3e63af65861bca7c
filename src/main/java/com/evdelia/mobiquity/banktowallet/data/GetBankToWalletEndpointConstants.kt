package com.evdelia.mobiquity.banktowallet.data

import com.evdelia.mobiquity.banktowallet.BuildConfig

/**
 * Where the bank-to-wallet and wallet-to-bank calls go. The paths are relative to the platform's
 * base URL; the bank and gateway addresses start from BuildConfig and the host app may point them
 * elsewhere.
 */
object GetBankToWalletEndpointConstants {

    const val BANK_TO_WALLET_SERVICE_ENDPOINT = "mobiquitypay/v2/order/bank-to-wallet"
    const val WALLET_TO_BANK_SERVICE_ENDPOINT = "mobiquitypay/v2/order/wallet-to-bank"
    const val CYBER_SOURCE_SERVICE_ENDPOINT = "mobiquitypay/v2/order/gateway-to-wallet"
    const val RESUME_SERVICE_ENDPOINT = "mobiquitypay/v2/order/resume"
    const val BANKLIST_SERVICE_ENDPOINT = "mobiquitypay/nchl/api/banklist"
    const val NPSANDNCHLBANKLIST_SERVICE_ENDPOINT = "mobiquitypay/nps/api/banklist"
    const val STATICBANKLIST_SERVICE_ENDPOINT = "mobiquitypay/v2/banklist/static"
    const val NPS_REDIRECTION_SERVICE_ENDPOINT = "mobiquitypay/nps/api/redirection"

    var NPS_BANKLIST_PROSSESID_SERVICE_ENDPOINT = BuildConfig.BASE_URL_NPS_BANK_LIST_PROCESSID
    var INTERNET_BANKING_ENDPOINT = BuildConfig.BASE_URL_INTERNET_BANKING_VERIFICATION
    var MOBILE_BANKING_ENDPOINT = BuildConfig.BASE_URL_MOBILE_BANKING_VERIFICATION
    var CONNECTIPS_TXN_DETAILS_ENDPOINT = BuildConfig.BASE_URL_TXNDETAILS

    /** "<token type> <access token>" of the clearing house's token, once fetched. */
    var BTW_LIST_AUTH_TOKEN = ""
}
