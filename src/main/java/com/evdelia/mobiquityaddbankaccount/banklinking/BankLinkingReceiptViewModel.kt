/*
 * The receipt view model holds an account name and number, both empty strings at first.
 */
package com.evdelia.mobiquityaddbankaccount.banklinking

import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class BankLinkingReceiptViewModel : MobiquityBaseViewModel() {
    var accountName: String = ""
    var accountNumber: String = ""
}
