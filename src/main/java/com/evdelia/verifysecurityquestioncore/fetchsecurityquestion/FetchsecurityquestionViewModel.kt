/*
 * Fetches security questions from the data source and turns a successful reply into a list for the
 * navigator. Each outcome is also emitted on one of three subjects: the raw reply on success or
 * failure, or the Throwable on error, so other observers can react.
 */
package com.evdelia.verifysecurityquestioncore.fetchsecurityquestion

import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.verifysecurityquestioncore.ForgotpinverifysecurityquestionSDK
import com.evdelia.verifysecurityquestioncore.fetchsecurityquestion.model.FetchsecurityquestionDetails
import com.evdelia.verifysecurityquestioncore.fetchsecurityquestion.model.FetchsecurityquestionResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class FetchsecurityquestionViewModel(
    private val verifysecurityquestionSDK: ForgotpinverifysecurityquestionSDK,
    private val dataSource: FetchsecurityquestionDataSource,
    private val navigator: FetchsecurityquestionNavigator
) : MobiquityBaseViewModel() {

    /**
     * PublishSubjects deliver only to observers already subscribed when onNext runs, so a listener
     * must subscribe before fetchSecurityQuestion finishes.
     */
    val fetchSecurityQuestionSuccessSubject: PublishSubject<FetchsecurityquestionResponse> = PublishSubject.create()
    val fetchSecurityQuestionFailureSubject: PublishSubject<FetchsecurityquestionResponse> = PublishSubject.create()
    val fetchSecurityQuestionThrowableSubject: PublishSubject<Throwable> = PublishSubject.create()

    fun fetchSecurityQuestion() {
        // The product name is switched to tempName for the length of the request and set back to
        // actualName in doFinally, which runs on completion, error or disposal.
        CoreSDK.getInstance().productName = CoreSDK.getInstance().tempName
        compositeDisposable.add(
            dataSource.fetchSecurityQuestion()
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe {
                    // Runs when the subscription starts, so the loading indicator covers the whole
                    // request.
                    setShowLoading(true)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName
                    setShowLoading(false)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        handleFetchSecurityQuestionSuccess(it)
                    },
                    { throwable ->
                        handleFetchMobileNumberError(throwable)
                    }
                )
        )
    }

    private fun handleFetchMobileNumberError(throwable: Throwable) {
        fetchSecurityQuestionThrowableSubject.onNext(throwable)
        // The lambda passed here calls fetchSecurityQuestion again, which starts a fresh request
        // with its own loading state and name swap.
        MobiquityUtils.handleError(throwable, this, null, {
            fetchSecurityQuestion()
        })
    }


    private fun handleFetchSecurityQuestionSuccess(fetchSecurityQuestionResponse: FetchsecurityquestionResponse) {
        // txnstatus is compared as the string "200". A null command makes the safe call yield
        // null, which falls to the failure branch.
        if (fetchSecurityQuestionResponse.fetchsecurityquestionCommand?.txnstatus == "200") {
            fetchSecurityQuestionSuccessSubject.onNext(fetchSecurityQuestionResponse)
            // Expects DATA to hold a LinkedHashMap whose QUESTION entry is a list of maps, one per
            // question.
            var dataobject = (fetchSecurityQuestionResponse.fetchsecurityquestionCommand.additionalParam["DATA"] as LinkedHashMap<*, *>)
            var dataLIST = dataobject["QUESTION"] as ArrayList<LinkedHashMap<*,*>>
            var questionreq = ArrayList<FetchsecurityquestionDetails>()
            for (position in 0 until (dataLIST.size)) {
                val questionres = FetchsecurityquestionDetails()
                // A missing key gives null, and null.toString() yields the text "null", so these
                // fields never hold Kotlin null.
                questionres.langCode = (dataLIST[position])["LANGCODE"].toString()
                questionres.question = (dataLIST[position])["QUESTION"].toString()
                questionres.userId = (dataLIST[position])["USERID"].toString()
                questionres.qnsCode = (dataLIST[position])["QNSCODE"].toString()
                // position always equals the list's current size, so add(position, …) appends.
                // Three entries land at indices 0, 1 and 2 in reply order.
                questionreq.add(position,questionres)
            }
            navigator.onFetchsecurityquestionSuccess(questionreq)
        } else {
            fetchSecurityQuestionFailureSubject.onNext(fetchSecurityQuestionResponse)
            navigator.onFetchsecurityquestionFailure(fetchSecurityQuestionResponse)
        }
    }

}
