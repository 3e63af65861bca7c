package com.evdelia.mobiquityselfregistrationsdk.selfregistration

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityselfregistrationsdk.SelfregistrationSDK
import com.evdelia.mobiquityselfregistrationsdk.data.remote.MobiquityErrorCodeDAOList
import com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.SelfRegistrationErrorUiModel
import com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.SelfRegistrationSuccessUiModel
import com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.SelfregistrationResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * SelfRegistration View model
 */
open class SelfregistrationViewModel(
    private val dataSource: SelfregistrationDataSource,
    private val navigator: SelfregistrationNavigator,
    selfregistrationSDK: SelfregistrationSDK
) :
    MobiquityBaseViewModel() {

    /**
     * These subjects do not replay, so observers see only results emitted after they subscribe.
     */
    val successSelfRegistrationResponse: PublishSubject<SelfRegistrationSuccessUiModel> =
        PublishSubject.create()
    val errorSelfRegistrationResponse: PublishSubject<SelfRegistrationErrorUiModel> =
        PublishSubject.create()
    val throwableSelfRegistration: PublishSubject<Throwable> = PublishSubject.create()
    /**
     * Self Registration API request
     */
    fun selfRegistration() {
        // set temp Name to productName for API request
        CoreSDK.getInstance().productName = CoreSDK.getInstance().tempName
        // productName holds tempName only for the life of this request. doFinally puts actualName
        // back once, whether the request succeeds, fails or is disposed.
        compositeDisposable.add(
            dataSource.selfRegistration()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setShowLoading(true) }
                .doFinally {
                    setShowLoading(false)
                    // set actual name to productName after API request finish
                    CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName
                }
                .subscribe(
                    { res ->
                        handleSelfRegistrationSuccess(res)
                    },
                    { error ->
                        handleSelfRegistrationFailure(error)
                    }
                )
        )
    }

    /**
     * Handles success response after API request is successfully completed
     * @param response API result parsed in respective model class
     */
    open fun handleSelfRegistrationSuccess(response: SelfregistrationResponse) {
        // parse response status code and message
        val selfregistrationSuccessUIModel = SelfRegistrationSuccessUiModel(
            response.serviceRequestId,
            response.message,
            response.serviceFlow,
            response.status,
            response.userId
        )
        // The fragment gets the model first, then the host callback. Both run on the main thread.
        successSelfRegistrationResponse.onNext(
            selfregistrationSuccessUIModel
        )
        navigator.onSelfRegistrationSuccess(selfregistrationSuccessUIModel)
    }

    /**
     * Handles failure response after API request is failed
     * @param error error returned in case of server error with error code and message, library internal error or app error
     */
    open fun handleSelfRegistrationFailure(error: Throwable) {
        // Only server errors arrive as ResponseError. They require error.error to be a
        // MobiquityErrorCodeDAOList with at least one entry, and only the first code and message
        // are passed on.
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            // parse error status code and message for Server errors
            val mobiquityErrorCodeDAO: MobiquityErrorCodeDAOList =
                error.error as MobiquityErrorCodeDAOList
            val selfRegistrationErrorUiModel = SelfRegistrationErrorUiModel(
                mobiquityErrorCodeDAO.errorCodeDAOList[0].code,
                mobiquityErrorCodeDAO.errorCodeDAOList[0].message
            )
            errorSelfRegistrationResponse.onNext(
                selfRegistrationErrorUiModel
            )
            navigator.onSelfRegistrationFailure(selfRegistrationErrorUiModel)
        } else {
            // Errors that are not server errors go to the throwable subject and the host's
            // throwable callback, never to the error UI model.
            throwableSelfRegistration.onNext(
                error
            )
            // to  handle error code and message for App or Library internal errors
            navigator.onSelfRegistrationThrowable(error)
            // The retry lambda calls selfRegistration() again, so a retry repeats the productName
            // swap and the loading state.
            MobiquityUtils.handleError(error, this, null) { selfRegistration() }
        }
    }


}
