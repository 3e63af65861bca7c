package com.evdelia.loginfmacore.login.model

import com.evdelia.consumerloginrmacore.loginrma.model.LoginrmaResponse
import com.evdelia.consumeruserinformacore.userinformacore.model.UserinformacoreResponse

/**
 * This class is a model to pass and/or send login success messages.
 */

class LoginSuccessModel {
    /**
     * Both properties are lateinit, so reading either one before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loginrmaResponse: LoginrmaResponse
    lateinit var userinformacoreResponse: UserinformacoreResponse
}
