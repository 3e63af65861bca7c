/*
 * Declares one callback for each of the three outcomes of a generate-OTP-new call: a success
 * response, a failed response, or a thrown error.
 */
package com.evdelia.otprmacore.generateotpnew

import com.evdelia.otprmacore.generateotpnew.model.GenerateotpnewResponse

interface GenerateotpnewFlowCallBack {
    fun onGenerateOtpNewSuccess(generateotpnewResponse: GenerateotpnewResponse)
    fun onGenerateOtpNewFailed(generateotpnewResponse: GenerateotpnewResponse)
    fun onGenerateOtpNewThrowable(error: Throwable)
}
