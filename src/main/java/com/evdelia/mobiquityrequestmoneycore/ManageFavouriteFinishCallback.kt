/*
 * Forwards the manage favourite module's refresh request to the host's refresh callback, so the
 * favourites list is reloaded.
 */
package com.evdelia.mobiquityrequestmoneycore

import com.evdelia.mobiquitymanagefavouritecore.managefavourite.ManagefavouriteFinishCallback

class ManageFavouriteFinishCallback : ManagefavouriteFinishCallback {
    override fun refreshRecentFavourites() {
        RequestmoneycoreRouter.requestmoneycoreDependency.requestmoneycoreRefreshCallback.updateFavouritesList()
    }
}
