package com.evdelia.otprmacore.generateotpnew

import com.evdelia.coresdk.CoreSDK
import com.evdelia.otprmacore.OtprmacoreSDK
import com.evdelia.otprmacore.data.OtprmacoreEndpointConstants
import com.evdelia.otprmacore.data.remote.OtprmacoreApiClient
import com.evdelia.otprmacore.generateotpnew.model.GenerateotpnewRequest
import com.evdelia.otprmacore.generateotpnew.model.GenerateotpnewResponse
import com.evdelia.platformsdk.data.PlatformDataManager
import io.reactivex.Observable

/**
 * GenerateotpnewDataSource calls the REST Api calls in android
 *
 * @param [otprmaSDK] GenerateotpSdk need this object to get data which is passed by user
 *
 * @see [GenerateotpnewRequest]
 * @see [GenerateotpnewResponse]
 * @see [OtprmacoreApiClient]
 *
 */
class GenerateotpnewDataSource (private val otprmaSDK: OtprmacoreSDK) {

    /**
     * callGenerateOtpNew is used to make the GenerateOtpNew REST API call
     *
     * @param [inputValue] String is used to give the mobile number or email as input from user
     *
     * @return Observable of type generateotpnewResponse after the calling the generateOtpNew call
     *
     * @see [GenerateotpnewRequest]
     * @see [GenerateotpnewResponse]
     * @see [OtprmacoreApiClient.getApiClient]
     * @see [OtprmacoreEndpointConstants.generateOtpNewContextPath]
     */
    fun callGenerateOtpNew(inputValue: String): Observable<GenerateotpnewResponse> {
        // A new request is built on every call, so no state carries over between calls.
        val generateotpnewRequest = GenerateotpnewRequest()
        generateotpnewRequest.language = PlatformDataManager.getMoneyUserInfo().language1
        // The input is sent exactly as given. It is neither trimmed nor checked here.
        generateotpnewRequest.identifierValue = inputValue
        generateotpnewRequest.workspaceId = CoreSDK.getInstance().workspaceId
        // The flag sets identifier type and service code together, and the two must stay paired.
        // For example, email gives "EMAIL" with "EmailVerifyCode", and otherwise "MSISDN" with
        // "MobileVerifyCode".
        if (otprmaSDK.generateOtpThroughEmail) {
            generateotpnewRequest.identifierType = "EMAIL"
            generateotpnewRequest.otpServiceCode = "EmailVerifyCode"
        } else {
            generateotpnewRequest.identifierType = "MSISDN"
            generateotpnewRequest.otpServiceCode = "MobileVerifyCode"
        }
        // Nothing is sent at this point. The request runs when a caller subscribes to the returned
        // Observable.
        return OtprmacoreApiClient.getApiClient().selfRegGenerateOtpRequest(
            OtprmacoreEndpointConstants.generateOtpNewContextPath,
            generateotpnewRequest
        )
    }
}
