/*
 * Callback notified with a message once adding a favourite succeeds.
 */
package com.evdelia.addfavouritecore.addfavouritecore

interface AddfavouritecoreFlowcallback {

    fun  onAddFavoritesSuccess(message: String)
}
