/*
 * Runs the check for whether the user's security questions are set and sends each result to two
 * places: the SDK flow callback, through the navigator, and one of three PublishSubjects for
 * observers. checkuserquestions subscribes to the data source call on the computation scheduler,
 * delivers results on the main thread and shows loading while it runs. The CoreSDK productName is
 * switched to tempName for the duration of the request and set to actualName when it ends. Because
 * PublishSubjects replay nothing, observers must subscribe before checkuserquestions is called to
 * see its result.
 */
package com.evdelia.securityquestionconsumerrma.checkuserquestions

import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import com.evdelia.securityquestionconsumerrma.SecurityquestionconsumerSDK
import com.evdelia.securityquestionconsumerrma.checkuserquestions.model.CheckuserquestionsErrorUiModel
import com.evdelia.securityquestionconsumerrma.checkuserquestions.model.CheckuserquestionsResponse
import com.evdelia.securityquestionconsumerrma.checkuserquestions.model.CheckuserquestionsSuccessUiModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * This class handle all the business logic for the Checkuserquestions flow.
 */
open class CheckuserquestionsViewModel(
        private val securityquestionconsumerSDK: SecurityquestionconsumerSDK,
        private val dataSource: CheckuserquestionsDataSource,
        private val navigator: CheckuserquestionsNavigator
) : MobiquityBaseViewModel() {
    val successCheckuserquestionsResponse =
            PublishSubject.create<CheckuserquestionsSuccessUiModel>()
    val errorCheckuserquestionsResponse =
            PublishSubject.create<CheckuserquestionsErrorUiModel>()
    val throwableCheckuserquestionsResponse =
            PublishSubject.create<Throwable>()

    /**
     * This method is used to perform the Checkuserquestions flow.
     */
    fun checkuserquestions() {
        // productName stays tempName until doFinally sets actualName, whether the call succeeds,
        // fails or is disposed.
        CoreSDK.getInstance().productName=CoreSDK.getInstance().tempName
        // Held in compositeDisposable so that disposing it cancels the request, and doFinally
        // still runs on disposal.
        compositeDisposable.add(dataSource.checkUserSecurityQuestions()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setShowLoading(true) }
                .doFinally {
                    setShowLoading(false)
                    CoreSDK.getInstance().productName=CoreSDK.getInstance().actualName
                }
                .subscribe({ response ->
                    handleSuccess(response)
                }, { error ->
                    handleFailure(error)
                })
        )
    }

    /**
     * This method handles failure result for the checkuserquestions API.
     *
     * @param error the throwable
     */
    open fun handleFailure(error: Throwable) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            // Assumes the error body is a MobiquityErrorCodeDAOList with at least one entry, and
            // only the first entry's code and message are used.
            val mobiquityErrorResponse =
                    error.error as MobiquityErrorCodeDAOList

            val errorCode = mobiquityErrorResponse.errorCodeDAOList[0].code
            val errorMessage = mobiquityErrorResponse.errorCodeDAOList[0].message

            val checkuserquestionsErrorUiModel =
                    CheckuserquestionsErrorUiModel(errorCode, errorMessage)

            // The SDK callback is notified before the subject emits, so host code reacts before
            // view observers do.
            navigator.onCheckuserquestionsFailure(checkuserquestionsErrorUiModel)
            errorCheckuserquestionsResponse.onNext(checkuserquestionsErrorUiModel)

        } else {
            throwableCheckuserquestionsResponse.onNext(error)
            navigator.onCheckuserquestionsThrowble(error)
            // The lambda re-runs checkuserquestions, which gives MobiquityUtils a way to retry the
            // whole request.
            MobiquityUtils.handleError(error, this, null) {
                checkuserquestions()
            }
        }
    }

    /**
     * This method handles success result for the checkuserquestions API
     *
     * @param response the checkuserquestions response response
     */
    open fun handleSuccess(response: CheckuserquestionsResponse) {
        // Copies only the QnA-set flag and the transaction timestamp from the response.
        val checkuserquestionsSuccessUiModel = CheckuserquestionsSuccessUiModel(
                response.getIsQnASet(),
                response.getTransactionTimeStamp()
        )

        navigator.onCheckuserquestionsSuccess(checkuserquestionsSuccessUiModel)
        successCheckuserquestionsResponse.onNext(checkuserquestionsSuccessUiModel)
    }
}
