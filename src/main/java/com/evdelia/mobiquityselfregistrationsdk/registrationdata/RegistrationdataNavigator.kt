/*
 * Relays each registration data outcome to whatever flow callback the SDK holds, reading it at the
 * moment of each call. When no callback is set, the ?. call skips the event without error.
 */
package com.evdelia.mobiquityselfregistrationsdk.registrationdata

import com.evdelia.mobiquityselfregistrationsdk.SelfregistrationSDK
import com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.RegistrationdataResponse

/**
 * `RegistrationdataNavigator`
 *
 *
 * Forwards Registrationdata events to the SDK's flow callback
 *
 */
class RegistrationdataNavigator (private val selfregistrationSDK: SelfregistrationSDK) {

     fun onRegistrationDataSuccess(response: RegistrationdataResponse) {
        selfregistrationSDK.registrationdataFlowCallBack?.onRegistrationDataSuccess(response)

    }
    /**
     * Failure carries the same response type as success, so the callback has to inspect its
     * contents.
     */
    fun onRegistrationDataFailure(response: RegistrationdataResponse) {
        selfregistrationSDK.registrationdataFlowCallBack?.onRegistrationDataFailure(response)

    }
    fun onRegistrationDataThrowable(throwable: Throwable) {
        selfregistrationSDK.registrationdataFlowCallBack?.onRegistrationDataThrowable(throwable)

    }
}
