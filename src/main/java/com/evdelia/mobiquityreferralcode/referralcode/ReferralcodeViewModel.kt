/*
 * Fetches a referral code through the data source and delivers the outcome to both the UI and the
 * navigator. getReferralCode runs the call off the main thread and shows loading while it runs. It
 * sends the result to handleSuccess or handleFailure, which build UI models and push each one to a
 * PublishSubject and to the matching navigator callback. The CoreSDK product name is swapped for
 * the request and restored afterwards.
 */
package com.evdelia.mobiquityreferralcode.referralcode

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityreferralcode.ReferralcodeSDK
import com.evdelia.mobiquityreferralcode.data.model.ReferralcodeErrorUiModel
import com.evdelia.mobiquityreferralcode.referralcode.model.ReferralcodeResponse
import com.evdelia.mobiquityreferralcode.referralcode.model.ReferralcodeSuccessUiModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class ReferralcodeViewModel(
    private val dataSource: ReferralcodeDataSource,
    private val navigator: ReferralcodeNavigator,
        private val referralcodeSDK: ReferralcodeSDK)

    : MobiquityBaseViewModel() {

    /**
     * PublishSubjects do not replay, so an observer must subscribe before getReferralCode is
     * called to see that call's outcome.
     */
    val successReferralcodeResponse = PublishSubject.create<ReferralcodeSuccessUiModel>()
    val errorReferralcodeResponse = PublishSubject.create<ReferralcodeErrorUiModel>()
    val throwableReferralcodeResponse = PublishSubject.create<Throwable>()

    fun getReferralCode() {
        // productName holds tempName only while this request runs; doFinally puts actualName back
        // whether the call succeeds, fails or is disposed.
        CoreSDK.getInstance().productName = CoreSDK.getInstance().tempName
        compositeDisposable.add(dataSource.getReferralCode()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe{ setShowLoading(true) }
            .doFinally {
                setShowLoading(false)
                CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName
            }
            .subscribe(
                { handleSuccess(it) }
            ) { handleFailure(it) })
    }

    /**
     * Server errors arrive as ResponseError and become a ReferralcodeErrorUiModel. Any other value
     * is treated as a Throwable and handed to MobiquityUtils with a lambda that runs
     * getReferralCode again, including the name swap.
     */
    open fun handleFailure(error: Any) {
        if(error is PlatformResponseExceptionHandler.ResponseError) {
            val mobiquityErrorCodeDAOList = (error.error) as MobiquityErrorCodeDAOList
            // Only the first entry of the error list supplies the code and message.
            val code = mobiquityErrorCodeDAOList.errorCodeDAOList[0].code
            val message = mobiquityErrorCodeDAOList.errorCodeDAOList[0].message
            val errorModel = ReferralcodeErrorUiModel(code, message)
            navigator.onReferralcodeFailure(errorModel)
            errorReferralcodeResponse.onNext(errorModel)
        } else {
            val throwable = error as Throwable
            throwableReferralcodeResponse.onNext(throwable)
            navigator.onReferralcodeThrowble(throwable)
            MobiquityUtils.handleError(throwable, this, null) { getReferralCode() }
        }
    }

    open fun handleSuccess(response: ReferralcodeResponse) {
        val referralCode = response.referralCode
        val status = response.status
        val successModel = ReferralcodeSuccessUiModel(referralCode, status)
        successReferralcodeResponse.onNext(successModel)
        navigator.onReferralcodeSuccess(successModel)
    }
}
