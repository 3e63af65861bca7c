/*
 * Issues the service-privileges request through the shared API client, passing the fixed context
 * path and the SDK's extra parameter. That parameter is read on each call, so later changes to it
 * apply to the next request. Callers get the result only as an Observable.
 */
package com.evdelia.consumerloginrmacore.serviceprivileges

import com.evdelia.consumerloginrmacore.ConsumerloginrmacoreSDK
import com.evdelia.consumerloginrmacore.data.ConsumerloginrmacoreEndpointConstants
import com.evdelia.consumerloginrmacore.data.remote.ConsumerloginrmacoreApiClient
import com.evdelia.consumerloginrmacore.serviceprivileges.model.ServiceprivilegesResponse
import io.reactivex.Observable

class ServiceprivilegesDataSource(private val loginrmaSDK: ConsumerloginrmacoreSDK) {

    fun getServicePrivileges(): Observable<ServiceprivilegesResponse> {
        return ConsumerloginrmacoreApiClient.apiClient
            .getServicePrivileges(
                ConsumerloginrmacoreEndpointConstants.servicePrivilegesContextPath,
                loginrmaSDK.servicePrivilegesExtraParam
            )
    }
}
