/*
 * Opens the account-details module for the current user and wires its callbacks back into this
 * app. openAccountDetails builds the dependency, sets the upload-KYC flags and registers the
 * dependency. It then registers the flow callback and only after that starts the screen, so the
 * callback is in place before any screen event can reach it.
 */
package com.evdelia.mobiquityconsumer.accountdetails

import androidx.fragment.app.FragmentActivity

import com.evdelia.accountdetails.AccountdetailsDependency
import com.evdelia.accountdetails.accountdetails.AccountdetailsFlowCallback
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityconsumer.R
import com.evdelia.mobiquityconsumer.contactsupport.ContactsupportRouter
import com.evdelia.mobiquityconsumer.data.AppSharedPreference
import com.evdelia.mobiquityconsumer.util.MobiquityconsumerConstants
import com.evdelia.mobiquityuploadkyccore.UploadkycRouter
import com.evdelia.platformsdk.data.PlatformDataManager

open class AccountdetailsRouter {
    /**
     * isKycFlow only decides isStartUpdateKyc; KYC itself is marked as required on every call.
     */
    fun openAccountDetails(isKycFlow: Boolean = false) {
        var accountdetailsDependency = AccountdetailsDependency()
        accountdetailsDependency.documentIdMaxLength = 25
        accountdetailsDependency.documentTypeMaxLength = 25
        accountdetailsDependency.msisdn = PlatformDataManager.getMoneyUserInfo().userMobileNumber
        accountdetailsDependency.isKycFlowRequired = true
        accountdetailsDependency.isStartUpdateKyc = isKycFlow

        // Set on the upload-KYC router itself rather than on the dependency: the update flow is
        // switched on and the mandatory image is switched off.
        UploadkycRouter.isUpdateKycFlow = true
        UploadkycRouter.isShowMandatoryImage = false
        com.evdelia.accountdetails.AccountdetailsRouter.init(accountdetailsDependency);
        com.evdelia.accountdetails.AccountdetailsRouter.accountdetailsFlowcallback = (object : AccountdetailsFlowCallback {
            override fun onProfilePicUpdated(profilePicUri: String) {
                // The new URI goes both to the stored preferences and to the in-memory user info,
                // so screens that read either one see the change.
                AppSharedPreference.putString(
                    AppSharedPreference.Key.PROFILE_PHOTO_URI,
                    profilePicUri
                )
                PlatformDataManager.getMoneyUserInfo().profilePicURI = profilePicUri;
            }

            override fun onClickOfViewBenifits(activity: FragmentActivity) {
                // Opens the benefits page in a web view, titled with the KYC-benefits string from
                // the app's resources.
                ContactsupportRouter()
                    .openWebViewBuilder(
                        activity,
                        MobiquityconsumerConstants.BENEFITS_URL,
                        CoreSDK.getInstance().context.getString(R.string.accountdetails_kyc_benefits_text)
                    )
            }

            override fun onClickOfContactSupport(activity: FragmentActivity) {
                ContactsupportRouter().setContactSupportDependency(activity)
            }
        })
        com.evdelia.accountdetails.AccountdetailsRouter.startAccountDetails(CoreSDK.getInstance().context)

    }
}
