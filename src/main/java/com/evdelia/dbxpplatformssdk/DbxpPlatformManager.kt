/*
 * Keeps the user's currency list, default currency, first-login flag and accounts in process-wide
 * memory, and answers lookups over them. Currency lookups go from an instrument's id to its
 * CURRENCY field, then to the matching entry in dbxpUserCurrencyDetails, so both lists must be set
 * before getCurrencyOfInstrument can return non-null. Nothing here is synchronized.
 */
package com.evdelia.dbxpplatformssdk

import com.evdelia.dbxpplatformssdk.model.DbxpUserCurrencyDetails
import com.evdelia.dbxpplatformssdk.model.account.Instrument

object DbxpPlatformManager {
    var dbxpUserCurrencyDetails: MutableList<DbxpUserCurrencyDetails> = mutableListOf()
    /**
     * Nullable, so null means the flag has not been set yet, apart from true and false.
     */
    private var isFirstTimeLogin: Boolean? = null
    private var defaultCurrencyDetails: DbxpUserCurrencyDetails? = null
    private var accounts: List<Instrument>? = null

    fun isFirstTimeLogin(): Boolean? {
        return isFirstTimeLogin
    }

    fun setFirstTimeLogin(isFirstTimeLogin: Boolean?) {
        this.isFirstTimeLogin = isFirstTimeLogin
    }

    fun getDefaultCurrencyDetails(): DbxpUserCurrencyDetails? {
        return defaultCurrencyDetails
    }

    fun setDefaultCurrencyDetails(defaultCurrencyDetails: DbxpUserCurrencyDetails?) {
        this.defaultCurrencyDetails = defaultCurrencyDetails
    }

    fun getAccounts(): List<Instrument>? {
        return accounts
    }

    fun setAccounts(accounts: List<Instrument>?) {
        this.accounts = accounts
    }

    /**
     * Returns a new list, empty when accounts is null, empty or has no entry whose CURRENCY field
     * equals the code; for example, accounts in USD, EUR and USD with code USD yield the first and
     * third.
     */
    fun getAccounts(selectedCurrencyCode: String): List<Instrument> {
        val filteredAccounts: MutableList<Instrument> = mutableListOf()
        if (accounts != null && accounts!!.isNotEmpty()) {
            for ((index, value) in accounts!!.withIndex()) {
                if (selectedCurrencyCode == value.fields[DbxpConstants.CURRENCY] as String?) {
                    filteredAccounts.add(value)
                }
            }
        }
        return filteredAccounts
    }

    fun getCurrency(currencyCode: String): DbxpUserCurrencyDetails? {
        var currency: DbxpUserCurrencyDetails? = null
        for (currencyDetails in dbxpUserCurrencyDetails) {
            // The first match wins; the result is null when no entry has the code.
            if (currencyCode == currencyDetails.currencyCode) {
                currency = currencyDetails
                break
            }
        }
        return currency
    }

    fun getCurrencyOfInstrument(instrumentId: String): DbxpUserCurrencyDetails? {
        var currencyDetails: DbxpUserCurrencyDetails? = null
        if (accounts != null) {
            for (account in accounts!!) {
                if (account.instrumentId == instrumentId) {
                    // Throws NullPointerException when the matching account has no CURRENCY entry.
                    val currencyCode = account.fields[DbxpConstants.CURRENCY]!!
                    currencyDetails = getCurrency(currencyCode)
                    break
                }
            }
        }

        return currencyDetails
    }

}
