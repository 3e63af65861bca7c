package com.evdelia.mobiquitysecurityquestioncore.updatesecurity

/**
 * this interface is created for the routing purpose of updatesecurity screen
 */
interface UpdatesecurityFinishFlowCallBack {
    /**
     * UpdatesecurityActivity implements this by finishing itself.
     */
    fun finishActivity()
}
