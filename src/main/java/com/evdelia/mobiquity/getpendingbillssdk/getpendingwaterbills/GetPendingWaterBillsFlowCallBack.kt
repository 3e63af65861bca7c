/*
 * Declares the three notifications a host receives for the water bills call: started, succeeded
 * with a response, or failed with an optional response.
 */
package com.evdelia.mobiquity.getpendingbillssdk.getpendingwaterbills

import com.evdelia.mobiquity.getpendingbillssdk.getpendingwaterbills.model.GetPendingWaterBillsResponse

interface GetPendingWaterBillsFlowCallBack {

         fun onApiCalled()
         fun onApiSuccess(getbillsResponse: GetPendingWaterBillsResponse)
         fun onApiFailed(getbillsResponse: GetPendingWaterBillsResponse?)
}
