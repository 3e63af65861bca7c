/*
 * Builds the generate-OTP request from values stored on the SDK at the moment of the call and
 * passes it to the API client, returning the client's Observable unchanged. The SDK fields must
 * therefore be filled in before this is called.
 */
package com.evdelia.otprmacore.generateotprma

import com.evdelia.otprmacore.OtprmacoreSDK
import com.evdelia.otprmacore.data.OtprmacoreEndpointConstants
import com.evdelia.otprmacore.data.remote.OtprmacoreApiClient
import com.evdelia.otprmacore.generateotprma.model.GenerateotprmaAdditonalPayload
import com.evdelia.otprmacore.generateotprma.model.GenerateotprmaRequest
import com.evdelia.otprmacore.generateotprma.model.GenerateotprmaResponse
import com.evdelia.otprmacore.generateotprma.model.GenerateotprmaTransactorDetails
import com.evdelia.platformsdk.data.PlatformDataManager

import io.reactivex.Observable

/**
 * The generate OTP DataSource
 *
 * @param otprmaSDK the SDK holding the request values
 */
class GenerateotprmaDataSource(
    private val otprmaSDK: OtprmacoreSDK
) {

    fun callGenerateotprmaApi(): Observable<GenerateotprmaResponse> {

        val generateotprmaRequest = GenerateotprmaRequest()
        val generateotprmaTransactorDetails = GenerateotprmaTransactorDetails()
        val generateotprmaAdditonalPayload = GenerateotprmaAdditonalPayload()


        // The mobile number goes into the transactor part, while amount, email, identification
        // number and receiver number go into the additional payload.
        generateotprmaTransactorDetails.mobileNumber = otprmaSDK.mobileNumber

        generateotprmaAdditonalPayload.amount = otprmaSDK.amount
        generateotprmaAdditonalPayload.email = otprmaSDK.email
        generateotprmaAdditonalPayload.identificationNo = otprmaSDK.identificationNo
        generateotprmaAdditonalPayload.receiverMsisdn = otprmaSDK.receiverMsisdn

        generateotprmaRequest.otpServiceCode = otprmaSDK.otpServiceCode
        generateotprmaRequest.initiator = otprmaSDK.initiator
        // The language comes from the current money user's locale rather than from the SDK.
        generateotprmaRequest.language = PlatformDataManager.getMoneyUserInfo().userLocale
        generateotprmaRequest.transactor = generateotprmaTransactorDetails
        generateotprmaRequest.additionalPayload = generateotprmaAdditonalPayload

        // Extra parameters are applied after the fixed fields, once per map entry; an empty map
        // adds nothing.
        for ((key, value) in otprmaSDK.generateotprmacoreExtraParam) {
            generateotprmaRequest.setAdditionalParam(key, value)
        }

        return OtprmacoreApiClient
            .getApiClient()
            .generateOtpRequest(
                OtprmacoreEndpointConstants.generateOtpContextPath,
                generateotprmaRequest
            )

    }


}
