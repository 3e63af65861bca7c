/*
 * Starts the add or edit favourite flow and passes the chosen favourite's data to one shared
 * favourite operation SDK. init stores the caller's dependency, initialises both SDK modules and
 * launches the activity. initateAddFavourite and initateEditFavourite later read that stored
 * dependency, so without init they use the default empty one. Each of them copies the nickname,
 * ids, amount and MSISDN onto the SDK, registers a callback, then calls the module's init method.
 */
package com.evdelia.addfavouritecore

import android.content.Context
import android.content.Intent

import com.evdelia.addfavouritecore.addfavouritecore.AddfavouritecoreActivity
import com.evdelia.mobiquityfavouritesdk.FavouriteoperationSDK
import com.evdelia.mobiquityfavouritesdk.addfavourite.AddfavouriteFlowCallBack
import com.evdelia.mobiquityfavouritesdk.addfavourite.model.AddfavouriteResponse
import com.evdelia.mobiquityfavouritesdk.editfavourite.EditfavouriteFlowCallBack
import com.evdelia.mobiquityfavouritesdk.editfavourite.model.EditfavouriteResponse

object AddfavouritecoreRouter {
    var addfavouriteDependency = AddfavouritecoreDependency()
    val favouriteoperationSDK = FavouriteoperationSDK()
    /**
     * Separate from the dependency's nickname field; only this value is sent to the SDK, and it is
     * set through assignNickname.
     */
    var nickname="";
    fun init(
        context: Context,
        dependency: AddfavouritecoreDependency
    ) {
        this.addfavouriteDependency = dependency
        val intent = Intent(context, AddfavouritecoreActivity::class.java)
        // The flags come from the dependency stored just above, so the caller controls how the
        // activity is launched.
        intent.flags = this.addfavouriteDependency.addfavouriteActivityFlags
        favouriteoperationSDK.initAddfavouriteModule()
        favouriteoperationSDK.initEditfavouriteModule()
        context.startActivity(intent)
    }


    fun initateAddFavourite() {
        favouriteoperationSDK.setNickName(nickname)
        favouriteoperationSDK.setAddFavouriteUserId(addfavouriteDependency.favmodel.getUserId())
        favouriteoperationSDK.setAddFavouiteReferenceId(addfavouriteDependency.referenceId)


        favouriteoperationSDK.setAddFavouiteServiceId(addfavouriteDependency.serviceId)
        // Throws NullPointerException if the favourite model has no description4 or description2.
        favouriteoperationSDK.setAddFavouriteAmount(addfavouriteDependency.favmodel.description4!!)
        favouriteoperationSDK.setAddFavouriteMsisdn(addfavouriteDependency.favmodel.getDescription2()!!)

        favouriteoperationSDK.setAddfavouriteFlowCallBack(object : AddfavouriteFlowCallBack {
            override fun onAddfavouriteApiFailed(addfavouriteResponse: AddfavouriteResponse) {
            }

            override fun onAddfavouriteApiSuccess(addfavouriteResponse: AddfavouriteResponse) {

            }

            override fun onAddfavouriteThrowable(error: Throwable) {

            }
        })
        // Runs only after all values and the callback are set on the SDK.
        favouriteoperationSDK.initAddfavouriteModule()

    }

    fun initateEditFavourite() {
        favouriteoperationSDK.setNickName(nickname)
        favouriteoperationSDK.setEditFavouriteUserId(addfavouriteDependency.favmodel.getUserId())
        favouriteoperationSDK.setEditFavouriteReferenceId(addfavouriteDependency.referenceId)

        favouriteoperationSDK.setEditFavouriteServiceId(addfavouriteDependency.serviceId)
        favouriteoperationSDK.setEditFavouriteAmount(addfavouriteDependency.favmodel.description4!!)
        favouriteoperationSDK.setEditFavouriteMsisdn(addfavouriteDependency.favmodel.getDescription2()!!)
        // The edit flow differs from the add flow only in also passing the favourite id.
        favouriteoperationSDK.setEditFavId(addfavouriteDependency.favmodel.getFavId())

        favouriteoperationSDK.setEditfavouriteFlowCallBack(object : EditfavouriteFlowCallBack {
            override fun onEditfavouriteApiFailed(editfavouriteResponse: EditfavouriteResponse) {

            }

            override fun onEditfavouriteApiSuccess(editfavouriteResponse: EditfavouriteResponse) {

            }

            override fun onEditfavouriteThrowable(error: Throwable) {

            }
        })

        favouriteoperationSDK.initEditfavouriteModule()

    }

    /**
     * JvmName avoids a JVM signature clash with the setter generated for nickname; Java callers
     * use assignNickname.
     */
    @JvmName("assignNickname") fun setNickname(value: String) { nickname = value }
}
