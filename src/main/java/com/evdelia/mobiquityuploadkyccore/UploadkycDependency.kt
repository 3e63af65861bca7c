/*
 * Carries the settings and callbacks a host supplies for the upload flow, which the router keeps
 * through init. The three lateinit callbacks throw if read before being assigned, while the delete
 * callback may stay null.
 */
package com.evdelia.mobiquityuploadkyccore

import android.content.Intent
import com.evdelia.mobiquityuploadkyccore.document.DocumentDeleteCallback
import com.evdelia.mobiquityuploadkyccore.document.DocumentFlowCallBack
import com.evdelia.mobiquityuploadkyccore.document.DocumentUploadFlowCallBack
import com.evdelia.mobiquityuploadkyccore.uploaddocument.UploaddocumentFlowCallBack

class UploadkycDependency {
    lateinit var documentUploadFlowCallBack: DocumentUploadFlowCallBack
    lateinit var documentFlowCallBack: DocumentFlowCallBack
    lateinit var uploaddocumentFlowCallBack: UploaddocumentFlowCallBack
    var documentDeleteFlowCallBack: DocumentDeleteCallback? = null
    var isShowKycName = false
    var isCircleCamera = false

    /**
     * Becomes the complete flag set of each intent the router starts; NEW_TASK lets a non-activity
     * context start them.
     */
    var documentActivityFlags = Intent.FLAG_ACTIVITY_NEW_TASK

    /**
     * By default, only ASCII letters and whitespace are accepted, with at least one character.
     */
    var documentNameRegex = "^[a-zA-Z\\s]+"

    var documentTypeMaxLength = 1
    var documentIdMaxLength = 1

    var mobileNumberSelfReg = ""
    var kycExpiryMinYears = 2
    var kycExpiryMaxYears = 10
    var kycDetailsButtonText = ""

    /**
     * Defaults to OPTIONAL until the host sets another level.
     */
    var documentUploadOption = DocumentUploadOptions.OPTIONAL


}
