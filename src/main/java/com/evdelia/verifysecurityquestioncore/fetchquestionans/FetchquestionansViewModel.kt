/*
 * Runs the security-question fetch and reports its outcome two ways: through PublishSubjects that
 * the fragment observes, and through FetchquestionansNavigator to the SDK callback.
 * fetchQuestionsAnswer switches the CoreSDK product name for the call and shows loading while it
 * runs, then restores both in doFinally. A response with txnstatus "200" is parsed from its DATA
 * map into FetchquestionansDetails. Any other status, including null, goes down the error path.
 */
package com.evdelia.verifysecurityquestioncore.fetchquestionans

import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.verifysecurityquestioncore.ForgotpinverifysecurityquestionSDK
import com.evdelia.verifysecurityquestioncore.fetchquestionans.model.FetchquestionansDetails
import com.evdelia.verifysecurityquestioncore.fetchquestionans.model.FetchquestionansResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class FetchquestionansViewModel(  private val dataSource: FetchquestionansDataSource,
                                       private val navigator: FetchquestionansNavigator,
                                       verifysecurityquestionSDK: ForgotpinverifysecurityquestionSDK): MobiquityBaseViewModel() {

    /**
     * PublishSubjects emit only to current subscribers, so an observer must subscribe before a
     * result arrives in order to see it.
     */
    val successQuestionsAnswerResponse: PublishSubject<FetchquestionansResponse> = PublishSubject.create()
    val errorQuestionsAnswerResponse: PublishSubject<FetchquestionansResponse> = PublishSubject.create()
    val throwableQuestionsAnswerResponse: PublishSubject<Throwable> = PublishSubject.create()

        fun fetchQuestionsAnswer(){
            // the temporary product name is used for the call and restored afterwards
            CoreSDK.getInstance().setProductName(CoreSDK.getInstance().tempName)
            compositeDisposable.add(dataSource.fetchQuestionAnswer()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { setShowLoading(true) }
                .doFinally {
                    // doFinally runs on success, on error and on disposal, so the actual product
                    // name is restored and the loader hidden in every case.
                    CoreSDK.getInstance().setProductName( CoreSDK.getInstance().actualName)
                    setShowLoading(false) }
                .subscribe({ response ->
                    handleSuccess(response)
                }, { error ->
                    handleFailure(error)
                }))
    }

    open fun handleFailure(error: Throwable) {
        throwableQuestionsAnswerResponse.onNext(error)
        navigator.onFetchQuestionAnsThrowable(error)
        // The block passed here starts the same fetch again, for handleError to invoke.
        MobiquityUtils.handleError(error, this, null) {
            fetchQuestionsAnswer()
        }
    }

    open fun handleSuccess(response: FetchquestionansResponse) {
        // The status is compared as text; a null command or status fails the check and takes the
        // else branch.
        if ("200" == response.fetchquestionansCommand?.txnstatus) {
            // Subscribers get the raw response before parsing starts, which is why the fragment
            // does its own parsing.
            this.successQuestionsAnswerResponse.onNext(response)

            val QSMap=response.fetchquestionansCommand.additionalParams["DATA"] as java.util.LinkedHashMap<Any,Any>
            val QAMpValue = QSMap["QUESTION"]  as   ArrayList<Any>

            val questionDetailsList: MutableList<FetchquestionansDetails> = ArrayList()
            // Entries are added at index i, which always equals the list's current size, so each
            // one is appended in server order; three entries land at positions 0, 1 and 2.
            for (i in 0 until QAMpValue.size) {
                val questionDetails = FetchquestionansDetails()
                questionDetails.langCode = (QAMpValue[i] as java.util.LinkedHashMap<Any, Any>).get("LANGCODE").toString()
                questionDetails.answer = (QAMpValue[i] as java.util.LinkedHashMap<Any, Any>).get("ANSWER").toString()
                questionDetails.question = (QAMpValue[i] as java.util.LinkedHashMap<Any, Any>).get("QUESTION").toString()
                questionDetails.userId = (QAMpValue[i] as java.util.LinkedHashMap<Any, Any>).get("USERID").toString()
                questionDetails.qnsCode = (QAMpValue[i] as java.util.LinkedHashMap<Any, Any>).get("QNSCODE").toString()
                //add the details to the list
                questionDetailsList.add(i, questionDetails)
            }

            navigator.onFetchQuestionAnsSuccess(questionDetailsList)
        } else {
            navigator.onFetchQuestionAnsFailure(response)
            errorQuestionsAnswerResponse.onNext(response)
        }
    }


}
