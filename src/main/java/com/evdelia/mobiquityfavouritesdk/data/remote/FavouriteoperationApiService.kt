package com.evdelia.mobiquityfavouritesdk.data.remote

import com.evdelia.mobiquityfavouritesdk.addfavourite.model.AddfavouriteRequest
import com.evdelia.mobiquityfavouritesdk.addfavourite.model.AddfavouriteResponse
import com.evdelia.mobiquityfavouritesdk.deletefavourite.model.DeletefavouriteResponse
import com.evdelia.mobiquityfavouritesdk.editfavourite.model.EditfavouriteRequest
import com.evdelia.mobiquityfavouritesdk.editfavourite.model.EditfavouriteResponse
import com.evdelia.mobiquityfavouritesdk.fetchfavourite.model.FetchfavouriteDetails
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsRequest
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsResponse
import io.reactivex.Observable
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * This class provides with the APIs for the favourite operations.
 */
interface FavouriteoperationApiService {

    //region Fetch Favourites

    /**
     * Performs a network call to fetch all favourites that have been saved.
     */
    @GET
    fun getFavourite(
        @Url path: String,
        @QueryMap param: HashMap<String, Any>
    ): Observable<Array<FetchfavouriteDetails>>

    //endregion

    //region Fetch Recents

    /**
     * Performs a network call to get the recent transactions
     *
     * @param request contains the [FetchrecentsRequest] details to hit the API
     */
    @POST
    fun getRecent(
        @Url path: String,
        @Body request: FetchrecentsRequest
    ): Observable<Array<FetchrecentsResponse>>

    //endregion

    //region Add Favourite
    /**
     * Performs a network call to add favourite .
     *
     * @param request contains the [AddfavouriteRequest] details to hit the API
     */
    @POST
    fun addFavourite(
        @Url path: String,
        @Body request: AddfavouriteRequest
    ): Observable<AddfavouriteResponse>

    //endregion

    //region Edit Favourite
    /**
     * Performs a network call to update favourite .
     *
     * @param request contains the [EditfavouriteRequest] details to hit the API
     */
    @PUT
    fun editFavourite(
        @Url path: String,
        @Body request: EditfavouriteRequest
    ): Observable<EditfavouriteResponse>

    //endregion

    //region delete Favourite

    /**
     * Performs a network call to delete the favourite
     *
     * @param path represents the endpoint to hit the API
     * @param param contains the params that needs to be used while calling the API.
     */
    @DELETE
    fun deleteFavourite(
        @Url path: String,
        @QueryMap param: HashMap<String, Any>
    ): Observable<DeletefavouriteResponse>
    //endregion
}
