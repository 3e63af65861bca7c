package com.evdelia.mobiquitysecurityquestioncore.updatesecurity

/**
 * This interface is created to update button view
 */
interface UpdatesecurityFlowCallBack {
    /**
     * Called with true to enable the button view, false to disable it.
     */
    fun handleButtonView(isEnable: Boolean)
}
