package com.evdelia.banktowalletcore.selectbank

/*
 *****************************************************************************************
 * SelectbankFinishActivityCallback.kt                                                   *
 *****************************************************************************************
 * Description: Interface is used to call finish() for current activity from host        *
 *****************************************************************************************
 */
interface SelectbankFinishActivityCallback {
    /**
     * The host implements this to close the select bank activity, since finish() is called from
     * the host side.
     */
    fun finishSelectBankActivity()
}
