/*
 * Shared constants: length and year limits for demo edit-text screens, and the string codes that
 * identify home services and debit entries.
 */
package com.evdelia.mobiquityuilibrary.genericutils

object GenericutilsConstants {

    //Edittext Activity
    const val EdittextActivity_MIN_INPUT_TEXT_LENGTH = 0
    /**
     * The inclusive length range for the edit-text demo is 0 to 10 characters.
     */
    const val EdittextActivity_MAX_INPUT_TEXT_LENGTH = 10

    //EdittextDebug Activity
    const val EdittextDebug_ERROR_TEXT_ALIGNMENT = 3

    //EdittextMultiCurrencyActivity Activity
    const val EdittextDebugMultiCurrencyActivity_EDIT_MAX_LENGTH = 6
    /**
     * The multi-currency demo keeps two separate limits, 6 and 10, for two different length
     * checks.
     */
    const val EdittextDebugMultiCurrencyActivity_EDIT_INPUT_MAX_LENGTH = 10

    //Edittext with prefix Activity
    const val EdittextWithPrefixActivity_MAX_LENGTH = 10
    const val EdittextWithPrefixActivity_MAX_INPUT_TEXT_LENGTH = 10
    /**
     * The prefix screen uses 10 for its maximum length, its maximum input length and its
     * text-change threshold alike.
     */
    const val EdittextWithPrefixActivity_MIN_TEXT_CHANGE_LIMIT = 10

    //Demo Activity
    const val DemoActivity_MAX_YEAR = 100
    /**
     * DemoActivity year bounds: 100 is the upper limit and 20 the lower.
     */
    const val DemoActivity_MIN_YEAR = 20

    //HomeServices codes
    const val HOMESERVICES_RECHARGE = "RC"
    /**
     * Service codes are matched as exact, case-sensitive strings, so any changed value stops
     * matching data that still carries the old code.
     */
    const val HOMESERVICES_CASHIN_OTHER = "CASHINOTHR"
    const val HOMESERVICES_CASHIN = "CASHIN"
    const val HOMESERVICES_CASHOUT = "CASHOUT"
    const val HOMESERVICES_SENDMONEY = "P2P"
    const val HOMESERVICES_C2C = "C2C"
    const val HOMESERVICES_INVERSE_C2C = "INVC2C"
    const val HOMESERVICES_PAY_BILL = "BILLPAY"
    const val HOMESERVICES_MERCHANT_PAYMENT = "MERCHPAY"
    const val HOMESERVICES_CASHOUTOUT_COMPLETE = "CCASHOUT"
    const val HOMESERVICES_INTERWALLET = "IWMT"
    const val HOMESERVICES_CTMMOREQ = "CTMMOREQ"
    const val HOMESERVICES_P2POTF = "P2POTF"
    const val HOMESERVICES_P2PNONREG = "P2PNONREG"
    const val HOMESERVICES_BANK_TO_WALLET = "CBWREQ"
    const val HOMESERVICES_WALLET_TO_BANK = "CWBREQ"
    const val HOMESERVICES_MERCHANT_PAYMENT_OAP = "MERCHPAYOAP"
    const val HOMESERVICES_REFUND = "MERCREFUND"
    const val HOMESERVICES_CASHOUT_OTHERS = "COUTBYCODE"
    /**
     * Debit entries can carry either of two markers, so a check for debits should accept both.
     */
    const val DEBIT_CODE = "DEBIT"
    const val DR_DEBIT_CODE = "DR"

}
