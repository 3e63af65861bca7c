package com.evdelia.mobiquityfavouritesdk.data

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityfavouritesdk.R

/**
 * This class declares the api paths for [FavouriteoperationApiService].
 */
object FavouriteoperationEndpointConstants {
    /**
     * Context path for the add favourite api
     */
    val ADD_FAVOURITE_ENDPOINT = CoreSDK.getInstance().context.getString(R.string.addfavourite_api_context_path)
    /**
     * Context path for the delete favourite api
     */
    val DELETE_FAVOURITE_ENDPOINT = CoreSDK.getInstance().context.getString(R.string.deletefavourite_api_context_path)
    /**
     * Context path for the fetch favourite api
     */
    val FETCH_FAVOURITE_ENDPOINT = CoreSDK.getInstance().context.getString(R.string.fetchfavourite_api_context_path)
    /**
     * Context path for the fetch recents api
     */
    val FETCH_RECENTS_ENDPOINT = CoreSDK.getInstance().context.getString(R.string.fetchrecent_api_context_path)
    /**
     * Context path for the edit favourite api
     */
    val EDIT_FAVOURITE_ENDPOINT = CoreSDK.getInstance().context.getString(R.string.editfavourite_api_context_path)
    /** Key for userId */
    var USERID_KEY = "userId"
    /** Key for serviceId */
    var SERVICEID_KEY = "serviceId"
    /** Key for firstName */
    var FIRSTNAME_KEY = "firstName"
    /** Key for lastName */
    var LASTNAME_KEY = "lastName"
}
