/*
 * Sends a list of security questions with a PIN through the data source and passes the outcome to
 * both the navigator and three PublishSubjects. setSecurityQuestions sets CoreSDK's productName to
 * tempName before the call and restores actualName in doFinally, so the change lasts only while
 * the request is running. A ResponseError becomes an AddsecurityquestionsResponse that carries the
 * server's error codes. Any other error is published as a Throwable and handed to
 * MobiquityUtils.handleError with a retry lambda that repeats the same call.
 */
package com.evdelia.securityquestionconsumerrma.addsecurityquestions

import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import com.evdelia.securityquestionconsumerrma.SecurityquestionconsumerSDK
import com.evdelia.securityquestionconsumerrma.addsecurityquestions.model.AddsecurityquestionsDetails
import com.evdelia.securityquestionconsumerrma.addsecurityquestions.model.AddsecurityquestionsResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class AddsecurityquestionsViewModel(
    private val dataSource: AddsecurityquestionsDataSource,
    private val navigator: AddsecurityquestionsNavigator,
    private val securityquestionconsumerSDK: SecurityquestionconsumerSDK
) : MobiquityBaseViewModel() {
    /**
     * PublishSubjects keep no past value, so a subscriber that attaches after a result has been
     * emitted never sees that result.
     */
    val successAddSecurityQuestionsResponse: PublishSubject<AddsecurityquestionsResponse> = PublishSubject.create()
    val errorAddSecurityQuestionsResponse: PublishSubject<AddsecurityquestionsResponse> = PublishSubject.create()
    val throwableAddSecurityQuestionsResponse: PublishSubject<Throwable> = PublishSubject.create()


    fun setSecurityQuestions(questionList: List<AddsecurityquestionsDetails>, pin: String) {
        // doFinally undoes this after success, after error or on disposal, so productName cannot
        // stay on tempName.
        CoreSDK.getInstance().productName = CoreSDK.getInstance().tempName
        // Adding the call to the base class's compositeDisposable means it is disposed together
        // with the view model's other subscriptions.
        compositeDisposable.add(dataSource.addSecurityQuestions(questionList, pin)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setShowLoading(true) }
                .doFinally {
                    setShowLoading(false)
                    CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName
                }
                .subscribe(
                        { response ->
                            handleSuccess(response)
                        }
                ) { error -> handleFailure(error, questionList, pin) })
    }

    open fun handleFailure(error: Any, questionList: List<AddsecurityquestionsDetails>, pin: String) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            // This is a precondition: the error payload must be a MobiquityErrorCodeDAOList,
            // otherwise the cast throws ClassCastException.
            val model = error.error as MobiquityErrorCodeDAOList
            val addsecurityquestionsResponse = AddsecurityquestionsResponse()
            addsecurityquestionsResponse.errorCodeDAOList.addAll(model.errorCodeDAOList)
            navigator.onSetSecurityquestionFailure(addsecurityquestionsResponse)
            errorAddSecurityQuestionsResponse.onNext(addsecurityquestionsResponse)
        } else {
            throwableAddSecurityQuestionsResponse.onNext(error as Throwable)
            navigator.onSetSecurityquestionThrowble(error)
            // The retry lambda calls setSecurityQuestions again with the original list and PIN,
            // which swaps productName again and shows loading again.
            MobiquityUtils.handleError(error, this, null) {
                setSecurityQuestions(questionList, pin)
            }
        }
    }

    open fun handleSuccess(response: AddsecurityquestionsResponse) {
        successAddSecurityQuestionsResponse.onNext(response)
        navigator.onSetSecurityquestionSuccess(response)
    }

}
