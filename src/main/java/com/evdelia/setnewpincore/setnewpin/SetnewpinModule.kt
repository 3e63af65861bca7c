package com.evdelia.setnewpincore.setnewpin

import com.evdelia.setnewpincore.ForgotpinsetnewpinSDK

object SetnewpinModule {

    // SDK instance used to build the set-new-pin components
    lateinit var setnewpinSDK: ForgotpinsetnewpinSDK

    /*
    * Creates instance of SetnewpinViewModel.
    * @return SetnewpinViewModel
    */
    fun createSetnewpinViewModel(): SetnewpinViewModel {
        // setnewpinSDK must be assigned before this runs, or it throws
        // UninitializedPropertyAccessException. All three objects share that instance.
        val setnewpinSDataSource: SetnewpinDataSource = SetnewpinDataSource(setnewpinSDK)
        val setnewpinNavigator: SetnewpinNavigator = SetnewpinNavigator(setnewpinSDK)
        return SetnewpinViewModel(setnewpinSDK, setnewpinSDataSource, setnewpinNavigator)
    }
}
