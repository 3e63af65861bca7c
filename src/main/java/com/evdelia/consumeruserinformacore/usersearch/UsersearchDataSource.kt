/*
 * Sends the user search request and returns the remote call as an Observable. The request
 * parameters are the SDK's usersearchExtraParam map with "searchValue" added.
 */
package com.evdelia.consumeruserinformacore.usersearch

import com.evdelia.consumeruserinformacore.UserinformacoreSDK
import com.evdelia.consumeruserinformacore.data.UserinformacoreEndpointConstants
import com.evdelia.consumeruserinformacore.data.remote.UserinformacoreApiClient
import com.evdelia.consumeruserinformacore.usersearch.model.UsersearchResponse
import io.reactivex.Observable

class UsersearchDataSource(private val userinformacoreSDK: UserinformacoreSDK) {

    fun fetchUserSearchInfo(searchValue: String): Observable<UsersearchResponse> {
        val remoteData = UserinformacoreApiClient.apiClient
        return remoteData.fetchUserInfoSearch(UserinformacoreEndpointConstants.fetchUserInfoSearchContextPath, getExtraParam(searchValue))
    }

    private fun getExtraParam(searchValue: String): HashMap<String, Any> {
        val param = userinformacoreSDK.usersearchExtraParam as MutableMap<String, Any>
        param.put("searchValue", searchValue)
        return userinformacoreSDK.usersearchExtraParam
    }

}
