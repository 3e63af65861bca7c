/*
 * Builds and holds the view models the request money input screen uses for user lookup and for
 * favourite and recent contacts, and copies a looked-up user into shared router state. The user
 * info SDK is set up and given a flow callback before its view model is taken from it. The four
 * favourite and recent view models come from their module factories. The callback methods take no
 * action here. initiateVerifyMobile and saveData both write to RequestmoneycoreRouter, so later
 * screens read the workspace, receiver and payment details from there.
 */
package com.evdelia.mobiquityrequestmoneycore.requestmoneyinput

import com.evdelia.consumeruserinformacore.UserinformacoreSDK
import com.evdelia.consumeruserinformacore.userinformacore.UserinformacoreFlowCallBack
import com.evdelia.consumeruserinformacore.userinformacore.UserinformacoreViewModel
import com.evdelia.consumeruserinformacore.userinformacore.model.UserinfoErrormodel
import com.evdelia.consumeruserinformacore.userinformacore.model.UserinfoUIModel
import com.evdelia.mobiquityfavouritesdk.addfavourite.AddfavouriteModule
import com.evdelia.mobiquityfavouritesdk.addfavourite.AddfavouriteViewModel
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteModule
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteViewModel
import com.evdelia.mobiquityfavouritesdk.fetchfavourite.FetchfavouriteModule
import com.evdelia.mobiquityfavouritesdk.fetchfavourite.FetchfavouriteViewModel
import com.evdelia.mobiquityfavouritesdk.fetchrecents.FetchrecentsModule
import com.evdelia.mobiquityfavouritesdk.fetchrecents.FetchrecentsViewModel
import com.evdelia.mobiquityrequestmoneycore.RequestmoneycoreRouter
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

/**
 * RequestmoneyinputViewModel class.
 *
 */
open class RequestmoneyinputViewModel : MobiquityBaseViewModel() {

    val verifymobilenumbercoreSDK = UserinformacoreSDK()
    val mobileNumberVerifyViewModel: UserinformacoreViewModel
    val fetchFavViewModel: FetchfavouriteViewModel
    val addfavViewModel: AddfavouriteViewModel
    val deleteFavourite: DeletefavouriteViewModel
    val fetchRecentViewModel: FetchrecentsViewModel

    /**
     * Every val declared above without an initializer is assigned in this block, as Kotlin
     * requires.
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
        mobileNumberVerifyViewModel = verifymobilenumbercoreSDK.getUserinformaViewModel()
        fetchFavViewModel = FetchfavouriteModule.createFetchfavouriteViewModel()
        addfavViewModel = AddfavouriteModule.createAddfavouriteViewModel()
        deleteFavourite = DeletefavouriteModule.createDeletefavouriteViewModel()
        fetchRecentViewModel = FetchrecentsModule.createFetchrecentsViewModel()
    }

    /**
     * Initiate verify mobile.
     *
     */
    fun initiateVerifyMobile() {
        // Only the workspace id is set on the SDK; no lookup is started by this method.
        verifymobilenumbercoreSDK.workspaceId = RequestmoneycoreRouter.requestmoneycoreDependency.workspaceIdUserinfo
    }

    fun saveData(response: UserinfoUIModel) {
        RequestmoneycoreRouter.setMobileNumber(response.mobileNo)
        RequestmoneycoreRouter.reciverUserFName = response.firstName
        RequestmoneycoreRouter.reciverUserLName = response.lastName
        // The display name joins the two parts with one space, so "Ana" and "Lee" give "Ana Lee".
        RequestmoneycoreRouter.setReciverUserName("${response.firstName} ${response.lastName}")
        // Provider and payment instrument id go to the shared dependency object rather than to the
        // router fields set above.
        RequestmoneycoreRouter.requestmoneycoreDependency.provider2 = response.mfsProvider
        RequestmoneycoreRouter.requestmoneycoreDependency.payid2 = response.paymentInstrumentID
    }

}
