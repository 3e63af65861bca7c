/*
 * Callback handed the complete add-favourite response after a successful add.
 */
package com.evdelia.addfavouritecore.addfavouritecore

import com.evdelia.mobiquityfavouritesdk.addfavourite.model.AddfavouriteResponse

interface AddfavouritecoreRrefreshFavCallback {
    fun onAddFavSuccess(response: AddfavouriteResponse)
}
