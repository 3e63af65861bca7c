/*
 * Drives a document-entry screen in a KYC upload flow. It validates the holder name and ID, builds
 * the map of document slots shown in a list, records uploads and deletions, and passes the
 * finished details to a router callback. Results reach the UI only through PublishSubjects, and
 * the validation subjects emit an error string, or "" when the input is valid. The slot map is
 * keyed by position. documentUploadIndex marks the slot that the next upload, view or delete
 * refers to, and each row's lambdas set it before they act.
 */
package com.evdelia.mobiquityuploadkyccore.document

import android.graphics.Bitmap

import androidx.fragment.app.FragmentActivity

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityuilibrary.calendar.CalendarDateFlowCallBack
import com.evdelia.mobiquityuilibrary.calendar.CalendarUtils
import com.evdelia.mobiquityuploadkyccore.DocumentUploadOptions
import com.evdelia.mobiquityuploadkyccore.R
import com.evdelia.mobiquityuploadkyccore.UploadkycRouter
import com.evdelia.mobiquityuploadkyccore.document.model.DocumentDetailsModel
import com.evdelia.mobiquityuploadkyccore.uploaddocument.model.UploaddocumenDetailsModel
import com.evdelia.mobiquityuploadkyccore.uploadkycdata.DataManager
import com.evdelia.mobiquityuploadkyccore.util.Utility
import com.evdelia.mobiquityuploadkycsdk.uploadkyc.UploadkycModule
import com.evdelia.mobiquityuploadkycsdk.uploadkyc.UploadkycViewModel
import com.evdelia.mobiquityuploadkycsdk.uploadkyc.model.UploadkycSuccessUiModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.DocumentTypeModel
import com.evdelia.moneyplatformsdk.selfregistrationmodel.KYCDetailsModel
import com.prolificinteractive.materialcalendarview.CalendarDay

import io.reactivex.subjects.PublishSubject

import java.io.File
import java.util.regex.Matcher
import java.util.regex.Pattern

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Building an instance needs DataManager.selectedKyc to be non-null and DataManager.documentList
 * to be non-empty, or init and the typeSelected initializer throw. Each new instance replaces the
 * router's delete callback with itself.
 */
class DocumentViewModel : MobiquityBaseViewModel(),
    DocumentAdapter.ChooseDocumentTypeFlowCallBack, DocumentDeleteCallback {

    val uploadkycViewModel: UploadkycViewModel = UploadkycModule.createUploadkycViewModel()
    val idValidationSubject: PublishSubject<String> = PublishSubject.create()
    val nameValidationSubject = PublishSubject.create<String>()
    val saveButtonValidationSubject = PublishSubject.create<Boolean>()
    val calenderViewUpdateSubject = PublishSubject.create<CalendarDay>()
    var onDeleteSuccessSubject = PublishSubject.create<Int>()
    /**
     * The empty map is replaced in init by the selected KYC's own map object, so later changes to
     * that object are seen in both places.
     */
    var documentUploadDetails = hashMapOf<Int, DocumentDetailsModel>()
    /**
     * Position of the slot that the current upload, view or delete acts on. Row lambdas and
     * setDefaultDocument overwrite it.
     */
    var documentUploadIndex = 0
    var prePopulateDataSubject = PublishSubject.create<UploaddocumenDetailsModel>()
    var onDetailFilledSubjectSubject = PublishSubject.create<Int>()
    var onUploadSuccessSubject = PublishSubject.create<Int>()
    var selectedImage: Bitmap? = null
    var typeSelected = DataManager.documentList[0].documentLocalName
    /**
     * -1 until a delete action from refreshOnImageSelected records a position.
     */
    var documentDeletedIndex: Int = -1
    /**
     * Assigned from outside and copied into a slot's documentSize by refreshOnImageSelected.
     */
    var resizedImageSize = "0";
    val onDocumentSelectedSubject = PublishSubject.create<String>()
    var documentList: List<DocumentTypeModel> = ArrayList()

    init {
        // Assigns the DataManager list object itself, so the isShowTick flags set later are also
        // visible through DataManager.documentList.
        documentList = DataManager.documentList
        UploadkycRouter.uploadkycDependency.documentDeleteFlowCallBack = this
        val selectedKyc = DataManager.selectedKyc
        documentUploadDetails = selectedKyc!!.documentUploadedList
    }

    fun validateDocumentName(name: String) {
        if (name.isEmpty()) {
            nameValidationSubject.onNext(
                CoreSDK.getInstance().context.getString(R.string.document_name_empty_error)
            )
        } else {
            // The regex is compiled on every call. matches() needs the whole name to fit it, so
            // with a pattern like [A-Za-z ]+ "Ann Lee" passes but "Ann1" fails.
            val pattern: Pattern =
                Pattern.compile(UploadkycRouter.uploadkycDependency.documentNameRegex)
            val matcher: Matcher = pattern.matcher(name)
            val outcome: Boolean = matcher.matches()
            if (!outcome) {
                nameValidationSubject.onNext(
                    CoreSDK.getInstance().context.getString(R.string.document_name_invalid_error)
                )
            } else {
                nameValidationSubject.onNext("")
            }
        }
    }

    fun validateDocumentID(id: String) {
        if (id.isEmpty()) {
            idValidationSubject.onNext(
                CoreSDK.getInstance().context.getString(R.string.document_ID_empty_error)
            )
        } else {
            idValidationSubject.onNext("")
        }
    }

    fun getMultiPart(imagePath: String?): MultipartBody.Part {
        // A null path throws here. The part is always labelled image/jpeg under the form field
        // "file", and it is named after the file's last path segment.
        val file = File(imagePath!!)
        val propertyImage = RequestBody.create("image/jpeg".toMediaTypeOrNull(), file)
        return MultipartBody.Part.createFormData("file", file.name, propertyImage)
    }

    fun getColoredSpanned(text: String, color: String): String {
        // For example, ("ID", "#FF0000") gives <font color=#FF0000>ID</font>, meant for an
        // HTML-capable text view.
        return "<font color=$color>$text</font>"
    }

    fun checkFieldsForEmptyValue(isIdEmpty: Boolean) {
        if (isIdEmpty) {
            saveButtonValidationSubject.onNext(false)
        } else {
            saveButtonValidationSubject.onNext(true)
        }
    }

    // True when uploads are mandatory and none of the documents has an uploaded image yet.
    fun isToCheckDocument(urlMap: List<DocumentDetailsModel>): Boolean {
        if (DocumentUploadOptions.MANDATORY == UploadkycRouter.uploadkycDependency.documentUploadOption) {
            // With a mandatory option, an empty list also returns true.
            if (urlMap.filter { documentModel -> documentModel.imageUrl.isNotEmpty() }
                    .isEmpty()) {
                return true
            }
        }
        return false
    }

    fun setDefaultDocument(list: HashMap<Int, DocumentDetailsModel>): HashMap<Int, DocumentDetailsModel> {
        documentUploadIndex = 0
        // The check reads the stored map, not the list passed in. A single stored upload switches
        // to rebuilding from stored data.
        if (documentUploadDetails.values.filter { it.isUploadDone }.isEmpty()) {
            val numberOfFields =
                CoreSDK.getInstance().context.resources.getInteger(R.integer.no_of_kycDocumentsToUpload)

            // The slot count comes from an integer resource. These placeholder slots have an empty
            // document type, and only their upload action does anything: it records the row
            // position.
            for (ele in 0 until numberOfFields) {
                list.put(
                    ele,
                    DocumentDetailsModel(
                        "",
                        "",
                        "",
                        "",
                        "",
                        false,
                        { position ->
                            documentUploadIndex = position
                        },
                        {
                        },
                        {
                        }
                    )
                )
            }
            // Returns the same map object it was given, now filled.
            return list
        } else {
            return getPrepopulationList(list)
        }
    }

    fun getPrepopulationList(list: HashMap<Int, DocumentDetailsModel>): HashMap<Int, DocumentDetailsModel> {
        val prepopulatedMap = list
        // Walks keys 0 until size, so the stored keys must run contiguously from 0; a gap makes
        // the !! throw. Keys of list at or above that size are left as they were.
        for (ele in 0 until documentUploadDetails.size) {
            val uploadedFields = documentUploadDetails[ele]!!
            if (uploadedFields.isUploadDone) {
                // Uploaded slots are rebuilt with working delete and view actions. For example,
                // stored {0: uploaded, 1: not} gives slot 0 a copy of its stored details and slot
                // 1 a blank entry typed with the current typeSelected.
                prepopulatedMap.put(
                    ele,
                    DocumentDetailsModel(
                        uploadedFields.documentType,
                        uploadedFields.documentUploadStatus,
                        uploadedFields.documentSize,
                        uploadedFields.expiryDate,
                        uploadedFields.kycGracePeriod,
                        true,
                        {

                        },
                        { position ->
                            documentUploadIndex = position
                            // Unlike the delete action from refreshOnImageSelected, this one
                            // leaves documentDeletedIndex unchanged.
                            onDeleteDocSuccess()
                        },
                        { position ->
                            documentUploadIndex = position
                            // Viewing works by publishing the slot's URL and bitmap through
                            // DataManager for the screen that displays them.
                            DataManager.docPath = uploadedFields.imageUrl
                            DataManager.selectedImage = uploadedFields.imageBitmap
                        }
                    )
                )
                // The constructor takes neither the bitmap nor the URL, so both are copied onto
                // the new model afterwards.
                prepopulatedMap[ele]!!.imageBitmap = uploadedFields.imageBitmap
                prepopulatedMap[ele]!!.imageUrl = uploadedFields.imageUrl
            } else {
                prepopulatedMap.put(
                    ele,
                    DocumentDetailsModel(
                        typeSelected,
                        "",
                        "",
                        "",
                        "",
                        false,
                        { position ->
                            documentUploadIndex = position
                        },
                        {
                        },
                        {
                        }
                    )
                )
            }

        }
        // This is the same object as list, which has been changed in place.
        return prepopulatedMap

    }

    fun saveDetails(
        documentType: String,
        documentIdNumber: String,
        documentHolderName: String,
        detailList: HashMap<Int, DocumentDetailsModel>
    ) {
        val model = KYCDetailsModel()
        model.documentType = documentType
        model.documentID = documentIdNumber
        // The URL field receives the stored image URLs joined into one string by getUrlList.
        model.url = getUrlList(detailList)
        model.name = documentHolderName
        // The grace period is derived from the document type, and the callback also receives the
        // currently selected KYC type index.
        model.gracePeriod = Utility.getKycGracePeriodFromID(documentType)
        UploadkycRouter.uploadkycDependency.documentFlowCallBack
            .onDetailsFilled(DataManager.kycTypeSelectedIndex, model, detailList)

    }


    fun getUrlList(detailList: HashMap<Int, DocumentDetailsModel>): String {
        val urls = ArrayList<String>()
        // Entries with an empty or missing imageUrl are skipped. Results follow the HashMap's
        // iteration order: ["a","b"] gives "a,b", one URL gives "a", and none gives "".
        for (model in detailList.keys) {
            if (detailList.get(model)?.imageUrl?.isNotEmpty() == true) {
                urls.add(detailList.get(model)!!.imageUrl)
            }
        }
        if (urls.isNotEmpty()) {
            return if (urls.size > 1) {
                urls.joinToString(",")
            } else {
                urls[0]
            }
        } else {
            return ""
        }
    }


    fun openCalendar(activity: FragmentActivity) {
        // The calendar's range comes from the dependency's minimum and maximum expiry years. Only
        // a non-null picked date is emitted; cancelling emits nothing.
        val calendarUtils =
            CalendarUtils(activity, object : CalendarDateFlowCallBack {
                override fun onCancelClick() {
                }

                override fun calendarSelectedDate(date: CalendarDay?) {
                    date?.let {
                        calenderViewUpdateSubject.onNext(it)
                    }
                }

            }, UploadkycRouter.uploadkycDependency.kycExpiryMinYears, UploadkycRouter.uploadkycDependency.kycExpiryMaxYears, true)
        calendarUtils.openCalendarBottomSheet()
    }

    fun onUploadSuccess(
        response: UploadkycSuccessUiModel,
        documentUploadDetails: HashMap<Int, DocumentDetailsModel>
    ) {
        // The parameter hides the property of the same name, so the caller's map is updated. It
        // must hold an entry at documentUploadIndex, or the !! throws.
        selectedImage = documentUploadDetails[documentUploadIndex]!!.imageBitmap
        // The slot's imageUrl holds the document ID returned by the upload. getUrlList later joins
        // these IDs into the saved model.
        documentUploadDetails[documentUploadIndex]!!.imageUrl = response.documentId
        onUploadSuccessSubject.onNext(documentUploadIndex)
    }

    fun refreshOnImageSelected(documentUploadDetails: HashMap<Int, DocumentDetailsModel>): HashMap<Int, DocumentDetailsModel> {
        // If there is no slot at documentUploadIndex, the map is returned unchanged.
        documentUploadDetails.get(documentUploadIndex)
            ?.run {
                // Stamps the slot with the current typeSelected, selectedImage and
                // resizedImageSize, so these must be set before this call.
                documentType = typeSelected
                isUploadDone = true
                documentUploadStatus =
                    CoreSDK.getInstance().context.getString(R.string.document_uploading_complete)
                documentSize = resizedImageSize
                imageBitmap = selectedImage
                // After an upload the row's upload action does nothing. Delete and view are
                // enabled in its place.
                uploadAction = { position ->
                }
                deleteAction = { position ->
                    documentUploadIndex = position
                    documentDeletedIndex = position
                    onDeleteDocSuccess()
                }
                // The lambda captures the map passed in and reads it at the position it has just
                // stored.
                viewAction = { position ->
                    documentUploadIndex = position
                    DataManager.docPath = documentUploadDetails[documentUploadIndex]!!.imageUrl
                    DataManager.selectedImage = documentUploadDetails[documentUploadIndex]!!.imageBitmap
                }
            }
        return documentUploadDetails
    }

    fun onDeleteDocSuccess() {
        // Emits the current documentUploadIndex, so callers set that index first.
        onDeleteSuccessSubject.onNext(documentUploadIndex)
    }

    fun prePopulateData() {
        DataManager.selectedKyc?.let { selectedCustomerDetails ->
            getPrePopulatedDocType(selectedCustomerDetails.documentType)
            if (selectedCustomerDetails.documentType.isNotEmpty()) {
                DataManager.documentList.find { it.documentCode == selectedCustomerDetails.documentType }
                    ?.let {
                        // typeSelected is set only when the stored code exists in the document
                        // list. Otherwise nothing is emitted.
                        typeSelected = Utility.getDocumentIdFromCode(selectedCustomerDetails.documentType)

                        prePopulateDataSubject.onNext(selectedCustomerDetails)
                    }
            }
        }
    }

    override fun onChooseDocument(selectedDocuments: List<DocumentTypeModel>, position: Int) {
        getPrePopulatedDocType(selectedDocuments.get(position).documentCode)
        // The type name comes from selectedDocuments, but the emitted name is taken from
        // documentList at the same position. The two lists are therefore expected to share the
        // same order.
        typeSelected = selectedDocuments.get(position).documentLocalName
        onDocumentSelectedSubject.onNext(
                documentList.get(position).documentLocalName
        )
    }

    // Ticks the document matching the code, or the first document when none matches.
    fun getPrePopulatedDocType(documentCode: String) {
        // Clears every tick first, so at most one entry stays ticked. With duplicate codes, find
        // ticks only the first of them.
        documentList.forEach {
            it.isShowTick=false
        }
        val select = documentList.find { it.documentCode == documentCode }
        select?.let { documentList.find { it.documentCode == documentCode }?.isShowTick = true } ?: kotlin.run { documentList[0].isShowTick = true }

    }

    override fun onDocumentDeleteClicked() {
        // Emits the delete for whichever slot documentUploadIndex already points to, without
        // changing it.
        onDeleteDocSuccess()
    }
}
