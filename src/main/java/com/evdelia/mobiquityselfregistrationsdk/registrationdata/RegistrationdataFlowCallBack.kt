package com.evdelia.mobiquityselfregistrationsdk.registrationdata

import com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.RegistrationdataResponse

/**
 * `RegistrationdataFlowCallBack`
 *
 *
 * Observer callback of Registrationdata
 *
 */
public interface RegistrationdataFlowCallBack {

    /**
     *
     * onRegistrationDataSuccess Observer callback for onRegistrationDataSuccess event of the Registrationdata flow
     *
     * @param response  response
     */
    fun onRegistrationDataSuccess(response: RegistrationdataResponse)

    /**
     *
     * onRegistrationDataFailure  Observer callback for onRegistrationDataFailure event of the Registrationdata flow
     *
     * @param response  response
     */
    fun onRegistrationDataFailure(response: RegistrationdataResponse)

    /**
     *
     * onRegistrationDataThrowable Observer callback for onRegistrationDataThrowable event of the Registrationdata flow
     *
     * @param error  error
     */
    fun onRegistrationDataThrowable(error: Throwable)

}
