/*
 * Outcomes a login reports to its host: success or pause with user info and the login result,
 * failure with the error and mobile number, and a forgot-PIN request carrying that number.
 */
package com.evdelia.loginfmacore.login

import com.evdelia.consumerloginrmacore.loginrma.model.LoginrmaErrorUIModel
import com.evdelia.consumerloginrmacore.loginrma.model.LoginrmaSuccessUIModel
import com.evdelia.consumeruserinformacore.userinformacore.model.UserinfoUIModel

interface LoginFlowCallback {
    fun onLoginWithUserInfoSuccess(userinfoUIModel: UserinfoUIModel,
                                   successUIModel: LoginrmaSuccessUIModel)

    fun onLoginWithUserInfoPaused(userinfoUIModel: UserinfoUIModel,
                                  successUIModel: LoginrmaSuccessUIModel)

    fun onLoginFailed(errorUIModel: LoginrmaErrorUIModel, mobileNumber: String)

    fun onForgotPinClicked(mobileNumber: String)

}
