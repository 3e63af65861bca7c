/*
 * Runs the request that fetches all security questions and sends its outcome two ways: to
 * PublishSubjects that observers of this view model subscribe to, and to the navigator, which
 * passes it on to the SDK callback. The request runs on the computation scheduler and delivers
 * results on the main thread. Its subscription is kept in compositeDisposable. While the request
 * is running, CoreSDK's product name is switched to tempName.
 */
package com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions

import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.verifysecurityquestioncore.ForgotpinverifysecurityquestionSDK
import com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.model.FetchallsecurityquestionsResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class FetchallsecurityquestionsViewModel internal constructor(private val dataSource: FetchallsecurityquestionsDataSource,
                                                                   private val navigator: FetchallsecurityquestionsNavigator,
                                                                   verifysecurityquestionSDK: ForgotpinverifysecurityquestionSDK)
    : MobiquityBaseViewModel(){

    /**
     * PublishSubjects replay nothing, so a subscriber gets only the results emitted after it
     * subscribes.
     */
    val successAllSecurityQuestionsResponse: PublishSubject<FetchallsecurityquestionsResponse> = PublishSubject.create()
    val errorAllSecurityQuestionsResponse: PublishSubject<FetchallsecurityquestionsResponse> = PublishSubject.create()
    val throwableAllSecurityQuestionsResponse: PublishSubject<Throwable> = PublishSubject.create()

    fun fetchAllSecurityQuestions() {

        CoreSDK.getInstance().setProductName(CoreSDK.getInstance().tempName)
        compositeDisposable.add(dataSource.fetchAllSecurityQuestion()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setShowLoading(true) }
            .doFinally {
                // doFinally runs on success, on error and on disposal, so actualName is restored
                // and loading is hidden in every case.
                CoreSDK.getInstance().setProductName(CoreSDK.getInstance().actualName)
                setShowLoading(false)
            }
            .subscribe(
                { response -> handleSuccess(response) },
                { error -> handleFailure(error) }
            ))
    }

    open fun handleFailure(error: Throwable) {
        throwableAllSecurityQuestionsResponse.onNext(error)
        navigator.onFetchAllsecurityquestionThrowable(error)
        // The lambda given to handleError repeats the whole fetch, including the product name
        // switch and the loading state.
        MobiquityUtils.handleError(error, this, null) {
            fetchAllSecurityQuestions()
        }
    }

    open fun handleSuccess(response: FetchallsecurityquestionsResponse) {
        // Only the exact string "200" counts as success; any other txnstatus value takes the
        // failure branch.
        if ("200" == response.fetchallsecurityquestionCommand.txnstatus) {
            successAllSecurityQuestionsResponse.onNext(response)
            navigator.onFetchAllsecurityquestionSuccess(response.fetchallsecurityquestionCommand.data.questions)

        } else {
            // On failure the navigator is told before the subject emits; on success the order is
            // reversed.
            navigator.onFetchAllsecurityquestionFailure(response)
            errorAllSecurityQuestionsResponse.onNext(response)
        }
    }

}
