/*
 * View model that holds one add-favourite and one edit-favourite view model. Each is built once by
 * its module factory when this object is constructed. It also offers a helper that maps a currency
 * code to its display symbol.
 */
package com.evdelia.addfavouritecore.addfavouritecore

import com.evdelia.mobiquityfavouritesdk.addfavourite.AddfavouriteModule
import com.evdelia.mobiquityfavouritesdk.addfavourite.AddfavouriteViewModel
import com.evdelia.mobiquityfavouritesdk.editfavourite.EditfavouriteModule
import com.evdelia.mobiquityfavouritesdk.editfavourite.EditfavouriteViewModel
import com.evdelia.mobiquityuilibrary.genericutils.Genericutils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class AddfavouritecoreViewModel : MobiquityBaseViewModel() {

    private val addfavViewModel: AddfavouriteViewModel =
        AddfavouriteModule.createAddfavouriteViewModel()

    val editfavViewModel: EditfavouriteViewModel =
        EditfavouriteModule.createEditfavouriteViewModel()

    fun getAddfavViewModel(): AddfavouriteViewModel {
        return addfavViewModel
    }

    /**
     * Looks up the currency details for the code and returns only their symbol field.
     */
    fun getCurrencyToDisplay(currencyCode: String): String {
        return Genericutils.getCurrencyDetails(currencyCode).currencySymbol
    }

}
