/*
 * Lets the manage-favourites flow ask send money to refresh its favourites list through the
 * dependency's refresh callback.
 */
package com.evdelia.mobiquitysendmoneycore

import com.evdelia.mobiquitymanagefavouritecore.managefavourite.ManagefavouriteFinishCallback

class SendmoneyRouterSetFavDependecyFinishCallback internal constructor() : ManagefavouriteFinishCallback {
    override fun refreshRecentFavourites() {
        SendmoneyRouter.sendmoneyDependency.sendMoneyRefreshCallback.updateFavouritesList()
    }
}
