/*
 * Declares the logout call, which posts the request as its body and returns the response as an
 * RxJava Observable.
 */
package com.evdelia.logoutsdk.data.remote

import com.evdelia.logoutsdk.logoutuser.model.LogoutUserRequest
import com.evdelia.logoutsdk.logoutuser.model.LogoutUserResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface LogoutUserApiService {
    @POST
    @JvmSuppressWildcards
    fun logoutUser(@Url serviceUrl : String,
                   @Body logoutUserRequest: LogoutUserRequest
    ): Observable<LogoutUserResponse>
}
