/*
 * Holds one document's bitmap, path, type, status, size, list position and URL; url alone has no
 * default.
 */
package com.evdelia.mobiquityuploadkyccore.document.model

import android.graphics.Bitmap

data class DocumentDetails(
    var bitMap: Bitmap? = null,
    var documentPath: String = "",
    var documentType: String = "",
    var documentUploadStatus: String = "",
    var documentSize: String = "",
    var position: Int? = 0,
    var url:String
)
