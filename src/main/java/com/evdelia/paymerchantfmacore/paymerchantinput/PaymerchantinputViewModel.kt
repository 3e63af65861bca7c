/*
 * Builds and holds five view models: one for user search and four for favourites and recents. The
 * search view model comes from a UserinformacoreSDK that is initialised, given a workspace id
 * taken from PaymerchantRouter's dependency as an extra search parameter, and given a flow
 * callback whose three handlers do nothing. The favourites and recents view models come from their
 * modules' factory methods. All five are assigned once in init and exposed both as read-only
 * properties and through getter functions with distinct JVM names.
 */
package com.evdelia.paymerchantfmacore.paymerchantinput

import com.evdelia.consumeruserinformacore.UserinformacoreSDK
import com.evdelia.consumeruserinformacore.data.UserinformacoreEndpointConstants
import com.evdelia.consumeruserinformacore.usersearch.UsersearchFlowCallBack
import com.evdelia.consumeruserinformacore.usersearch.UsersearchViewModel
import com.evdelia.consumeruserinformacore.usersearch.model.UsersearchErrorModel
import com.evdelia.consumeruserinformacore.usersearch.model.UsersearchUIModel
import com.evdelia.mobiquityfavouritesdk.addfavourite.AddfavouriteModule
import com.evdelia.mobiquityfavouritesdk.addfavourite.AddfavouriteViewModel
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteModule
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteViewModel
import com.evdelia.mobiquityfavouritesdk.fetchfavourite.FetchfavouriteModule
import com.evdelia.mobiquityfavouritesdk.fetchfavourite.FetchfavouriteViewModel
import com.evdelia.mobiquityfavouritesdk.fetchrecents.FetchrecentsModule
import com.evdelia.mobiquityfavouritesdk.fetchrecents.FetchrecentsViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.paymerchantfmacore.PaymerchantRouter

open class PaymerchantinputViewModel : MobiquityBaseViewModel() {

    /**
     * Kept private, so only its search view model leaves this class.
     */
    private val verifymobilenumbercoreSDK: UserinformacoreSDK = UserinformacoreSDK()
    /**
     * As a val with no initializer, each of these must be assigned in init before construction
     * ends, and none can be replaced later.
     */
    val userInfocoreViewModel: UsersearchViewModel
    val fetchFavViewModel : FetchfavouriteViewModel
    val addfavViewModel : AddfavouriteViewModel
    val deleteFavourite : DeletefavouriteViewModel
    val fetchRecentViewModel : FetchrecentsViewModel

    init {
        // Runs before the extra parameter and callback are set, so they are applied to an already
        // initialised SDK.
        verifymobilenumbercoreSDK.initWithoutLaunch()
        // The search names the merchants' workspace, so a customer's number is no merchant.
        verifymobilenumbercoreSDK.usersearchExtraParam[UserinformacoreEndpointConstants.workspaceIdKey] =
            PaymerchantRouter.paymerchantDependency.workspaceIdUserinfo
        // All three handlers are empty, so this class itself takes no action on a search success,
        // failure or throwable.
        verifymobilenumbercoreSDK.setUsersearchrFlowCallback(object : UsersearchFlowCallBack {
            override fun onFetchUsersearchFailed(errormodel: UsersearchErrorModel) {

            }
            override fun onFetchUsersearchSuccess(successResponse: UsersearchUIModel) {

            }

            override fun onFetchUsersearchThrowable(error: Throwable) {

            }

        })
        // Taken from the same SDK instance that was configured above.
        userInfocoreViewModel = verifymobilenumbercoreSDK.getUsersearchViewModel()

        fetchFavViewModel = FetchfavouriteModule.createFetchfavouriteViewModel()
        addfavViewModel = AddfavouriteModule.createAddfavouriteViewModel()
        deleteFavourite = DeletefavouriteModule.createDeletefavouriteViewModel()
        fetchRecentViewModel = FetchrecentsModule.createFetchrecentsViewModel()

    }

    @JvmName("readAddfavViewModel") fun getAddfavViewModel() = addfavViewModel
    @JvmName("readDeleteFavourite") fun getDeleteFavourite() = deleteFavourite
    @JvmName("readFetchFavViewModel") fun getFetchFavViewModel() = fetchFavViewModel
    @JvmName("readFetchRecentViewModel") fun getFetchRecentViewModel() = fetchRecentViewModel
    @JvmName("readUserInfocoreViewModel") fun getUserInfocoreViewModel() = userInfocoreViewModel
}
