package com.evdelia.consumerpinmanagementrmacore.data.remote

import com.evdelia.consumerpinmanagementrmacore.changepinrma.model.ChangepinrmaRequest
import com.evdelia.consumerpinmanagementrmacore.changepinrma.model.ChangepinrmaResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.consumerpinmanagementrmacore.setnewpinrma.model.SetnewpinrmaRequest
import com.evdelia.consumerpinmanagementrmacore.setnewpinrma.model.SetnewpinrmaResponse
import com.evdelia.platformsdk.data.ErrorBody

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Pinmanagement API Service interface.
 * API Service interface helps to get the api response from server.
 * methods in interface inferred as an api call.
 * you can send payloads inside the method params annotated with @BODY
 *
 * Error responses are reported with [MobiquityErrorCodeDAOList] as their error type.
 *
 */
internal interface PinmanagementrmacoreApiService {
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @POST
    fun callChangepinSelf(@Url path: String,
            @Body request: ChangepinrmaRequest): Observable<ChangepinrmaResponse>


    /**
     * Uses the same error body type as the change PIN call. SetnewpinrmaDataSource passes
     * setPinContextPath as the path.
     */
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @POST
    fun callSetPin(@Url path: String,
            @Body request: SetnewpinrmaRequest): Observable<SetnewpinrmaResponse>
}
