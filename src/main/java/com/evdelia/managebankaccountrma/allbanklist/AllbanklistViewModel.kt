/*
 * Runs the all-banks request and sorts the outcome into three PublishSubjects: success, failure
 * for responses carrying error codes, and error for other throwables. Each outcome also goes to
 * the navigator, which forwards it to the client callback. Loading is shown when the request is
 * subscribed and hidden in doFinally. The CoreSDK product name is set to tempName for the request
 * and restored to actualName when it ends. Observers must subscribe before allbanklist is called,
 * since the subjects do not replay.
 */
package com.evdelia.managebankaccountrma.allbanklist

import com.evdelia.coresdk.CoreSDK
import com.evdelia.managebankaccountrma.ManagebankaccountSDK
import com.evdelia.managebankaccountrma.allbanklist.model.AllbanklistResponse
import com.evdelia.managebankaccountrma.data.remote.model.MobiquityErrorCodeDAOList
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList

open class AllbanklistViewModel(private val managebankaccountSDK: ManagebankaccountSDK, private val dataSource: AllbanklistDataSource, private val navigator: AllbanklistNavigator) : MobiquityBaseViewModel() {

    val allbanklistSuccessSubject: PublishSubject<AllbanklistResponse> = PublishSubject.create()
    val allbanklistErrorSubject: PublishSubject<Throwable> = PublishSubject.create()
    val allbanklistFailureSubject: PublishSubject<AllbanklistResponse> = PublishSubject.create()

    fun allbanklist() {
        // The product name swap brackets the request. It is set here and reset in doFinally, which
        // runs after success, error or disposal.
        CoreSDK.getInstance().productName = CoreSDK.getInstance().tempName
        compositeDisposable.add(dataSource.allBankListRequest()
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe {
                    setShowLoading(true)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName
                    setShowLoading(false)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    handleAllbanklistSuccess(it)
                }, {
                    handleAllbanklistError(it)
                }))
    }

    fun handleAllbanklistError(error: Any) {
        // A ResponseError counts as a server failure. Its payload is cast to
        // MobiquityErrorCodeDAOList, and its codes are copied into a new AllbanklistResponse.
        // Failure observers therefore get the same type as for a success body that carries codes.
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val errorResponse: MobiquityErrorCodeDAOList = error.error as MobiquityErrorCodeDAOList
            val allbanklistResponse = AllbanklistResponse().apply {
                errorCodeDAOList.addAll(errorResponse.errorCodeDAOList)
            }
            allbanklistFailureSubject.onNext(allbanklistResponse)
            navigator.onAllBankListFailure(allbanklistResponse)
        } else {
            // Any error that is not a ResponseError is cast to Throwable and sent to the error
            // subject and the navigator.
            allbanklistErrorSubject.onNext(error as Throwable)
            navigator.onAllBankListError(error)
            // The retry lambda re-runs allbanklist, which again swaps the product name, shows
            // loading and adds a new subscription.
            MobiquityUtils.handleError(error, this, null) {
                allbanklist()
            }
        }
    }

    fun handleAllbanklistSuccess(allbanklistResponse: AllbanklistResponse) {
        // The safe call with == true treats a null error list as having no errors.
        if (allbanklistResponse.errorCodeDAOList?.isNotEmpty() == true) {
            // responses carrying error codes are reported as failures
            allbanklistFailureSubject.onNext(allbanklistResponse)
            navigator.onAllBankListFailure(allbanklistResponse)
        } else {
            // When bankDetails arrives as a String, a new response is published instead. It keeps
            // only the status and replaces bankDetails with an empty list, and every other field
            // of the original is dropped.
            if (allbanklistResponse.bankDetails is String) {
                val response = AllbanklistResponse()
                response.status = allbanklistResponse.status
                response.bankDetails = ArrayList<Any>()
                allbanklistSuccessSubject.onNext(response)
                navigator.onAllBankListSuccess(response)
            } else {
                allbanklistSuccessSubject.onNext(allbanklistResponse)
                navigator.onAllBankListSuccess(allbanklistResponse)

            }
        }
    }
}
