package com.evdelia.clubaction.data.remote

import com.evdelia.clubaction.clubaction.model.ClubactionCreateClubRequest
import com.evdelia.clubaction.clubaction.model.ClubactionJoinClubRequest
import com.evdelia.clubaction.clubaction.model.ClubactionResignClubRequest
import com.evdelia.clubaction.clubaction.model.ClubactionResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface ClubactionApiService {

    /** Functions have to add here with the end points, request model and respective response model **/

    /** End points that needs to call here are as follows and respective response models **/

    @POST
    fun createClubRequest(@Url path: String, @Body requestClubaction: ClubactionCreateClubRequest): Observable<ClubactionResponse>

    /**
     * Each body is serialized by the converter of the platform client.
     */
    @POST
    fun joinClubRequest(@Url path: String, @Body request: ClubactionJoinClubRequest): Observable<ClubactionResponse>

    @POST
    fun resignClubRequest(@Url path: String, @Body request: ClubactionResignClubRequest): Observable<ClubactionResponse>


}
