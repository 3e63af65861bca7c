/*
 * Asks the host to close. The receipt fragment answers by finishing its activity.
 */
package com.evdelia.mobiquityaddbankaccount.banklinking

interface BankLinkingReceiptFinishCallback {

    fun finishActivity()
}
