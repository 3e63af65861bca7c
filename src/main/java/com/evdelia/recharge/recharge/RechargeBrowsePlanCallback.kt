/*
 * Reports a browse-plan outcome: success and failure both carry a ServiceResponse, while an error
 * passes the raw Throwable.
 */
package com.evdelia.recharge.recharge

import com.evdelia.recharge.recharge.model.test.ServiceResponse

/**
 * Callback definition for API result handling.
 */
interface RechargeBrowsePlanCallback {

    fun onBrowsePlanSuccess(browseplanResponse: ServiceResponse)

    fun onBrowsePlanFailure(browseplanResponse: ServiceResponse)

    fun onBrowsePlanError(throwable: Throwable)
}
