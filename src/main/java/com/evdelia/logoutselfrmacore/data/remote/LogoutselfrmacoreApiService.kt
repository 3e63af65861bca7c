/*
 * Declares the single logout POST call, taking the path per call and the request as the body.
 */
package com.evdelia.logoutselfrmacore.data.remote

import com.evdelia.logoutselfrmacore.logoutselfrmacore.model.LogoutselfrmacoreRequest
import com.evdelia.logoutselfrmacore.logoutselfrmacore.model.LogoutselfrmacoreResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.platformsdk.data.ErrorBody

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface LogoutselfrmacoreApiService {

    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @POST
    fun callLogoutUser(@Url path: String, @Body request: LogoutselfrmacoreRequest): Observable<LogoutselfrmacoreResponse>
}
