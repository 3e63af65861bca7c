/*
 * Declares the Retrofit call that fetches config details as an RxJava Observable.
 */
package com.evdelia.mobiquityappconfigsdk.data.remote

import com.evdelia.mobiquityappconfigsdk.appconfig.model.AppconfgResponse
import com.evdelia.platformsdk.data.ErrorBody
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Url

interface AppconfigApiService {
  @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
  @GET
  fun getCurrentDetails(@Url path: String): Observable<AppconfgResponse>
}
