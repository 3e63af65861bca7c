/*
 * Receives the club listing outcome: a successful response, a failed response, or a thrown error.
 */
package com.evdelia.clublisting.clublisting

import com.evdelia.clublisting.clublisting.models.ServiceResponse

interface ClublistingFlowCallBack {
    fun onSuccess(serviceResponse : ServiceResponse)
    fun onError(throwable: Throwable)
    fun onFailure(serviceResponse: ServiceResponse)
}
