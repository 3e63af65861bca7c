/*
 * Forwards each club listing outcome to the SDK's flow callback, with one method per outcome. Each
 * method throws if clublistingFlowCallBack was never set, because that field is lateinit.
 */
package com.evdelia.clublisting.clublisting

import com.evdelia.clublisting.ClublistingSDK
import com.evdelia.clublisting.clublisting.models.ServiceResponse

class ClublistingNavigator(private val clublistingSDK: ClublistingSDK) {
    fun listSuccess(response : ServiceResponse){
        clublistingSDK.clublistingFlowCallBack.onSuccess(response)
    }

    fun listError(throwable : Throwable){
        clublistingSDK.clublistingFlowCallBack.onError(throwable)
    }

    fun listFailure(response: ServiceResponse){
        clublistingSDK.clublistingFlowCallBack.onFailure(response)
    }

}
