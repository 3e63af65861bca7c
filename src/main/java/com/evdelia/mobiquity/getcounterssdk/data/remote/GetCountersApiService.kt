/*
 * Declares this SDK's two Retrofit POST calls, one for counters and one for water counters.
 * Neither has a fixed path: callers pass the relative path through @Url, taken from
 * GetCountersEndpointConstants. The request object is sent as the body, and each call returns an
 * RxJava Observable of the matching response.
 */
package com.evdelia.mobiquity.getcounterssdk.data.remote

import com.evdelia.mobiquity.getcounterssdk.getcounters.model.GetCountersRequest
import com.evdelia.mobiquity.getcounterssdk.getcounters.model.GetCountersResponse
import com.evdelia.mobiquity.getcounterssdk.getwatercounters.model.GetWaterCountersRequest
import com.evdelia.mobiquity.getcounterssdk.getwatercounters.model.GetWaterCountersResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * interface containing endpoints
 */
interface GetCountersApiService
{
    /**
     * method to call getcounters api
     */

    @POST
    fun getCounters(@Url path:String, @Body request:GetCountersRequest): Observable<GetCountersResponse>

    // Same shape as getCounters, using the water counters request and response types.
    @POST
    fun getWaterCounters(@Url path:String, @Body request:GetWaterCountersRequest): Observable<GetWaterCountersResponse>

}
