package com.evdelia.otprmacore.data.remote

import com.evdelia.otprmacore.generateotpnew.model.GenerateotpnewRequest
import com.evdelia.otprmacore.generateotpnew.model.GenerateotpnewResponse
import com.evdelia.otprmacore.generateotprma.model.GenerateotprmaRequest
import com.evdelia.otprmacore.generateotprma.model.GenerateotprmaResponse
import com.evdelia.otprmacore.resendotprma.model.ResendotprmaRequest
import com.evdelia.otprmacore.resendotprma.model.ResendotprmaResponse
import com.evdelia.otprmacore.verifyotprma.model.VerifyotprmaRequest
import com.evdelia.otprmacore.verifyotprma.model.VerifyotprmaResponse
import com.evdelia.platformsdk.data.ErrorBody
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * OtprmacoreApiService is used generate calls from Mobiquity
 *
 * @internal
 * @see [PlatformApiClient]
 */
interface OtprmacoreApiService {
	/**
	 * generateOtpRequest is used to generateOtp from MobiquityServer
	 *
	 * @param [path] get the endpointUrl to SDK form string resources
	 * @param [request] GenerateotprmaRequest is used to send the request through api call
	 *
	 * @return Observable type of generateOtpResponse is used to parse the data from the json file
	 *
	 * @see [GenerateotprmaRequest]
	 * @see [GenerateotprmaResponse]
	 * @see [OtprmacoreEndpointConstants.generateOtpContextPath]
	 */
	@POST
	fun generateOtpRequest(
		@Url path: String,
		@Body request: GenerateotprmaRequest
	): Observable<GenerateotprmaResponse>

	/**
	 * resendOtpRequest is used to resendOtp from MobiquityServer
	 *
	 * @param [path] get the endpointUrl to SDK form string resources
	 * @param [request] ResendotprmaRequest is used to send the request through api call
	 *
	 * @return Observable type of ResendotprmaResponse is used to parse the data from the json file
	 *
	 * @see [ResendotprmaRequest]
	 * @see [ResendotprmaResponse]
	 * @see [OtprmacoreEndpointConstants.resendOtpContextPath]
	 */
	@ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
	@POST
	fun resendOtpRequest(
		@Url path: String,
		@Body request: ResendotprmaRequest
	): Observable<ResendotprmaResponse>
	
	/**
	 * selfRegGenerateOtpRequest is used to generateOtp for self registration from MobiquityServer
	 *
	 * @param [path] get the endpointUrl to SDK form string resources
	 * @param [request] GenerateotpnewRequest is used to send the request through api call
	 *
	 * @return Observable type of generateOtpNewResponse is used to parse the data from the json file
	 *
	 * @see [GenerateotpnewRequest]
	 * @see [GenerateotpnewResponse]
	 * @see [OtprmacoreEndpointConstants.generateOtpNewContextPath]
	 */
	@ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
	@POST
	fun selfRegGenerateOtpRequest(
		@Url path: String,
		@Body request: GenerateotpnewRequest
	): Observable<GenerateotpnewResponse>


	/**
	 * verifyOtpRequest is used to verifyOtp from MobiquityServer
	 *
	 * @param [path] get the endpointUrl to SDK form string resources
	 * @param [request] VerifyotprmaRequest is used to send the request through api call
	 *
	 * @return Observable type of VerifyotprmaResponse is used to parse the data from the json file
	 *
	 * @see [VerifyotprmaRequest]
	 * @see [VerifyotprmaResponse]
	 * @see [MobiquityErrorCodeDAOList]
	 * @see [OtprmacoreEndpointConstants.verifyOtpContextPath]
	 */
	@ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
	@POST
	fun verifyOtpRequest(
		@Url path: String,
		@Body request: VerifyotprmaRequest
	): Observable<VerifyotprmaResponse>
}
