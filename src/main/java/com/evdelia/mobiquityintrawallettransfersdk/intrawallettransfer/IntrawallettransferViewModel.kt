/*
 * Runs the data source's transfer and fee requests with RxJava and sends each outcome to two
 * places: a PublishSubject for screen observers and the navigator for the host callback. Both
 * requests take the same path. The work runs on the computation scheduler and results arrive on
 * the main thread. The base class's loading flag stays on while the request is subscribed, and the
 * disposable is held in compositeDisposable. Failures split on type: a platform ResponseError
 * becomes an error UI model built from its first error code. Any other Throwable is emitted as it
 * is and passed to MobiquityUtils.handleError, together with a lambda that repeats the same
 * request.
 */
package com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer

import com.evdelia.mobiquityintrawallettransfersdk.IntrawallettransferSDK
import com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.model.IntrawallettransferErrorUiModel
import com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.model.IntrawallettransferFeesResponse
import com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.model.IntrawallettransferFeesSuccessUiModel
import com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.model.IntrawallettransferResponse
import com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.model.IntrawallettransferSuccessUiModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class IntrawallettransferViewModel(
    private val dataSource: IntrawallettransferDataSource,
    private val navigator: IntrawallettransferNavigator,
    intrawallettransferSDK: IntrawallettransferSDK
):MobiquityBaseViewModel() {

    /**
     * PublishSubjects replay nothing, so an observer must subscribe before a request finishes or
     * it misses that result.
     */
    val intrawalletTransferSuccessSubject: PublishSubject<IntrawallettransferSuccessUiModel> =
        PublishSubject.create()
    val intrawalletTransferFailureSubject: PublishSubject<IntrawallettransferErrorUiModel> =
        PublishSubject.create()
    val intrawalletTransferErrorSubject: PublishSubject<Throwable> = PublishSubject.create()


    /**
     * The fee outcomes have their own three subjects, kept apart from the transfer subjects.
     */
    val successGetfeesResponse: PublishSubject<IntrawallettransferFeesSuccessUiModel> =
        PublishSubject.create()
    val errorGetfeesResponse: PublishSubject<IntrawallettransferErrorUiModel> =
        PublishSubject.create()
    val throwableGetfeesResponse: PublishSubject<Throwable> = PublishSubject.create()



    /**
     * method that performs the intrawallet transfer transaction
     */
    fun intrawalletTransfer(amount: String) {
        // Only the request amount is trimmed, and the raw amount goes to the error handler for
        // retry. Loading turns on at subscribe, and doFinally turns it off after success, error or
        // disposal.
        compositeDisposable.add(
            dataSource.intrawalletTransfer(amount.trim())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setShowLoading(true) }
                .doFinally { setShowLoading(false) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> handleIntrawalletTransferSuccess(response) }
                ) { e -> handleIntrawalletTransferError(e, amount) })
    }

    /**
     * method that handles the error of the intrawallet transfer transaction
     */
    fun handleIntrawalletTransferError(error: Throwable, amount: String) {
        // The cast expects every ResponseError here to carry a MobiquityErrorCodeDAOList payload.
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val errorList =
                error.error as MobiquityErrorCodeDAOList

            // Expects at least one entry in errorCodeDAOList. Only the first code and message
            // reach the UI model, and any further entries are ignored.
            val model = IntrawallettransferErrorUiModel(statusCode = errorList.errorCodeDAOList[0].code,statusMessage = errorList.errorCodeDAOList[0].message)

            intrawalletTransferFailureSubject.onNext(model)
            navigator.onIntrawalletTransferFailure(model)

        } else {
            intrawalletTransferErrorSubject.onNext(error)
            navigator.onIntrawalletTransferThrowable(error)
            // Runs after the subject and the navigator are notified. It receives this view model
            // and a lambda that calls intrawalletTransfer again with the same untrimmed amount.
            MobiquityUtils.handleError(error,this, null) { intrawalletTransfer(amount) }
        }
    }

    /**
     * method that handles the success response of the intrawallet transfer transaction
     */
    fun handleIntrawalletTransferSuccess(response: IntrawallettransferResponse) {
        // Copies the response fields into the UI model unchanged. The subject is fed before the
        // navigator.
        val  model = IntrawallettransferSuccessUiModel(response.serviceRequestId,response.transactionId,response.message,
            response.transactionTimeStamp,response.additionalParams)

        intrawalletTransferSuccessSubject.onNext(model)
        navigator.onIntrawalletTransferSuccess(model)
    }


    /**
     * method that call API to performs the get fees total
     */
    fun getFees(amount:String) {
        // Unlike intrawalletTransfer, this passes the amount to the data source untrimmed.
        compositeDisposable.add(
            dataSource.getFees(amount)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setShowLoading(true) }
                .doFinally { setShowLoading(false) }
                .subscribe({ response -> handleGetFeesSuccess(response)
                }, { error -> handleGetFeesFailure(error,amount)
                })
        )

    }


    /**
     * handle Get Fees success
     */
    open  fun handleGetFeesSuccess(response: IntrawallettransferFeesResponse) {

        // Here the navigator is notified before the subject, the reverse of the order used for
        // transfer success.
        val model =  IntrawallettransferFeesSuccessUiModel(response.serviceRequestId,response.message,response.additionalParams)
        navigator.onIntrawalletTransferGetFeesSuccess(model)
        successGetfeesResponse.onNext(model)
    }

    /**
     * handle Get Fees Error
     */
    open fun handleGetFeesFailure(error: Throwable,amount: String) {
       // Uses the same type split as handleIntrawalletTransferError, with the same first-entry
       // rule for the error list. Because it is open, subclasses can replace it.
       if (error is PlatformResponseExceptionHandler.ResponseError) {
           val errorList =
               error.error as MobiquityErrorCodeDAOList

           val model = IntrawallettransferErrorUiModel(statusCode = errorList.errorCodeDAOList[0].code,statusMessage = errorList.errorCodeDAOList[0].message)

           errorGetfeesResponse.onNext(model)
           navigator.onIntrawalletTransferGetFeesFailure(model)

       } else {
           throwableGetfeesResponse.onNext(error)
           navigator.onIntrawalletTransferGetFeesThrowable(error)
           // The retry lambda reruns getFees with the amount that the failed call received.
           MobiquityUtils.handleError(error,this, null) { getFees(amount) }
       }
   }
}
