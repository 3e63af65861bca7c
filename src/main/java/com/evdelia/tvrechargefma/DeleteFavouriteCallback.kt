/*
 * Handles the three outcomes of a remove-from-favourites request and reports each one to the
 * favourites callback on TVBillPayRouter's confirmation core SDK. Each handler hides the loader
 * before anything else. Success shows a toast and then calls onRemoveFavSuccess. Failure shows a
 * dialog with the first error message.
 */
package com.evdelia.tvrechargefma

import android.widget.Toast
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteFlowCallBack
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteViewModel
import com.evdelia.mobiquityfavouritesdk.deletefavourite.model.DeletefavouriteResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO

/**
 * callback for the remove from favourites api response
 */
class DeleteFavouriteCallback(private var deleteFavouriteViewModel: DeletefavouriteViewModel) : DeletefavouriteFlowCallBack {
    override fun onDeletefavouriteApiSuccess(deletefavouriteResponse: DeletefavouriteResponse) {
        TVBillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()
        Toast.makeText(CoreSDK.getInstance().context, CoreSDK.getInstance().context.resources.getString(R.string.billpay_success_removefav_toast),Toast.LENGTH_SHORT).show()
        TVBillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.onRemoveFavSuccess()
    }

    override fun onDeletefavouriteApiFailed(deletefavouriteResponse: DeletefavouriteResponse) {
        TVBillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()
        // Reads only the first error entry, so the response must carry at least one entry.
        TVBillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showFailedDialog((deletefavouriteResponse.getErrorCodeDAOList().get(0)as MobiquityErrorCodeDAO).message)
    }

    override fun onDeletefavouriteThrowable(error: Throwable) {
        TVBillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()
        // The retry shows the loader again and repeats the delete on the view model held by this
        // callback.
        TVBillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showErrorView(error) { TVBillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showloader()
            deleteFavouriteViewModel!!.deleteFromFavourite()
        }
    }
}
