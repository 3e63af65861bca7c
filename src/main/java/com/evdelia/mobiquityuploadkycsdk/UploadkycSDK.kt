/*
 * Holds the settings and callbacks for the upload, delete and download KYC flows. Each init method
 * hands this instance to one flow's module, and must run before that module builds anything,
 * because each module reads the instance from its own field.
 */
package com.evdelia.mobiquityuploadkycsdk

import com.evdelia.mobiquityuploadkycsdk.deletekyc.DeletekycFlowCallBack
import com.evdelia.mobiquityuploadkycsdk.deletekyc.DeletekycModule
import com.evdelia.mobiquityuploadkycsdk.downloaddocument.DownloaddocumentFlowCallBack
import com.evdelia.mobiquityuploadkycsdk.downloaddocument.DownloaddocumentModule
import com.evdelia.mobiquityuploadkycsdk.uploadkyc.UploadkycFlowCallBack
import com.evdelia.mobiquityuploadkycsdk.uploadkyc.UploadkycModule

class UploadkycSDK {
    var deleteKycExtraParam: HashMap<String, Any> = HashMap()
    lateinit var uploadkycFlowCallBack: UploadkycFlowCallBack
    lateinit var deletekycFlowCallBack: DeletekycFlowCallBack
    var downlaodDocFlowCallBack: DownloaddocumentFlowCallBack? = null
    var uploadDocumentParam:HashMap<String,Any> = HashMap()
    /**
     * Appended as is to the delete endpoint path by DeletekycDataSource, so it must be set before
     * a delete is requested.
     */
    var deleteKYCID:String = ""

    fun initWithoutLaunching() {
        UploadkycModule.uploadKycSDK = this
    }

    fun initDeleteWithoutLaunching() {
        DeletekycModule.uploadKycSDK = this
    }

    fun initDownloadDocWithoutLaunching() {
        DownloaddocumentModule.uploadKycSDK = this
    }
}
