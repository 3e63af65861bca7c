/*
 * Answers the add and remove favourite buttons on the transaction status screen. Removing hands
 * the delete view model to RechargeotherRouter.initateDeleteFavourite, shows the loader and starts
 * the delete. Adding builds an AddfavouritecoreDependency and a ManagefavouriteDetailsModel from
 * the shared rechargeUiModel, the wallet details and the signed-in user. It then sets operator,
 * currency, product, user and service values on the shared favouriteoperationSDK and launches the
 * add-favourite flow. When that flow succeeds, its callback stores the new favourite's id in
 * rechargeUiModel.
 */
package com.evdelia.rechargeother

import android.content.Context
import android.content.Intent
import android.widget.Toast

import com.evdelia.addfavouritecore.AddfavouritecoreDependency
import com.evdelia.addfavouritecore.AddfavouritecoreRouter
import com.evdelia.addfavouritecore.addfavouritecore.AddfavouritecoreRrefreshFavCallback
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteViewModel
import com.evdelia.mobiquitymanagefavouritecore.managefavourite.model.ManagefavouriteDetailsModel
import com.evdelia.mobiquityfavouritesdk.addfavourite.model.AddfavouriteResponse
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.rechargeother.rechargeotherdata.RechargeotherdataManager
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusFavouritesCallback

class RechargeotherRouterFavouriteAddDeleteInit(
    private val deleteFavouriteViewModel: DeletefavouriteViewModel,
    private val transactioId: String,
    private val context : Context
) : TransactionstatusFavouritesCallback {

    /**
     * The delete is started only after initateDeleteFavourite has run with the same view model and
     * the loader is showing.
     */
    override fun onRemoveFavClicked() {
        RechargeotherRouter.initateDeleteFavourite(deleteFavouriteViewModel)
        RechargeotherRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showloader()
        deleteFavouriteViewModel.deleteFromFavourite()
    }

    override fun onAddFavClicked() {
        val dependancy = AddfavouritecoreDependency()
        dependancy.buttonText =
            CoreSDK.getInstance().context.resources.getString(R.string.rechargeothers_add_text)
        dependancy.toolbarText =
            CoreSDK.getInstance().context.resources.getString(R.string.rechargeothers_addfav_text)
        val addfavmodel = ManagefavouriteDetailsModel()
        // The first description is left empty. The mobile number goes in the second line in a
        // medium font, followed by operator name and amount.
        addfavmodel.setDescription1("")
        addfavmodel.setDescription2(RechargeotherdataManager.rechargeUiModel.mobileNumber)
        addfavmodel.description2MediumFont = true
        addfavmodel.description3 = RechargeotherdataManager.rechargeUiModel.operatorName
        addfavmodel.description4 = RechargeotherdataManager.rechargeUiModel.amount
        addfavmodel.favIcon = RechargeotherdataManager.rechargeUiModel.operatorImage
        addfavmodel.setUserId(PlatformDataManager.getMoneyUserInfo().userID)
        dependancy.referenceId = transactioId
        dependancy.serviceId = RechargeotherRouter.rechargeDependency.favouriteServiceCode
        dependancy.favmodel = addfavmodel
        // Android needs FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that is
        // not an Activity.
        dependancy.addfavouriteActivityFlags = Intent.FLAG_ACTIVITY_NEW_TASK
        dependancy.nicknameLength = RechargeotherRouter.rechargeDependency.nickNameLength
        dependancy.isEditFav = false
        // These fields live on the shared favouriteoperationSDK, not on the dependency. They must
        // be set before AddfavouritecoreRouter.init, or the flow would see values left over from
        // an earlier call.
        AddfavouritecoreRouter.favouriteoperationSDK.operatorId =
            RechargeotherdataManager.rechargeUiModel.operatorCode
        AddfavouritecoreRouter.favouriteoperationSDK.operatorImageUrl =
            RechargeotherdataManager.rechargeUiModel.operatorImage
        AddfavouritecoreRouter.favouriteoperationSDK.operatorName =
            RechargeotherdataManager.rechargeUiModel.operatorName
        AddfavouritecoreRouter.favouriteoperationSDK.setAddFavouriteCurrencyCode(
            RechargeotherRouter.walletDetails.walletCurrencyCode)
        AddfavouritecoreRouter.favouriteoperationSDK.setAddFavouriteProductId(
            RechargeotherRouter.walletDetails.walletTypeId)
        AddfavouritecoreRouter.favouriteoperationSDK.setAddFavouriteUserId(
            PlatformDataManager.getMoneyUserInfo().userID)
        AddfavouritecoreRouter.favouriteoperationSDK.setAddFavouiteServiceId(
            RechargeotherRouter.rechargeDependency.favouriteServiceCode)
        dependancy.addfavouritecoreRrefreshFavCallback =
            object : AddfavouritecoreRrefreshFavCallback {
                override fun onAddFavSuccess(response: AddfavouriteResponse) {
                    // The returned favourite id and the favourited flag are kept in the shared
                    // model so that later favourite actions on this transaction can use them.
                    RechargeotherdataManager.rechargeUiModel.favouriteId = response.favoriteId
                    RechargeotherdataManager.rechargeUiModel.isFavorited = true
                    RechargeotherRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.onAddFavSuccess()
                    Toast.makeText(
                        CoreSDK.getInstance().context, CoreSDK.getInstance().context.resources.getString(
                            R.string.rechargeothers_success_addfav_toast), Toast.LENGTH_SHORT).show()
                }
            }
        // Launches the flow with a dependency marked as a new favourite, since isEditFav is false.
        AddfavouritecoreRouter.init(context, dependancy)
    }

}
