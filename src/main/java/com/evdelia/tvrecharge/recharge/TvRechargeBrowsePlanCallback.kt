/*
 * Callbacks for a browse-plan request: success and failure both deliver a ServiceResponse, and
 * error delivers a Throwable.
 */
package com.evdelia.tvrecharge.recharge

import com.evdelia.tvrecharge.recharge.model.test.ServiceResponse

interface TvRechargeBrowsePlanCallback {
    fun onBrowsePlanSuccess(browseplanResponse : ServiceResponse)
    fun onBrowsePlanFailure(browseplanResponse : ServiceResponse)
    fun onBrowsePlanError(throwable: Throwable)
}
