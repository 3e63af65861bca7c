/*
 * Factory that builds a new PendingdetailsViewModel on each call.
 */
package com.evdelia.pendingtransactionfma.pendingdetails

object PendingdetailsModule {

    fun createPendingtransactiondetailsViewModel():PendingdetailsViewModel{
        return PendingdetailsViewModel()
    }
}
