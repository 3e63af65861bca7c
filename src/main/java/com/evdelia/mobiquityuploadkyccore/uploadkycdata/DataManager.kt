/*
 * Holds process-wide mutable state for the KYC upload flow, including the chosen image, KYC
 * detail, type index, path and extension. documentList is assigned once, from
 * MoneyPlatformDataManager, when this object is first initialized.
 */
package com.evdelia.mobiquityuploadkyccore.uploadkycdata

import android.graphics.Bitmap

import com.evdelia.mobiquityuploadkyccore.uploaddocument.model.UploaddocumenDetailsModel
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.moneyplatformsdk.mobiquitybase.model.DocumentTypeModel

object DataManager {
    var selectedImage: Bitmap? = null
    var selectedKyc: UploaddocumenDetailsModel? = null
    var kycTypeSelectedIndex = 0
    var docPath: String = ""
    var extension: String = ".jpeg"
    var documentList:List<DocumentTypeModel> = MoneyPlatformDataManager.getDocumentTypeModelList()

}
