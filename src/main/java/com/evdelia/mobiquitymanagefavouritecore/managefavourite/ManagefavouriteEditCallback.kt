/*
 * Implemented by the host to receive a ManagefavouriteModel to edit; the dependency stores the
 * implementation.
 */
package com.evdelia.mobiquitymanagefavouritecore.managefavourite

import com.evdelia.mobiquitymanagefavouritecore.managefavourite.model.ManagefavouriteModel

interface ManagefavouriteEditCallback {
    fun editFavourites(managefavouriteModel: ManagefavouriteModel)
}
