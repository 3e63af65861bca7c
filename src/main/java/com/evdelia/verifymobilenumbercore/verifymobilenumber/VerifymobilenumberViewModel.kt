/*
 * Runs the mobile-number verification request and spreads out its result. onVerifyMobileNumber
 * swaps the CoreSDK product name and subscribes to the data source on the computation scheduler.
 * It then hands the result, on the main thread, to the success or error handler. Results are
 * emitted on subjects for observers, and responses also go to the navigator. The subscription is
 * held in the base view model's compositeDisposable.
 */
package com.evdelia.verifymobilenumbercore.verifymobilenumber

import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.verifymobilenumbercore.ForgotpinverifymobilenumbercoreSDK
import com.evdelia.verifymobilenumbercore.verifymobilenumber.model.VerifymobilenumberResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class VerifymobilenumberViewModel(
        verifyMobileNumberSDK: ForgotpinverifymobilenumbercoreSDK,
        private val dataSource: VerifymobilenumberDataSource,
        private val navigator: VerifymobilenumberNavigator
) : MobiquityBaseViewModel() {
    private val verifymobilenumbercoreSDK = verifyMobileNumberSDK


    val mobileNumberValidateSubject = PublishSubject.create<String>()

    /**
     * PublishSubjects replay nothing, so subscribers attached after an emission miss it.
     */
    val verifyMobileNumberSuccessSubject = PublishSubject.create<VerifymobilenumberResponse>()
    val verifyMobileNumberFailureSubject = PublishSubject.create<VerifymobilenumberResponse>()
    val verifyMobileNumberThrowableSubject = PublishSubject.create<Throwable>()

    fun onVerifyMobileNumber(mobileNumber: String) {

        /*
        * Use the temporary product name for this request; it is restored in doFinally
        * */

        CoreSDK.getInstance().productName = CoreSDK.getInstance().tempName

        // doOnSubscribe and doFinally bracket the request: loading shows when the subscription
        // starts. The product name is restored and loading hidden whether the request succeeds,
        // fails or is disposed.
        compositeDisposable.add(dataSource.verifyMobileNumber(mobileNumber)
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe {
                    setShowLoading(true)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {

                    /*
                    * Restore the actual product name
                    * */

                    CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName

                    setShowLoading(false)
                }
                .subscribe({ response ->
                    setShowLoading(false)
                    handleVarifyMobileNumberSuccess(response)
                }, { error ->
                    setShowLoading(false)
                    handleVerifyMobileNumbrError(error,mobileNumber)
                }))
    }

    fun handleVerifyMobileNumbrError(error: Throwable, mobileNumber: String) {
        verifyMobileNumberThrowableSubject.onNext(error)
        // The retry lambda reruns the whole request with the same number, including the
        // product-name swap.
        MobiquityUtils.handleError(error, this, null) { onVerifyMobileNumber(mobileNumber) }
    }

    fun handleVarifyMobileNumberSuccess(response: VerifymobilenumberResponse) {
        // Only a txnstatus equal to the string "200" counts as success; any other value, such as
        // "400", goes to the failure subject and the failure callback.
        if (response.serviceResponse.verifymobilenumberCommondResponse.txnstatus.equals("200")) {
            verifyMobileNumberSuccessSubject.onNext(response)
            // The subject is notified before the navigator, so in-app observers see the response
            // before the flow callback does.
            navigator.onVerifyMobileNumberSuccess(response)

        } else {
            verifyMobileNumberFailureSubject.onNext(response)
            navigator.onVerifyMobileNumberFailure(response)
        }
    }


}
