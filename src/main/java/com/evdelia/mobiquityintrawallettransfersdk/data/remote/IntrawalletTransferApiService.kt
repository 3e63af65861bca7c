/*
 * Declares the two POST calls of the transfer flow, which submit the transfer and fetch its fees.
 * Each call returns an RxJava Observable of the parsed response.
 */
package com.evdelia.mobiquityintrawallettransfersdk.data.remote

import com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.model.IntrawallettransferFeesRequest
import com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.model.IntrawallettransferFeesResponse
import com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.model.IntrawallettransferRequest
import com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.model.IntrawallettransferResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.platformsdk.data.ErrorBody

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface IntrawalletTransferApiService {

    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @POST
    fun initiate(
        @Url serviceEndPoint: String,
        @Body intrawallettransferRequest: IntrawallettransferRequest
    ): Observable<IntrawallettransferResponse>

    /**
     * Follows the same pattern as initiate, with the fee request sent as the body.
     */
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @POST
    fun getFees(
        @Url serviceEndPoint: String,
        @Body intrawallettransferFeesRequest: IntrawallettransferFeesRequest
    ): Observable<IntrawallettransferFeesResponse>

}
