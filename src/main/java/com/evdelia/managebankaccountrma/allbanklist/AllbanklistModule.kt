/*
 * Builds an AllbanklistViewModel whose data source and navigator share the single SDK object
 * stored here. Assign that object before calling createAllbanklistViewModel, because reading an
 * unset lateinit property throws.
 */
package com.evdelia.managebankaccountrma.allbanklist

import com.evdelia.managebankaccountrma.ManagebankaccountSDK

object AllbanklistModule {
    lateinit var managebankaccountSDK: ManagebankaccountSDK
    fun createAllbanklistViewModel(): AllbanklistViewModel {
        val allbanklistDataSource = AllbanklistDataSource(managebankaccountSDK)
        val allbanklistNavigator = AllbanklistNavigator(managebankaccountSDK)
        return AllbanklistViewModel(managebankaccountSDK, allbanklistDataSource, allbanklistNavigator)
    }
}
