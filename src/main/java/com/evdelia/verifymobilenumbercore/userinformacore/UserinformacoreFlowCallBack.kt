/*
 * Declares the three outcomes of a user info fetch: a success response, a failed response, or a
 * thrown error.
 */
package com.evdelia.verifymobilenumbercore.userinformacore

import com.evdelia.verifymobilenumbercore.userinformacore.model.UserinformacoreResponse

interface UserinformacoreFlowCallBack {
    fun onFetchUserinfoSuccess(userinfoResponse: UserinformacoreResponse)
    fun onFetchUserinfoFailed(userinfoResponse: UserinformacoreResponse)
    fun onFetchUserinfoThrowable(error: Throwable)
}
