/*
 * Display state for one KYC document slot: its type, ID, entered details, whether a tick shows,
 * and its uploaded documents.
 */
package com.evdelia.mobiquityuploadkyccore.uploaddocument.model

import com.evdelia.mobiquityuploadkyccore.document.model.DocumentDetailsModel
import com.evdelia.moneyplatformsdk.selfregistrationmodel.KYCDetailsModel

data class UploaddocumenDetailsModel(
    var documentType: String = "",
    var documentId: String = "",
    var detailsList: KYCDetailsModel = KYCDetailsModel(),
    var isShowTick: Boolean = false,
    var documentUploadedList:HashMap<Int, DocumentDetailsModel> = HashMap()
)
