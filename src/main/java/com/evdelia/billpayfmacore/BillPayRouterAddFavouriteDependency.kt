/*
 * Receives the results of an add-favourite request from the transaction status screen. Every
 * outcome first hides the loader through the shared callback on BillPayRouter.confirmationcoreSDK.
 * On success it stores the returned id in BillPayRouter.favouriteId, shows a toast built from the
 * CoreSDK context and tells the screen. An API failure shows a dialog, and a thrown error only
 * hides the loader.
 */
package com.evdelia.billpayfmacore

import android.widget.Toast
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityfavouritesdk.addfavourite.AddfavouriteFlowCallBack
import com.evdelia.mobiquityfavouritesdk.addfavourite.model.AddfavouriteResponse

class BillPayRouterAddFavouriteDependency : AddfavouriteFlowCallBack {
    override fun onAddfavouriteApiSuccess(addfavouriteResponse: AddfavouriteResponse) {
        BillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()
        BillPayRouter.favouriteId = addfavouriteResponse.favoriteId
        Toast.makeText(CoreSDK.getInstance().context, CoreSDK.getInstance().context.resources.getString(R.string.billpay_success_addfav_toast), Toast.LENGTH_SHORT).show()
        BillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.onAddFavSuccess()
    }

    override fun onAddfavouriteApiFailed(addfavouriteResponse: AddfavouriteResponse) {
        BillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()
        // Only the first entry's message is shown, so errorCodeDAOList needs at least one entry.
        BillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showFailedDialog(addfavouriteResponse.errorCodeDAOList[0].message)
    }

    override fun onAddfavouriteThrowable(error: Throwable) {
        BillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()
    }
}
