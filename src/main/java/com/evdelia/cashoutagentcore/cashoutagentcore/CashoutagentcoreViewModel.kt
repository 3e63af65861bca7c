/*
 * Holds the view models the cash-out screen uses. A user-search model comes from a
 * UserinformacoreSDK that is set up without launching its own flow. Favourites and recents models
 * are created from their own modules.
 */
package com.evdelia.cashoutagentcore.cashoutagentcore

import com.evdelia.consumeruserinformacore.UserinformacoreSDK
import com.evdelia.consumeruserinformacore.userinformacore.UserinformacoreFlowCallBack
import com.evdelia.consumeruserinformacore.userinformacore.model.UserinfoErrormodel
import com.evdelia.consumeruserinformacore.userinformacore.model.UserinfoUIModel
import com.evdelia.consumeruserinformacore.usersearch.UsersearchViewModel
import com.evdelia.mobiquityfavouritesdk.fetchfavourite.FetchfavouriteModule
import com.evdelia.mobiquityfavouritesdk.fetchfavourite.FetchfavouriteViewModel
import com.evdelia.mobiquityfavouritesdk.fetchrecents.FetchrecentsModule
import com.evdelia.mobiquityfavouritesdk.fetchrecents.FetchrecentsViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class CashoutagentcoreViewModel : MobiquityBaseViewModel() {
    /**
     * Public, so screens can reach the same SDK instance that the user-search view model comes
     * from.
     */
    val verifymobilenumbercoreSDK = UserinformacoreSDK()

    /**
     * Runs before the properties declared below, because Kotlin initialises properties and init
     * blocks in source order.
     */
    init {
        verifymobilenumbercoreSDK.initWithoutLaunch()
        verifymobilenumbercoreSDK.setUserinforFlowCallback(object : UserinformacoreFlowCallBack {
            override fun onFetchUserinfoSuccess(successResponse: UserinfoUIModel) {

            }

            override fun onFetchUserinfoFailed(errormodel: UserinfoErrormodel) {

            }

            override fun onFetchUserinfoThrowable(error: Throwable) {

            }

        })
    }

    /**
     * Taken from the SDK only after initWithoutLaunch and the callback registration above have
     * run.
     */
    val mobileNumberVerifyViewModel: UsersearchViewModel = verifymobilenumbercoreSDK.getUsersearchViewModel()
    val fetchFavViewModel: FetchfavouriteViewModel = FetchfavouriteModule.createFetchfavouriteViewModel()
    val fetchRecentViewModel: FetchrecentsViewModel = FetchrecentsModule.createFetchrecentsViewModel()
}
