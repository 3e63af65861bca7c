package com.evdelia.mobiquitysendmoneycore.sendmoneyanimation

/**
 * The animation dialog calls this with true whenever it is dismissed.
 */
interface SendmoneyanimationViewcallback{
    /**
     * Method to set the tool tip is shown
     *
     *@param isTooltipShown whether the tool tip has been shown.
     *
     */
    fun toolTipShown(isTooltipShown : Boolean)

}
