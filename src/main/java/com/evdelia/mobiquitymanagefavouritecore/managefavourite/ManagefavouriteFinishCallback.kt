/*
 * Implemented by the host; ManagefavouriteActivity calls it on back, before the screen closes.
 */
package com.evdelia.mobiquitymanagefavouritecore.managefavourite

interface ManagefavouriteFinishCallback {
    fun refreshRecentFavourites()
}
