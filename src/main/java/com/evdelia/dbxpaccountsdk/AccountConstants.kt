/*
 * Gathers shared values for the account module: animation timings, alpha levels, paging and sort
 * defaults, language codes, transaction and product keys, date patterns, and field keys for
 * beneficiary and debit-card data. Most are compile-time constants; the two Joda formatters and
 * the default date range are built once, when the object initializes.
 */
package com.evdelia.dbxpaccountsdk

import com.evdelia.dbxpaccountsdk.util.Util
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

object AccountConstants {

    const val ANIMATION_DURATION: Long = 500
    const val ONE_SECOND_IN_MILLIS: Long = 1000

    const val CURVED_RADIUS = 90F
    const val BORDER_STROKE_WIDTH = 3

    val WALLET_COLUMN = 2

    /**
     * Alpha on a 0–255 scale where the percent in each name is transparency: 26/255 is about 10%
     * opaque, 128/255 about 50%, and 179/255 about 70%.
     */
    const val ALPHA_90_PERCENT = 26
    const val ALPHA_80_PERCENT = 52
    const val ALPHA_70_PERCENT = 77
    const val ALPHA_50_PERCENT = 128
    const val ALPHA_30_PERCENT = 179

    const val TEXT_SEARCH_SIZE = 13f
    const val MAX_RECENT_LIST = 5

    const val IMAGE_QUALITY_PERCENT = 100
    const val FLING_VELOCITY_THRESHOLD = 2000
    const val DEFAULT_PAGE_NO = "1"
    const val DEFAULT_PAGE_SIZE = "20"
    const val SORT_BY_ASC = "Ascending"
    const val SORT_BY_DESC = "descending"

    const val DEFAULT_LANGUAGE = "English"
    const val ARABIC_LANG_ID = "ar"
    const val DEFAULT_LANGUAGE_CODE = "en"
    const val PIN_LENGTH = 4

    const val TRANSACTION_TYPE_DEBIT = "DR"
    const val TRANSACTION_TYPE_CREDIT = "CR"
    /**
     * Same text as FILTER_TYPE_ALL, so a value built from one compares equal to the other.
     */
    const val TRANSACTION_TYPE_ALL = "All"

    const val ACCOUNTS = "savings_account"
    const val DEPOSITS = "deposits"
    const val LOANS = "loans"
    const val CREDIT_CARDS = "credit_card"

    const val TUTORIAL_STAGE_ACCOUNTS = "TutorialStageAccounts"
    const val TUTORIAL_STAGE_DEPOSITS = "TutorialStageDeposits"
    const val TUTORIAL_STAGE_LOANS = "TutorialStageLoans"
    const val TUTORIAL_STAGE_CREDIT_CARDS = "TutorialStageCreditCards"


    /**
     * API dates run day, month and four-digit year together with no separators, while DATE_FORMAT
     * and SIMPLE_EXPORT_DATE_FORMAT share the slashed form.
     */
    const val API_DATE_FORMAT = "ddMMyyyy"
    const val LOCAL_DATE_FORMAT = "yyyy-MM-dd"
    const val DATE_FORMAT = "dd/MM/yyyy"
    const val APP_DATE_FORMAT = "dd MMM yyyy"
    /**
     * hh with a gives a 12-hour clock plus an AM/PM marker, unlike the 24-hour HH in
     * LOCAL_DATE_TIME_FORMAT.
     */
    const val APP_DATE_TIME_FORMAT = "dd MMM yyyy, hh:mm a"
    /**
     * The quoted T is a literal separator, giving ISO-8601 style local date-times with no zone or
     * fraction of a second.
     */
    const val LOCAL_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    const val SIMPLE_EXPORT_DATE_FORMAT = "dd/MM/yyyy"
    const val MAX_LENGTH_TO_DISPLAY = 4
    const val TAG = "Account"

    const val BENEFICIARY_BANK_NAME = "BA_BANKNAME"
    const val BENEFICIARY_ACC_TYPE = "BA_ACCOUNT_TYPE"
    const val BENEFICIARY_ACC_NUM = "BA_ACCNUM"
    const val BENEFICIARY_MASKED_ACC_NUM = "BA_MSKACCNUM"
    const val BENEFICIARY_IFSC = "BA_IFSC"
    const val BENEFICIARY_ACC_NAME = "BA_ACCHLDNAME"
    const val BENEFICIARY_PHOTO = "BA_PHOTO"
    const val BENEFICIARY_BANK_BRANCH = "BA_BRANCH"
    const val BENEFICIARY_3RD_TOKEN = "BA_3RDTOKEN"
    const val BENEFICIARY_NICKNAME = "NICKNAME"

    const val DEBIT_CARD_TYPE = "DC_CRDTYPE"
    const val DEBIT_CARD_NUMBER = "DC_CRDNUM"
    const val DEBIT_CARD_MASKED_NUMBER = "DC_MSKCRDNUM"
    const val DEBIT_CARD_HOLDER_NAME = "DC_CRDHLDNAME"
    const val DEBIT_CARD_HOLDER_NICKNAME = "DC_NICKNAME"
    const val DEBIT_CARD_EXP_DATE = "DC_EXPDATE"
    const val DEBIT_CARD_TOKEN = "DC_CRDTOKEN"
    const val DEBIT_CARD_LINKED_ACCOUNT = "DC_LINKED_ACCOUNT"

    const val KEY_LAST_LOGIN = "last_login"
    const val USER_ID_KEY = "UserId"

    /**
     * Built once from the patterns above; Joda formatters are immutable, so one shared instance
     * can serve every caller.
     */
    val DATE_FORMATTER: DateTimeFormatter = DateTimeFormat.forPattern(DATE_FORMAT)
    val APP_DATE_FORMATTER: DateTimeFormatter = DateTimeFormat.forPattern(APP_DATE_FORMAT)


    const val EXTRAS_ACCOUNT = "account"



    const val FILTER_TYPE_ALL = "All"

    /**
     * Evaluated once, when AccountConstants is first initialized, so both values stay fixed for
     * the life of the process however long it runs.
     */
    val defaultFromDate = Util.getOldMonthDate(365)
    val defaultToDate = Util.getOldMonthDate(0)

    const val DBXP_BANK_ACCOUNT = "DBXP-Bank Accounts"
    const val DBXP_DEBIT_CARD = "DBXP-Debit Cards"
    const val DBXP_CREDIT_CARD = "DBXP-Credit Cards"

}
