/*
 * The host app implements this to learn how the security-initiate call ended: with a success
 * model, a failure model, or a thrown error.
 */
package com.evdelia.setnewpincore.securityinitiate

import com.evdelia.setnewpincore.securityinitiate.model.SecurityinitiateErrorUiModel
import com.evdelia.setnewpincore.securityinitiate.model.SecurityinitiateSuccessUiModel

interface SecurityinitiateFlowCallBack {
    fun onSecurityInitiateApiSuccess(securityinitiateSuccessUiModel: SecurityinitiateSuccessUiModel)
    fun onSecurityInitiateApiFailed(securityinitiateErrorUiModel: SecurityinitiateErrorUiModel)
    fun onSecurityInitiateThrowable(error: Throwable)
}
