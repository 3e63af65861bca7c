/*
 * Builds the KYC document slots offered for upload and tracks which ones are filled. setKycList
 * fills kycDetailsMap from the stored KYCs in the update flow, or else with a configured number of
 * blank slots. The document flow calls back into onDetailsFilled, which replaces a slot, emits the
 * map and records the details in documentUploadMap. checkFieldsForEmptyValues compares that record
 * with the same expected count to enable saving, and setSaveButtonListener hands the record to the
 * router's callback.
 */
package com.evdelia.mobiquityuploadkyccore.uploaddocument

import androidx.fragment.app.FragmentActivity

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityuploadkyccore.R
import com.evdelia.mobiquityuploadkyccore.UploadkycRouter
import com.evdelia.mobiquityuploadkyccore.document.DocumentFlowCallBack
import com.evdelia.mobiquityuploadkyccore.document.model.DocumentDetailsModel
import com.evdelia.mobiquityuploadkyccore.uploaddocument.model.UploaddocumenDetailsModel
import com.evdelia.mobiquityuploadkyccore.uploadkycdata.DataManager
import com.evdelia.mobiquityuploadkycsdk.UploadkycSDK
import com.evdelia.mobiquityuploadkycsdk.uploadkyc.UploadkycFlowCallBack
import com.evdelia.mobiquityuploadkycsdk.uploadkyc.model.UploadkycErrorUiModel
import com.evdelia.mobiquityuploadkycsdk.uploadkyc.model.UploadkycSuccessUiModel
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.selfregistrationmodel.KYCDetailsModel
import com.evdelia.platformsdk.data.PlatformDataManager

import io.reactivex.subjects.PublishSubject

class UploaddocumentViewModel : MobiquityBaseViewModel(), DocumentFlowCallBack {
    /**
     * Slot position to display model; setKycList clears and refills this same instance and returns
     * it, so callers share it.
     */
    private val kycDetailsMap: HashMap<Int, UploaddocumenDetailsModel> = HashMap()
    /**
     * Emits the live kycDetailsMap itself, not a copy, each time a slot is filled.
     */
    var updateDetailMapSubject: PublishSubject<HashMap<Int, UploaddocumenDetailsModel>> =
        PublishSubject.create()
    var saveButtonSubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Filled details keyed by the slot index as a string; refilling the same index overwrites
     * instead of adding an entry.
     */
    private val documentUploadMap: HashMap<String, KYCDetailsModel> = HashMap()
    private lateinit var uploadkycSDK: UploadkycSDK
    init {
        // Registers this instance so the document flow reports filled details through
        // onDetailsFilled.
        UploadkycRouter.uploadkycDependency.documentFlowCallBack = this
        uploadkycSDK = UploadkycSDK()
        uploadkycSDK.initWithoutLaunching()
        // Upload parameters: the bundle identifier as uploader, the self-registration mobile
        // number as reference and the fixed type "KYC".
        uploadkycSDK.uploadDocumentParam = (hashMapOf("uploadedBy" to PlatformDataManager.getMoneyUserInfo().bundleIdentifier,
            "referenceId" to UploadkycRouter.uploadkycDependency.mobileNumberSelfReg, "documentType" to "KYC"))
        uploadkycSDK.uploadkycFlowCallBack = (object : UploadkycFlowCallBack{
            override fun onUploadKycSuccess(successResponse: UploadkycSuccessUiModel) {
            }

            override fun onUploadKycThrowable(error: Throwable) {
            }

            override fun onUploadKycFailure(errorResponse: UploadkycErrorUiModel) {
            }

        })
    }

    fun setKycList(): HashMap<Int, UploaddocumenDetailsModel> {
        kycDetailsMap.clear()
        // Stored KYCs are reused only in the update flow and only when the list is non-empty;
        // otherwise blank slots follow.
        if(UploadkycRouter.isUpdateKycFlow){
            if(!MoneyPlatformDataManager.getKycs().isNullOrEmpty()){
                for ((index, kycDetailsModel) in MoneyPlatformDataManager.getKycs().withIndex()) {
                    // Null document type or ID become empty strings; the stored model is kept as
                    // the slot's details.
                    kycDetailsMap[index] = UploaddocumenDetailsModel(
                        kycDetailsModel.documentType ?: "", kycDetailsModel.documentID
                            ?: "",
                        kycDetailsModel
                    )
                }
                return kycDetailsMap
            }
        }
        // No stored KYCs to update: offer the configured number of empty document slots
        for (i in 0 until CoreSDK.getInstance().context.resources.getInteger(
            R.integer
                .no_of_kycs
        )) {
            // For i = 0 the title ends in " 1" and the hint reads first hint, " 1 ", second hint,
            // so numbering starts at 1.
            kycDetailsMap[i] =
                UploaddocumenDetailsModel(
                    CoreSDK.getInstance().context.resources.getString(R.string
                        .document_title_text) + " " + (i + 1), CoreSDK.getInstance().context
                        .resources.getString(R.string.upload_document_1_details_hint) + " " + (i + 1) + " " + CoreSDK
                        .getInstance
                            ().context.resources.getString(
                        R.string
                            .upload_document_2_details_hint
                    ),
                    KYCDetailsModel()
                )
        }
        return kycDetailsMap
    }

    override fun onDetailsFilled(index: Int, detailMap: KYCDetailsModel,doucmentUploadedMap: HashMap<Int, DocumentDetailsModel>) {
        var uploadDocumentDetailsModel:UploaddocumenDetailsModel = UploaddocumenDetailsModel()
        uploadDocumentDetailsModel.isShowTick = true
        uploadDocumentDetailsModel.documentType = detailMap.documentType
        uploadDocumentDetailsModel.documentId = detailMap.documentID
        uploadDocumentDetailsModel.detailsList = detailMap
        uploadDocumentDetailsModel.documentUploadedList = doucmentUploadedMap
        // A new model replaces the slot, so any earlier data at this index is dropped, and the
        // tick marks it filled.
        kycDetailsMap[index] = uploadDocumentDetailsModel
        updateDetailMapSubject.onNext(kycDetailsMap)
        documentUploadMap[index.toString()] = detailMap
        DataManager.selectedKyc = uploadDocumentDetailsModel
    }
    fun checkFieldsForEmptyValues() {
        // Saving is enabled only once every expected index has an entry; if two slots are
        // expected, two different indices must be filled, and filling the same one twice keeps the
        // size at 1.
        if (documentUploadMap.size == checkForDocumentSize()){
            saveButtonSubject.onNext(true)
        }else{
            saveButtonSubject.onNext(false)
        }
    }
    private fun checkForDocumentSize():Int{
        // Uses the same rule as setKycList, so the expected count matches the number of slots
        // shown.
        return if(UploadkycRouter.isUpdateKycFlow && !MoneyPlatformDataManager.getKycs().isNullOrEmpty()) MoneyPlatformDataManager.getKycs().size
        else CoreSDK.getInstance().context.resources.getInteger(R.integer.no_of_kycs)
    }
    fun setSaveButtonListener(activity: FragmentActivity?) {
        // Passes the live documentUploadMap itself, so later fills still change what the receiver
        // holds.
        UploadkycRouter.uploadkycDependency.uploaddocumentFlowCallBack.onUploadDocumentNextButtonClick(activity,documentUploadMap)



    }
}
