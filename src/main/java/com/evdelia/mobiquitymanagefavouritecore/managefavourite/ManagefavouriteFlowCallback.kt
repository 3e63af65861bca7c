/*
 * Host callback that takes an integer position to edit; the dependency stores the implementation.
 */
package com.evdelia.mobiquitymanagefavouritecore.managefavourite

interface ManagefavouriteFlowCallback {
    fun editFavourites(position: Int)
}
