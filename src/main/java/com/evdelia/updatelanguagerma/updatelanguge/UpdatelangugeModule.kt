/*
 * Wires the update-language view model by hand, giving its data source and navigator the same SDK
 * stored in updatelanguageSDK. That field must be assigned before createLoginViewModel runs.
 */
package com.evdelia.updatelanguagerma.updatelanguge

import com.evdelia.updatelanguagerma.UpdatelanguagermaSDK

object UpdatelangugeModule {

    lateinit var updatelanguageSDK: UpdatelanguagermaSDK
    /**
     * factory method for ViewModel
     */
    fun createLoginViewModel():  UpdatelangugeViewModel {
        val updatelangugeDataSource =  UpdatelangugeDataSource(updatelanguageSDK)

        val navigator =  UpdatelangugeNavigator(updatelanguageSDK)


        return  UpdatelangugeViewModel(updatelanguageSDK,updatelangugeDataSource, navigator)
    }
}
