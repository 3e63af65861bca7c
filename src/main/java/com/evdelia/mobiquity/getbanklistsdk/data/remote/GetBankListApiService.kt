/*
 * Retrofit contract for fetching banks: @POST has no fixed path, so callers pass the full endpoint
 * through @Url and the request as the body.
 */
package com.evdelia.mobiquity.getbanklistsdk.data.remote

import com.evdelia.mobiquity.getbanklistsdk.getbanklist.model.GetBankListRequest
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.model.GetBankListResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface GetBankListApiService {

    @POST
    fun getBankList(@Url path : String, @Body request: GetBankListRequest)
            : Observable<GetBankListResponse>

}
