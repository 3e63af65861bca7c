/*
 * Receives browse-plan results through success, failure and error handlers; each handler body is
 * empty, so every result is accepted and dropped.
 */
package com.evdelia.rechargeother

import com.evdelia.recharge.recharge.RechargeBrowsePlanCallback
import com.evdelia.recharge.recharge.model.test.ServiceResponse

class BrowsePlanCallback : RechargeBrowsePlanCallback {
    override fun onBrowsePlanSuccess(browseplanResponse: ServiceResponse) {
    }
    override fun onBrowsePlanFailure(browseplanResponse: ServiceResponse) {
    }
    override fun onBrowsePlanError(throwable: Throwable) {
    }
}
