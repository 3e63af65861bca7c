/*
 * Declares one no-argument, no-result callback for an implementer to supply.
 */
package com.evdelia.rechargeother.rechargeother

interface RechargeotherFinishCallback {
    fun finishRechargeOtherDetailsActivity()
}
