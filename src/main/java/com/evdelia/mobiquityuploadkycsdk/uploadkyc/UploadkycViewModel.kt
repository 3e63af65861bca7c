/*
 * Runs a multipart KYC upload through the data source and turns the result into UI models.
 * uploadKyc subscribes off the main thread, toggles the loading flag around the call and sends the
 * outcome to handleSuccess or handleFailure. Each outcome is emitted on one of three
 * PublishSubjects and then forwarded to the navigator, so both observers and the SDK callback see
 * it. Subscriptions are held in the base class's composite disposable.
 */
package com.evdelia.mobiquityuploadkycsdk.uploadkyc

import com.evdelia.mobiquityuploadkycsdk.UploadkycSDK
import com.evdelia.mobiquityuploadkycsdk.uploadkyc.model.UploadkycErrorUiModel
import com.evdelia.mobiquityuploadkycsdk.uploadkyc.model.UploadkycResponse
import com.evdelia.mobiquityuploadkycsdk.uploadkyc.model.UploadkycSuccessUiModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import okhttp3.MultipartBody

/**
 * @Purpose This class is  extending MobiquityBaseViewModel and used to manilpulate the data
 * for the purpose of presenting it in a View or getting data from a model that will be presented
 * to the user in the View.
 */

open class UploadkycViewModel(
    private val dataSource: UploadkycDataSource,
    private val navigator: UploadkycNavigator,
    uploadKycSDK: UploadkycSDK
) : MobiquityBaseViewModel() {
    /**
     * PublishSubjects replay nothing, so views must subscribe before uploadKyc completes to
     * receive its result.
     */
    val successUploadKycResponse: PublishSubject<UploadkycSuccessUiModel> = PublishSubject.create()
    val errorUploadKycResponse: PublishSubject<UploadkycErrorUiModel> = PublishSubject.create()
    val throwableUploadKyc: PublishSubject<Throwable> = PublishSubject.create()

    /**
     * Perform uploadKyc request
     */
    fun uploadKyc(request:MultipartBody.Part) {
        // Adding to compositeDisposable ties the request to the view model's disposables, and
        // doFinally clears the loading flag on success, error or disposal.
        this.compositeDisposable.add(
            this.dataSource.uploadKyc(request)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { this.setShowLoading(true) }
                .doFinally { this.setShowLoading(false) }.subscribe({ response ->
                    // onNext
                    handleSuccess(response)
                }) { error -> //onError
                    handleFailure(error, request)
                })
    }

    /**
     * Handle error if any
     */
    private fun handleFailure(error: Any?, request: MultipartBody.Part) {
        // Server-reported errors carry a MobiquityErrorCodeDAOList, and only the code and message
        // of its first entry reach the UI model.
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val contentList: MobiquityErrorCodeDAOList =
                error.getError() as MobiquityErrorCodeDAOList
            val code: String = contentList.errorCodeDAOList[0].code
            val message: String = contentList.errorCodeDAOList[0].message
            val errorResponse = UploadkycErrorUiModel(code,message)
            errorUploadKycResponse.onNext(errorResponse)
            navigator.onUploadKycFailure(errorResponse)
        } else {
            // Any other error is cast to Throwable. It is published and sent to the navigator,
            // then passed to MobiquityUtils.handleError with a lambda that calls uploadKyc again
            // with the same request part.
            val throwable: Throwable = error as Throwable
            throwableUploadKyc.onNext(throwable)
            navigator.onUploadKycThrowable(throwable)
            MobiquityUtils.handleError(throwable,this,null,{uploadKyc(request)})
        }
     }

    /**
     * Handle success if any
     */
    private fun handleSuccess(respone: UploadkycResponse) {
        // Flattens the response status and payload fields into one success UI model, then
        // publishes it before notifying the navigator.
        val status:String = respone.status
        val documentId:String = respone.payload.documentId
        val fileName:String = respone.payload.fileName
        val message:String = respone.payload.message
        val referenceId:String = respone.payload.referenceId

        val successResponse = UploadkycSuccessUiModel(status,documentId,fileName,message,referenceId)
        successUploadKycResponse.onNext(successResponse)
        navigator.onUploadKycSuccess(successResponse)
     }

}
