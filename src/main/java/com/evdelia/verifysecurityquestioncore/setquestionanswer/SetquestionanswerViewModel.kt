/*
 * Runs the set-question-answer request and publishes its outcome. setQuestionAnswer subscribes to
 * the data source's observable on the computation scheduler and shows loading until the request
 * ends. It sends a response to handleSuccess and an error to handleFailure. Each outcome is
 * emitted on one of three PublishSubjects and also passed to the navigator. The CoreSDK product
 * name is set to tempName for the call and set back to actualName when it finishes.
 */
package com.evdelia.verifysecurityquestioncore.setquestionanswer

import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.verifysecurityquestioncore.ForgotpinverifysecurityquestionSDK
import com.evdelia.verifysecurityquestioncore.setquestionanswer.model.SetquestionRequestDetails
import com.evdelia.verifysecurityquestioncore.setquestionanswer.model.SetquestionanswerResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class SetquestionanswerViewModel (private val dataSource: SetquestionanswerDataSource,
                                  private val navigator: SetquestionanswerNavigator, verifysecurityquestionSDK: ForgotpinverifysecurityquestionSDK
) : MobiquityBaseViewModel() {
    /**
     * PublishSubjects replay nothing, so an observer that subscribes after an emission never sees
     * it.
     */
    val successSetQuestionsResponse: PublishSubject<SetquestionanswerResponse> = PublishSubject.create()
    val errorSetQuestionsResponse: PublishSubject<SetquestionanswerResponse> = PublishSubject.create()
    val throwableSetQuestionsResponse: PublishSubject<Throwable> = PublishSubject.create()
    /**
     * Setquestionanswer request api calling
     *
     */
    fun setQuestionAnswer(questionAnswerList: ArrayList<SetquestionRequestDetails>) {
        // Set before subscribing and reset in doFinally, so the product name is tempName only
        // while this request is running.
        CoreSDK.getInstance().productName=CoreSDK.getInstance().tempName
        compositeDisposable.add(dataSource.setQuestionAnswer(questionAnswerList)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe({ setShowLoading(true) })
                .doFinally {
                    CoreSDK.getInstance().productName=CoreSDK.getInstance().actualName
                    setShowLoading(false) }
                .subscribe({ response ->
                    handleSuccess(response)
                }, { e -> handleFailure(e, questionAnswerList)
                })
        )
    }

    /**
     * Handling the failuar data or error response here
     *
     * @param error
     */
    open fun handleFailure(error: Throwable,questionAnswerList: ArrayList<SetquestionRequestDetails>) {
        throwableSetQuestionsResponse.onNext(error)
        navigator.onSetQuestionThrowable(error)
        // The lambda given here calls setQuestionAnswer again with the same list, which starts a
        // new subscription and swaps the product name again.
        MobiquityUtils.handleError(error, this, null) {
            setQuestionAnswer(questionAnswerList)
        }
    }

    /**
     * Handling the success data response here
     *
     * @param response
     */
    open fun handleSuccess(response: SetquestionanswerResponse) {

        val setquestionResponseCommond = response.getSetquestionResponseCommond()

        // Success requires txnstatus to be exactly "200". A null command object, or any other
        // status such as "400", takes the failure branch.
        if ("200" == setquestionResponseCommond?.txnstatus) {
            successSetQuestionsResponse.onNext(response)
            navigator.onSetQuestionSuccess(response)

        } else {
            navigator.onSetQuestionFailure(response)
            errorSetQuestionsResponse.onNext(response)
        }
    }
}
