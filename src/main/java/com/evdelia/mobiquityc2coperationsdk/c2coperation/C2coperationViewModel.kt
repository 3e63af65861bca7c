/*
 * Runs the C2C transfer request and the fee lookup request through the data source and sends each
 * outcome two ways: to the public PublishSubjects for observers of the view model, and to the
 * navigator, which passes it on to the SDK callbacks. Each request is subscribed on the
 * computation scheduler and delivered on the Android main thread. It is kept in the inherited
 * compositeDisposable and raises the loading flag while it runs. Failures split into server
 * response errors, which are mapped to an error UI model, and other throwables, which also go to
 * MobiquityUtils.handleError with a lambda that repeats the same request.
 */
package com.evdelia.mobiquityc2coperationsdk.c2coperation

import com.evdelia.mobiquityc2coperationsdk.C2coperationSDK
import com.evdelia.mobiquityc2coperationsdk.c2coperation.model.C2CoperationDataUiModel
import com.evdelia.mobiquityc2coperationsdk.c2coperation.model.C2CoperationErrorUiModel
import com.evdelia.mobiquityc2coperationsdk.c2coperation.model.C2CoperationFeesResponse
import com.evdelia.mobiquityc2coperationsdk.c2coperation.model.C2CoperationResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class C2coperationViewModel(
    c2CoperationSDK: C2coperationSDK,
    private val dataSource: C2coperationDataSource,
    private val navigator: C2coperationNavigator)
    : MobiquityBaseViewModel() {

    /**
     * PublishSubjects replay nothing, so an observer must subscribe before a request finishes to
     * see its outcome. These three mirror the success, response error and throwable paths of
     * c2cOperation.
     */
    val successC2COperationResponse = PublishSubject.create<C2CoperationDataUiModel>()
    val errorC2COperationResponse = PublishSubject.create<C2CoperationErrorUiModel>()
    val throwableC2COperationResponse = PublishSubject.create<Throwable>()

    /**
     * These are the counterparts for getfees, and the success subject carries the raw fees
     * response without mapping.
     */
    val successGeetFeesResponse = PublishSubject.create<C2CoperationFeesResponse>()
    val errorGeetFeesResponse = PublishSubject.create<C2CoperationErrorUiModel>()
    val throwableGeetFees = PublishSubject.create<Throwable>()

    /**
     * Performing C2C operation
     * @param msisdn
     * @param amount
     * @param pin
     */

    fun c2cOperation(msisdn: String, amount: String, pin: String) {
        // Holding the subscription in compositeDisposable lets it be disposed together with the
        // view model's other subscriptions.
        compositeDisposable.add(
            dataSource.c2cOperations(msisdn, amount, pin)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Loading is raised when the request is subscribed and lowered in doFinally.
                    // doFinally runs after the success or error handler below, and also when the
                    // subscription is disposed early.
                    setShowLoading(true)
                }.doFinally {
                    setShowLoading(false)
                }
                .subscribe({
                    handleSuccess(it)
                }, {
                    // The original arguments are passed on so the error path can rebuild the
                    // identical request for a retry.
                    handleFailure(it,msisdn,amount,pin)
                })
        )
    }

    /**
     * To handle the error response and send back the error response
     * @param error
     * @param msisdn
     * @param amount
     * @param pin
     */

    open fun handleFailure(
        error: Throwable,
        msisdn: String,
        amount: String,
        pin: String
    ) {
        // Only ResponseError carries a server error payload. That payload is cast to
        // MobiquityErrorCodeDAOList, and its first entry supplies the code and message.
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val responseError =
                error.error as MobiquityErrorCodeDAOList
            val c2CoperationErrorUiModel = C2CoperationErrorUiModel()
            c2CoperationErrorUiModel.code =
                (responseError.errorCodeDAOList[0]).code
            c2CoperationErrorUiModel.message =
                (responseError.errorCodeDAOList[0]).message
            errorC2COperationResponse.onNext(c2CoperationErrorUiModel)
            navigator.onC2CFailure(c2CoperationErrorUiModel)
        } else {
            // Any other throwable is published and forwarded to the navigator first. It is then
            // handed to MobiquityUtils.handleError together with a lambda that reruns c2cOperation
            // with the same msisdn, amount and pin.
            throwableC2COperationResponse.onNext(error)
            navigator.onC2CThrowble(error)
            MobiquityUtils.handleError(error, this, null) {
                c2cOperation(msisdn, amount, pin)
            }
        }
    }

    /**
     * To handle the success response and send back the success response
     * @param response
     */

    open fun handleSuccess(response: C2CoperationResponse) {
        // Subscribers are notified before the SDK callback. mapToUi runs once for each target, so
        // each one receives its own model instance with the same field values.
        successC2COperationResponse.onNext(mapToUi(response))
        navigator.onC2CSuccess(mapToUi(response))
    }

    /**
     * To map the model data
     * @param response
     */

    private fun mapToUi(response: C2CoperationResponse): C2CoperationDataUiModel {
        // Copies the response fields one to one into a fresh UI model, and with returns the
        // block's last expression, which is the model itself.
        val c2CoperationDataUiModel = with(C2CoperationDataUiModel()) {
            this.serviceRequestId = response.serviceRequestId
            this.message = response.message
            this.transactionId = response.transactionId
            this.txnStatus = response.txnStatus
            this.serviceFlow = response.serviceFlow
            this.language = response.language
            this.mfsTenantId = response.mfsTenantId
            this.transactionTimeStamp = response.transactionTimeStamp
            this

        }

        return c2CoperationDataUiModel

    }

    /**
     * To get the fees of the C2C operation
     * @param msisdn
     * @param amount
     */

    fun getfees(msisdn: String, amount: String){
        compositeDisposable.add(
            dataSource.getfees(msisdn, amount)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    setShowLoading(true)
                }.doFinally {
                    setShowLoading(false)
                }
                .subscribe({
                    handleGetFeesSuccess(it)
                }, {
                    handleGetFeesFailure(it, msisdn, amount)
                })
        )
    }

    /**
     * To handle the get fees error and send back the error response
     * @param error
     * @param msisdn
     * @param amount
     */

    open fun handleGetFeesFailure(
        error: Throwable,
        msisdn: String,
        amount: String
    ) {

        // This is the same split as handleFailure, but the results go to the fee subjects and fee
        // callbacks, and the retry lambda repeats getfees with the same msisdn and amount.
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val responseError =
                error.error as MobiquityErrorCodeDAOList

            val c2CoperationErrorUiModel = C2CoperationErrorUiModel()

            c2CoperationErrorUiModel.code =
                (responseError.errorCodeDAOList[0]).code
            c2CoperationErrorUiModel.message =
                (responseError.errorCodeDAOList[0]).message
            errorGeetFeesResponse.onNext(c2CoperationErrorUiModel)
            navigator.onC2CGetFeesFailure(c2CoperationErrorUiModel)
        } else {
            throwableGeetFees.onNext(error)
            navigator.onC2CGetFeesThrowable(error)
            MobiquityUtils.handleError(error, this, null) {
                getfees(msisdn, amount)
            }
        }
    }
    /**
     * To handle the get fees response and send back the success response
     * @param response
     */

    open fun handleGetFeesSuccess(response: C2CoperationFeesResponse) {
        // Unlike handleSuccess, this notifies the SDK callback before the subject and passes the
        // response through unmapped.
        navigator.onC2CGetFeesSuccess(response)
        successGeetFeesResponse.onNext(response)
    }

}
