/*
 * Declares one callback that hands over a selected image's path, resized size text and bitmap
 * together.
 */
package com.evdelia.mobiquityuploadkyccore.document

import android.graphics.Bitmap

interface DocumentUploadFlowCallBack {
    fun onImageSelected(imagePath: String, resizedImageSize: String, bitMap: Bitmap)
}
