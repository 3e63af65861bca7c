/*
 * Callback contract for a change-PIN attempt: success and failure each deliver the response, while
 * a thrown error arrives separately.
 */
package com.evdelia.consumerpinmanagementrmacore.changepinrma

import com.evdelia.consumerpinmanagementrmacore.changepinrma.model.ChangepinrmaResponse

interface ChangepinrmaFlowCallBack {
    fun onChangepinSuccess(userinfoResponse: ChangepinrmaResponse)
    fun onChangepinFailed(userinfoResponse: ChangepinrmaResponse)
    fun onChangepinThrowable(error: Throwable)
}
