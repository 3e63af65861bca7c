/*
 * One callback, which the animation dialog calls with true from onDismiss.
 */
package com.evdelia.rechargeother.rechargeotheranimation

interface RechargeotheranimationViewcallback {
    fun toolTipShown(isTooltipShown:Boolean)
}
