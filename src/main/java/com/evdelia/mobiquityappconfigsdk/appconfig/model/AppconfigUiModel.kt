/*
 * Mutable holder for update flags, currency and deletion-reason lists, store URL and update
 * message, all starting empty or false.
 */
package com.evdelia.mobiquityappconfigsdk.appconfig.model

class AppconfigUiModel {
    var isForceUpdateRequired: Boolean = false
    var isUpdateRequired: Boolean = false
    var currencyList: List<AppconfigCurrency> = arrayListOf()
    var accountDeletionReasonList: List<String> = arrayListOf()
    var storeUrl: String = ""
    var appUpdateDisplayMessage: String = ""
}
