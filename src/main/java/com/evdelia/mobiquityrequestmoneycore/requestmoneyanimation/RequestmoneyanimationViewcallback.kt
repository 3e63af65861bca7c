package com.evdelia.mobiquityrequestmoneycore.requestmoneyanimation

/**
 * Called when the animation dialog is dismissed, always with true.
 */
interface RequestmoneyanimationViewcallback {
    /**
     * Method to update whether the tooltip animation has been shown
     */
    fun toolTipShown(isTooltipShown: Boolean)
}
