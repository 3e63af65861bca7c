/*
 * Holds the shared SDK, which must be set first; each create call builds a new view model and data
 * source that share it.
 */
package com.evdelia.consumeruserinformacore.userinformacore

import com.evdelia.consumeruserinformacore.UserinformacoreSDK

object UserinformacoreModule {

    lateinit var userinformacoreSDK: UserinformacoreSDK

    fun createUserinformacoreViewModel(): UserinformacoreViewModel {
        return UserinformacoreViewModel(userinformacoreSDK,
            UserinformacoreDataSource(userinformacoreSDK))
    }
}
