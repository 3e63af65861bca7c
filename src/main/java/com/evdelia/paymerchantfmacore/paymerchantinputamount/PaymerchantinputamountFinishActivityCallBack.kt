/*
 * Declares one callback, finishInputAmountActivity, taking no arguments and returning nothing.
 */
package com.evdelia.paymerchantfmacore.paymerchantinputamount

interface PaymerchantinputamountFinishActivityCallBack {
    fun finishInputAmountActivity()

}
