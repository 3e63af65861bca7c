/*
 * Holds the view models for the send-money input screen and writes receiver details into the
 * shared SendmoneyRouter state. Construction sets up a user-information SDK with the router's
 * workspace id and a callback. It then takes that SDK's view model and creates the favourite,
 * delete-favourite and recents view models from their modules. A successful user-info fetch
 * records the receiver's status and fills in a name only when none is stored, while saveData
 * overwrites the receiver fields outright. The amount screen later reads this router state to pick
 * a service code.
 */
package com.evdelia.mobiquitysendmoneycore.sendmoneyinput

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
import com.evdelia.mobiquitysendmoneycore.SendmoneyRouter
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class SendmoneyinputViewModel : MobiquityBaseViewModel() {

    val verifymobilenumbercoreSDK: UserinformacoreSDK = UserinformacoreSDK()

    val mobileNumberVerifyViewModel: UserinformacoreViewModel

    private val getViewModel: FetchfavouriteViewModel

    private val getAddViewModel: AddfavouriteViewModel

    val deleteFavourite: DeletefavouriteViewModel

    private val getRecentViewModel: FetchrecentsViewModel

    init {

        verifymobilenumbercoreSDK.initWithoutLaunch()
        // This copies the id once. Changes made to the dependency after construction reach the SDK
        // only when initiateVerifyMobile runs.
        verifymobilenumbercoreSDK.workspaceId = SendmoneyRouter.sendmoneyDependency.workspaceIdUserinfo
        verifymobilenumbercoreSDK.setUserinforFlowCallback(
            object : UserinformacoreFlowCallBack {
                override fun onFetchUserinfoSuccess(successResponse: UserinfoUIModel) {
                    // The status is stored before the check below, so the "Y" test reads this same
                    // response.
                    SendmoneyRouter.sendmoneyDependency.requestedUserStatus =
                        successResponse.userStatus
                    val length = SendmoneyRouter.reciverUserName.length
                    // An existing name, from saveData or an earlier fetch, is kept. With an empty
                    // name and status "Y", first "First" and last "" give "First", and both
                    // present give "First Last". Other statuses leave the name empty, which the
                    // amount screen treats as an unregistered receiver.
                    if (length <= 0) {
                        if (SendmoneyRouter.sendmoneyDependency.requestedUserStatus == "Y") {
                            if (successResponse.firstName.length > 0 && successResponse.lastName.length > 0) {
                                SendmoneyRouter.reciverUserName =
                                    successResponse.firstName + " " + successResponse.lastName
                            } else {
                                SendmoneyRouter.reciverUserName =
                                    successResponse.firstName
                            }

                        }
                    }
                }

                override fun onFetchUserinfoFailed(errormodel: UserinfoErrormodel) {

                }

                override fun onFetchUserinfoThrowable(error: Throwable) {

                }

            })

        mobileNumberVerifyViewModel = verifymobilenumbercoreSDK.getUserinformaViewModel()
        getViewModel = FetchfavouriteModule.createFetchfavouriteViewModel()
        getAddViewModel = AddfavouriteModule.createAddfavouriteViewModel()
        deleteFavourite = DeletefavouriteModule.createDeletefavouriteViewModel()
        getRecentViewModel = FetchrecentsModule.createFetchrecentsViewModel()
    }

    fun initiateVerifyMobile() {
        verifymobilenumbercoreSDK.workspaceId = SendmoneyRouter.sendmoneyDependency.workspaceIdUserinfo
    }

    fun getFetchFavViewModel(): FetchfavouriteViewModel {
        return getViewModel
    }

    fun getAddfavViewModel(): AddfavouriteViewModel {
        return getAddViewModel
    }

    /**
     * Unlike the fetch callback, this always joins the names with a space, so an empty last name
     * gives "First " with a trailing space.
     */
    fun saveData(response: UserinfoUIModel, mobileNo: String) {
        SendmoneyRouter.mobileNumber = mobileNo
        SendmoneyRouter.reciverUserFName = response.firstName
        SendmoneyRouter.reciverUserLName = response.lastName
        SendmoneyRouter.reciverUserName =
            response.firstName + " " + response.lastName
        SendmoneyRouter.sendmoneyDependency.provider2 = response.mfsProvider
        SendmoneyRouter.sendmoneyDependency.payid2 = response.paymentInstrumentID

    }

    fun getFetchRecentViewModel(): FetchrecentsViewModel {
        return getRecentViewModel
    }

    /**
     * The explicit get...ViewModel() functions already take the JVM names these properties would
     * generate, so JvmName renames each getter to avoid a signature clash. Both forms return the
     * same instance.
     */
    @get:JvmName("readFetchFavViewModel") val fetchFavViewModel get() = getViewModel
    @get:JvmName("readAddfavViewModel") val addfavViewModel get() = getAddViewModel
    @get:JvmName("readFetchRecentViewModel") val fetchRecentViewModel get() = getRecentViewModel

}
