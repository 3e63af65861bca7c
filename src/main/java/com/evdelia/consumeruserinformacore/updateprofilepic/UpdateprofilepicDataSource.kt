/*
 * Builds the update request from the stored user's id and the given photo URI, and returns the API
 * client's Observable for the update endpoint. Threading is left to the caller, which applies
 * schedulers in the view model.
 */
package com.evdelia.consumeruserinformacore.updateprofilepic

import com.evdelia.consumeruserinformacore.UserinformacoreSDK
import com.evdelia.consumeruserinformacore.data.UserinformacoreEndpointConstants
import com.evdelia.consumeruserinformacore.data.remote.UserinformacoreApiClient
import com.evdelia.consumeruserinformacore.updateprofilepic.model.UpdateProfilePicRequest
import com.evdelia.consumeruserinformacore.updateprofilepic.model.UpdateProfilePicResponse
import com.evdelia.platformsdk.data.PlatformDataManager

import io.reactivex.Observable

class UpdateprofilepicDataSource constructor(private val userinformacoreSDK: UserinformacoreSDK) {
    /**
     * Method to update the profile pic
     *
     * @param profilePhotoUri - profile photo uri
     * @return Observable response
     */
    fun updateProfilePic(profilePhotoUri: String): Observable<UpdateProfilePicResponse> {
        val rqAuthenticate = UpdateProfilePicRequest()
        // The user id is read from PlatformDataManager on every call, so it reflects whichever
        // user data model is stored at that moment.
        val userDataModel = PlatformDataManager.getUserDataModel()
        rqAuthenticate.userId = userDataModel.userId
        rqAuthenticate.profilePhotoURI = profilePhotoUri

        // The request goes to the context path held in UserinformacoreEndpointConstants, with the
        // filled request object as its body.
        return UserinformacoreApiClient.apiClient.updateProfilePic(
            UserinformacoreEndpointConstants.updateProfilePicContextPath,
            rqAuthenticate
        )
    }
}
