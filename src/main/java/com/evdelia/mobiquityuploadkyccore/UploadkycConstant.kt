/*
 * Holds shared values for the document upload code: file type and names, tag keys, date formats, a
 * permission request code and image settings.
 */
package com.evdelia.mobiquityuploadkyccore

object UploadkycConstant {

    const val DOCUMENT_TYPE: String = "jpg"
    const val DOCUMENT_NAME: String = "document"
    const val DOCUMENT_LIST_JSON: String = "documentList.json"
    const val NAMETAG= "NAME"
    const val IDTAG = "ID"
    const val EXPIRE_TAG="EXPIRE"
    const val PERMISSION_REQUEST = 10
    const val LOCAL_DATE_FORMAT = "yyyy-MM-dd"
    const val DEFAULT_COLOR : Int = 16777215
    const val CAMERA_QUALITY = 75
    /**
     * With String.format, 1.234 becomes 1.23.
     */
    const val DOCUMENT_SIZE_ROUND_OFF_VALUE = "%.2f" //Document size round off value
    /**
     * A var, not const, so any code can change it and every reader sees the change.
     */
    var POSITION = 1
    const val APP_DATE_FORMAT = "dd/MM/yyyy"
    const val  IMAGE_SIZE_KB = 1024


}
