/*
 * Two no-argument, no-result callbacks that an implementer supplies to a recharge-self flow.
 */
package com.evdelia.rechargeselfcore.rechargeself

interface RechargeselfFlowCallback {
    fun apiCallback()
    fun addMoney()
}
