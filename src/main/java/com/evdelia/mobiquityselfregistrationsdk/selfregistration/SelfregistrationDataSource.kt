/*
 * Builds a SelfregistrationRequest from values held on a SelfregistrationSDK instance and sends it
 * to the self-registration endpoint, returning the API client's Observable. selfRegistration nests
 * BasicInformation and WorkspaceInformation inside UserInformation. It then puts that, the KYC
 * list and ProfileDetails into a Payload, takes the source from CoreSDK and copies every
 * extra-parameter entry into additional params. The private kycList getter maps each UI-side KYC
 * entry of the SDK into a new Kyc. Nothing is cached, so each call reads the SDK's current values.
 */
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

    fun selfRegistration():Observable<SelfregistrationResponse>{

        val selfregistrationRequest: SelfregistrationRequest =
            SelfregistrationRequest()
        val payload: Payload =
            Payload()
        val userInformation: UserInformation = UserInformation()
        val basicInformation: BasicInformation =
            BasicInformation()

        // Every field is read from the SDK at call time, so changes made to the SDK before this
        // call show up in the request.
        basicInformation.setMobileNumber(selfregistrationSDK!!.mobileNumber)
        basicInformation.setEmailId(selfregistrationSDK.emailId)
        basicInformation.setProfilePhotoURI(selfregistrationSDK.profilePhotoURI)
        basicInformation.setPreferredLanguage(selfregistrationSDK.preferredLanguage)
        // the middle name is sent as part of the first name
        basicInformation.setFirstName(selfregistrationSDK.firstName.plus(" ").plus(selfregistrationSDK.middleName?:"") )
        // The middle name is cleared here because it is already folded into the first name. For
        // example, "Ana" and "Maria" give "Ana Maria", while "Ana" with a null middle name gives
        // "Ana " with a trailing space.
        basicInformation.setMiddleName("")
        basicInformation.setLastName(selfregistrationSDK.lastName)
        basicInformation.setGender(selfregistrationSDK.gender)
        basicInformation.setDateOfBirth(selfregistrationSDK.dateOfBirth)
        basicInformation.setAddress1(selfregistrationSDK.address1)
        basicInformation.setAddress2(selfregistrationSDK.address2)
        basicInformation.setCity(selfregistrationSDK.city)
        basicInformation.setState(selfregistrationSDK.state)
        basicInformation.setCountry(selfregistrationSDK.country)
        basicInformation.setDistrict(selfregistrationSDK.district)
        basicInformation.setPostalCode(selfregistrationSDK.postalCode)
        basicInformation.setNationality(selfregistrationSDK.nationality)
        basicInformation.setReferenceId(selfregistrationSDK.referenceId)
        basicInformation.setAuthenticationValue(selfregistrationSDK.authenticationValue)
        basicInformation.setAuthenticationIdType(selfregistrationSDK.authenticationIdType)


        val workspaceInformation: WorkspaceInformation =
            WorkspaceInformation()
        workspaceInformation.setWorkspace(selfregistrationSDK.workspace)
        workspaceInformation.setCategoryName(selfregistrationSDK.categoryName)
        workspaceInformation.setCategoryCode(selfregistrationSDK.categoryCode)

        // Basic and workspace information are only reachable through UserInformation, which the
        // payload carries.
        userInformation.setBasicInformation(basicInformation)
        userInformation.setWorkspaceInformation(workspaceInformation)

        val profileDetails: ProfileDetails = ProfileDetails()
        profileDetails.setAuthProfile(selfregistrationSDK.authProfile)
        profileDetails.setMarketingProfile(selfregistrationSDK.marketingProfile)
        profileDetails.setRegulatoryProfile(selfregistrationSDK.regulatoryProfile)
        profileDetails.setSecurityProfile(selfregistrationSDK.securityProfile)

        payload.setUserInformation(userInformation)
        // Reading kycList runs its getter, so a new list is built from the SDK's KYC entries for
        // this request.
        payload.setKycArrayList(kycList)
        payload.setProfileDetails(profileDetails)

        // The source comes from the CoreSDK singleton rather than from the SelfregistrationSDK
        // instance.
        selfregistrationRequest.setSource(CoreSDK.getInstance().source)
        selfregistrationRequest.setPayload(payload)

        // The !! throws a NullPointerException when selfregistrationExtraParam is null. An empty
        // map adds no additional params, and each entry is passed to setAdditionalParams once.
        for ((key, value) in selfregistrationSDK.selfregistrationExtraParam!!) {
            selfregistrationRequest.setAdditionalParams(key, value)
        }

        // The endpoint constant is used as it stands, together with the fully built request.
        return SelfregistrationApiClient.getApiClient().selfRegistration(
            SelfregistrationEndpointConstants.SLEF_REGISTRATION_ENDPOINT,
            selfregistrationRequest
        )
    }


    /**
     * This computed property has no backing field, so each read builds a new ArrayList.
     */
    private val kycList: ArrayList<Kyc>
        get() {
            val kycLinkedList: ArrayList<Kyc> = ArrayList()
            // An empty SDK KYC list yields an empty list, and the payload then carries no KYC
            // entries.
            for (i in 0 until selfregistrationSDK.kycArrayList.size) {
                val kyc = Kyc()
                kyc.setKycIdType(selfregistrationSDK.kycArrayList[i].getKycUiIdType())
                kyc.setKycIdValue(selfregistrationSDK.kycArrayList[i].kycUiIdValue)
                kyc.setKycIdIssueDate(selfregistrationSDK.kycArrayList[i].kycUiIdIssueDate)
                kyc.setKycIdIssuePlace(selfregistrationSDK.kycArrayList[i].kycUiIdIssuePlace)
                kyc.setKycIdIssueCountry(selfregistrationSDK.kycArrayList[i].kycUiIdIssueCountry)
                kyc.setKycIdValidFrom(selfregistrationSDK.kycArrayList[i].kycUiIdValidFrom)
                kyc.setKycIdValidTo(selfregistrationSDK.kycArrayList[i].kycUiIdValidTo)
                // The primary flag is copied per entry, and nothing here checks how many entries
                // are marked primary.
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
