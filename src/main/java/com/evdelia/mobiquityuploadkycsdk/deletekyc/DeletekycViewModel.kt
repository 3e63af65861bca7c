/*
 * Runs the delete-KYC request and fans each result out two ways: to in-app subscribers through the
 * public subjects, and to the host through the navigator. Errors also go to
 * MobiquityUtils.handleError with a retry lambda that calls deleteKyc again.
 */
package com.evdelia.mobiquityuploadkycsdk.deletekyc

import com.evdelia.mobiquityuploadkycsdk.UploadkycSDK
import com.evdelia.mobiquityuploadkycsdk.deletekyc.model.DeletekycResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class DeletekycViewModel(private val dataSource: DeletekycDataSource,
                                 private val navigator: DeletekycNavigator,
                                 uploadKycSDK: UploadkycSDK) : MobiquityBaseViewModel() {

    /**
     * These are PublishSubjects, so they replay nothing: only observers subscribed before the
     * response arrives receive it.
     */
    val successDeleteKycResponse : PublishSubject<DeletekycResponse> = PublishSubject.create()
    val throwableDeleteKyc : PublishSubject<Throwable> = PublishSubject.create()

    /**
     * The work runs on the computation scheduler and results arrive on the main thread. Loading is
     * shown on subscribe and hidden in doFinally after success, error or disposal. Adding the
     * subscription to compositeDisposable ties it to the view model's lifetime.
     */
    fun deleteKyc(){
        compositeDisposable.add(
                dataSource.deleteKyc()
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { setShowLoading(true) }
                        .doFinally { setShowLoading(false) }
                        .subscribe({ respone -> handleSuccess(respone) }, { error -> handleFailure(error) })
        )
    }

    private fun handleFailure(error: Throwable) {
        throwableDeleteKyc.onNext(error)
        navigator.onDeleteKycThrowable(error)
        MobiquityUtils.handleError(error,this,null) { deleteKyc() }
    }

    private fun handleSuccess(respone: DeletekycResponse) {
        successDeleteKycResponse.onNext(respone)
        navigator.onDeleteKycSuccess(respone)
    }
}
