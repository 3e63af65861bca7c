/*
 * Callback contract that passes a browse plan ServiceResponse to implementers.
 */
package com.evdelia.browseplancore.browseplancore

import com.evdelia.recharge.recharge.model.test.ServiceResponse

interface BrowseplancoreOpeartorCallBack {
    fun browsePlanList(browseplanResponse: ServiceResponse)
}
