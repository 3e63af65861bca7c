/*
 * Serves as the entry point of the manage-favourite flow and keeps its state in a process-wide
 * object. init must run first: it stores the dependency that the activity and
 * initateDeleteFavourite read later, prepares the SDK's delete module, copies the currency symbol
 * into the dependency and starts ManagefavouriteActivity. A delete is set up by assigning
 * deleteFavid and userId and then calling initateDeleteFavourite.
 */
package com.evdelia.mobiquitymanagefavouritecore

import android.content.Context
import android.content.Intent

import com.evdelia.mobiquityfavouritesdk.FavouriteoperationSDK
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteFlowCallBack
import com.evdelia.mobiquityfavouritesdk.deletefavourite.model.DeletefavouriteResponse
import com.evdelia.mobiquitymanagefavouritecore.managefavourite.ManagefavouriteActivity
import com.evdelia.mobiquityuilibrary.genericutils.Genericutils

object ManagefavouriteRouter {
    lateinit var managefavouriteDependency: ManagefavouriteDependency
    /**
     * One SDK instance is shared for the life of the process.
     */
    val favouriteoperationSDK = FavouriteoperationSDK()

    var deleteFavid: String = ""
    var userId: String = ""

    fun init(context: Context, dependency: ManagefavouriteDependency) {
        managefavouriteDependency = dependency
        val intent = Intent(context, ManagefavouriteActivity::class.java)
        intent.flags = managefavouriteDependency.managefavouriteActivityFlags
        favouriteoperationSDK.initDeletefavouriteModule()
        val currency = Genericutils.getCurrencyDetails(favouriteoperationSDK.addFavouriteCurrencyCode)
        // Done before startActivity, so the screen sees the resolved symbol.
        currency.currencySymbol.also { dependency.currencySymbol = it }
        context.startActivity(intent)
    }

    /**
     * Copies the request type, favourite id and user id into the SDK and registers the delete
     * callback; the ids are read at call time, so assign them before calling.
     */
    fun initateDeleteFavourite() {
        favouriteoperationSDK.setDeleteFavouiteRequestType(managefavouriteDependency.deleteRequestType)
        favouriteoperationSDK.setDeleteFavouiteFavId(deleteFavid)
        favouriteoperationSDK.setDeleteFavouiteUserId(userId)
        favouriteoperationSDK.setDeletefavouriteFlowCallBack(object : DeletefavouriteFlowCallBack {
            override fun onDeletefavouriteApiSuccess(deletefavouriteResponse: DeletefavouriteResponse) {
            }

            override fun onDeletefavouriteThrowable(error: Throwable) {
            }

            override fun onDeletefavouriteApiFailed(deletefavouriteResponse: DeletefavouriteResponse) {
            }
        })
    }
}
