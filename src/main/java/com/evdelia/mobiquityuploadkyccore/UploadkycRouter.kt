/*
 * Starts the upload flow's screens from any context, using the dependency passed to init. init
 * must run first, because every start method reads uploadkycDependency, which is lateinit and
 * throws if unset. Each start method builds an explicit intent, sets its flags from the
 * dependency, and starts it. As an object, its fields are process-wide state shared by all
 * callers.
 */
package com.evdelia.mobiquityuploadkyccore

import android.content.Context
import android.content.Intent
import com.evdelia.mobiquityuploadkyccore.document.DocumentActivity
import com.evdelia.mobiquityuploadkyccore.document.DocumentCamera
import com.evdelia.mobiquityuploadkyccore.document.DocumentViewActivity
import com.evdelia.mobiquityuploadkyccore.uploaddocument.UploaddocumentActivity
import com.evdelia.mobiquityuploadkyccore.uploaddocument.UploaddocumentBenefitFlowCallback

object UploadkycRouter {

    lateinit var uploadkycDependency: UploadkycDependency
    /**
     * These three fields hold no logic here; a value set by one caller is seen by every later
     * reader.
     */
    var isShowMandatoryImage = true
    var uploaddocumentBenefitFlowCallback: UploaddocumentBenefitFlowCallback? = null
    var isUpdateKycFlow = false


    /**
     * Calling init again replaces the dependency for all later starts.
     */
    fun init(dependency: UploadkycDependency) {
        this.uploadkycDependency = dependency
    }

    fun startUploadDoc(context: Context){
        val intent = Intent(context, UploaddocumentActivity::class.java)
        // Assigning flags replaces every flag already on the intent instead of adding to them.
        intent.flags = uploadkycDependency.documentActivityFlags
        context.startActivity(intent)
    }

    fun startDocumentActivity(context: Context) {
        val intent = Intent(context, DocumentActivity::class.java)
        intent.flags = uploadkycDependency.documentActivityFlags
        context.startActivity(intent)
    }
    fun startDocumentCameraActivity(context: Context) {
        val intent = Intent(context, DocumentCamera::class.java)
        intent.flags = uploadkycDependency.documentActivityFlags
        context.startActivity(intent)
    }
    fun startDocumentViewActivity(context: Context) {
        val intent = Intent(context, DocumentViewActivity()::class.java)
        intent.flags = uploadkycDependency.documentActivityFlags
        context.startActivity(intent)
    }

}
