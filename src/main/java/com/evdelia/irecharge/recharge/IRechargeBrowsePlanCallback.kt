package com.evdelia.irecharge.recharge

import com.evdelia.irecharge.recharge.model.test.ServiceResponse

/**
 * Success and failure both carry a ServiceResponse. Only an error hands over the Throwable
 * instead.
 */
interface IRechargeBrowsePlanCallback{
    /**
     * Function responsible for delivering
     * a success response from the PI
     * @param browseplanResponse
     */
    fun onBrowsePlanSuccess(browseplanResponse: ServiceResponse)

    /**
     * Function responsible for delivering error response from the operator
     * @param browseplanResponse
     */
    fun onBrowsePlanFailure(browseplanResponse: ServiceResponse)

    /**
     * Function responsible for delivering Throwable object
     * @param throwable
     */
    fun onBrowsePlanError(throwable: Throwable)

}
