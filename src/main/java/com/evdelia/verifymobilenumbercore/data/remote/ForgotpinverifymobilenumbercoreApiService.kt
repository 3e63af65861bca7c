/*
 * Declares the two POST calls of this module as Retrofit methods that return RxJava Observables.
 */
package com.evdelia.verifymobilenumbercore.data.remote

import com.evdelia.verifymobilenumbercore.userinformacore.model.UserinformacoreRequest
import com.evdelia.verifymobilenumbercore.userinformacore.model.UserinformacoreResponse
import com.evdelia.verifymobilenumbercore.verifymobilenumber.model.VerifymobilenumberRequest
import com.evdelia.verifymobilenumbercore.verifymobilenumber.model.VerifymobilenumberResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface ForgotpinverifymobilenumbercoreApiService {

    @POST
    fun verifymobilenumberRequest(
        @Url contextPath: String,
        @Body verifymobilenumberRequest: VerifymobilenumberRequest
    ): Observable<VerifymobilenumberResponse>

    /**
     * UserinformacoreDataSource calls this with fetchUserInfoContextPath, and the Observable emits
     * the parsed response.
     */
    @POST
    fun fetchUserInfo(
        @Url contextPath: String,
        @Body requestTag: UserinformacoreRequest
    ): Observable<UserinformacoreResponse>
}
