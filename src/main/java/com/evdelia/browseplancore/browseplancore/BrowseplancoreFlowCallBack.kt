package com.evdelia.browseplancore.browseplancore

/**
 *
 *  * Interface to pass on the amount of a clicked plan.
 */
interface BrowseplancoreFlowCallBack {
    /**
     * Return the click on a amount.
     *
     * @param amount string which contains the amount
     */
    fun onBrowsePlanClicked(amount: String)

}
