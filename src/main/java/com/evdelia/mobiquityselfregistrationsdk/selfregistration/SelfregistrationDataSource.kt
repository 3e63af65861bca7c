package com.evdelia.mobiquityselfregistrationsdk.selfregistration

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityselfregistrationsdk.SelfregistrationSDK
import com.evdelia.mobiquityselfregistrationsdk.data.SelfregistrationEndpointConstants
import com.evdelia.mobiquityselfregistrationsdk.data.remote.SelfregistrationApiClient
import com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.BasicInformation
import com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.Kyc
import com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.Payload
import com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.ProfileDetails
import com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.SelfregistrationRequest
import com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.SelfregistrationResponse
import com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.UserInformation
import com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.WorkspaceInformation

import io.reactivex.Observable

class SelfregistrationDataSource(private val selfregistrationSDK : SelfregistrationSDK) {

    /**
     * Each call builds a new request from the SDK's current values, so later changes on the SDK
     * are picked up only by later calls.
     */
    fun selfRegistration():Observable<SelfregistrationResponse>{

        val selfregistrationRequest: SelfregistrationRequest =
            SelfregistrationRequest()
        val payload: Payload =
            Payload()
        val userInformation: UserInformation = UserInformation()
        val basicInformation: BasicInformation =
            BasicInformation()

        basicInformation.setMobileNumber(selfregistrationSDK!!.getMobileNumber())
        basicInformation.setEmailId(selfregistrationSDK.getEmailId())
        basicInformation.setProfilePhotoURI(selfregistrationSDK.getProfilePhotoURI())
        basicInformation.setPreferredLanguage(selfregistrationSDK.getPreferredLanguage())
        // the middle name is sent as part of the first name
        basicInformation.setFirstName(selfregistrationSDK.getFirstName().plus(" ").plus(selfregistrationSDK.getMiddleName()?:"") )
        // Kept empty because the first name already holds it: "Ana" and "Maria" give "Ana Maria",
        // and a null middle name gives "Ana " with a trailing space.
        basicInformation.setMiddleName("")
        basicInformation.setLastName(selfregistrationSDK.getLastName())
        basicInformation.setGender(selfregistrationSDK.getGender())
        basicInformation.setDateOfBirth(selfregistrationSDK.getDateOfBirth())
        basicInformation.setAddress1(selfregistrationSDK.getAddress1())
        basicInformation.setAddress2(selfregistrationSDK.getAddress2())
        basicInformation.setCity(selfregistrationSDK.getCity())
        basicInformation.setState(selfregistrationSDK.getState())
        basicInformation.setCountry(selfregistrationSDK.getCountry())
        basicInformation.setDistrict(selfregistrationSDK.getDistrict())
        basicInformation.setPostalCode(selfregistrationSDK.getPostalCode())
        basicInformation.setNationality(selfregistrationSDK.getNationality())
        basicInformation.setReferenceId(selfregistrationSDK.getReferenceId())
        basicInformation.setAuthenticationValue(selfregistrationSDK.getAuthenticationValue())
        basicInformation.setAuthenticationIdType(selfregistrationSDK.getAuthenticationIdType())


        val workspaceInformation: WorkspaceInformation =
            WorkspaceInformation()
        workspaceInformation.setWorkspace(selfregistrationSDK.getWorkspace())
        workspaceInformation.setCategoryName(selfregistrationSDK.getCategoryName())
        workspaceInformation.setCategoryCode(selfregistrationSDK.getCategoryCode())

        userInformation.setBasicInformation(basicInformation)
        userInformation.setWorkspaceInformation(workspaceInformation)

        val profileDetails: ProfileDetails = ProfileDetails()
        profileDetails.setAuthProfile(selfregistrationSDK.getAuthProfile())
        profileDetails.setMarketingProfile(selfregistrationSDK.getMarketingProfile())
        profileDetails.setRegulatoryProfile(selfregistrationSDK.getRegulatoryProfile())
        profileDetails.setSecurityProfile(selfregistrationSDK.getSecurityProfile())

        payload.setUserInformation(userInformation)
        // Reads the computed kycList, so a new list is built for this request.
        payload.setKycArrayList(kycList)
        payload.setProfileDetails(profileDetails)

        // The source comes from the CoreSDK singleton, not from the self registration SDK.
        selfregistrationRequest.setSource(CoreSDK.getInstance().source)
        selfregistrationRequest.setPayload(payload)

        // Throws NullPointerException if the extra params are null; an empty map adds nothing, and
        // each key is set only once.
        for ((key, value) in selfregistrationSDK.selfregistrationExtraParam!!) {
            selfregistrationRequest.setAdditionalParams(key, value)
        }

        return SelfregistrationApiClient.getApiClient().selfRegistration(
            SelfregistrationEndpointConstants.SLEF_REGISTRATION_ENDPOINT,
            selfregistrationRequest
        )
    }


    /**
     * Recomputed on each read: it maps every SDK KYC entry, in order, to a new Kyc request item,
     * and gives an empty list when there are none.
     */
    private val kycList: ArrayList<Kyc>
        get() {
            val kycLinkedList: ArrayList<Kyc> = ArrayList()
            for (i in 0 until selfregistrationSDK.getKycArrayList().size) {
                val kyc = Kyc()
                kyc.setKycIdType(selfregistrationSDK.kycArrayList[i].getKycUiIdType())
                kyc.setKycIdValue(selfregistrationSDK.kycArrayList[i].kycUiIdValue)
                kyc.setKycIdIssueDate(selfregistrationSDK.kycArrayList[i].kycUiIdIssueDate)
                kyc.setKycIdIssuePlace(selfregistrationSDK.kycArrayList[i].kycUiIdIssuePlace)
                kyc.setKycIdIssueCountry(selfregistrationSDK.kycArrayList[i].kycUiIdIssueCountry)
                kyc.setKycIdValidFrom(selfregistrationSDK.kycArrayList[i].kycUiIdValidFrom)
                kyc.setKycIdValidTo(selfregistrationSDK.kycArrayList[i].kycUiIdValidTo)
                // The primary flag is copied as given, without checking how many entries are
                // marked primary.
                kyc.setIsPrimaryKYCId(
                    selfregistrationSDK.kycArrayList[i].getIsPrimaryKYCUiId()
                )
                kyc.setKycImageUrl(
                    selfregistrationSDK.kycArrayList[i].kycUiImageUrl
                )
                kycLinkedList.add(kyc)
            }
            return kycLinkedList
        }
}
