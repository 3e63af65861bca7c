package com.evdelia.mobiquityuploadkycsdk.downloaddocument

import android.graphics.Bitmap

//Implemented by the host to receive the download document results
interface DownloaddocumentFlowCallBack {

    /**
     * Delivers all downloaded documents together, as bitmaps.
     */
    fun onDownloadDocSuccess(successResponse: MutableList<Bitmap>)

    /**
     * The download navigator forwards failures to this as a plain message.
     */
    fun onDownloadDocFailure(errorResponse: String)

    fun onDownloadDocThrowable(error: Throwable)
}
