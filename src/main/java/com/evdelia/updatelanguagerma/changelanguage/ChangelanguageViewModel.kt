/*
 * Runs the change-language request and reports its outcome two ways: to the SDK callback through
 * the navigator, and to three PublishSubjects the UI can observe. While the call runs, CoreSDK's
 * productName is switched to tempName and a loading state is shown. Failures are split into server
 * error lists and other throwables, and the other throwables are offered a retry.
 */
package com.evdelia.updatelanguagerma.changelanguage

import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import com.evdelia.updatelanguagerma.UpdatelanguagermaSDK
import com.evdelia.updatelanguagerma.changelanguage.model.ChangelanguageErrorUiModel
import com.evdelia.updatelanguagerma.changelanguage.model.ChangelanguageResponse
import com.evdelia.updatelanguagerma.changelanguage.model.ChangelanguageSuccessUiModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class ChangelanguageViewModel(
    private val updatelanguagermaSDK: UpdatelanguagermaSDK,
    private val dataSource: ChangelanguageDataSource,
    private val navigator: ChangelanguageNavigator
) :
    MobiquityBaseViewModel() {

    /**
     * PublishSubjects deliver only to observers subscribed at emission time, so results emitted
     * earlier are not replayed.
     */
    val successChangelanguageResponse: PublishSubject<ChangelanguageSuccessUiModel> =
        PublishSubject.create()
    val errorChangelanguageResponse: PublishSubject<ChangelanguageErrorUiModel> =
        PublishSubject.create()
    val throwableChangelanguageResponse: PublishSubject<Throwable> =
        PublishSubject.create()

    fun changeLanguage(language:String)
    {
        // Set before the request starts; doFinally puts actualName back after success, error or
        // disposal.
        CoreSDK.getInstance()!!.productName = CoreSDK.getInstance()!!.tempName
        // The subscription is held in the base class's compositeDisposable, and observeOn makes
        // both handlers run on the main thread.
        compositeDisposable.add(
            dataSource.changeLanguageCall(language)
                .subscribeOn(
                    Schedulers.computation()
                )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setShowLoading(true) }
                .doFinally {
                    setShowLoading(false)
                    CoreSDK.getInstance()!!.productName = CoreSDK.getInstance()!!.actualName
                }
                .subscribe({
                    handleSuccess(it)
                }, {
                    handleFailure(it,language)
                })
        )


    }
    open fun handleFailure(error: Throwable,language:String) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val mobiquityErrorCodeDAOList =
                error.error as MobiquityErrorCodeDAOList
            // Only the first error entry is used. An empty list throws IndexOutOfBoundsException,
            // and a null message throws at the !! below.
            val errorcode = mobiquityErrorCodeDAOList.errorCodeDAOList.get(0).code
            val message = mobiquityErrorCodeDAOList.errorCodeDAOList.get(0).message
            val errorResponse=ChangelanguageErrorUiModel(errorcode, message!!)
            navigator.onChangelanguageFailure(errorResponse)
            errorChangelanguageResponse.onNext(errorResponse)
        } else {
            // These errors reach the subject before the navigator, and the lambda given to
            // handleError runs changeLanguage again with the same language.
            throwableChangelanguageResponse.onNext(error)
            navigator.onChangelanguageThrowble(error)
            MobiquityUtils.handleError(error, this, null) {
                changeLanguage(language)
            }
        }

    }

    open fun handleSuccess(response: ChangelanguageResponse) {
        // Both fields must be non-null, and the message fills the model's second field,
        // initiatedUserId.
        val userId = response.userId!!
        val message = response.message!!
        val successResponse=ChangelanguageSuccessUiModel(userId, message)
        // Sending response to App
        navigator.onChangelanguageSuccess(successResponse)
        successChangelanguageResponse.onNext(successResponse)
    }

}
