package com.evdelia.mobiquitysecurityquestioncore.setsecurity

/**
 * this interface is created for the routing purpose of setsecurity screen
 */
interface SetsecurityFinishFlowCallBack {
    /**
     * SetsecurityActivity implements this by finishing itself.
     */
    fun finishActivity()
}
