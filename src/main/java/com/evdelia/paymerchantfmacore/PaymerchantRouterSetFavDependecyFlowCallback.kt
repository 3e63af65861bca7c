/*
 * Implements the manage-favourites flow callback; editing at any position does nothing.
 */
package com.evdelia.paymerchantfmacore

import com.evdelia.mobiquitymanagefavouritecore.managefavourite.ManagefavouriteFlowCallback

class PaymerchantRouterSetFavDependecyFlowCallback : ManagefavouriteFlowCallback {
    override fun editFavourites(position: Int) {
    }
}
