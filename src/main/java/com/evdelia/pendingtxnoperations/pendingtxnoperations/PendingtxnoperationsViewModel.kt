/*
 * Runs the approve and reject calls for a pending transaction and reports each outcome both
 * through public subjects and through the navigator. Each click handler shows the loading state
 * and subscribes to the data source on a computation thread. Results come back on the main thread,
 * where loading is hidden before the result is routed. Success responses are mapped by mapToUi
 * into a data model tagged "Approve" or "Reject". A ResponseError becomes an error model built
 * from the first error code, while any other throwable goes to the error subject, the navigator
 * and MobiquityUtils.handleError with a retry lambda.
 */
package com.evdelia.pendingtxnoperations.pendingtxnoperations

import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityBaseApproveRejectpaymentResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.pendingtxnoperations.pendingtxnoperations.model.PendingtxnoperationsDataUiModel
import com.evdelia.pendingtxnoperations.pendingtxnoperations.model.PendingtxnoperationsErrorUiModel
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class PendingtxnoperationsViewModel(
    private val dataSource: PendingtxnoperationsDataSource,
    private val navigator: PendingtxnoperationsNavigator
) : MobiquityBaseViewModel() {

    /** create a subject for emitting success state of approve transaction **/
    var approveSuccessSubject: PublishSubject<PendingtxnoperationsDataUiModel> = PublishSubject.create()

    /** create a subject for emitting failed state of approve transaction **/
    var approveFailedSubject: PublishSubject<PendingtxnoperationsErrorUiModel> = PublishSubject.create()

    /** create a subject for emitting error state of approve transaction **/
    var approveErrorSubject: PublishSubject<Throwable> = PublishSubject.create()

    /** create a subject for emitting success state of reject transaction **/
    var rejectSuccessSubject: PublishSubject<PendingtxnoperationsDataUiModel> = PublishSubject.create()

    /** create a subject for emitting failed state of reject transaction **/
    var rejectFailedSubject: PublishSubject<PendingtxnoperationsErrorUiModel> = PublishSubject.create()

    /** create a subject for emitting error state of reject transaction **/
    var rejectErrorSubject: PublishSubject<Throwable> = PublishSubject.create()

    /**
     * Invoked when the user clicks call approve transaction api.
     */
    fun onApproveTransactionClicked() {
        // Loading is turned on before subscribing and turned off in both callbacks, so it ends
        // whether the call succeeds or fails.
        setShowLoading(true)
        // Adding the subscription to the base view model's compositeDisposable keeps it in that
        // shared set. Work runs on the computation scheduler and callbacks arrive on the main
        // thread, so subjects and navigator are always called there.
        compositeDisposable.add(dataSource.approvePendingTransaction()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pendingtxnoperationsResponse ->
                setShowLoading(false)
                handleApproveTransactionSuccess(pendingtxnoperationsResponse)
            }, { error ->
                setShowLoading(false)
                handleApproveTransactionFailure(error)
            })
        )
    }

    /**
     * Invoked when approve transaction success.
     */
    private fun handleApproveTransactionSuccess(pendingtxnoperationsResponse: MobiquityBaseApproveRejectpaymentResponse) {
        // mapToUi is called twice, so the subject and the navigator receive separate model
        // instances holding the same field values.
        approveSuccessSubject.onNext(mapToUi(pendingtxnoperationsResponse, "Approve"))
        navigator.onApproveApiSuccess(mapToUi(pendingtxnoperationsResponse, "Approve"))
    }

    /**
     * Invoked when approve transaction fails.
     */
    private fun handleApproveTransactionFailure(error: Any) {
        when (error) {
            is PlatformResponseExceptionHandler.ResponseError -> {
                // The payload of a ResponseError must be a MobiquityErrorCodeDAOList, otherwise
                // this cast throws ClassCastException inside the error callback.
                val errorCodeDAoList = error.error as MobiquityErrorCodeDAOList
                val transactionuiModel = PendingtxnoperationsErrorUiModel()
                // Only the first entry of the error list is read, so the list must hold at least
                // one entry.
                transactionuiModel.statusCode = errorCodeDAoList.errorCodeDAOList.get(0).code
                transactionuiModel.statusMessage = errorCodeDAoList.errorCodeDAOList.get(0).message
                transactionuiModel.operationType = "Approve"
                approveFailedSubject.onNext(transactionuiModel)
                navigator.onApproveApiFailed(transactionuiModel)
            }
            else -> {
                // The cast narrows the Any parameter to Throwable for the calls below; the RxJava
                // error callback already supplies a Throwable here.
                error as Throwable
                approveErrorSubject.onNext(error)
                navigator.onApproveApiError(error)
                // The trailing lambda restarts the whole approve flow, including the loading state
                // and a new subscription, if handleError invokes it.
                MobiquityUtils.handleError(error, this, null) {
                    onApproveTransactionClicked()
                }
            }
        }
    }

    /**
     * Invoked when the user clicks call reject payment api.
     */
    fun onRejectTransactionClicked() {
        setShowLoading(true)
        compositeDisposable.add(dataSource.rejectPendingTransaction()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pendingtxnoperationsResponse ->
                setShowLoading(false)
                handleRejectTransactionSuccess(pendingtxnoperationsResponse)
            }, { error ->
                setShowLoading(false)
                handleRejectTransactionFailure(error)
            })
        )
    }

    /**
     * Invoked when reject transaction is success.
     */
    private fun handleRejectTransactionSuccess(pendingtxnoperationsResponse: MobiquityBaseApproveRejectpaymentResponse) {
        rejectSuccessSubject.onNext(mapToUi(pendingtxnoperationsResponse, "Reject"))
        navigator.onRejectApiSuccess(mapToUi(pendingtxnoperationsResponse, "Reject"))
    }

    /**
     * Invoked when reject transaction fails.
     */
    private fun handleRejectTransactionFailure(error: Any) {
        // Mirrors handleApproveTransactionFailure but tags the model "Reject" and feeds the reject
        // subjects and navigator callbacks.
        when (error) {
            is PlatformResponseExceptionHandler.ResponseError -> {
                val errorCodeDAoList = error.error as MobiquityErrorCodeDAOList
                val transactionuiModel = PendingtxnoperationsErrorUiModel()
                transactionuiModel.statusCode = errorCodeDAoList.errorCodeDAOList.get(0).code
                transactionuiModel.statusMessage = errorCodeDAoList.errorCodeDAOList.get(0).message
                transactionuiModel.operationType = "Reject"
                rejectFailedSubject.onNext(transactionuiModel)
                navigator.onRejectApiFailed(transactionuiModel)
            }
            else -> {
                error as Throwable
                rejectErrorSubject.onNext(error)
                navigator.onRejectApiError(error)
                // Retrying re-enters onRejectTransactionClicked, so a retry shows loading again
                // and adds a fresh subscription to compositeDisposable.
                MobiquityUtils.handleError(error, this, null) {
                    onRejectTransactionClicked()
                }
            }
        }
    }

    /**
     * Invoked to map api response to app usable data.
     */
    private fun mapToUi(
        pendingtxnoperationsResponse: MobiquityBaseApproveRejectpaymentResponse,
        operationType: String
    ): PendingtxnoperationsDataUiModel {
        // Copies status into statusCode, message into statusMessage and transactionId unchanged.
        // operationType is the caller's literal, "Approve" or "Reject", and is the one field set
        // from the caller rather than from the response.
        val pendingtxnoperationsDataUiModel = PendingtxnoperationsDataUiModel()
        pendingtxnoperationsDataUiModel.statusCode = pendingtxnoperationsResponse.status
        pendingtxnoperationsDataUiModel.statusMessage = pendingtxnoperationsResponse.message
        pendingtxnoperationsDataUiModel.transactionId = pendingtxnoperationsResponse.transactionId
        pendingtxnoperationsDataUiModel.operationType = operationType
        return pendingtxnoperationsDataUiModel
    }
}
