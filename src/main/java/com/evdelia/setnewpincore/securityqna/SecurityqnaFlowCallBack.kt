/*
 * Declares the three outcomes of the security question call: success with a success model, failure
 * with an error model, or a thrown error.
 */
package com.evdelia.setnewpincore.securityqna

import com.evdelia.setnewpincore.securityqna.model.SecurityqnaErrorUiModel
import com.evdelia.setnewpincore.securityqna.model.SecurityqnaSuccessUiModel

interface SecurityqnaFlowCallBack {
    fun onSecurityQnaApiSuccess(securityqnaSuccessUiModel: SecurityqnaSuccessUiModel)
    fun onSecurityQnaThrowable(error: Throwable)
    fun onSecurityQnaApiFailed(securityqnaErrorUiModel: SecurityqnaErrorUiModel)
}
