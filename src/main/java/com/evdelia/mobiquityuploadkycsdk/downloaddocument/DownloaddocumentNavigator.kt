/*
 * Relays download-document results to the host's downlaodDocFlowCallBack. Each method uses a safe
 * call, so when no callback is registered the result is dropped without error.
 */
package com.evdelia.mobiquityuploadkycsdk.downloaddocument

import android.graphics.Bitmap
import com.evdelia.mobiquityuploadkycsdk.UploadkycSDK

class DownloaddocumentNavigator constructor(private val uploadkycSDK: UploadkycSDK) {

    fun onDownloadDocSuccess(successResponse: MutableList<Bitmap>) {
        uploadkycSDK.downlaodDocFlowCallBack?.onDownloadDocSuccess(successResponse)
    }

    fun onDownloadDocThrowable(throwable: Throwable) {
        uploadkycSDK.downlaodDocFlowCallBack?.onDownloadDocThrowable(throwable)
    }

    fun onDownloadDocFailure(errorMessage: String) {
        uploadkycSDK.downlaodDocFlowCallBack?.onDownloadDocFailure(errorMessage)
    }

}
