/*
 * Builds, once per instance, the user-search view model and the fetch-favourite, add-favourite,
 * delete-favourite and fetch-recents view models used by the merchant input screen. Each getter
 * first hands the current additionalParams to the matching module's favouriteoperationSDK and then
 * returns the instance made in init. The SDK therefore receives whatever additionalParams holds at
 * the moment of that call. additionalParams starts from BillPayRouter's map when the view model is
 * constructed.
 */
package com.evdelia.billpayfmacore.paymerchantinput

import com.evdelia.billpayfmacore.BillPayRouter
import com.evdelia.consumeruserinformacore.UserinformacoreSDK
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

class PaymerchantinputViewModel : MobiquityBaseViewModel() {
    private val verifymobilenumbercoreSDK: UserinformacoreSDK = UserinformacoreSDK()
    /**
     * Read from the router once, at construction; the getters pass along whatever this field holds
     * when they are called.
     */
    var additionalParams: HashMap<String, Any> = BillPayRouter.additionalParams
    val userInfocoreViewModel: UsersearchViewModel
    private val getFetchFavViewModel: FetchfavouriteViewModel
    private val getAddViewModel: AddfavouriteViewModel
    private val deleteFavourite: DeletefavouriteViewModel

    private val getRecentViewModel: FetchrecentsViewModel
    init {
        // The SDK is initialised before its callback is set and before its view model is read
        // below.
        verifymobilenumbercoreSDK.initWithoutLaunch()
        // User search results are not used by this screen
        verifymobilenumbercoreSDK.setUsersearchrFlowCallback(object : UsersearchFlowCallBack{
            // Failures and throwables are dropped here, just like successes.
            override fun onFetchUsersearchFailed(errormodel: UsersearchErrorModel) {
            }

            override fun onFetchUsersearchSuccess(successResponse: UsersearchUIModel) {
            }

            override fun onFetchUsersearchThrowable(error: Throwable) {

            }

        })
        userInfocoreViewModel = verifymobilenumbercoreSDK.getUsersearchViewModel()
        // Each module call's result is stored once in a val, so the getters below always return
        // these same objects.
        getFetchFavViewModel = FetchfavouriteModule.createFetchfavouriteViewModel()
        getAddViewModel = AddfavouriteModule.createAddfavouriteViewModel()
        deleteFavourite = DeletefavouriteModule.createDeletefavouriteViewModel()
        getRecentViewModel = FetchrecentsModule.createFetchrecentsViewModel()


    }

    /**
     * Every call re-sends additionalParams, so changing the field between calls changes what the
     * fetch-favourite SDK is given.
     */
    fun getFetchFavViewModel(): FetchfavouriteViewModel {
        FetchfavouriteModule.favouriteoperationSDK.setFavAdditionalParams(additionalParams)
        return getFetchFavViewModel
    }

    fun getAddfavViewModel(): AddfavouriteViewModel {
        AddfavouriteModule.favouriteoperationSDK.addFavAdditionadditionalParams = additionalParams
        return getAddViewModel
    }

    fun getDeleteFavourite(): DeletefavouriteViewModel {
        DeletefavouriteModule.favouriteoperationSDK.deleteAdditionalParams = additionalParams
        return deleteFavourite
    }

    fun getFetchRecentViewModel(): FetchrecentsViewModel {
        FetchrecentsModule.favouriteoperationSDK.setFetchRecentAdditionalParams(additionalParams)
        return getRecentViewModel
    }



}
