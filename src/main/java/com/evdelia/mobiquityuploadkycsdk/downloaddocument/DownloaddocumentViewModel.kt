/*
 * Downloads a list of documents one after another, decodes each response body into a Bitmap, and
 * collects them until the last id has been fetched. It then publishes the whole list through
 * successDownloadDocResponse and the navigator. getDocumentList fills documentIdList from a
 * comma-separated string, and getDocumentId reads the id at downloadIndex.
 * onDownloaddocumentClicked starts one request, and handleSuccess advances the index and calls it
 * again, so only one download runs at a time. Failures go to handleError, which maps server error
 * responses to UploadkycErrorUiModel and hands other throwables a retry lambda. performLoadImage
 * is separate: Glide fetches one document straight into an ImageView with a bearer token header.
 */
package com.evdelia.mobiquityuploadkycsdk.downloaddocument

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.data.remote.model.UserDataModel
import com.evdelia.mobiquityuploadkycsdk.UploadkycSDK
import com.evdelia.mobiquityuploadkycsdk.data.UploadkycEndpointConstants
import com.evdelia.mobiquityuploadkycsdk.uploadkyc.model.UploadkycErrorUiModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import okhttp3.ResponseBody

open class DownloaddocumentViewModel(
    private val dataSource:DownloaddocumentDataSource,
    private val navigator: DownloaddocumentNavigator,
    private val uploadKycSDK: UploadkycSDK
) : MobiquityBaseViewModel() {
    /**
     * Position in documentIdList of the document being fetched; it goes back to 0 only when the
     * chain finishes.
     */
    private var downloadIndex = 0
    val successDownloadDocResponse = PublishSubject.create<List<Bitmap>>()
    val throwableDownloadDoc = PublishSubject.create<Throwable>()
    val failureDownloadDoc = PublishSubject.create<UploadkycErrorUiModel>()
    var documentIdList: List<String> = ArrayList<String>()
    var downloadDocumentId: String = ""

    /**
     * Grows across chains until clearBitmapList is called; this same list object is handed to the
     * subject and the navigator, so later changes to it are visible to them.
     */
    private val downloadedDocumentList : ArrayList<Bitmap> = ArrayList()

    fun clearBitmapList(){
        downloadedDocumentList.clear()
    }

    /**
     * Calls download document API
     */
    fun onDownloaddocumentClicked(documentid:String) {
        // Loading stays shown for the whole chain and is hidden only after the last document or on
        // an error.
        setShowLoading(true)
        // The request runs on the computation scheduler and results arrive on the main thread, so
        // handleSuccess and handleError run there.
        getCompositeDisposable().add(
            dataSource.downloadDocument(documentid)
                .subscribeOn(
                    Schedulers.computation()
                )
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe(
                    { response ->
                        handleSuccess(response)
                    }
                ) { error ->
                    setShowLoading(false)
                    // downloadIndex is left unchanged, so a retry of this id carries the chain on
                    // from where it failed.
                    handleError(error, documentid)
                }
        )
    }

    /**
     * Get document id list
     * @param[documents] - String with comma separated document id list
     */
    fun getDocumentList(documents : String){
        // No trimming is done: "a, b" gives the ids "a" and " b".
        documentIdList = documents.split(",")
    }

    /**
     * Get a document id for download
     * @return document id
     */
    fun getDocumentId() : String{
        // With an empty list, the id stored by the last call or download is returned unchanged.
        if(documentIdList.isNotEmpty())
            downloadDocumentId = documentIdList.get(downloadIndex)
        return downloadDocumentId
    }

    /**
     * Notify on success event, downloading the next document if any remain
     * @param[bitmap] - response body holding the image bytes
     */
    fun handleSuccess(bitmap: ResponseBody) {
        val imageBytes = bitmap.bytes()
        val decodedImg = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        downloadedDocumentList.add(decodedImg)
        // With three ids, indexes 0 and 1 pass the test (less than 2) and fetch the next id; at
        // index 2 the chain ends. An empty list gives size minus 1 = -1, so it goes straight to
        // the final branch.
        if(downloadIndex < (documentIdList.size - 1)) {
            downloadIndex++
            downloadDocumentId = documentIdList.get(downloadIndex)
            onDownloaddocumentClicked(downloadDocumentId)
        }else {
            downloadIndex = 0
            setShowLoading(false)
            successDownloadDocResponse.onNext(downloadedDocumentList)
            navigator.onDownloadDocSuccess(downloadedDocumentList)
        }
    }

    /**
     * Notify on error event
     */
    private fun handleError(
        error: Throwable,
        documentId: String
    ) {

        // A server error response carries a list of codes, and the first entry's code and message
        // become the UI model sent to both the subject and the navigator.
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val errorResponse = error.error as MobiquityErrorCodeDAOList
            val errorCode = errorResponse.errorCodeDAOList[0].code
            val message = errorResponse.errorCodeDAOList[0].message
            val uploadkycErrorUiModel = UploadkycErrorUiModel(errorCode,message)
            failureDownloadDoc.onNext(uploadkycErrorUiModel)
            navigator.onDownloadDocFailure(uploadkycErrorUiModel.statusMessage)
        }
        else {
            // Any other throwable is emitted, forwarded, and passed to MobiquityUtils with a
            // lambda that restarts the download of the same id.
            throwableDownloadDoc.onNext(error)
            navigator.onDownloadDocThrowable(error)
            MobiquityUtils.handleError(error, this, null)
            {
                onDownloaddocumentClicked(documentId)
            }
        }
    }

    fun performLoadImage(
        context: Context,
        imageView: ImageView,
        documentId : String,
        placeholder: Drawable,
        circularImage: Boolean = false,
        isTempDoc : Boolean = false) {

        // isTempDoc selects DOWNLOAD_DOCUMENT_ENDPOINT; otherwise the KYC document endpoint is
        // used. For base B, endpoint E and id 42, the URL is B + E + "/42".
        val downloadEndpoint = if(isTempDoc) UploadkycEndpointConstants.DOWNLOAD_DOCUMENT_ENDPOINT else UploadkycEndpointConstants.DOWNLOAD_KYC_DOCUMENT_ENDPOINT
        val downloadUrl = CoreSDK.getInstance().baseUrl + downloadEndpoint + "/" + documentId
        val userDataModel: UserDataModel = PlatformDataManager.getUserDataModel()
        // The token is read at call time, and LazyHeaders lets Glide attach it to its own request.
        val gHeaders = LazyHeaders.Builder()
            .addHeader("Authorization", "Bearer ${userDataModel.apiToken}")
            .build()
        val glideUrl = GlideUrl(downloadUrl, gHeaders)

        var requestOption: RequestOptions = RequestOptions.noAnimation()
            .placeholder(placeholder)

        // Circle crop replaces the whole option set and keeps the same placeholder and the
        // no-animation setting.
        if (circularImage) {
            requestOption = RequestOptions.circleCropTransform()
                .dontAnimate()
                .placeholder(placeholder)
        }

        Glide
            .with(context)
            .load(glideUrl)
            .apply(requestOption)
            .into(imageView)
    }
}
