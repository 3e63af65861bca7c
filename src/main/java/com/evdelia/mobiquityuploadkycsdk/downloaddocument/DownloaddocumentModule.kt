/*
 * Wires a DownloaddocumentViewModel from a data source and a navigator that share one SDK
 * instance. uploadKycSDK must be assigned before any call, or the lateinit access throws.
 */
package com.evdelia.mobiquityuploadkycsdk.downloaddocument

import com.evdelia.mobiquityuploadkycsdk.UploadkycSDK

object DownloaddocumentModule {
    lateinit  var uploadKycSDK: UploadkycSDK
    fun createDownloaddocumentViewModel(): DownloaddocumentViewModel {
        val dataSource = DownloaddocumentDataSource(uploadKycSDK)
        val navigator = DownloaddocumentNavigator(uploadKycSDK)
        return DownloaddocumentViewModel(dataSource, navigator,uploadKycSDK)
    }
}
