/*
 * Receives grid or sheet clicks as a service and code, plus a loaded BillerResponse.
 */
package com.evdelia.billpayconsumercore.billpayconsumer

import com.evdelia.billpay.billpay.model.parser.BillerResponse

interface BillpayconsumerGridMenuFlowBack {
    fun onGridMenuClick(service: String, billerCode: String)
    fun onBillerDataResponse(getBillerDataResponse: BillerResponse)

}
