/*
 * Builds the profile picture view model and its data source from one shared SDK.
 * userinformacoreSDK must be assigned before createUpdateProfilePicViewModel is called.
 */
package com.evdelia.consumeruserinformacore.updateprofilepic

import com.evdelia.consumeruserinformacore.UserinformacoreSDK

object UpdateprofilepicModule {
    lateinit var userinformacoreSDK: UserinformacoreSDK
    fun createUpdateProfilePicViewModel(): UpdateProfilePicViewModel {
        val updateProfilePicDataSource = UpdateprofilepicDataSource(userinformacoreSDK)
        return UpdateProfilePicViewModel(userinformacoreSDK, updateProfilePicDataSource)

    }

}
