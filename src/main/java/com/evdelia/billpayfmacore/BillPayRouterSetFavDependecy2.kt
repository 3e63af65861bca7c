package com.evdelia.billpayfmacore

import com.evdelia.mobiquitymanagefavouritecore.managefavourite.ManagefavouriteFlowCallback

/**
 * Manage-favourite callback; editing the favourite at a position takes no action.
 */
class BillPayRouterSetFavDependecy2 : ManagefavouriteFlowCallback {
    override fun editFavourites(position: Int) {
    }
}
