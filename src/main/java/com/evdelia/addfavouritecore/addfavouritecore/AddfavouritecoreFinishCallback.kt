/*
 * Callback through which the add-favourite flow asks its host activity to close.
 */
package com.evdelia.addfavouritecore.addfavouritecore

interface AddfavouritecoreFinishCallback {
    fun finishActivity()
}
