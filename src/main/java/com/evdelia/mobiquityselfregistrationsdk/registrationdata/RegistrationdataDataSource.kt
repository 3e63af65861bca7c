/*
 * Requests registration data from the fixed registration data endpoint through the shared API
 * client and returns that Observable unchanged. Threading and error handling are left to the
 * subscriber.
 */
package com.evdelia.mobiquityselfregistrationsdk.registrationdata

import com.evdelia.mobiquityselfregistrationsdk.SelfregistrationSDK
import com.evdelia.mobiquityselfregistrationsdk.data.SelfregistrationEndpointConstants
import com.evdelia.mobiquityselfregistrationsdk.data.remote.SelfregistrationApiClient
import com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.RegistrationdataResponse
import io.reactivex.Observable

public class RegistrationdataDataSource(private val selfregistrationSDK: SelfregistrationSDK)  {

    fun getRegistrationData(): Observable<RegistrationdataResponse> {
        // The client is looked up on each call rather than kept in a field.
        return SelfregistrationApiClient.getApiClient().getRegistrationData(SelfregistrationEndpointConstants.REGISTRATION_DATA_ENDPOINT)
    }

}
