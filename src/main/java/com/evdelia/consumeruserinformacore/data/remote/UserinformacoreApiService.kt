/*
 * Declares four Retrofit calls, one each for user information, user search, uniqueness checks and
 * profile-picture update, and each returns an RxJava Observable. Every call takes its full path
 * through @Url, so callers pass a context path from the endpoint constants. The three GET calls
 * send the given map as query parameters. Each call is tagged with MobiquityErrorCodeDAOList as
 * its error type.
 */
package com.evdelia.consumeruserinformacore.data.remote

import com.evdelia.consumeruserinformacore.uniqueinfo.model.UniqueinfoResponse
import com.evdelia.consumeruserinformacore.updateprofilepic.model.UpdateProfilePicRequest
import com.evdelia.consumeruserinformacore.updateprofilepic.model.UpdateProfilePicResponse
import com.evdelia.consumeruserinformacore.userinformacore.model.UserinformacoreResponse
import com.evdelia.consumeruserinformacore.usersearch.model.UsersearchResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.platformsdk.data.ErrorBody
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface UserinformacoreApiService {
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @GET
    fun fetchUserInfo(@Url path: String, @QueryMap param: HashMap<String, Any>): Observable<UserinformacoreResponse>

    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @GET
    fun fetchUserInfoSearch(@Url path: String, @QueryMap param: HashMap<String, Any>): Observable<UsersearchResponse>

    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @GET
    fun fetchUniquenessInfo(@Url path: String, @QueryMap param: HashMap<String, Any>): Observable<UniqueinfoResponse>

    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @PUT
    fun updateProfilePic(@Url path: String, @Body updateProfilePicRequest: UpdateProfilePicRequest): Observable<UpdateProfilePicResponse>

}
