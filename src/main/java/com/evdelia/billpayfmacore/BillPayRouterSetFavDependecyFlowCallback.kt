/*
 * Receives a favourite position to edit; the body ignores it.
 */
package com.evdelia.billpayfmacore

import com.evdelia.mobiquitymanagefavouritecore.managefavourite.ManagefavouriteFlowCallback

class BillPayRouterSetFavDependecyFlowCallback : ManagefavouriteFlowCallback {
    override fun editFavourites(position: Int) {
    }
}
