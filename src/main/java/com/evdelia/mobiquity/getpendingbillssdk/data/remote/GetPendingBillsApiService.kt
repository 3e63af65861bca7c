package com.evdelia.mobiquity.getpendingbillssdk.data.remote

import com.evdelia.mobiquity.getpendingbillssdk.getpendingelectricitybills.model.GetPendingElectricityBillsRequest
import com.evdelia.mobiquity.getpendingbillssdk.getpendingelectricitybills.model.GetPendingElectricityBillsResponse
import com.evdelia.mobiquity.getpendingbillssdk.getpendingwaterbills.model.GetPendingWaterBillsRequest
import com.evdelia.mobiquity.getpendingbillssdk.getpendingwaterbills.model.GetPendingWaterBillsResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * interface containing the request methods with endpoints
 */
interface GetPendingBillsApiService {
    /**
     * method which is used to query for get Pending Electricity Bills data
     */
    @POST
    fun getPendingElectricityBills(@Url path:String,
        @Body request: GetPendingElectricityBillsRequest)
            : Observable<GetPendingElectricityBillsResponse>

    /**
     * method which is used to query for get Pending Water Bills data
     */
    @POST
    fun getPendingWaterBills(@Url path:String,
                          @Body request: GetPendingWaterBillsRequest)
            : Observable<GetPendingWaterBillsResponse>
}
