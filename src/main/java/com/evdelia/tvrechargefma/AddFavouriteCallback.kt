/*
 * Handles the three outcomes of an add-to-favourites request and reports each one to the
 * favourites callback on TVBillPayRouter's confirmation core SDK. Every handler hides the loader
 * first. On success it records the new favourite id and shows a toast. On failure it shows the
 * first error message. On an exception it offers a retry that runs the same view model again.
 */
package com.evdelia.tvrechargefma

import android.widget.Toast
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityfavouritesdk.addfavourite.AddfavouriteFlowCallBack
import com.evdelia.mobiquityfavouritesdk.addfavourite.AddfavouriteViewModel
import com.evdelia.mobiquityfavouritesdk.addfavourite.model.AddfavouriteResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO

/**
 * callback for the add to favourites api response
 */
class AddFavouriteCallback(private var addFavouriteViewModel: AddfavouriteViewModel) : AddfavouriteFlowCallBack {
    override fun onAddfavouriteApiSuccess(addfavouriteResponse: AddfavouriteResponse) {
        TVBillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()
        // Stored before onAddFavSuccess is called, so code reached from that call already sees the
        // new id.
        TVBillPayRouter.favouriteId = addfavouriteResponse.favoriteId
        Toast.makeText(CoreSDK.getInstance().context, CoreSDK.getInstance().context.resources.getString(R.string.billpay_success_addfav_toast),Toast.LENGTH_SHORT).show()
        TVBillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.onAddFavSuccess()
    }

    override fun onAddfavouriteApiFailed(addfavouriteResponse: AddfavouriteResponse) {
        TVBillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()
        // Only the first error entry's message is shown, so the response must carry at least one
        // entry.
        TVBillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showFailedDialog((addfavouriteResponse.getErrorCodeDAOList().get(0)as MobiquityErrorCodeDAO).message)
    }

    override fun onAddfavouriteThrowable(error: Throwable) {
        TVBillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()
        TVBillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showErrorView(error) { TVBillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showloader()
            addFavouriteViewModel!!.addToFavourite()
        }
    }
}
