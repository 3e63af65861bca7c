/*
 * Sends uniqueness checks for a mobile number or an email address. Each fetch method first fills
 * the SDK's shared uniqueinfoExtraParam map with the id type, the value and the workspace id. It
 * then passes that same map as query parameters to fetchUniquenessInfo on the uniqueness context
 * path. The map is shared and changed in place, so each call overwrites the three keys from the
 * previous one, and any other entries already in it are sent as well.
 */
package com.evdelia.consumeruserinformacore.uniqueinfo

import com.evdelia.consumeruserinformacore.UserinformacoreSDK
import com.evdelia.consumeruserinformacore.data.UserinformacoreEndpointConstants
import com.evdelia.consumeruserinformacore.data.remote.UserinformacoreApiClient
import com.evdelia.consumeruserinformacore.uniqueinfo.model.UniqueinfoResponse
import io.reactivex.Observable

class UniqueinfoDataSource(private val userinformacoreSDK: UserinformacoreSDK) {

    fun fetchMobileNumberUniqueInfo(mobileNumber: String): Observable<UniqueinfoResponse> {
        return UserinformacoreApiClient.apiClient.fetchUniquenessInfo(UserinformacoreEndpointConstants.fetchUniqueInfoContextPath,
                getMobileNumberRequest(mobileNumber))
    }

    private fun getMobileNumberRequest(mobileNumber: String): HashMap<String, Any> {
        // For example, fetchMobileNumberUniqueInfo("123") leaves uniqueIdType=mobileNumber and
        // uniqunessValue=123 in the map.
        userinformacoreSDK.uniqueinfoExtraParam.put(UserinformacoreEndpointConstants.uniqueIdTypeKey, "mobileNumber")
        userinformacoreSDK.uniqueinfoExtraParam.put(UserinformacoreEndpointConstants.uniqunessValueKey, mobileNumber)
        // The !! throws NullPointerException if the SDK has no workspaceId; this happens
        // synchronously inside the fetch call, before any Observable exists.
        userinformacoreSDK.uniqueinfoExtraParam.put(UserinformacoreEndpointConstants.workspaceIdKey, userinformacoreSDK.workspaceId!!)

        return userinformacoreSDK.uniqueinfoExtraParam
    }

    fun fetchEmailidUniqueInfo(emailId: String): Observable<UniqueinfoResponse> {
        return UserinformacoreApiClient.apiClient.fetchUniquenessInfo(UserinformacoreEndpointConstants.fetchUniqueInfoContextPath,
                getEmailidRequest(emailId))
    }

    private fun getEmailidRequest(emailId: String): HashMap<String, Any> {
        userinformacoreSDK.uniqueinfoExtraParam.put(UserinformacoreEndpointConstants.uniqueIdTypeKey, "emailId")
        userinformacoreSDK.uniqueinfoExtraParam.put(UserinformacoreEndpointConstants.uniqunessValueKey, emailId)
        userinformacoreSDK.uniqueinfoExtraParam.put(UserinformacoreEndpointConstants.workspaceIdKey, userinformacoreSDK.workspaceId!!)

        return userinformacoreSDK.uniqueinfoExtraParam
    }
}
