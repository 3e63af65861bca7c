/*
 * Holds a delete-favourite view model made by DeletefavouriteModule, whose streams and delete call
 * the managing fragment uses.
 */
package com.evdelia.mobiquitymanagefavouritecore.managefavourite

import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteModule
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class ManagefavouriteViewModel : MobiquityBaseViewModel() {
    val deleteFavourite: DeletefavouriteViewModel = DeletefavouriteModule.createDeletefavouriteViewModel()
}
