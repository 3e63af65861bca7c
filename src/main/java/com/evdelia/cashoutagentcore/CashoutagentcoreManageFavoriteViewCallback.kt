/*
 * Callback a caller implements to open the manage-favourites screen.
 */
package com.evdelia.cashoutagentcore

interface CashoutagentcoreManageFavoriteViewCallback {
    fun goToManageFavorite()
}
