/*
 * Builds an IntrawallettransferViewModel, handing one shared IntrawallettransferSDK to a new data
 * source, a new navigator and the view model itself.
 */
package com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer

import com.evdelia.mobiquityintrawallettransfersdk.IntrawallettransferSDK

object IntrawallettransferModule {

    /**
     * Must be assigned before createIntrawalletTransferViewModel is called, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var intrawallettransferSDK: IntrawallettransferSDK

    /**
     * method that provides the [IntrawallettransferViewModel]
     */
    fun createIntrawalletTransferViewModel():IntrawallettransferViewModel {
        return IntrawallettransferViewModel(
            IntrawallettransferDataSource(intrawallettransferSDK), IntrawallettransferNavigator(intrawallettransferSDK),intrawallettransferSDK
        )
    }
}
