/*
 * Lets the host app learn how the logout flow ended: success with a UI model, failure with an
 * error model, or a thrown error.
 */
package com.evdelia.logoutselfrmacore.logoutselfrmacore

import com.evdelia.logoutselfrmacore.logoutselfrmacore.model.LogoutselfUIModel
import com.evdelia.logoutselfrmacore.logoutselfrmacore.model.LogoutselfrmacoreErrormodel

interface LogoutselfrmacoreFlowCallBack {
    fun onLogoutselfSuccess(successResponse: LogoutselfUIModel)
    fun onLogoutselfFailed(errormodel: LogoutselfrmacoreErrormodel)
    fun onLogoutThrowable(error: Throwable)

}
