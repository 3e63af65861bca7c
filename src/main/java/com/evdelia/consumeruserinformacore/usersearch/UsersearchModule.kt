/*
 * Builds a user search view model and its data source, both sharing userinformacoreSDK, which must
 * be assigned before the first call.
 */
package com.evdelia.consumeruserinformacore.usersearch

import com.evdelia.consumeruserinformacore.UserinformacoreSDK

object UsersearchModule {

     lateinit var userinformacoreSDK: UserinformacoreSDK

    fun createUsersearchViewModel(): UsersearchViewModel {
        val usersearchDataSourceObj = UsersearchDataSource(userinformacoreSDK)
        return UsersearchViewModel(userinformacoreSDK, usersearchDataSourceObj)
    }

}
