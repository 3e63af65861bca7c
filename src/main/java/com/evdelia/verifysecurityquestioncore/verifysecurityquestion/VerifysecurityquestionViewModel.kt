/*
 * Builds the answers to the forgot-PIN security questions and submits them through the data
 * source, then reports each outcome to both the subjects and the navigator. setAnswerList pairs
 * each question held by the SDK with the answer typed for its qnsCode. verifySecurityQuestion runs
 * the request off the main thread, and its success path splits on txnstatus. Errors go to the
 * throwable subject and to a shared error handler that is given a retry.
 */
package com.evdelia.verifysecurityquestioncore.verifysecurityquestion

import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.verifysecurityquestioncore.ForgotpinverifysecurityquestionSDK
import com.evdelia.verifysecurityquestioncore.verifysecurityquestion.model.VerifysecurityquestionDetails
import com.evdelia.verifysecurityquestioncore.verifysecurityquestion.model.VerifysecurityquestionResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class VerifysecurityquestionViewModel(
    private val verifysecurityquestionSDK: ForgotpinverifysecurityquestionSDK,
    private val dataSource: VerifysecurityquestionDataSource,
    private val navigator: VerifysecurityquestionNavigator
) : MobiquityBaseViewModel() {


    val securityQuestionValidateSubject = PublishSubject.create<String>()
    /**
     * Gets the response when txnstatus is exactly "200"; the failure subject below gets every
     * other response, and the throwable subject gets request errors.
     */
    val verifySecurityQuestionSuccessSubject = PublishSubject.create<VerifysecurityquestionResponse>()
    val verifySecurityQuestionFailureSubject = PublishSubject.create<VerifysecurityquestionResponse>()
    val verifySecurityQuestionThrowableSubject = PublishSubject.create<Throwable>()

    /**
     * data source call and subscribing of the result of verify security question
     */
    fun verifySecurityQuestion(verifysecurityquestionList: List<VerifysecurityquestionDetails>) {
        // The product name is switched to tempName only while this request runs; doFinally sets it
        // to actualName again whether the call succeeds, fails or is disposed.
        CoreSDK.getInstance().productName = CoreSDK.getInstance().tempName
        // Adding to compositeDisposable ties the subscription to this view model's disposables.
        // The call runs on the computation scheduler, and loading is shown as soon as it is
        // subscribed.
        compositeDisposable.add(dataSource.verifySecurityQuestion(verifysecurityquestionList)
            .subscribeOn(Schedulers.computation())
            .doOnSubscribe { setShowLoading(true) }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName
                setShowLoading(false)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ handleVarifysecurityquestionSuccess(it)
                // This navigator call follows the success handler for every reply, whatever its
                // txnstatus, so it runs after onVerifysecurityquestionSuccess or
                // onVerifysecurityquestionFailure.
                navigator.verifysecurityquestionDetails(verifysecurityquestionList)},
                {handleVarifysecurityquestionError(it,verifysecurityquestionList)}))
    }

    /**
     *handles verify security question when throws exception
     */
    fun handleVarifysecurityquestionError(error: Throwable,verifysecurityquestionList: List<VerifysecurityquestionDetails>) {
        verifySecurityQuestionThrowableSubject.onNext(error)
        // The last argument is a lambda that repeats the request with the same answer list, so any
        // retry reuses those answers.
        MobiquityUtils.handleError(error, this, null) { verifySecurityQuestion(verifysecurityquestionList) }
    }

    /**
     * handles verify security question success or failure
     */
    fun handleVarifysecurityquestionSuccess(response: VerifysecurityquestionResponse) {
        val verifysecurityquestionCommand = response.getVerifysecurityquestionCommand()
        // Only the exact string "200" counts as success; any other status, such as "401", goes to
        // the failure subject and navigator.
        if (verifysecurityquestionCommand.txnstatus == "200") {
            verifySecurityQuestionSuccessSubject.onNext(response)
            navigator.onVerifysecurityquestionSuccess(response)
        } else {
            verifySecurityQuestionFailureSubject.onNext(response)
            navigator.onVerifysecurityquestionFailure(response)
        }
    }


    fun setAnswerList(answerList : HashMap<String,String>) {
        val verifysecurityquestionDetails = java.util.ArrayList<VerifysecurityquestionDetails>()

        val question = verifysecurityquestionSDK.question
        // A null question list throws NullPointerException before any request is made.
        val questionSize = question?.size ?: throw  NullPointerException()
        for (i in 0 until questionSize) {
            val verifysecurityquestionDetailsObj = VerifysecurityquestionDetails()

            // A question whose qnsCode is not a key still gets a default-constructed details
            // object, so the list keeps one item per question in the same order. For example,
            // three questions with two answers give three entries.
            if(answerList.containsKey(question[i].qnsCode)) {

                verifysecurityquestionDetailsObj.answer = answerList[question[i].qnsCode].toString()

                verifysecurityquestionDetailsObj.qnsCode = question[i].qnsCode

                verifysecurityquestionDetailsObj.userId = question[i].userId

                verifysecurityquestionDetailsObj.question = question[i].question

                verifysecurityquestionDetailsObj.langCode = question[i].langCode

            }
            verifysecurityquestionDetails.add(i, verifysecurityquestionDetailsObj)

        }
        verifySecurityQuestion(verifysecurityquestionDetails)

    }
}
