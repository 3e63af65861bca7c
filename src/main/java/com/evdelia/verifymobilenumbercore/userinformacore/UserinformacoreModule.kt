/*
 * Builds the user info view model. userinformacoreSDK must be set first, and each call creates a
 * new data source and view model that share that SDK.
 */
package com.evdelia.verifymobilenumbercore.userinformacore

import com.evdelia.verifymobilenumbercore.ForgotpinverifymobilenumbercoreSDK

object UserinformacoreModule {

    lateinit var userinformacoreSDK: ForgotpinverifymobilenumbercoreSDK

    fun createUserinformacoreViewModel(): UserinformacoreViewModel {
        val userinformacoreDataSource = UserinformacoreDataSource(userinformacoreSDK)
        return UserinformacoreViewModel(userinformacoreSDK,userinformacoreDataSource)
    }

}
