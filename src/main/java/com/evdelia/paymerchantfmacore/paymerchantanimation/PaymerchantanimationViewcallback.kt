/*
 * Receives whether the tooltip animation has been shown.
 */
package com.evdelia.paymerchantfmacore.paymerchantanimation

interface PaymerchantanimationViewcallback {

    fun toolTipShown(isTooltipShown: Boolean)
}
