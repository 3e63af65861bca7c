/*
 * Fetches a user's security questions for a PIN and mobile number and reports the outcome two
 * ways: to the navigator callbacks and to three PublishSubjects that views can subscribe to.
 * fetchUserSecurityQuestions runs the data source call off the main thread, shows loading while it
 * runs and swaps the CoreSDK product name for the length of the call. Results go to handleSuccess.
 * Errors go to handleFailure, which separates server error responses from other throwables and
 * offers a retry that repeats the same request.
 */
package com.evdelia.securityquestionconsumerrma.fetchusersecurityquestions

import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import com.evdelia.securityquestionconsumerrma.SecurityquestionconsumerSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.securityquestionconsumerrma.fetchusersecurityquestions.model.FetchusersecurityquestionsResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class FetchusersecurityquestionsViewModel(
        private val dataSource: FetchusersecurityquestionsDataSource,
        private val navigator: FetchusersecurityquestionsNavigator,
        private val securityquestionconsumerSDK : SecurityquestionconsumerSDK
) : MobiquityBaseViewModel() {

    /**
     * PublishSubjects replay nothing, so a subscriber only gets emissions made after it attached.
     */
    val successUserSecurityQuestionsResponse: PublishSubject<FetchusersecurityquestionsResponse> = PublishSubject.create()
    val errorUserdSecurityQuestionsResponse: PublishSubject<FetchusersecurityquestionsResponse> = PublishSubject.create()
    val throwableUserSecurityQuestionsResponse: PublishSubject<Throwable> = PublishSubject.create()

    fun fetchUserSecurityQuestions(pin: String, mobileNumber: String) {
        // The product name is set to tempName for this request and set back to actualName in
        // doFinally, which runs after success, error or disposal alike.
        CoreSDK.getInstance().productName = CoreSDK.getInstance().tempName
        compositeDisposable.add(dataSource.fetchUserSecurityQuestions(pin, mobileNumber)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setShowLoading(true) }
                .doFinally({
                    setShowLoading(false)
                    CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName }
                )
                .subscribe( { fetchusersecurityquestionsResponse: FetchusersecurityquestionsResponse -> handleSuccess(fetchusersecurityquestionsResponse) }, { t: Throwable -> handleFailure(t,pin,mobileNumber) }))
    }

    /**
     * Only a PlatformResponseExceptionHandler.ResponseError counts as a server answer, and its
     * payload is cast to MobiquityErrorCodeDAOList. Its error codes are copied into a new
     * response, so the failure paths carry the same type as the success path.
     */
    open fun handleFailure(error: Any,pin: String, mobileNumber: String) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            var errorResponse = error.error as MobiquityErrorCodeDAOList
            val fetchusersecurityquestionsResponse = FetchusersecurityquestionsResponse()
            fetchusersecurityquestionsResponse.errorCodeDAOList.addAll(errorResponse.errorCodeDAOList)
            navigator.onFetchUserSecurityquestionFailure(fetchusersecurityquestionsResponse)
            errorUserdSecurityQuestionsResponse.onNext(fetchusersecurityquestionsResponse)
        }else{
            // Any other error is published unchanged. The pin and mobileNumber parameters are kept
            // so the retry can repeat the call with the same values.
            throwableUserSecurityQuestionsResponse.onNext(error as Throwable)
            navigator.onFetchUserSecurityquestionThrowble(error)
            // Retry callback re-runs the same request
            MobiquityUtils.handleError(error, this, null, { fetchUserSecurityQuestions(pin, mobileNumber) })
        }
    }

    open fun handleSuccess(response: FetchusersecurityquestionsResponse) {
        successUserSecurityQuestionsResponse.onNext(response)
        navigator.onFetchUserSecurityquestionSuccess(response)
    }

}
