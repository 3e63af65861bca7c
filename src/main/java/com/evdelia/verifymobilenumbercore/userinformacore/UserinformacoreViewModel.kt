/*
 * Fetches user information for a mobile number through the data source and reports the outcome
 * both to this view model's subjects and to the SDK's flow callback. onFetchUserInfo runs the
 * request off the main thread, shows loading around it, and swaps the shared CoreSDK product name
 * for as long as the request lasts. A response whose command status is "200" counts as success and
 * any other status as an error. A thrown error goes to the throwable subject, the callback and the
 * shared error handler, together with a retry.
 */
package com.evdelia.verifymobilenumbercore.userinformacore

import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.verifymobilenumbercore.ForgotpinverifymobilenumbercoreSDK
import com.evdelia.verifymobilenumbercore.userinformacore.model.UserinformacoreResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class UserinformacoreViewModel constructor(
        private val userinformacoreSDK: ForgotpinverifymobilenumbercoreSDK,
        private val dataSource: UserinformacoreDataSource
): MobiquityBaseViewModel() {
    /**
     * The success and error subjects are PublishSubjects, so a subscriber only receives responses
     * emitted after it subscribes.
     */
    val successUserinfoResponse: PublishSubject<UserinformacoreResponse> = PublishSubject.create()
    val errorUserinfoResponse: PublishSubject<UserinformacoreResponse> = PublishSubject.create()
    val throwableUserinfoResponse: PublishSubject<Throwable> = PublishSubject.create()
    val mobileNumberValidateSubject: PublishSubject<String> = PublishSubject.create()

    fun onFetchUserInfo(mobileNum:String){
        // The temporary product name is used while the request runs and restored afterwards
        CoreSDK.getInstance().productName = CoreSDK.getInstance().tempName
        // Adding the subscription to the composite disposable lets it be disposed together with
        // the view model's other subscriptions.
        getCompositeDisposable().add(
        dataSource.fetchUserInfo(mobileNum)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setShowLoading(true) }
                .doFinally {
                    // doFinally runs on success, on error and on dispose, so loading is hidden and
                    // the actual product name is restored in every case.
                    setShowLoading(false)
                    CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName

                }
                .subscribe(
                        { this.handleSuccess(it!!) },
                        { this.handleFailure(it) { onFetchUserInfo(mobileNum) } }
                )
        )
    }

    /**
     * The subject is fed before the callback is called. function is passed through to
     * MobiquityUtils.handleError, and onFetchUserInfo supplies a lambda that repeats the request
     * with the same number.
     */
    open fun handleFailure(error: Throwable, function: () -> Unit) {
        throwableUserinfoResponse.onNext(error)
        userinformacoreSDK.userinforFlowCallback.onFetchUserinfoThrowable(error)
        MobiquityUtils.handleError(error, this, null, function)
    }

    open fun handleSuccess(response: UserinformacoreResponse) {
        // response.command must be non-null. For example, a txnstatus of "200" goes to the success
        // path, while "500" or null goes to the error path.
        if ("200" == response.command!!.txnstatus) {
            successUserinfoResponse.onNext(response)
            userinformacoreSDK.userinforFlowCallback.onFetchUserinfoSuccess(response)
        } else{
            errorUserinfoResponse.onNext(response)
            userinformacoreSDK.userinforFlowCallback.onFetchUserinfoFailed(response)
        }
    }
}
