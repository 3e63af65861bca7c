/*
 * Fetches user info for a mobile number through the API client, using a fixed context path and a
 * parameter map built from the SDK settings plus the number.
 */
package com.evdelia.consumeruserinformacore.userinformacore

import com.evdelia.consumeruserinformacore.UserinformacoreSDK
import com.evdelia.consumeruserinformacore.data.UserinformacoreEndpointConstants
import com.evdelia.consumeruserinformacore.data.remote.UserinformacoreApiClient
import com.evdelia.consumeruserinformacore.userinformacore.model.UserinformacoreResponse
import io.reactivex.Observable

class UserinformacoreDataSource(private val userinformacoreSDK: UserinformacoreSDK) {

     fun fetchUserInfo(msisdn:String): Observable<UserinformacoreResponse> = UserinformacoreApiClient.apiClient.fetchUserInfo(UserinformacoreEndpointConstants.fetchUserInfoContextPath, getExtraParam(msisdn))

    /**
     * Puts identifierType, the msisdn as identifierValue, and workspaceId into the map read from
     * userinformacoreExtraParam, then returns that property. The !! throws NullPointerException if
     * workspaceId is null, so workspaceId must be set before fetching.
     */
    private fun getExtraParam(msisdn: String): HashMap<String, Any> {
        var params = userinformacoreSDK.userinformacoreExtraParam
        params["identifierType"] = userinformacoreSDK.identifierType
        params["identifierValue"] = msisdn
        val workspaceId = userinformacoreSDK.workspaceId
        params["workspaceId"] = workspaceId!!
        return userinformacoreSDK.userinformacoreExtraParam
    }
}
