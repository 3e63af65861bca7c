/*
 * Builds a GetfeesViewModel whose data source and navigator share one GetfeesSDK; getfeesSDK must
 * be assigned before createGetfeesViewModel, or the lateinit read throws.
 */
package com.evdelia.mobiquitygetfees.getfees

import com.evdelia.mobiquitygetfees.GetfeesSDK

object GetfeesModule {
    lateinit var getfeesSDK: GetfeesSDK

    /**
     * To create GetFees ViewModel
     *
     * @return ViewModel for Getfees operation
     */
    fun createGetfeesViewModel(): GetfeesViewModel {
        val getfeesDataSource = GetfeesDataSource(getfeesSDK)
        val getfeesNavigator = GetfeesNavigator(getfeesSDK)
        return GetfeesViewModel(getfeesSDK, getfeesDataSource, getfeesNavigator)
    }
}
