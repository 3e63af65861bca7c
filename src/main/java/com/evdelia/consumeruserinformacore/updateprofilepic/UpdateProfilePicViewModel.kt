/*
 * Sends a photo URI to the data source, runs the request on the computation scheduler and observes
 * it on the main thread with the loading flag on while it runs. The result is split three ways: a
 * success UI model, an API status error model, or any other throwable. Each outcome is emitted on
 * its own PublishSubject and then forwarded to the SDK's flow callback if one is registered.
 * PublishSubjects do not replay, so observers must subscribe before the request finishes. A
 * non-API throwable also goes to MobiquityUtils.handleError with a retry action.
 */
package com.evdelia.consumeruserinformacore.updateprofilepic

import com.evdelia.consumeruserinformacore.UserinformacoreSDK
import com.evdelia.consumeruserinformacore.updateprofilepic.model.UpdateProfilePicErrorModel
import com.evdelia.consumeruserinformacore.updateprofilepic.model.UpdateProfilePicResponse
import com.evdelia.consumeruserinformacore.updateprofilepic.model.UpdateProfilePicSuccessUiModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.schedulers.Schedulers

/**
 * The SDK is used here only to look up the flow callback, while the data source performs the
 * request itself.
 */
open class UpdateProfilePicViewModel constructor(

    private val userinformacoreSDK: UserinformacoreSDK,private val dataSource: UpdateprofilepicDataSource
)  :
    MobiquityBaseViewModel() {

    /**
     *
     * PublishSubject for Success response of update profile pic api
     */
    val successUpdateProfilePicResponse =
        PublishSubject.create<UpdateProfilePicSuccessUiModel>()

    /**
     *
     * PublishSubject for api status error
     */
    val errorUpdateProfilePicResponse =
        PublishSubject.create<UpdateProfilePicErrorModel>()

    /**
     *
     * PublishSubject for throwable
     */
    val throwableUpdateProfilePicResponse = PublishSubject.create<Throwable>()

    /**
     * Method to update profile pic
     *
     * @param profilePhotoUri - photo uri
     */
    fun onUpdateProfilePicClicked(profilePhotoUri: String) {
        // The subscription is held in compositeDisposable from the base class. doFinally clears
        // the loading flag after success, error or disposal alike. The retry lambda captures the
        // same URI, so a retry repeats the identical request.
        compositeDisposable.add(
            dataSource.updateProfilePic(profilePhotoUri)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setShowLoading(true) }
                .doFinally { setShowLoading(false) }
                .subscribe(
                    { response -> handleSuccess(response) }
                ) { throwable -> handleFailure(throwable) { onUpdateProfilePicClicked(profilePhotoUri) } })

    }

    /**
     * Handles success scenario
     *
     * @param response response value
     */
    open fun handleSuccess(response: UpdateProfilePicResponse) {
        // Copies four response fields into the UI model in constructor order.
        val successModel = UpdateProfilePicSuccessUiModel(
            response.serviceRequestId,
            response.transactionTimeStamp,
            response.status,
            response.additionalParams
        )
        successUpdateProfilePicResponse.onNext(successModel)
        // The same instance that went to the subject is passed to the callback; with no callback
        // registered, only the subject sees it.
        userinformacoreSDK.getUpdateProfilePicFlowCallback()?.onUpdateProfilePicSuccess(successModel)
    }

    /**
     * Error handler method
     *
     * @param error  - object
     * @param action - function action
     */
    open fun handleFailure(error: Any, action: () -> Unit) {

        // Only a ResponseError counts as an API status error. Its payload is cast to
        // MobiquityErrorCodeDAOList, and only the first entry's code and message are kept. The
        // cast throws on another payload type, and first() throws on an empty list.
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val errorModel = error.error as MobiquityErrorCodeDAOList
            val errorModelUi = UpdateProfilePicErrorModel()
            errorModelUi.statusCode = errorModel.errorCodeDAOList.first().code
            errorModelUi.message = errorModel.errorCodeDAOList.first().message
            errorUpdateProfilePicResponse.onNext(errorModelUi)
            userinformacoreSDK.getUpdateProfilePicFlowCallback()?.onUpdateProfilePicFailed(errorModelUi)
        }
        else{
            // Any other error is cast to Throwable, which holds for the subscribe error lambda
            // above.
            throwableUpdateProfilePicResponse.onNext(error as Throwable)
            userinformacoreSDK.getUpdateProfilePicFlowCallback()?.onUpdateProfilePicThrowable(error)
            // handleError receives this view model and the retry action built in
            // onUpdateProfilePicClicked.
            MobiquityUtils.handleError(error, this, null, action)
        }
    }
}
