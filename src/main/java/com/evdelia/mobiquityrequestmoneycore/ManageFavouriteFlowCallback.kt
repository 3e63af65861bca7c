/*
 * Implements the manage-favourite flow callback for this module, receiving edit requests by list
 * position.
 */
package com.evdelia.mobiquityrequestmoneycore

import com.evdelia.mobiquitymanagefavouritecore.managefavourite.ManagefavouriteFlowCallback

class ManageFavouriteFlowCallback: ManagefavouriteFlowCallback {
    override fun editFavourites(position: Int) {
    }
}
