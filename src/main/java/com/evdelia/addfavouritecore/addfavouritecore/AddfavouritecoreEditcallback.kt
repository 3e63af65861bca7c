/*
 * Callback told when editing a favourite succeeds, receiving its nickname.
 */
package com.evdelia.addfavouritecore.addfavouritecore

interface AddfavouritecoreEditcallback {

    fun onEditFavoritesSuccess(nickName: String)

}
