/*
 * Loads registration data from the data source on a computation thread and delivers the outcome on
 * the Android main thread. Each outcome goes both to a PublishSubject and to the navigator.
 * getRegistrationData shows loading on subscribe, hides it in doFinally, and keeps the
 * subscription in the inherited compositeDisposable. A
 * PlatformResponseExceptionHandler.ResponseError becomes a new RegistrationdataResponse that
 * carries the server error codes. Any other Throwable also goes to MobiquityUtils.handleError with
 * a lambda that calls getRegistrationData again.
 */
package com.evdelia.mobiquityselfregistrationsdk.registrationdata

import com.evdelia.mobiquityselfregistrationsdk.SelfregistrationSDK
import com.evdelia.mobiquityselfregistrationsdk.data.remote.MobiquityErrorCodeDAOList
import com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.RegistrationdataResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class RegistrationdataViewModel(
    private val dataSource: RegistrationdataDataSource,
    private val navigator: RegistrationdataNavigator,
    selfRegistrationSDK : SelfregistrationSDK
) : MobiquityBaseViewModel() {

    /**
     * These PublishSubjects emit only to observers subscribed at the moment of emission, so a
     * result produced before subscribing is not replayed.
     */
    val successRegistrationDataResponse = PublishSubject.create<RegistrationdataResponse>()
    val errorRegistrationDataResponse = PublishSubject.create<RegistrationdataResponse>()
    val throwableRegistrationData =
        PublishSubject.create<Throwable>()

    fun getRegistrationData() {

        val disposable:Disposable = dataSource.getRegistrationData()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {this.setShowLoading(true)  }
            .doFinally{this.setShowLoading(false)}
            .subscribe({ response: RegistrationdataResponse->handleRegistrationDataSuccess(response) }, {t-> handleRegistrationDataFailure(t) })

        // The subscription is held with the base class's other disposables rather than returned to
        // the caller.
        this.compositeDisposable.add(disposable)

    }

     open fun handleRegistrationDataSuccess(response: RegistrationdataResponse){

        // Subject observers are notified before the navigator on every success, and the same
        // response object reaches both.
        successRegistrationDataResponse.onNext(response)
        navigator.onRegistrationDataSuccess(response)
    }

    open fun handleRegistrationDataFailure(error: Throwable) {

        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val errorBody = error.error as MobiquityErrorCodeDAOList

            val registrationdataResponse: RegistrationdataResponse =
                RegistrationdataResponse()
            // Copying the server's error codes into a fresh response lets failure observers
            // receive the same type that success observers get.
            registrationdataResponse.errorCodeDAOList.addAll(errorBody.errorCodeDAOList)
            errorRegistrationDataResponse.onNext(registrationdataResponse)
            navigator.onRegistrationDataFailure(registrationdataResponse)

        } else {
            // The raw Throwable goes to the subject and the navigator before the shared error
            // handling runs.
            throwableRegistrationData.onNext(error)
            navigator.onRegistrationDataThrowable(error)
            // retries the request when the user asks for it
            MobiquityUtils.handleError(error, this, null) { getRegistrationData() }
        }
    }
}
