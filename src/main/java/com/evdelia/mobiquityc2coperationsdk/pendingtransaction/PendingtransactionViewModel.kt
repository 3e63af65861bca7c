/*
 * Runs the approve and reject requests for a pending transaction and sends each result to two
 * places: a PublishSubject that the fragment turns into a toast, and the matching flow callback
 * held by the C2coperationSDK. Both flows follow the same steps. They show loading, switch
 * CoreSDK's product name to its temp name, call the data source, and restore the actual name when
 * the stream ends. Server errors that arrive as ResponseError go to the failed subject and
 * callback. Anything else goes to the error callback and to MobiquityUtils.handleError, together
 * with a lambda that restarts the same flow.
 */
package com.evdelia.mobiquityc2coperationsdk.pendingtransaction

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityc2coperationsdk.C2coperationSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityApproveRejectErrorModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityBaseApproveRejectpaymentResponse
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/** Provides viewModel for approve/reject pending transaction option
 * <h1>PendingtransactionViewModel</h1>
 */
open class PendingtransactionViewModel(private val c2coperationSDK: C2coperationSDK, private val dataSource: PendingtransactionDataSource) : MobiquityBaseViewModel() {
    /**
     * A PublishSubject keeps nothing, so a result emitted while no one is subscribed is lost.
     */
    private var approveSuccessSubject: PublishSubject<MobiquityBaseApproveRejectpaymentResponse> = PublishSubject.create()
    fun getApproveSuccessSubject(): PublishSubject<MobiquityBaseApproveRejectpaymentResponse> {
        return approveSuccessSubject
    }
    /**
     * The fragment subscribes through the getters in bindView, so replacing a subject after that
     * leaves the fragment listening to the old one.
     */
    fun setApproveSuccessSubject(approveSuccessSubject: PublishSubject<MobiquityBaseApproveRejectpaymentResponse>) {
        this.approveSuccessSubject = approveSuccessSubject
    }
    private var approveFailedSubject: PublishSubject<MobiquityApproveRejectErrorModel> =  PublishSubject.create()
    fun getApproveFailedSubject(): PublishSubject<MobiquityApproveRejectErrorModel> {
        return approveFailedSubject
    }
    fun setApproveFailedSubject(approveFailedSubject: PublishSubject<MobiquityApproveRejectErrorModel>) {
        this.approveFailedSubject = approveFailedSubject
    }
    private var rejectSuccessSubject: PublishSubject<MobiquityBaseApproveRejectpaymentResponse> =  PublishSubject.create()
    fun getRejectSuccessSubject(): PublishSubject<MobiquityBaseApproveRejectpaymentResponse> {
        return rejectSuccessSubject
    }
    fun setRejectSuccessSubject(rejectSuccessSubject: PublishSubject<MobiquityBaseApproveRejectpaymentResponse>) {
        this.rejectSuccessSubject = rejectSuccessSubject
    }
    private var rejectFailedSubject: PublishSubject<MobiquityApproveRejectErrorModel> = PublishSubject.create()
    fun getRejectFailedSubject(): PublishSubject<MobiquityApproveRejectErrorModel> {
        return rejectFailedSubject
    }
    fun setRejectFailedSubject(rejectFailedSubject: PublishSubject<MobiquityApproveRejectErrorModel>) {
        this.rejectFailedSubject = rejectFailedSubject
    }

    // region approve transaction flow
    fun onApproveTransactionClicked() {
        // Loading is turned off in both subscribe branches, just before the handler runs.
        setShowLoading(true)
        // The temp name stays in place for the whole request. doFinally puts the actual name back
        // only after the stream ends and the success or error handler below has run, so those
        // handlers and the SDK callbacks still see the temp name.
        CoreSDK.getInstance().setProductName(CoreSDK.getInstance().getTempName())
        compositeDisposable.add(
                dataSource.approvePendingTransaction()
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally { CoreSDK.getInstance().setProductName(CoreSDK.getInstance().getActualName()) }
                        .subscribe(
                                {
                                    setShowLoading(false)
                                    handleApproveTransactionSuccess(it)
                                },
                                {
                                    setShowLoading(false)
                                    handleApproveTransactionFailure(it)
                                }
                        )
        )
    }

    /**
     * The subject feeds the fragment's toast, and the callback passes the same response to
     * whatever the SDK holds as the approve callback.
     */
    fun handleApproveTransactionSuccess(mobiquityBaseApproveRejectpaymentResponse: MobiquityBaseApproveRejectpaymentResponse) {
        approveSuccessSubject.onNext(mobiquityBaseApproveRejectpaymentResponse)
        c2coperationSDK.pendingtransactionApproveFlowCallBack.onApproveSccuess(mobiquityBaseApproveRejectpaymentResponse)
    }

    fun handleApproveTransactionFailure(throwable: Throwable) {
        // Only a ResponseError carries a server error model. Its error is cast to
        // MobiquityApproveRejectErrorModel, and any other type there throws ClassCastException
        // inside this handler.
        if (throwable is PlatformResponseExceptionHandler.ResponseError) {
            val errorResponse = throwable.error as MobiquityApproveRejectErrorModel
            approveFailedSubject.onNext(errorResponse)
            c2coperationSDK.pendingtransactionApproveFlowCallBack.onApproveFailed(errorResponse)
        } else {
            // Other failures skip the failed subject, so the fragment shows no toast for them. The
            // lambda given to handleError reruns onApproveTransactionClicked from the start,
            // including the loading flag and the name swap.
            c2coperationSDK.pendingtransactionApproveFlowCallBack.onApproveError(throwable)
            MobiquityUtils.handleError(throwable, this, null) { onApproveTransactionClicked() }
        }
    }

    // end region

    // region reject transaction flow
    fun onRejectTransactionClicked() {
        // Follows the approve flow step for step, but calls rejectPendingTransaction and uses the
        // reject subjects and callback.
        setShowLoading(true)
        CoreSDK.getInstance().setProductName(CoreSDK.getInstance().getTempName())
        compositeDisposable.add(
                dataSource.rejectPendingTransaction()
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally { CoreSDK.getInstance().setProductName(CoreSDK.getInstance().getActualName()) }
                        .subscribe(
                                {
                                    setShowLoading(false)
                                    handleRejectTransactionSuccess(it)
                                },
                                {
                                    setShowLoading(false)
                                    handleRejectTransactionFailure(it)
                                }
                        )
        )
    }

    fun handleRejectTransactionSuccess(mobiquityBaseApproveRejectpaymentResponse: MobiquityBaseApproveRejectpaymentResponse) {
        rejectSuccessSubject.onNext(mobiquityBaseApproveRejectpaymentResponse)
        c2coperationSDK.pendingtransactionRejectFlowCallBack.onRejectSccuess(mobiquityBaseApproveRejectpaymentResponse)
    }

    fun handleRejectTransactionFailure(throwable: Throwable) {
        // Same split as the approve failure: the cast error model goes to the reject failed
        // subject and to onRejectFailed.
        if (throwable is PlatformResponseExceptionHandler.ResponseError) {
            val errorResponse = throwable.error as MobiquityApproveRejectErrorModel
            rejectFailedSubject.onNext(errorResponse)
            c2coperationSDK.pendingtransactionRejectFlowCallBack.onRejectFailed(errorResponse)
        } else {
            // Other throwables reach only onRejectError and handleError, whose lambda restarts the
            // reject flow.
            c2coperationSDK.pendingtransactionRejectFlowCallBack.onRejectError(throwable)
            MobiquityUtils.handleError(throwable, this, null) { onRejectTransactionClicked() }
        }
    }

    // end region
}
