/*
 * Fetches the edit-email data through EditEmailDataSource and sends each outcome two ways: to one
 * of three PublishSubjects for observers, and to the matching EditEmailNavigator callback.
 * getEditEmails keeps a loading flag on while the request runs. The two open handlers sort the
 * result into success, a server error list or any other throwable, and a subclass can override
 * either one.
 */
package com.evdelia.mobiquityselfregistrationsdk.editemail

import com.evdelia.mobiquityselfregistrationsdk.SelfregistrationSDK
import com.evdelia.mobiquityselfregistrationsdk.data.remote.MobiquityErrorCodeDAOList
import com.evdelia.mobiquityselfregistrationsdk.editemail.model.EditEmailResponse
import com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.RegistrationdataResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * EditEmailViewModel used as ViewModel class for EditEmail that handle UI interaction by sub class.
 *
 */
open class EditEmailViewModel(private val dataSource: EditEmailDataSource,private val navigator: EditEmailNavigator
, selfRegistrationSDK: SelfregistrationSDK)
    : MobiquityBaseViewModel() {

    /**
     * PublishSubjects replay nothing, so only observers already subscribed when a result arrives
     * receive it.
     */
    val successRegistrationDataResponse = PublishSubject.create<EditEmailResponse>()
    val errorRegistrationDataResponse = PublishSubject.create<RegistrationdataResponse>()
    val throwableRegistrationData = PublishSubject.create<Throwable>()

    fun getEditEmails() {
        // Work runs on the computation scheduler and results arrive on the main thread. doFinally
        // clears the loading flag after success, error or disposal alike, and the disposable is
        // held in the base class's compositeDisposable.
        compositeDisposable.add(
            dataSource.getEditEmail()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    this.setShowLoading(true)
                }
                .doFinally {
                    this.setShowLoading(false)
                }.subscribe({
                    handleEditEmailSuccess(it)
                }, {
                    handleEditEmailFailure(it)
                })
        )
    }

    open fun handleEditEmailSuccess(response: EditEmailResponse){
        successRegistrationDataResponse.onNext(response)
        navigator.onEditEmailSuccess(response)
    }

    open fun handleEditEmailFailure(throwable: Throwable){
        // A ResponseError carries server error codes, which are copied into a fresh
        // RegistrationdataResponse so that failure observers and the navigator receive the same
        // object.
        if (throwable is PlatformResponseExceptionHandler.ResponseError) {
            val error = throwable.error as MobiquityErrorCodeDAOList
            val edit = RegistrationdataResponse()
            edit.errorCodeDAOList.addAll(error.errorCodeDAOList)
            errorRegistrationDataResponse.onNext(edit)
            navigator.onEditEmailFailure(edit)
        } else {
            throwableRegistrationData.onNext(throwable)
            navigator.onEditEmailThrowable(throwable)
            // The trailing lambda gives handleError a way to reissue the whole request through
            // getEditEmails.
            MobiquityUtils.handleError(
                throwable, this,
                null,
            ) { getEditEmails() }
        }
    }
}
