package com.evdelia.managebankaccountrma.removebank

import com.evdelia.managebankaccountrma.ManagebankaccountSDK

/**
 * @description removebank activity dependency injection module.
 */
object RemovebankModule {

    /**
     * Must be assigned before any RemovebankFragment is constructed, because the fragment calls
     * createRemovebankViewModel at that point; otherwise access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var managebankaccountSDK: ManagebankaccountSDK

    /**
     * @description creates the [RemovebankViewModel] with its data source and navigator.
     */
    fun createRemovebankViewModel(): RemovebankViewModel{
        // The same SDK instance is shared by the data source, the navigator and the view model.
        val removebankDataSource = RemovebankDataSource(managebankaccountSDK)
        val removebankNavigator = RemovebankNavigator(managebankaccountSDK)
        return RemovebankViewModel(managebankaccountSDK, removebankDataSource, removebankNavigator)
    }

}
