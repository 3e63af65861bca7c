/*
 * Holds shared constants: Joda-Time date patterns with two prebuilt formatters, string keys for
 * the field maps of accounts and cards, account and transaction type codes, and UI tuning values.
 * The CURRENCY key is what DbxpPlatformManager uses to read an instrument's currency code.
 */
package com.evdelia.dbxpplatformssdk

import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

object DbxpConstants {

    const val TAG = "DBXP"
    /**
     * Patterns use Joda-Time syntax: dd is a two-digit day, MM a numeric month, MMM a short month
     * name in the default locale, hh a 12-hour clock with a for AM or PM, HH a 24-hour clock, and
     * 'T' a quoted literal.
     */
    const val API_DATE_FORMAT = "ddMMyyyy"
    const val DATE_FORMAT = "dd/MM/yyyy"
    const val APP_DATE_FORMAT = "dd MMM yyyy"
    const val APP_TIME_FORMAT = "hh:mm a"
    const val APP_DATE_TIME_FORMAT = "dd MMM yyyy, hh:mm a"
    const val LOCAL_DATE_FORMAT = "yyyy-MM-dd"
    const val LOCAL_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    /**
     * Not const because a formatter is an object; both are built once when DbxpConstants is first
     * accessed, and Joda formatters are immutable, so they can be shared across threads.
     */
    val DATE_FORMATTER: DateTimeFormatter = DateTimeFormat.forPattern(DATE_FORMAT)
    val APP_DATE_FORMATTER: DateTimeFormatter = DateTimeFormat.forPattern(APP_DATE_FORMAT)

    const val DBXP_BANK_ACCOUNT = "DBXP-Bank Accounts"
    const val DBXP_DEBIT_CARD = "DBXP-Debit Cards"
    const val DBXP_CREDIT_CARD = "DBXP-Credit Cards"

    const val MAX_LENGTH_TO_DISPLAY = 4
    const val TRANSACTION_TYPE_DEBIT = "DR"
    const val TRANSACTION_TYPE_CREDIT = "CR"
    const val TRANSACTION_TYPE_ALL = "All"
    const val PIN_LENGTH = 4

    /**
     * Keys into an instrument's fields map: BA_ entries for beneficiaries, then CC_ and DC_
     * entries below for credit and debit cards; CURRENCY holds the currency code that
     * DbxpPlatformManager filters and looks up on.
     */
    const val BENEFICIARY_BANK_NAME = "BA_BANKNAME"
    const val BENEFICIARY_ACC_NUM = "BA_ACCNUM"
    const val BENEFICIARY_MASKED_ACC_NUM = "BA_MSKACCNUM"
    const val BENEFICIARY_NICKNAME = "NICKNAME"
    const val BENEFICIARY_ACC_TYPE = "BA_ACCOUNT_TYPE"
    const val BENEFICIARY_PHOTO = "BA_PHOTO"
    const val BENEFICIARY_ACC_NAME = "BA_ACCHLDNAME"
    const val BENEFICIARY_BANK_BRANCH = "BA_BRANCH"
    const val BENEFICIARY_3RD_TOKEN = "BA_3RDTOKEN"
    const val BENEFICIARY_IFSC = "BA_IFSC"
    const val BENEFICIARY_BANK_ID = "BA_BANK_ID"
    const val CURRENCY = "CURRENCY"
    const val CURRENCY_CODE = "CURRENCY_CODE"

    const val CREDIT_CARD_RDNUM = "CC_CRDNUM"
    const val CREDIT_CARD_MSKCRDNUM = "CC_MSKCRDNUM"
    const val CREDIT_CARD_RDHLDNAME = "CC_CRDHLDNAME"
    const val CREDIT_CARD_RDTYPE = "CC_CRDTYPE"
    const val CREDIT_CARD_EXPDATE = "CC_EXPDATE"
    const val CREDIT_CARD_NICKNAME = "CC_NICKNAME"
    const val CREDIT_CARD_RDTOKEN = "CC_CRDTOKEN"

    const val DEBIT_CARD_TOKEN = "DC_CRDTOKEN"
    const val DEBIT_CARD_TYPE = "DC_CRDTYPE"
    const val DEBIT_CARD_NUMBER = "DC_CRDNUM"
    const val DEBIT_CARD_MASKED_NUMBER = "DC_MSKCRDNUM"
    const val DEBIT_CARD_HOLDER_NICKNAME = "DC_NICKNAME"
    const val DEBIT_CARD_HOLDER_NAME = "DC_CRDHLDNAME"
    const val DEBIT_CARD_EXP_DATE = "DC_EXPDATE"
    const val DEBIT_CARD_LINKED_ACCOUNT = "DC_LINKED_ACCOUNT"

    const val DEFAULT_ACCOUNT = "Y"

    const val BORDER_STROKE_WIDTH = 3
    const val FLING_VELOCITY_THRESHOLD = 2000

    const val EXTRAS_ACCOUNT = "account"

    const val ACCOUNTS = "savings_account"
    const val CREDIT_CARDS = "credit_card"
    const val LOANS = "loans"
    const val DEPOSITS = "deposits"

    const val KEY_LAST_LOGIN = "last_login"
    const val ACCOUNT_TYPE_SAVINGS = "20301"
    const val ACCOUNT_TYPE_CURRENT = "20201"

    const val DEFAULT_LANGUAGE = "English"
    const val DEFAULT_LANGUAGE_CODE = "en"

    const val IMAGE_QUALITY_PERCENT = 100
    /**
     * Typed Long, so arithmetic with it is done in Long rather than Int.
     */
    const val ONE_SECOND_IN_MILLIS = 1000L

    const val MAX_RECENT_LIST = 5

    const val TUTORIAL_STAGE_ACCOUNTS = "TutorialStageAccounts"
    const val TUTORIAL_STAGE_CREDIT_CARDS = "TutorialStageCreditCards"
    const val TUTORIAL_STAGE_LOANS = "TutorialStageLoans"
    const val TUTORIAL_STAGE_DEPOSITS = "TutorialStageDeposits"

    /**
     * Values fall as the percent in the name rises, from 179 for 30 down to 26 for 90.
     */
    const val ALPHA_90_PERCENT = 26
    const val ALPHA_80_PERCENT = 52
    const val ALPHA_70_PERCENT = 77
    const val ALPHA_50_PERCENT = 128
    const val ALPHA_30_PERCENT = 179

    const val ANIMATION_DURATION = 500L
    const val CURVED_RADIUS = 90f

    const val USER_ID_KEY = "UserId"

}
