/*
 * Describes one document row with optional upload, delete and view handlers that take its
 * position. The fields declared in the body are left out of the generated equals, hashCode, copy
 * and toString.
 */
package com.evdelia.mobiquityuploadkyccore.document.model

import android.graphics.Bitmap

data class DocumentDetailsModel (
    var documentType: String = "",
    var documentUploadStatus: String = "",
    var documentSize: String = "",
    var expiryDate:String="",
    var kycGracePeriod:String="",
    var isUploadDone:Boolean = false,
    var uploadAction:((position: Int)->Unit)?=null,
    var deleteAction:((position: Int)->Unit)?=null,
    var viewAction:((position: Int)->Unit)?=null,
){
    var imageBitmap: Bitmap? = null
    var imageUrl: String=""
    var isApicalled:Boolean=false
}
