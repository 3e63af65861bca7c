/*
 * Callback contract with one hook for finishing the select-bank activity.
 */
package com.evdelia.wallettobankcore.transfermoney

interface OtherInputAmountFinishActivityCallback {
    fun finishSelectBankActivity()
}
