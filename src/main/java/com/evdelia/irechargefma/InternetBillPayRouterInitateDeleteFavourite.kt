package com.evdelia.irechargefma

import android.widget.Toast

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteFlowCallBack
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteViewModel
import com.evdelia.mobiquityfavouritesdk.deletefavourite.model.DeletefavouriteResponse

/** This class receives call back response from initateDeleteFavourite method */
class InternetBillPayRouterInitateDeleteFavourite(private val deleteFavouriteViewModel: DeletefavouriteViewModel) : DeletefavouriteFlowCallBack {

    /**
     * This method will call if delete favourite api is success
     * @param deletefavouriteResponse [DeletefavouriteResponse]
     */
    override fun onDeletefavouriteApiSuccess(deletefavouriteResponse: DeletefavouriteResponse) {

        // The loader is hidden first on every outcome, before any toast, dialog or error view.
        InternetBillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()
        Toast.makeText(CoreSDK.getInstance().context, CoreSDK.getInstance().context.resources.getString(R.string.billpay_success_removefav_toast), Toast.LENGTH_SHORT).show()
        InternetBillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.onRemoveFavSuccess()

    }

    /**
     * This method will call if delete favourite api is failed
     * @param deletefavouriteResponse [DeletefavouriteResponse]
     */
    override fun onDeletefavouriteApiFailed(deletefavouriteResponse: DeletefavouriteResponse) {

        InternetBillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()
        // Only the first error's message is shown; an empty error list would throw here.
        InternetBillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showFailedDialog(deletefavouriteResponse.errorCodeDAOList[0].message)
    }

    /**
     * This method will call if delete favourite api throws some issue
     * @param error [Throwable]
     */
    override fun onDeletefavouriteThrowable(error: Throwable) {
        InternetBillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()
        // The retry action shows the loader again and repeats the delete request on the view model
        // given to the constructor.
        InternetBillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showErrorView(error,
            {
                InternetBillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showloader()
                deleteFavouriteViewModel.deleteFromFavourite()
            })
    }
}
