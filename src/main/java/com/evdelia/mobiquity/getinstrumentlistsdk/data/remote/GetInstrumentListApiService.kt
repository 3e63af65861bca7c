/*
 * Retrofit contract for the instrument list call: a POST whose address comes from the @Url
 * argument, since @POST has no path, with the request object as its body.
 */
package com.evdelia.mobiquity.getinstrumentlistsdk.data.remote

import com.evdelia.mobiquity.getinstrumentlistsdk.getinstrumentlist.model.GetInstrumentListRequest
import com.evdelia.mobiquity.getinstrumentlistsdk.getinstrumentlist.model.GetInstrumentListResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface GetInstrumentListApiService {
    @POST
    fun getInstrumentList(
        @Url path: String,
        @Body getInstrumentListRequest: GetInstrumentListRequest
    )
            : Observable<GetInstrumentListResponse>
}
