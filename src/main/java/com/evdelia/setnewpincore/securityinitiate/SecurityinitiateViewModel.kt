/*
 * Runs the security-initiate request and sends its outcome two ways: to the navigator, and to one
 * of three publish subjects the view observes. Each call first swaps the global product name to
 * its temporary value. It then subscribes through the view model's composite disposable, so
 * clearing that disposable stops the request. When the request ends, the success or error is
 * mapped to a UI model.
 */
package com.evdelia.setnewpincore.securityinitiate

import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import com.evdelia.setnewpincore.ForgotpinsetnewpinSDK
import com.evdelia.setnewpincore.securityinitiate.model.SecurityinitiateErrorUiModel
import com.evdelia.setnewpincore.securityinitiate.model.SecurityinitiateResponse
import com.evdelia.setnewpincore.securityinitiate.model.SecurityinitiateSuccessUiModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class SecurityinitiateViewModel(
    private val forgotpinsetnewpinSDK: ForgotpinsetnewpinSDK,
    private val dataSource: SecurityinitiateDataSource,
    private val navigator: SecurityinitiateNavigator
) :
    MobiquityBaseViewModel(), SecurityinitiateViewModelProtocol {

    /**
     * A PublishSubject replays nothing, so the view must subscribe before securityInitiate is
     * called, or the emission is lost.
     */
    override val successSecurityinitiateResponse: PublishSubject<SecurityinitiateSuccessUiModel> =
        PublishSubject.create()

    override val errorSecurityinitiateResponse: PublishSubject<SecurityinitiateErrorUiModel> =
        PublishSubject.create()

    override val throwableSecurityinitiateResponse: PublishSubject<Throwable> = PublishSubject.create()

    override fun securityInitiate() {
        // The request runs under the temporary product name; the actual one is restored when it finishes
        CoreSDK.getInstance().productName = CoreSDK.getInstance().tempName
        // Registering with the composite disposable ties the request to the view model's lifetime;
        // the work runs on the computation scheduler and the callbacks run on the main thread.
        getCompositeDisposable().add(
            dataSource
                .setSecurityInitiate()
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe { setShowLoading(true) }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // doFinally runs after success, after error and on disposal, so the product
                    // name is restored even if the request is cancelled midway.
                    CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName
                    setShowLoading(false)
                }
                .subscribe({
                    setShowLoading(false)
                    handleSecurityInitiateSuccess(it)
                }, {
                    setShowLoading(false)
                    handleSecurityInitiateError(it)
                })
        )
    }

    private fun handleSecurityInitiateError(error: Throwable) {
        // Only a ResponseError carries a server error body, and its first code and message become
        // the error UI model.
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val errorBody = error.error as MobiquityErrorCodeDAOList
            val errorResponse = SecurityinitiateErrorUiModel(
                errorBody.errorCodeDAOList[0].code,
                errorBody.errorCodeDAOList[0].message
            )
            // On failure the navigator hears first and the subject second; on success the order is
            // reversed.
            navigator.onSecurityInitiateFailure(errorResponse)
            errorSecurityinitiateResponse.onNext(errorResponse)
        } else {
            // Any other throwable, such as a network failure, goes to the throwable subject and
            // the navigator, then to MobiquityUtils.handleError with a lambda that calls
            // securityInitiate again.
            throwableSecurityinitiateResponse.onNext(error)
            navigator.onSecurityInitiateThrowable(error)
            MobiquityUtils.handleError(
                error,
                this,
                null
            ) { securityInitiate() }
        }
    }

    private fun handleSecurityInitiateSuccess(response: SecurityinitiateResponse) {
        // A null message, request id or code becomes an empty string, so the UI model never holds
        // null; message and serviceRequestId come from the inherited response base.
        val uiModel = SecurityinitiateSuccessUiModel(
            response.message.orEmpty(),
            response.serviceRequestId.orEmpty(),
            response.code.orEmpty()
        )
        successSecurityinitiateResponse.onNext(uiModel)
        navigator.onSecurityInitiateSuccess(uiModel)
    }

}
