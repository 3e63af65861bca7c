package com.evdelia.mobiquityrequestmoneycore.requestmoneyinputamount

/**
 * The interface to finish the input amount activity.
 *
 */
interface RequestmoneyinputamountFinishActivityCallBack {

    /**
     * Finish input amount screen.
     *
     */
    fun finishInputAmountActivity()

}
