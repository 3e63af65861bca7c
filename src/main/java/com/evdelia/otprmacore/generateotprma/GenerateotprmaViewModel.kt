/*
 * Runs the generate-OTP call and reports its outcome through two subjects and the SDK's flow
 * callback. A click shows loading, swaps the CoreSDK product name to tempName, runs the call on a
 * computation thread and handles results on the main thread. Whether the call succeeds, fails or
 * is disposed, doFinally hides loading and restores actualName. A response whose status matches
 * successStatue, ignoring case, goes to the success path and any other response to the failure
 * path. A thrown error goes to handleError with a retry action that repeats the whole click.
 */
package com.evdelia.otprmacore.generateotprma

import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.otprmacore.OtprmacoreSDK
import com.evdelia.otprmacore.data.OtprmacoreEndpointConstants
import com.evdelia.otprmacore.generateotprma.model.GenerateotprmaResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class GenerateotprmaViewModel(
    private val lognrmacoreSDK: OtprmacoreSDK,
    private val dataSource: GenerateotprmaDataSource
) : MobiquityBaseViewModel() {

    /**
     * A PublishSubject does not replay: a response emitted before an observer subscribes is not
     * delivered to it.
     */
    val generateotpApiFailureSubject: PublishSubject<GenerateotprmaResponse> =
        PublishSubject.create<GenerateotprmaResponse>()

    val generateotpApiSuccessSubject: PublishSubject<GenerateotprmaResponse> =
        PublishSubject.create<GenerateotprmaResponse>()

    fun onGenerateotprmaClicked() {
        setShowLoading(true)
        // The temporary product name is used for the duration of the call
        CoreSDK.getInstance().productName = CoreSDK.getInstance().tempName
        // Adding the subscription to compositeDisposable lets it be disposed together with the
        // view model's other subscriptions.
        compositeDisposable.add(
            dataSource.callGenerateotprmaApi()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    setShowLoading(false)
                    // This runs after success, after error, and on disposal, so the temporary name
                    // never outlives the call.
                    CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName
                }
                .subscribe(
                    { response -> onGenerateotprmaSuccess(response) },
                    { error -> onGenerateotprmaFailure(error) {
                      // A retry calls the click handler again, so loading is shown and the name is
                      // swapped again for the new attempt.
                      onGenerateotprmaClicked()  }
                    }
                )
        )
    }

    open fun onGenerateotprmaFailure(error: Throwable, action: () -> Unit) {
        // The throwable is published and handed to the flow callback before handleError runs, so
        // observers see every failure, even ones that get retried.
        throwableSubject.onNext(error)
        lognrmacoreSDK.getGenerateotprmaFlowCallback().onGenerateotprmaThrowable(error)
        MobiquityUtils.handleError(error, this, null, action)
    }

    open fun onGenerateotprmaSuccess(response: GenerateotprmaResponse){
        // For example, "SUCCESS" and "success" both take this branch when successStatue holds
        // either spelling.
        if (OtprmacoreEndpointConstants.successStatue.equals(response.status, ignoreCase = true)){
            generateotpApiSuccessSubject.onNext(response)
            lognrmacoreSDK.getGenerateotprmaFlowCallback().onGenerateotprmaSuccess(response)
        }else{
            generateotpApiFailureSubject.onNext(response)
            lognrmacoreSDK.getGenerateotprmaFlowCallback().onGenerateotprmaFailed(response)
        }
    }
}
