/*
 * Receives a list position for editing a favourite and does nothing with it.
 */
package com.evdelia.cashoutagentcore

import com.evdelia.mobiquitymanagefavouritecore.managefavourite.ManagefavouriteFlowCallback

class EditFavouritesCallback : ManagefavouriteFlowCallback {
    override fun editFavourites(position: Int) {

    }
}
