/*
 * Reports login outcomes to the host app. For each result it handles, LoginrmaViewModel calls
 * exactly one of these: success, first-time login, failure, or a throwable that is not an API
 * error response.
 */
package com.evdelia.consumerloginrmacore.loginrma

import com.evdelia.consumerloginrmacore.loginrma.model.LoginrmaErrorUIModel
import com.evdelia.consumerloginrmacore.loginrma.model.LoginrmaSuccessUIModel

interface LoginrmaFlowCallBack {
    public abstract fun onLoginSuccess(successUIModel: LoginrmaSuccessUIModel)
    public abstract fun firstTimeLoginFlow(errorUIModel: LoginrmaErrorUIModel)
    public abstract fun onLoginFailed(errorUIModel: LoginrmaErrorUIModel)
    public abstract fun onLoginThrowable(error: Throwable)
}
