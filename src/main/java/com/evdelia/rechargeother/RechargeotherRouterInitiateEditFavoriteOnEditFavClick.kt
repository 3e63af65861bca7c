/*
 * Passes the edited nickname on to the edit flow callback so that it can refresh the favourites
 * list being edited.
 */
package com.evdelia.rechargeother

import com.evdelia.addfavouritecore.addfavouritecore.AddfavouritecoreEditcallback

class RechargeotherRouterInitiateEditFavoriteOnEditFavClick internal constructor() :
    AddfavouritecoreEditcallback {

    override fun onEditFavoritesSuccess(nickName: String) {
        RechargeotherRouter.rechargeDependency.rechargeotherEditFlowCallback.refreshEditFavList(
            nickName
        )
    }

}
