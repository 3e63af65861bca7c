/*
 * Builds the delete view model from a data source, a navigator and the SDK instance that
 * initDeleteWithoutLaunching set.
 */
package com.evdelia.mobiquityuploadkycsdk.deletekyc

import com.evdelia.mobiquityuploadkycsdk.UploadkycSDK

object DeletekycModule {
    lateinit var uploadKycSDK: UploadkycSDK

    fun createdeletekycViewModel(): DeletekycViewModel {
        return DeletekycViewModel(DeletekycDataSource(uploadKycSDK),DeletekycNavigator(uploadKycSDK),uploadKycSDK)
    }
}
