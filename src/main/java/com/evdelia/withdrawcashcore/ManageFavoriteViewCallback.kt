package com.evdelia.withdrawcashcore

/**
 * This is an interface used to carry additional events to cashoutagentcore.
 */
interface ManageFavoriteViewCallback {
    /**
     * Navigates to manage favorite
     */
    fun goToManageFavorite()
}
