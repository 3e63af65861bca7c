/*
 * Runs the approve and reject actions for a pending transaction and reports each outcome two ways:
 * on a subject the UI can observe, and on a flow callback held by the PaymerchantrmaSDK instance.
 * A click turns loading on, runs the data source call on the computation scheduler and delivers
 * the result on the main thread. Loading is turned off before the result goes to a success or
 * failure handler. Server response errors are passed on as error models, while any other throwable
 * goes to MobiquityUtils.handleError with the click method as its retry action.
 */
package com.evdelia.paymerchantrmacorre.pendingtransaction

import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityApproveRejectErrorModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityBaseApproveRejectpaymentResponse
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.paymerchantrmacorre.PaymerchantrmaSDK
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class PendingtransactionViewModel(private val paymerchantrmaSDK: PaymerchantrmaSDK,
                                  private val dataSource: PendingtransactionDataSource) : MobiquityBaseViewModel() {

    /**
     * These are PublishSubjects, so only observers subscribed when a value is emitted receive it,
     * and a screen that subscribes later misses earlier results.
     */
    var approveSuccessSubject: PublishSubject<MobiquityBaseApproveRejectpaymentResponse> = PublishSubject.create()
    var approveFailedSubject: PublishSubject<MobiquityApproveRejectErrorModel> = PublishSubject.create()
    var rejectSuccessSubject: PublishSubject<MobiquityBaseApproveRejectpaymentResponse> = PublishSubject.create()
    var rejectFailedSubject: PublishSubject<MobiquityApproveRejectErrorModel> = PublishSubject.create()

    fun onApproveTransactionClicked() {
        setShowLoading(true)
        // Adding the subscription to compositeDisposable lets it be disposed together with the
        // other subscriptions that the base view model holds there.
        compositeDisposable.add(dataSource.approvePendingTransaction().subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ mobiquityBaseApproveRejectpaymentResponse ->
                    setShowLoading(false)
                    handleApproveTransactionSuccess(mobiquityBaseApproveRejectpaymentResponse) }, { throwable ->
                    setShowLoading(false)
                    handleApproveTransactionFailure(throwable)
                }))
    }

    fun handleApproveTransactionSuccess(mobiquityBaseApproveRejectpaymentResponse: MobiquityBaseApproveRejectpaymentResponse) {
        // The subject is notified before the SDK callback, so observers of the view model see the
        // result first.
        approveSuccessSubject.onNext(mobiquityBaseApproveRejectpaymentResponse)
        paymerchantrmaSDK.pendingtransactionApproveFlowCallBack.onApproveSccuess(mobiquityBaseApproveRejectpaymentResponse)
    }

    fun handleApproveTransactionFailure(throwable: Throwable) {
        // Only a ResponseError carries a server error model, and getError() is expected to hold a
        // MobiquityApproveRejectErrorModel for the cast to work.
        if (throwable is PlatformResponseExceptionHandler.ResponseError) {
            approveFailedSubject.onNext(throwable.getError() as MobiquityApproveRejectErrorModel)
            paymerchantrmaSDK.pendingtransactionApproveFlowCallBack.onApproveFailed(throwable.getError() as MobiquityApproveRejectErrorModel)

        } else {
            paymerchantrmaSDK.pendingtransactionApproveFlowCallBack.onApproveError(throwable)
            // Passing the function reference means a retry reruns the whole approve flow, loading
            // indicator included.
            MobiquityUtils.handleError(throwable, this, null, ::onApproveTransactionClicked)
        }
    }

    /**
     * Mirrors the approve flow step for step, but calls the reject data source method and reports
     * through the reject subjects and the reject flow callback.
     */
    fun onRejectTransactionClicked() {
        setShowLoading(true)
        compositeDisposable.add(dataSource.rejectPendingTransaction().subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ mobiquityBaseApproveRejectpaymentResponse ->
                    setShowLoading(false)
                    handleRejectTransactionSuccess(mobiquityBaseApproveRejectpaymentResponse) }, { throwable ->
                    setShowLoading(false)
                    handleRejectTransactionFailure(throwable)
                }))
    }

    fun handleRejectTransactionSuccess(mobiquityBaseApproveRejectpaymentResponse: MobiquityBaseApproveRejectpaymentResponse) {
        rejectSuccessSubject.onNext(mobiquityBaseApproveRejectpaymentResponse)
        paymerchantrmaSDK.pendingtransactionRejectFlowCallBack.onRejectSccuess(mobiquityBaseApproveRejectpaymentResponse)
    }

    fun handleRejectTransactionFailure(throwable: Throwable) {
        if (throwable is PlatformResponseExceptionHandler.ResponseError) {
            rejectFailedSubject.onNext(throwable.getError() as MobiquityApproveRejectErrorModel)
            paymerchantrmaSDK.pendingtransactionRejectFlowCallBack.onRejectFailed(throwable.getError() as MobiquityApproveRejectErrorModel)

        } else {
            paymerchantrmaSDK.pendingtransactionRejectFlowCallBack.onRejectError(throwable)
            // A retry from the error handling reruns the reject request from the start.
            MobiquityUtils.handleError(throwable, this, null, ::onRejectTransactionClicked)
        }
    }

}
