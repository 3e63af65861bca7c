/*
 * Creates a user-search SDK without launching its UI, registers a flow callback whose three
 * handlers do nothing, and exposes the SDK's UsersearchViewModel for searches. saveData copies a
 * found user's number, names and favourite flag into shared router fields that later steps of the
 * cash-out flow read.
 */
package com.evdelia.cashoutagentcore.cashoutagentinputmobile

import com.evdelia.cashoutagentcore.CashoutagentcoreRouter
import com.evdelia.consumeruserinformacore.UserinformacoreSDK
import com.evdelia.consumeruserinformacore.usersearch.UsersearchFlowCallBack
import com.evdelia.consumeruserinformacore.usersearch.UsersearchViewModel
import com.evdelia.consumeruserinformacore.usersearch.model.UsersearchErrorModel
import com.evdelia.consumeruserinformacore.usersearch.model.UsersearchUIModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class CashoutagentinputmobileViewModel : MobiquityBaseViewModel() {

    val verifymobilenumbercoreSDK = UserinformacoreSDK()
    val mobileNumberVerifyViewModel: UsersearchViewModel

    init {
        verifymobilenumbercoreSDK.initWithoutLaunch()
        verifymobilenumbercoreSDK?.setUsersearchrFlowCallback(object : UsersearchFlowCallBack {
            override fun onFetchUsersearchSuccess(successResponse: UsersearchUIModel) {

            }

            override fun onFetchUsersearchThrowable(error: Throwable) {
            }

            override fun onFetchUsersearchFailed(errormodel: UsersearchErrorModel) {
            }

        })
        // Because this val has no initializer, it must be assigned here in init. It is read from
        // the SDK after the callback has been registered.
        mobileNumberVerifyViewModel = verifymobilenumbercoreSDK!!.getUsersearchViewModel()
    }

    fun saveData(response: UsersearchUIModel, isUserFav: Boolean) {
        CashoutagentcoreRouter.isUserFavorited = isUserFav
        CashoutagentcoreRouter.mobileNumber = response!!.msisdn
        CashoutagentcoreRouter.reciverUserFName = response!!.firstName
        CashoutagentcoreRouter.reciverUserLName = response!!.lastName
        // For example, firstName "Sam" and lastName "Ray" give "Sam Ray". A null part is written
        // as the text "null".
        CashoutagentcoreRouter.reciverUserName = (
            String.format(
                "%s %s",
                response?.firstName,
                response?.lastName
            )
        )
    }

}
