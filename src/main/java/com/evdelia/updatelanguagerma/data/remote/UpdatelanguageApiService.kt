/*
 * Declares the two Retrofit calls of the update-language flow. Each takes its full path at call
 * time through @Url and returns an RxJava Observable of the response body, with
 * MobiquityErrorCodeDAOList named as the error body type.
 */
package com.evdelia.updatelanguagerma.data.remote

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.platformsdk.data.ErrorBody
import com.evdelia.updatelanguagerma.changelanguage.model.ChangelanguageRequest
import com.evdelia.updatelanguagerma.changelanguage.model.ChangelanguageResponse
import com.evdelia.updatelanguagerma.updatelanguge.model.UpdatelangugeRequest
import com.evdelia.updatelanguagerma.updatelanguge.model.UpdatelangugeResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface UpdatelanguageApiService {
    /**
     * Despite its name, this sends the update-language request by POST; UpdatelangugeDataSource
     * passes SERVICE_ENDPOINT as its path.
     */
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @POST
    fun loginUser(
        @Url path: String,
        @Body request: UpdatelangugeRequest
    ): Observable<UpdatelangugeResponse>

    /**
     * Sends the change-language request by PUT to whatever path the caller supplies.
     */
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @PUT
    fun changeLanguage(
        @Url path: String,
        @Body request: ChangelanguageRequest
    ): Observable<ChangelanguageResponse>
}
