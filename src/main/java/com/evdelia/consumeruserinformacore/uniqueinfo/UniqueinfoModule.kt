/*
 * Builds UniqueinfoViewModel from one shared SDK instance, which callers must assign before
 * calling createUniqueinfoViewModel.
 */
package com.evdelia.consumeruserinformacore.uniqueinfo

import com.evdelia.consumeruserinformacore.UserinformacoreSDK

object UniqueinfoModule {

    lateinit var userinformacoreSDK: UserinformacoreSDK

    fun createUniqueinfoViewModel(): UniqueinfoViewModel {
        return UniqueinfoViewModel(
            userinformacoreSDK, UniqueinfoDataSource(userinformacoreSDK)
        )
    }
}
