/*
 * Runs two remote money-request operations from a view model: submitting the request with a PIN,
 * and fetching its fees without one. Each call runs the data-source request on the computation
 * scheduler and delivers its result on the Android main thread. A loading flag is shown for the
 * life of each call. Each operation sends its outcome to one of three PublishSubjects: success, a
 * mapped server error, or any other throwable. Only the submit path also reports to the navigator.
 * Server errors are built from the first error-code entry, while other throwables go to a shared
 * handler along with a lambda that repeats the call with the same arguments.
 */
package com.evdelia.mobiquityrequestmoneysdk.requestmoney

import com.evdelia.mobiquityrequestmoneysdk.RequestmoneySDK
import com.evdelia.mobiquityrequestmoneysdk.requestmoney.model.RequestmoneyErrorUiModel
import com.evdelia.mobiquityrequestmoneysdk.requestmoney.model.RequestmoneyFeesResponse
import com.evdelia.mobiquityrequestmoneysdk.requestmoney.model.RequestmoneyResponse
import com.evdelia.mobiquityrequestmoneysdk.requestmoney.model.RequestmoneyUiModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * This class is extended from [MobiquityBaseViewModel] class.
 * This class is responsible for setting the data to the view layer and interact with user interactions.
 */
open class RequestmoneyViewModel(
    private val dataSource: RequestmoneyDataSource,
    private val navigator: RequestmoneyNavigator, requestMoneySDK: RequestmoneySDK
) :
    MobiquityBaseViewModel() {

    /**
     * PublishSubjects do not replay, so an observer that subscribes after an emission never sees
     * it and must subscribe before the call is started.
     */
    val successRequestMoneyResponse = PublishSubject.create<RequestmoneyUiModel>()
    val errorRequestMoneyResponse = PublishSubject.create<RequestmoneyErrorUiModel>()
    val throwableRequestMoneyResponse = PublishSubject.create<Throwable>()
    val successRequestMoneyFeesResponse = PublishSubject.create<RequestmoneyFeesResponse>()
    val errorRequestMoneyFeesResponse = PublishSubject.create<RequestmoneyErrorUiModel>()
    val throwableRequestMoneyFeesResponse = PublishSubject.create<Throwable>()

    private val requestmoneySDK = requestMoneySDK

    fun requestMoneyTransaction(
        msisdn: String,
        amount: String,
        remarks: String,
        pin: String
    ) {
        // Adding the subscription to the base class's composite disposable ties its lifetime to
        // this view model. doOnSubscribe raises the loading flag before the request starts.
        // doFinally clears it after success, error or disposal.
        compositeDisposable.add(
            dataSource.requestMoneyRequest(msisdn, amount, remarks, pin)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setShowLoading(true) }
                .doFinally { setShowLoading(false) }
                .subscribe({ response ->
                    handleSuccess(response)
                }) { error ->
                    handleFailure(error, msisdn, amount, remarks, pin)
                })
    }

    fun requestMoneyGetFees(
        msisdn: String,
        amount: String,
        remarks: String
    ) {
        compositeDisposable.add(
            dataSource.requestMoneyGetFeesRequest(msisdn, amount, remarks)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setShowLoading(true) }
                .doFinally { setShowLoading(false) }
                .subscribe({ response ->
                    handleGetFeesSuccess(response)
                }) { error ->
                    handleGetFeesFailure(error, msisdn, amount, remarks)
                })
    }

    /**
     * A ResponseError is expected to carry a MobiquityErrorCodeDAOList, and only its first entry's
     * message and code are used. For example, a list of two codes yields a model holding just the
     * first one.
     */
    open fun handleFailure(error: Throwable, msisdn: String, amount: String, remarks: String, pin: String) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val errorResponse = RequestmoneyErrorUiModel(
                (error.error as MobiquityErrorCodeDAOList).errorCodeDAOList[0].message,
                (error.error as MobiquityErrorCodeDAOList).errorCodeDAOList[0].code
            )

            // For server errors the navigator is told before the subject emits, while the
            // throwable branch below emits first and then notifies the navigator.
            navigator.onRequestmoneyFailure(errorResponse)
            errorRequestMoneyResponse.onNext(errorResponse)
        } else {
            throwableRequestMoneyResponse.onNext(error)
            navigator.onRequestmoneyThrowble(error)

            // Whether and when the lambda runs is up to MobiquityUtils.handleError. If it runs,
            // the same request is made again, PIN included, and passes through the loading flag
            // and these handlers again.
            MobiquityUtils.handleError(error, this, null) {
                requestMoneyTransaction(msisdn, amount, remarks, pin)
            }
        }
    }

    /**
     * This mirrors handleFailure, but fee errors reach observers only through the two fee
     * subjects, with no navigator callback.
     */
    open fun handleGetFeesFailure(error: Throwable, msisdn: String, amount: String, remarks: String) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val errorResponse = RequestmoneyErrorUiModel(
                (error.error as MobiquityErrorCodeDAOList).errorCodeDAOList[0].message,
                (error.error as MobiquityErrorCodeDAOList).errorCodeDAOList[0].code
            )

            errorRequestMoneyFeesResponse.onNext(errorResponse)
        } else {
            throwableRequestMoneyFeesResponse.onNext(error)

            MobiquityUtils.handleError(error, this, null) {
                requestMoneyGetFees(msisdn, amount, remarks)
            }
        }
    }

    /**
     * This method  Called when API call is Success
     * @param [response] It is object holding whole response .
     */
    open fun handleSuccess(response: RequestmoneyResponse) {
        // The response fields are copied one-to-one into a new UI model. The success subject then
        // emits it before the navigator receives the same instance.
        val requestMoneyUiModel = RequestmoneyUiModel()
        requestMoneyUiModel.serviceRequestId = response.serviceRequestId
        requestMoneyUiModel.message = response.message
        requestMoneyUiModel.transactionId = response.transactionId
        requestMoneyUiModel.txnStatus = response.txnStatus
        requestMoneyUiModel.serviceFlow = response.serviceFlow
        requestMoneyUiModel.transactionTimeStamp = response.transactionTimeStamp
        requestMoneyUiModel.additionalParams = response.additionalParams
        successRequestMoneyResponse.onNext(requestMoneyUiModel)
        navigator.onRequestmoneySuccess(requestMoneyUiModel)
    }

    /**
     * This method  Called when API call is Success
     * @param [response] It is object holding whole response .
     */
    open fun handleGetFeesSuccess(response: RequestmoneyFeesResponse) {
        // The fees response is forwarded unchanged, with no UI-model mapping and no navigator
        // call.
        successRequestMoneyFeesResponse.onNext(response)
    }
}
