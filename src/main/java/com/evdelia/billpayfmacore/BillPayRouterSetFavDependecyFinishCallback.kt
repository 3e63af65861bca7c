/*
 * Passes the manage-favourites refresh signal on to the home screen's callback, which reloads its
 * favourites list.
 */
package com.evdelia.billpayfmacore

import com.evdelia.mobiquitymanagefavouritecore.managefavourite.ManagefavouriteFinishCallback

class BillPayRouterSetFavDependecyFinishCallback : ManagefavouriteFinishCallback {
    override fun refreshRecentFavourites() {
        BillPayRouter.billPayDependency.billPayHomeRefreshCallback.updateFavouritesList()
    }
}
