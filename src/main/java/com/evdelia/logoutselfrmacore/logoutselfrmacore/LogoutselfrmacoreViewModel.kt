/*
 * Runs the self-logout request and reports how it ends. onLogoutClicked subscribes to the data
 * source's call on a computation scheduler and observes on the main thread. It shows loading while
 * the call runs, then passes the result to handleSuccess or the error to handleFailure. Each
 * outcome is emitted on one of three subjects and also sent to the SDK's logoutFlowCallback when
 * one is set.
 */
package com.evdelia.logoutselfrmacore.logoutselfrmacore

import com.evdelia.logoutselfrmacore.LogoutselfrmacoreSDK
import com.evdelia.logoutselfrmacore.logoutselfrmacore.model.LogoutselfUIModel
import com.evdelia.logoutselfrmacore.logoutselfrmacore.model.LogoutselfrmacoreErrormodel
import com.evdelia.logoutselfrmacore.logoutselfrmacore.model.LogoutselfrmacoreResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class LogoutselfrmacoreViewModel(
    private val logoutselfrmacoreSDK: LogoutselfrmacoreSDK,
    private val dataSource: LogoutselfrmacoreDataSource
) : MobiquityBaseViewModel() {

    /**
     * These subjects emit only to observers already subscribed, so an outcome sent before the UI
     * subscribes is not replayed to it.
     */
    val successlogoutResponse = PublishSubject.create<LogoutselfUIModel>()
    val errorlogoutResponse = PublishSubject.create<LogoutselfrmacoreErrormodel>()
    val throwablelogoutResponse = PublishSubject.create<Throwable>()





    /**
     * Call the API to get logout self
     */
    fun onLogoutClicked() {
        // Loading is cleared on both a value and an error; the retry action given to handleFailure
        // just runs onLogoutClicked again, which creates a new subscription.
        val d = dataSource.callLogoutApi()
            .subscribeOn(
                Schedulers.computation()
            )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setShowLoading(true) }
            .doOnNext { setShowLoading(false) }
            .doOnError { setShowLoading(false) }
            .subscribe(this::handleSuccess) { error -> handleFailure(error) { onLogoutClicked()} }

        // Kept in the base class's compositeDisposable so this request can be disposed together
        // with the view model's other subscriptions.
        compositeDisposable.add(d)
    }

    /**
     * Handle the failure response from API.
     * @param error Response from API.
     * @param action Action to retry the call.
     */
    open fun handleFailure(error: Any, action: () -> Unit) {
        if (error is PlatformResponseExceptionHandler.ResponseError){
            // API errors are read as a MobiquityErrorCodeDAOList, and only the first entry's code
            // and message reach the UI model.
            val errorResponse = error.error as MobiquityErrorCodeDAOList
            val errorResponseUi=LogoutselfrmacoreErrormodel()
            errorResponseUi.statusCode=errorResponse.errorCodeDAOList.first().code
            errorResponseUi.message=errorResponse.errorCodeDAOList.first().message
            errorlogoutResponse.onNext(errorResponseUi)
            logoutselfrmacoreSDK.logoutFlowCallback?.onLogoutselfFailed(errorResponseUi)

        }else{
            // Any other error is published as a Throwable, then handed with the retry action to
            // MobiquityUtils.handleError.
            throwablelogoutResponse.onNext(error as Throwable)
            logoutselfrmacoreSDK.logoutFlowCallback?.onLogoutThrowable(error)
            MobiquityUtils.handleError(
                error,
                this,
                null,
                action
            )
        }


    }

    /**
     * Handle the success response from API.
     * @param logoutselfrmacoreResponse Response from API.
     */
    open fun handleSuccess(logoutselfrmacoreResponse: LogoutselfrmacoreResponse) {
        val op = mapToUiModel(logoutselfrmacoreResponse)
        successlogoutResponse.onNext(op)
        logoutselfrmacoreSDK.logoutFlowCallback?.onLogoutselfSuccess(op)
    }

    /**
     * Map success response to UI Model.
     * @param logoutselfrmacoreResponse Response from API.
     */
    fun mapToUiModel(logoutselfrmacoreResponse: LogoutselfrmacoreResponse):LogoutselfUIModel {
        // The response's status becomes statusCode; the same model goes to the subject and the
        // callback.
        val uiModel=LogoutselfUIModel()
        uiModel.statusCode=logoutselfrmacoreResponse.status
        uiModel.message=logoutselfrmacoreResponse.message
        return uiModel
    }



}
