/*
 * Receives a fee request's outcome, with the server response on success or failure.
 */
package com.evdelia.mobiquitygetfees.getfees

import com.evdelia.mobiquitygetfees.getfees.model.GetfeesResponse

interface GetfeesFlowCallBack {

    fun onApiSuccess(getfeesResponse: GetfeesResponse)

    fun onApiFailed(getfeesResponse: GetfeesResponse)
    
}
