package com.evdelia.dbxpsharesdk

/**
 * Call back to communicate with external world
 * Developer should implement this call back
 *
 */
interface ShareFlowCallBack {

    /**
     * This will be notified if the sharing a screenshot failed
     *
     *
     * @param error exception thrown during screenshot share (Exception)
     */
    fun onShareFailure(error: Any?)
}
