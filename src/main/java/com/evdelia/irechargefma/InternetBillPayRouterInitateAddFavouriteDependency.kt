package com.evdelia.irechargefma

import android.widget.Toast

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityfavouritesdk.addfavourite.AddfavouriteFlowCallBack
import com.evdelia.mobiquityfavouritesdk.addfavourite.AddfavouriteViewModel
import com.evdelia.mobiquityfavouritesdk.addfavourite.model.AddfavouriteResponse

/** This class receives call back response from initateAddFavouriteDependency method */
class InternetBillPayRouterInitateAddFavouriteDependency(private val addFavouriteViewModel: AddfavouriteViewModel) : AddfavouriteFlowCallBack {

    /**
     * This method will call if add favourite api is success
     * @param addfavouriteResponse [AddfavouriteResponse]
     */
    override fun onAddfavouriteApiSuccess(addfavouriteResponse: AddfavouriteResponse) {

        // The loader is hidden first on every outcome, before any toast, dialog or error view.
        InternetBillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()
        // The id from the response replaces any earlier value held on the router.
        InternetBillPayRouter.favouriteId = addfavouriteResponse.favoriteId
        Toast.makeText(CoreSDK.getInstance().context, CoreSDK.getInstance().context.resources.getString(R.string.billpay_success_addfav_toast), Toast.LENGTH_SHORT).show()
        InternetBillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.onAddFavSuccess()

    }

    /**
     * This method will call if add favourite api is failed
     * @param addfavouriteResponse [AddfavouriteResponse]
     */
    override fun onAddfavouriteApiFailed(addfavouriteResponse: AddfavouriteResponse) {

        InternetBillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()
        // Only the first error's message is shown; an empty error list would throw here.
        InternetBillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showFailedDialog(addfavouriteResponse.errorCodeDAOList[0].message)
    }

    /**
     * This method will call if add favourite api throws some issue
     * @param error [Throwable]
     */
    override fun onAddfavouriteThrowable(error: Throwable) {

        InternetBillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()
        // The retry action shows the loader again and repeats the add request on the view model
        // given to the constructor.
        InternetBillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showErrorView(error,
            {
                InternetBillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showloader()
                addFavouriteViewModel.addToFavourite()
            })
    }
}
