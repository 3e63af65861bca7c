/*
 * Gathers the fixed values for the transaction history feature in one object: row view-type
 * numbers, date and time pattern strings, transaction and service type codes, instrument type
 * names, tax and charge codes, and a few sizes and layout numbers. Every member is a compile-time
 * const with no logic, so callers read the values directly. One of them, ORDER_SUCCESS, is the
 * default operationType in TransactionhistoryDependency.
 */
package com.evdelia.transactionhistoryfma

object TransactionhistoryConstant {
    /**
     * The two view types have the values 1 and 2, and they must stay distinct for code to tell
     * header rows from order rows.
     */
    const val VIEWTYPE_HEADER: Int = 1
    const val VIEWTYPE_ORDER: Int = 2
    /**
     * Pattern letters: hh is the 12-hour clock and a is the AM/PM marker, so 14:05 formats as
     * 02:05PM, with no space before the marker.
     */
    const val TIME_FORMAT: String = "hh:mma"
    const val DATE_FORMAT: String = "dd MMM yyyy"
    const val GET_DATES_REQUEST_CODE: Int = 123
    const val DEFAULT_DATE_FORMAT: String = "yyyy-MM-dd HH:mm:ss.SSS"
    const val LOCAL_DATE_FORMAT: String = "yyyy-MM-dd"
    /**
     * The quoted 'T' is a literal separator between the date and time parts, not a pattern letter.
     */
    const val LOCAL_DATE_TIME_FORMAT: String = "yyyy-MM-dd'T'HH:mm:ss"
    const val CURRENCY_TEXT: String = "currency"
    const val WALLETTYPE_TEXT: String = "walletType"
    const val ERROR_CODE: String = "no.data.found"
    /**
     * These status strings are compared as exact text, so their case matters.
     */
    const val ORDER_SUCCESS: String = "SUCCESS"
    const val ORDER_FAIL: String = "FAILED"
    /**
     * The transaction and service type codes that follow are plain strings, and they are only
     * useful while they match the codes that transaction data carries.
     */
    const val TRANSACTION_CASHIN: String = "CASHIN"
    const val TRANSACTION_C2C: String = "C2C"
    const val TRANSACTION_WALLETTOBANK: String = "CWBREQ"
    const val TRANSACTION_WALLETTOUNLINKEDBANK: String = "CWUBREQ"
    const val TRANSACTION_BANKTOWALLET: String = "CBWREQ"
    const val TRANSACTION_UNLINKEDBANKTOWALLET: String = "CBUWREQ"
    const val TRANSACTION_P2P: String = "P2P"
    const val TRANSACTION_MERCHPAY: String = "MERCHPAY"
    const val SERVICE_CODE: String = "serviceType"
    /**
     * This pattern is the same string as TRANSACTIONDETAILS_DATE_FORMAT. KK is the 0-11 hour
     * field, so midday formats as 00.
     */
    const val ORDERDETAILS_DATE_FORMAT: String = "dd MMM KK:mma"
    const val TRANSACTIONDETAILS_DATE_FORMAT: String = "dd MMM KK:mma"
    const val ORDERHISTORY_TIME_FORMAT: String = "HH:mma"
    const val ORDERHISTORY_DATE_FORMAT: String = "yyyy-MM-dd'T'HH:mm:ss.SSS"
    /**
     * START and END, 0 and 1, name the two ends of a pair such as a date range.
     */
    const val START: Int = 0
    const val END: Int = 1
    /**
     * Debit has two spellings here, DR and DEBIT, while credit has only CREDIT.
     */
    const val CREDIT_CODE: String = "CREDIT"
    const val DR_DEBIT_CODE: String = "DR"
    const val DEBIT_CODE: String = "DEBIT"
    const val TRANSACTION_RECHARGE: String = "RC"
    const val TRANSACTION_BILLPAY: String ="BILLPAY"
    const val TRANSACTION_REFUND: String = "REFUND"
    const val TRANSACTION_PYMTRVRSAL: String = "PYMTRVRSAL"
    const val TRANSACTION_CASHOUT: String = "CASHOUT"
    const val TRANSACTION_CASHINOTHR: String = "CASHINOTHR"
    const val TRANSACTION_COUTBYCODE: String = "COUTBYCODE"
    const val TRANSACTION_CASHBACK_CREDITE: String = "CBCRED"
    const val TRANSACTION_SBILLPAY: String = "SBILLPAY"
    const val BANK_INST_TYPE: String = "BANK"
    const val WALLET_INST_TYPE: String = "WALLET"
    const val CARD_INST_TYPE: String = "CARD"
    const val INTRAWALLET_TRANSFER_SERVICE_CODE: String = "IWMT"
    const val TRANSACTION_INVC2C: String = "INVC2C"
    const val TAX_CODE1: String = "INDTAX01"
    const val TAX_CODE2: String = "INDTAX02"
    const val TAX_CODE3: String = "INDTAX03"
    const val COMMISSION_RECEIVED_CODE: String = "IND03B"
    const val SERVICE_CHARGE_CODE: String = "IND03"
    const val TRANSACTION_SRBILPAY: String = "SRBILPAY"
    const val TRANSACTION_RBILPAYONE: String = "RBILPAYONE"
    const val TRANSACTION_CCASHOUT: String = "CCASHOUT"
    const val TRANSACTION_CTMMOREQ: String = "CTMMOREQ"
    const val UNMASK_LENGTH: Int = 4
    const val UNMASK_TYPE: String = "*"
    /**
     * This has the same value, 10, as the size default in TransactionhistoryDependency, but that
     * field does not refer to this constant.
     */
    const val TXN_SIZE: Int = 10
    const val ADD_MONEY_FROM_BANK: String = "Bank to Wallet"
    const val TRANSFER_TO_BANK: String = "Wallet to Bank"
    const val APP_DATE_FORMAT: String = "dd MMM yyyy"
    const val ORDER_TAB: Int = 2
    const val WALLET_TAB: Int = 1
    const val TEXT_SEARCH_SIZE: Float = 13f
    const val WALLET_COLUMN: Int = 2
    const val PROPORTION: Float = 0.7f
}
