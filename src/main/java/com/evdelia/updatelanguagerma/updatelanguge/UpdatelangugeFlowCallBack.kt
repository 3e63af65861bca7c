/*
 * Defines the hooks the host app implements to hear about the update-language call: when it is
 * made, when it fails, and when it succeeds with an extra string.
 */
package com.evdelia.updatelanguagerma.updatelanguge

import com.evdelia.updatelanguagerma.updatelanguge.model.UpdatelangugeResponse

interface UpdatelangugeFlowCallBack {
        /**
         * update language API called
         */
        fun onApiCalled()

    fun onApiFailed(updatelangugeUserResponse: UpdatelangugeResponse)

    fun onApiSuccess(updatelangugeUserResponse: UpdatelangugeResponse,token:String)
}
