/*
 * Opens the shared add-favourite screen in edit mode when a favourite's edit action fires. It
 * builds one dependency object with the edit labels, the reference and service ids, the favourite
 * model, the activity class to show and a callback for the edit result. It then passes that object
 * to the add-favourite router together with the context held by CoreSDK.
 */
package com.evdelia.rechargeother

import android.content.Intent
import com.evdelia.addfavouritecore.AddfavouritecoreDependency
import com.evdelia.addfavouritecore.AddfavouritecoreRouter
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquitymanagefavouritecore.managefavourite.model.ManagefavouriteDetailsModel
import com.evdelia.rechargeother.rechargeother.RechargeotherActivity
import com.evdelia.rechargeother.rechargeother.RechargeotherEditFlowBack

internal class RechargeotherEditFavFlowBack : RechargeotherEditFlowBack {
    override fun onEditFavClick(
      favModel: ManagefavouriteDetailsModel,
      referenceId: String,
      serviceId: String
    ) {

        // Every field is set inside also before init receives the object, so the router gets the
        // configuration already filled in.
        AddfavouritecoreRouter.init(CoreSDK.getInstance().context,AddfavouritecoreDependency().also {
            it.buttonText = CoreSDK.getInstance().context.getString(R.string.favorite_edit_save_text)
            it.toolbarText = CoreSDK.getInstance().context.getString(R.string.favorite_edit_header_text)
            it.referenceId = referenceId
            it.serviceId = serviceId
            it.favmodel = favModel
            it.showClass = RechargeotherActivity::class.java
            it.addfavouriteActivityFlags = Intent.FLAG_ACTIVITY_NEW_TASK
            it.nicknameLength = RechargeotherRouter.rechargeDependency.nickNameLength
            it.isEditFav = true
            it.addfavouritecoreEditcallback = RechargeotherRouterInitiateEditFavoriteOnEditFavClick()
        } )
    }

}
