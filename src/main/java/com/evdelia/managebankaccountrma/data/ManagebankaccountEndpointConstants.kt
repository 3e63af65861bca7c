/*
 * Holds the relative endpoint paths, expected status codes, request type names and string keys for
 * the add, fetch, balance, remove and all-bank calls. The four context paths are read from string
 * resources when the object is first initialized, and everything else is a literal.
 */
package com.evdelia.managebankaccountrma.data

import com.evdelia.coresdk.CoreSDK
import com.evdelia.managebankaccountrma.R

object ManagebankaccountEndpointConstants {

    /**
     * Evaluated through CoreSDK's context on first access to this object, so CoreSDK must already
     * have a context. An exception here fails initialization of the whole object.
     */
    val ADD_BANK_CONTEXT_PATH: String = CoreSDK.getInstance().context.getString(R.string.addbank_context_path)
    /**
     * Declared var, so code can reassign these status values at runtime and later readers see the
     * change.
     */
    var ADD_BANK_SUCCESS_CODE: String = "SUCCEEDED"
    var ADD_BANK_PAUSED_CODE: String = "PAUSED"
    const val BA_BANK_ID: String = "BA_BANK_ID"
    const val BA_NICKNAME: String = "BA_NICKNAME"
    const val BA_ACCHLDNAME: String = "BA_ACCHLDNAME"
    const val BA_ACCNUM: String = "BA_ACCNUM"
    const val ACCOUNT_ACTIVE: String = "A"
    const val DEFAULT_ACCOUNT: String = "Y"
    const val BANK_NAME: String = "BANK_NAME"
    const val CURRENCY: String = "CURRENCY"
    const val ADD_BANK_CUSTOMER_ID_CONSTANT: Long = 10000000000L

    val FETCH_BANK_LIST_CONTEXT_PATH: String = CoreSDK.getInstance().context.getString(R.string.fetchbanklist_context_path)
    var FETCH_BANK_LIST_SUCCESS_CODE: String = "success"

    val BALANCE_ENQUIRE_CONTEXT_PATH: String = CoreSDK.getInstance().context.getString(R.string.balanceenquire_context_path)
    var BALANCE_ENQUIRE_SUCCESS_CODE: String = "200"

    val REMOVE_BANK_CONTEXT_PATH: String = CoreSDK.getInstance().context.getString(R.string.removebank_context_path)
    var REMOVE_BANK_SUCCESS_CODE: String = "SUCCEEDED"
    var REMOVE_BANK_PAUSED_CODE: String = "PAUSED"

    var REMOVE_BANK_TYPE_MAF: String = "REMOVEBANKREQ"
    var ADD_BANK_TYPE_MAF: String = "ADDBANKREQ"
    var FETCH_BANK_LIST_TYPE_MAF: String = "FETCHBANKLIST"
    var BALANCE_ENQUIRE_TYPE_MAF: String = "BALANCEENQUIREREQ"

    val ALL_BANK_LIST_CONTEXT_PATH: String = CoreSDK.getInstance().context.getString(R.string.allbanklist_context_path)
    var ALL_BANK_LIST_SUCCESS_CODE: String = "success"

}
