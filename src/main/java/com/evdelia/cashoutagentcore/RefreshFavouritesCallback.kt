/*
 * When the manage-favourites flow asks for recent favourites to be refreshed, hands the request to
 * the host's cashoutAgentRefreshCallback.
 */
package com.evdelia.cashoutagentcore

import com.evdelia.mobiquitymanagefavouritecore.managefavourite.ManagefavouriteFinishCallback

class RefreshFavouritesCallback : ManagefavouriteFinishCallback {

    override fun refreshRecentFavourites() {
            CashoutagentcoreRouter.coutagentcoreDependency.cashoutAgentRefreshCallback.updateFavouritesList()
    }
}
