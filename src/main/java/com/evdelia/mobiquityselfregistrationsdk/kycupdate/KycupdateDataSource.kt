/*
 * Builds the KYC update request from three sources and posts it through the self-registration API
 * client. The sources are configuration held on SelfregistrationSDK, the current money user's
 * profile from PlatformDataManager, and the caller's KYC list. The returned Observable is passed
 * back unchanged, so scheduling and result handling are left to the caller.
 */
package com.evdelia.mobiquityselfregistrationsdk.kycupdate

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityselfregistrationsdk.SelfregistrationSDK
import com.evdelia.mobiquityselfregistrationsdk.data.SelfregistrationEndpointConstants
import com.evdelia.mobiquityselfregistrationsdk.data.remote.SelfregistrationApiClient
import com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateBasicInformation
import com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdatePayload
import com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateProfileDetails
import com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateRequest
import com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateResponse
import com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateUserInformation
import com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateWorkspaceInformation
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityKYCDetails
import com.evdelia.platformsdk.data.PlatformDataManager
import io.reactivex.Observable

/**
 * KycupdateDataSource used as dataSource class that used to make KYC update api call and response handle.
 *
 */
class KycupdateDataSource(private val selfregistrationSDK: SelfregistrationSDK) {
    /**
     * The request nests as request, then payload, then userInformation (workspace and basic
     * information) alongside kycs and profileDetails. Every object is created fresh on each call,
     * so nothing carries over between requests.
     */
    fun sendKycDetails(
        kycUpdateDetails: List<MobiquityKYCDetails>
    ): Observable<KYCUpdateResponse> {
        val request = KYCUpdateRequest()
        val payload = KYCUpdatePayload()
        val updateUserInformation=KYCUpdateUserInformation()
        val kyCUpdateProfileDetails=KYCUpdateProfileDetails()
        // Category code, name and workspace are read directly from the SDK's KYC settings at the
        // time of the call.
        val kyCUpdateWorkspaceInformation = KYCUpdateWorkspaceInformation().apply {
            categoryCode = selfregistrationSDK.kycCategoryCode
            categoryName = selfregistrationSDK.kycCategoryName
            workspace = selfregistrationSDK.kycWorkspace
        }
        updateUserInformation.workspaceInformation=kyCUpdateWorkspaceInformation
        // With a money user present, the name, birth date, gender, mobile number and language are
        // copied, while the six address fields are sent as explicit nulls. Without a user, an
        // empty KYCUpdateBasicInformation is sent instead.
        val kyCUpdateBasicInformation = if (PlatformDataManager.getMoneyUserInfo() != null) {
            PlatformDataManager.getMoneyUserInfo().let {
                KYCUpdateBasicInformation().apply {
                    firstName = it.userFirstName
                    lastName = it.userLastName
                    dateOfBirth = it.dob
                    gender = it.gender
                    address1 = null
                    address2 = null
                    district = null
                    country = null
                    state = null
                    city = null
                    mobileNumber = it.userMobileNumber
                    preferredLanguage = it.userLanguage
                }
            }
        } else {
            KYCUpdateBasicInformation()
        }
        updateUserInformation.basicInformation=kyCUpdateBasicInformation
        kyCUpdateProfileDetails.regulatoryProfile=selfregistrationSDK.kycRegulatoryProfile
        kyCUpdateProfileDetails.marketingProfile=selfregistrationSDK.kycMarketingProfile
        payload.userInformation=updateUserInformation
        payload.kycs=kycUpdateDetails
        payload.profileDetails=kyCUpdateProfileDetails
        // The workspace id and source come from the CoreSDK singleton, and the approval flag comes
        // from the SDK.
        request.workspaceId = CoreSDK.getInstance().workspaceId
        request.isApprovalRequired = selfregistrationSDK.isApprovalRequired
        request.payload=payload
        // A missing user yields an empty user id rather than null.
        request.userId = PlatformDataManager.getMoneyUserInfo()?.userID ?: ""
        request.source = CoreSDK.getInstance().source
        // Each entry of the SDK's extra-parameter map is added to the request as an additional
        // parameter.
        for ((key, value) in selfregistrationSDK.sendKycDetailsExtraParam) {
            request.setAdditionalParams(key, value)
        }
        // The endpoint path is passed as a constant alongside the request body.
        return SelfregistrationApiClient.getApiClient()
            .sendKycDetails(SelfregistrationEndpointConstants.SEND_KYC_DETAILS_ENDPOINT, request)
    }
}
