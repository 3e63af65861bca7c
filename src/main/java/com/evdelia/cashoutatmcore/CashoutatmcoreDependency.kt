/*
 * Holds mutable settings for the ATM cash-out flow: language strings, amounts and fees, provider
 * and instrument codes, identities, and activity intent flags. Each field starts at a default,
 * such as an empty string, zero, false or null, so any value never set reads as that default.
 */
package com.evdelia.cashoutatmcore

import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK

class CashoutatmcoreDependency {
    var shulkaLanguage: String = ""
    var language2: String = ""
    var language1: String = ""
    var amountToAddedd = 0.0
    var sndinstrument: String = ""
    var provider2: String = ""
    var requestedServiceCode: String = ""
    var tax: Double = 0.0
    var commission: Double = 0.0
    var serviceCharge: Double = 0.0
    /**
     * This is the only string field with a non-empty default.
     */
    var bearerCode: String = "USSD"
    var getFeesType: String = ""
    var paymentType: String = ""
    var paymentInstrument: String = ""
    var bprovider: String = ""
    var provider: String = ""
    var payid: String = ""
    var payid2: String = ""
    var msisdn: String = ""

    var sndProvider: String = ""
    var rcvProvider: String = ""
    var initiator: String = ""
    var atmCode: String = ""
    var withdrawerId: String = ""

    var serviceCode: String = ""
    var rcvinstrument: String = ""
    var showAnimation: Boolean = false
    var walletBalance: String = ""
    var idType: String = ""

    var idTypeReceiver: String = ""
    var showClass: Class<*>? = null

    /**
     * These are Int Intent flags, so callers can combine them with or.
     */
    var cashoutAgentActivityFlags = FLAG_ACTIVITY_NEW_TASK
    var activityFlagForClass = FLAG_ACTIVITY_CLEAR_TOP
    var scanqrActivityFlags = FLAG_ACTIVITY_NEW_TASK
}
