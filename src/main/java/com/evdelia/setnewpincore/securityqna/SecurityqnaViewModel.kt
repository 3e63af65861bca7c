/*
 * Loads the security questions through the data source and reports the outcome to both the
 * subjects and the navigator. While the call runs, the CoreSDK product name is set to the
 * temporary name. It is set back to the actual name when the stream ends. Successes become
 * SecurityqnaSuccessUiModel and server errors become SecurityqnaErrorUiModel. Any other throwable
 * is passed on as it is, with a retry hook.
 */
package com.evdelia.setnewpincore.securityqna

import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import com.evdelia.setnewpincore.ForgotpinsetnewpinSDK
import com.evdelia.setnewpincore.securityqna.model.SecurityqnaErrorUiModel
import com.evdelia.setnewpincore.securityqna.model.SecurityqnaResponse
import com.evdelia.setnewpincore.securityqna.model.SecurityqnaSuccessUiModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class SecurityqnaViewModel constructor(
    private val forgotpinsetnewpinSDK: ForgotpinsetnewpinSDK,
    private val dataSource: SecurityqnaDataSource,
    private val navigator: SecurityqnaNavigator
) : MobiquityBaseViewModel(), SecurityqnaViewModelProtocol {

    override fun fetchSecurityQuestions() {
        // Use the temporary product name for this call; the actual name is restored when the stream ends
        CoreSDK.getInstance().setProductName(CoreSDK.getInstance().getTempName())
        // The work runs on the computation scheduler and the callbacks return on the main thread.
        // The subscription is kept in compositeDisposable so it can be disposed with the others
        // there.
        this.compositeDisposable.add(dataSource.fetchSecurityQna()
            .subscribeOn(Schedulers.computation())
            .doOnSubscribe {
                setShowLoading(true)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // doFinally runs after success, error or disposal, so the actual product name
                // comes back even when the call fails.
                CoreSDK.getInstance().setProductName(CoreSDK.getInstance().getActualName())
                setShowLoading(false)
            }
            .subscribe({ response ->
                setShowLoading(false)
                handleSecurityQnaSuccess(response)
            }, { error ->
                setShowLoading(false)
                handleSecurityQnaError(error)
            })
        )
    }

    /**
     * PublishSubject does not replay, so an observer that subscribes after a result is emitted
     * never sees it.
     */
    override val successSecurityQnaResponse =
        PublishSubject.create<SecurityqnaSuccessUiModel>()

    override val errorSecurityQnaResponse = PublishSubject.create<SecurityqnaErrorUiModel>()

    override val throwableSecurityQnaResponse = PublishSubject.create<Throwable>()

    private fun handleSecurityQnaError(error: Throwable) {
        // Only the first entry of the server's error list reaches the UI model. The navigator is
        // told before the subject emits.
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val errorCode = error.error as MobiquityErrorCodeDAOList
            val statusCode: String = errorCode.errorCodeDAOList[0].code
            val statusMessage: String = errorCode.errorCodeDAOList[0].message
            val securityqnaErrorUiModel = SecurityqnaErrorUiModel(statusCode, statusMessage)
            navigator.onSecurityQnaFailure(securityqnaErrorUiModel)
            errorSecurityQnaResponse.onNext(securityqnaErrorUiModel)
        } else {
            throwableSecurityQnaResponse.onNext(error)
            navigator.onSecurityQnaThrowable(error)
            // The trailing lambda reruns fetchSecurityQuestions, which swaps the product name and
            // subscribes again each time it is called.
            MobiquityUtils.handleError(error, this, null) {
                fetchSecurityQuestions()
            }
        }
    }

    private fun handleSecurityQnaSuccess(response: SecurityqnaResponse) {
        // orEmpty turns a null message, serviceRequestId or code into an empty string, so the UI
        // model never holds null.
        val securityqnaSuccessUiModel = SecurityqnaSuccessUiModel(response.message.orEmpty(),response.serviceRequestId.orEmpty(),response.code.orEmpty())
        this.successSecurityQnaResponse.onNext(securityqnaSuccessUiModel)
        navigator.onSecurityQnaSuccess(securityqnaSuccessUiModel)
    }


}
