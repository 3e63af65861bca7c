/*
 * Forwards a manage-favourites refresh request to the pay-merchant dependency, which updates its
 * favourites list.
 */
package com.evdelia.paymerchantfmacore

import com.evdelia.mobiquitymanagefavouritecore.managefavourite.ManagefavouriteFinishCallback

class PaymerchantRouterSetFavDependecyFinishCallback :  ManagefavouriteFinishCallback {
    override fun refreshRecentFavourites() {
        PaymerchantRouter.paymerchantDependency.paymerchantRefreshCallback.updateFavouritesList()
    }
}
