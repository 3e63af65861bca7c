package com.evdelia.mobiquitysecurityquestioncore.updatesecurity

/**
 * this interface is created for the routing purpose of Updatesecurity screen
 */
interface UpdatesecurityPinFlowCallBack {
    /**
     * Called with the PIN that was entered when verification is triggered.
     */
    fun verifyPinClicked(pin: String)
}
