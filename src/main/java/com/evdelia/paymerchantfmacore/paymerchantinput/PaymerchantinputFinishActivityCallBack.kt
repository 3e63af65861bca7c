/*
 * Declares one callback, finishTransferstockinputActivity, taking no arguments and returning
 * nothing.
 */
package com.evdelia.paymerchantfmacore.paymerchantinput

interface PaymerchantinputFinishActivityCallBack {
    fun finishTransferstockinputActivity()

}
