/*
 * Declares the Retrofit POST that sends a ChangeDeviceRequest and emits the parsed
 * ChangeDeviceResponse as an Observable. The full path comes per call through @Url.
 */
package com.evdelia.merchant.changedevicesdk.data.remote

import com.evdelia.merchant.changedevicesdk.changedevice.model.ChangeDeviceRequest
import com.evdelia.merchant.changedevicesdk.changedevice.model.ChangeDeviceResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface ChangeDeviceApiService {
    @POST
    fun changeDevice(@Url path:String , @Body request: ChangeDeviceRequest): Observable<ChangeDeviceResponse>
}
