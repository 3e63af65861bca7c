/*
 * Links the electricity flow to its SDK: an SDK entry point stores itself in getbillersSDK, and
 * each view model creation wires a new data source and navigator to that stored instance.
 */
package com.evdelia.mobiquity.getbillersrma.getelectricitybillers

import android.annotation.SuppressLint

import com.evdelia.mobiquity.getbillersrma.getbillersSDK

@SuppressLint("StaticFieldLeak")
object GetelectricitybillersModule {

   /**
    * This must be set by init or initWithoutLaunching before use; reading it earlier throws,
    * because it is lateinit.
    */
   lateinit var getbillersSDK: getbillersSDK
    /**
     * Creates [GetelectricitybillersViewModel] for [GetelectricitybillersFragment]
     */
    fun creategetelectricitybillersViewModel(): GetelectricitybillersViewModel {

        val source = GetelectricitybillersDataSource(getbillersSDK)
        val navigator = GetelectricitybillersNavigator(getbillersSDK)
        return GetelectricitybillersViewModel(getbillersSDK, source, navigator)
    }

}
