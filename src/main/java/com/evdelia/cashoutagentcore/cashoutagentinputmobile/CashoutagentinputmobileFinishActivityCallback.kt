/*
 * Lets other code close the mobile-number input screen through this one method.
 */
package com.evdelia.cashoutagentcore.cashoutagentinputmobile

interface CashoutagentinputmobileFinishActivityCallback {
    fun finishCashoutAgentInputMobileActivity()
}
