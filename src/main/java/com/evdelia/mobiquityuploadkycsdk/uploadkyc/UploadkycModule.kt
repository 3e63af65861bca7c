/*
 * Builds an upload KYC view model whose data source, navigator and view model all share one
 * UploadkycSDK instance.
 */
package com.evdelia.mobiquityuploadkycsdk.uploadkyc

import com.evdelia.mobiquityuploadkycsdk.UploadkycSDK

/**
 * @Purpose This class maintains details used by data layers
 */

object UploadkycModule {
    /**
     * Must be set before createUploadkycViewModel runs, or reading it throws.
     */
    lateinit var uploadKycSDK: UploadkycSDK
    fun createUploadkycViewModel(): UploadkycViewModel {
        return UploadkycViewModel(
            UploadkycDataSource(
                uploadKycSDK
            ),
            UploadkycNavigator(
                uploadKycSDK
            ),uploadKycSDK)
    }
}
