/*
 * Builds a self-service change-PIN request from the workspace ID, the SDK's identifier value and
 * the stored user's locale. It then passes the request to the API client and returns that call's
 * Observable to the caller.
 */
package com.evdelia.consumerpinmanagementrmacore.changepinrma

import com.evdelia.consumerpinmanagementrmacore.PinmanagementrmacoreSDK
import com.evdelia.consumerpinmanagementrmacore.changepinrma.model.ChangepinrmaRequest
import com.evdelia.consumerpinmanagementrmacore.changepinrma.model.ChangepinrmaResponse
import com.evdelia.consumerpinmanagementrmacore.data.PinmanagementrmacoreEndpointConstants
import com.evdelia.consumerpinmanagementrmacore.data.remote.PinmanagementrmacoreApiClient
import com.evdelia.coresdk.CoreSDK
import com.evdelia.platformsdk.data.PlatformDataManager

import io.reactivex.Observable

class ChangepinrmaDataSource(private val pinmanagementSDK: PinmanagementrmacoreSDK) {


	fun callChangepinSelf(oldPin: String, newPin: String, confirmPin: String): Observable<ChangepinrmaResponse> {
		val workspaceId = CoreSDK.getInstance().workspaceId
		val msisdn = pinmanagementSDK.identifierValue
		val mobiquityUserDetails = PlatformDataManager.getMoneyUserInfo()
		val locale = mobiquityUserDetails.userLocale
		// The identifier type is fixed to "MSISDN", so the value read from the SDK is always sent
		// as that type.
		val request = ChangepinrmaRequest(workspaceId, "MSISDN", msisdn, oldPin, newPin, confirmPin, locale)
		request.requestedBy = "SELF"

		// Extra parameters from the SDK are copied onto the request after the fixed fields are
		// set; an empty map adds nothing.
		for ((key, value) in pinmanagementSDK.changePinExtraParam) {
			request.setAdditionalParam(key, value)
		}


		return PinmanagementrmacoreApiClient.apiClient.callChangepinSelf(PinmanagementrmacoreEndpointConstants.changepinContextPath, request)
	}
}
