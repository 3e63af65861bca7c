/*
 * A contract with two no-argument hooks for the postpaid self flow: apiCallback and addMoney.
 */
package com.evdelia.postpaidself.postpaidself

interface PostpaidselfFlowCallback {
    fun apiCallback()
    fun addMoney()
}
