/*
 * Runs the approve and reject requests for a pending cashout transaction and reports each outcome
 * both to in-app observers and to the callbacks held by the CashoutSDK instance. Each click
 * handler shows loading, points the shared CoreSDK productName at its temporary value, calls the
 * data source on the computation scheduler, then handles the result on the main thread. Success
 * goes to the matching success subject and success callback. A server ResponseError goes to the
 * failed subject and failed callback, and any other throwable goes to the error callback and the
 * shared error handler.
 */
package com.evdelia.mobiquitycashout.pendingtransaction

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquitycashout.CashoutSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityApproveRejectErrorModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityBaseApproveRejectpaymentResponse
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class PendingtransactionViewModel(private val cashoutSdk: CashoutSDK,
                                   private val dataSource: PendingtransactionDataSource) : MobiquityBaseViewModel() {


    /**
     * PublishSubject delivers only to observers already subscribed, so a screen must subscribe
     * before the click handler runs or it misses the result.
     */
    var approveSuccessSubject: PublishSubject<MobiquityBaseApproveRejectpaymentResponse> = PublishSubject.create()
    var approveFailedSubject: PublishSubject<MobiquityApproveRejectErrorModel> = PublishSubject.create()

    var rejectSuccessSubject: PublishSubject<MobiquityBaseApproveRejectpaymentResponse> = PublishSubject.create()
    var rejectFailedSubject: PublishSubject<MobiquityApproveRejectErrorModel> = PublishSubject.create()


    fun onApproveTransactionClicked() {
        setShowLoading(true)
        // Use the temporary product name for the request, restore the actual one afterwards
        CoreSDK.getInstance().productName=CoreSDK.getInstance().tempName
        // Adding the subscription to the base class's compositeDisposable lets the request be
        // disposed together with the view model's other work.
        compositeDisposable.add(
            dataSource.approvePendingTransaction()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // doFinally also runs when the subscription is disposed, so productName is set
                    // back to actualName even if the request never completes.
                    CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName

                }
                .subscribe({
                    // Loading is hidden before the handlers run, in both the success branch and
                    // the error branch, so observers never see a stuck spinner.
                    setShowLoading(false)
                    handleApproveTransactionSuccess(it)
                }, {
                    setShowLoading(false)
                    handleApproveTransactionFailure(it)
                })
        )
    }

    fun handleApproveTransactionSuccess(mobiquityBaseApproveRejectpaymentResponse: MobiquityBaseApproveRejectpaymentResponse) {

        approveSuccessSubject.onNext(mobiquityBaseApproveRejectpaymentResponse)
        cashoutSdk.pendingtransactionApproveFlowCallBack.onApproveSccuess(mobiquityBaseApproveRejectpaymentResponse)
    }

    fun handleApproveTransactionFailure(throwable: Throwable) {

        // Only ResponseError carries a structured error body. It is treated as a rejection by the
        // server and goes to the failed path rather than the error path.
        if (throwable is PlatformResponseExceptionHandler.ResponseError) {

            val err: MobiquityApproveRejectErrorModel =
                throwable.getError() as MobiquityApproveRejectErrorModel

            approveFailedSubject.onNext(err)
            cashoutSdk.pendingtransactionApproveFlowCallBack.onApproveFailed(err)

        } else {
            cashoutSdk.pendingtransactionApproveFlowCallBack.onApproveError(throwable)
            // The lambda passed as retry re-enters onApproveTransactionClicked, so a retry repeats
            // the whole flow, including the loading state and the productName swap.
            MobiquityUtils.handleError(throwable, this, null) { onApproveTransactionClicked() }
        }

    }

    /**
     * Mirrors the approve flow step for step, using the reject data-source call, the reject
     * subjects and the reject callback object.
     */
    fun onRejectTransactionClicked() {
        setShowLoading(true)
        // Use the temporary product name for the request, restore the actual one afterwards
        CoreSDK.getInstance().productName=CoreSDK.getInstance().tempName
        compositeDisposable.add(
            dataSource.rejectPendingTransaction()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName

                }
                .subscribe({
                    setShowLoading(false)
                    handleRejectTransactionSuccess(it)
                }, {
                    setShowLoading(false)
                    handleRejectTransactionFailure(it)
                })
        )
    }

    fun handleRejectTransactionSuccess(mobiquityBaseApproveRejectpaymentResponse: MobiquityBaseApproveRejectpaymentResponse) {

        rejectSuccessSubject.onNext(mobiquityBaseApproveRejectpaymentResponse)
        cashoutSdk.pendingtransactionRejectFlowCallBack.onRejectSccuess(mobiquityBaseApproveRejectpaymentResponse)
    }

    fun handleRejectTransactionFailure(throwable: Throwable) {

        // The split matches the approve handler: a structured server error goes to onRejectFailed,
        // and any other throwable goes to onRejectError.
        if (throwable is PlatformResponseExceptionHandler.ResponseError) {

            val err: MobiquityApproveRejectErrorModel =
                throwable.getError() as MobiquityApproveRejectErrorModel

            rejectFailedSubject.onNext(err)
            cashoutSdk.pendingtransactionRejectFlowCallBack.onRejectFailed(err)

        } else {
            cashoutSdk.pendingtransactionRejectFlowCallBack.onRejectError(throwable)
            // The retry re-runs the full reject flow through onRejectTransactionClicked.
            MobiquityUtils.handleError(throwable, this, null) { onRejectTransactionClicked() }
        }

    }
}
