/*
 * Receives edit requests from the manage-favourites flow and ignores them, because editFavourites
 * does nothing.
 */
package com.evdelia.mobiquitysendmoneycore

import com.evdelia.mobiquitymanagefavouritecore.managefavourite.ManagefavouriteFlowCallback

class SendmoneyRouterSetFavDependecyFlowCallback internal constructor() : ManagefavouriteFlowCallback {
    override fun editFavourites(position: Int) {
        // no action required
    }
}
