/*
 * One callback taking a favourite's details model plus reference and service id strings.
 */
package com.evdelia.rechargeother.rechargeother

import com.evdelia.mobiquitymanagefavouritecore.managefavourite.model.ManagefavouriteDetailsModel

interface RechargeotherEditFlowBack {
    fun onEditFavClick(
        favModel: ManagefavouriteDetailsModel,
        referenceId: String,
        serviceId: String
    )
}
