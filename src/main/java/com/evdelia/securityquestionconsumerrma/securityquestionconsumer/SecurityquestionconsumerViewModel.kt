/*
 * Runs the security question fetch and publishes its outcome two ways: to the three subjects for
 * observers, and to the navigator, which passes it to the SDK callback. fetchQuestionConsumer
 * subscribes to the data source on the computation scheduler, shows loading while the request
 * runs, and sends the result to handleSuccess or handleFailure on the main thread. The core
 * product name is switched for the length of the request and restored afterward.
 */
package com.evdelia.securityquestionconsumerrma.securityquestionconsumer

import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import com.evdelia.securityquestionconsumerrma.SecurityquestionconsumerSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.securityquestionconsumerrma.securityquestionconsumer.model.SecurityquestionconsumerResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class SecurityquestionconsumerViewModel(
        private val dataSource: SecurityquestionconsumerDataSource,
        private val navigator: SecurityquestionconsumerNavigator,
        private val securityquestionconsumerSDK: SecurityquestionconsumerSDK
) : MobiquityBaseViewModel(){

    /**
     * PublishSubjects replay nothing, so observers must subscribe before the fetch completes to
     * receive its outcome.
     */
    val successFetchQuestionsResponse: PublishSubject<SecurityquestionconsumerResponse> = PublishSubject.create()
    val errorFetchQuestionsResponse: PublishSubject<SecurityquestionconsumerResponse> = PublishSubject.create()
    val throwableFetchQuestionsResponse: PublishSubject<Throwable> = PublishSubject.create()

    fun fetchQuestionConsumer(){
        // Switches the product name to tempName before the request, and doFinally restores
        // actualName after success, error or disposal.
        CoreSDK.getInstance().setProductName(CoreSDK.getInstance().tempName)
        compositeDisposable
                .add(dataSource.getAllSecurityQuestionsConsumer()
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            setShowLoading(true)
                        }
                        .doFinally {
                            setShowLoading(false)
                            CoreSDK.getInstance().setProductName(CoreSDK.getInstance().actualName)
                        }
                        .subscribe({ resp ->
                            handleSuccess(resp)
                        }, { error ->
                            handleFailure(error)
                        }))


    }


    open fun handleFailure(error: Any) {
        // Server errors arrive as ResponseError, and their body is cast to the error code list, so
        // any other body type throws ClassCastException here.
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val errorBody =
                error.error as MobiquityErrorCodeDAOList
            val securityquestionconsumerResponse = SecurityquestionconsumerResponse()
            securityquestionconsumerResponse.errorCodeDAOList.addAll(errorBody.errorCodeDAOList)

            navigator.onGetSecurityquestionFailure(securityquestionconsumerResponse)
            errorFetchQuestionsResponse.onNext(securityquestionconsumerResponse)
        } else {
            // Any other error is treated as a Throwable, and handleError receives a retry lambda
            // that restarts the whole fetch.
            val throwable = error as Throwable
            throwableFetchQuestionsResponse.onNext(throwable)
            navigator.onGetSecurityquestionThrowble(throwable)
            MobiquityUtils.handleError(throwable, this, null) { fetchQuestionConsumer() }
        }
    }

    /**
     * Subject observers are notified before the SDK callback.
     */
    open fun handleSuccess(response: SecurityquestionconsumerResponse) {
        successFetchQuestionsResponse.onNext(response)
        navigator.onGetSecurityquestionSuccess(response)
    }
}
