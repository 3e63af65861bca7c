/*
 * Sends a list of KYC details through the data source and turns the result into UI models. Each
 * outcome is pushed both to a public subject for observers and to the navigator, which passes it
 * on to the SDK callback. While a request runs, the core product name is switched to its temporary
 * value and loading is shown. Both are reset when the stream ends.
 */
package com.evdelia.mobiquityselfregistrationsdk.kycupdate

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityselfregistrationsdk.SelfregistrationSDK
import com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateErrorUiModel
import com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateResponse
import com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateSuccessUiModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityKYCDetails
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class KycupdateViewModel(
    private val dataSource: KycupdateDataSource,
    private val navigator: KycupdateNavigator,
    private var selfregistrationSDK: SelfregistrationSDK
) : MobiquityBaseViewModel() {

    /**
     * These are PublishSubjects, so an observer only receives results emitted after it subscribes;
     * earlier ones are not replayed.
     */
    val successKYCUpdateResponse: PublishSubject<KYCUpdateSuccessUiModel> =
        PublishSubject.create<KYCUpdateSuccessUiModel>()
    val errorKYCUpdateResponse: PublishSubject<KYCUpdateErrorUiModel> =
        PublishSubject.create<KYCUpdateErrorUiModel>()
    val throwableKYCUpdate: PublishSubject<Throwable> = PublishSubject.create<Throwable>()

    fun sendKycDetail(kycUpdateDetails: List<MobiquityKYCDetails>) {
        // The request runs under the temporary product name; the actual one is restored afterwards
        CoreSDK.getInstance().productName= CoreSDK.getInstance().tempName
        // The request runs on the computation scheduler and delivers on the main thread, and its
        // subscription is kept in the base class's composite disposable.
        compositeDisposable.add(
            dataSource.sendKycDetails(kycUpdateDetails)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setShowLoading(true) }
                .doFinally {
                    setShowLoading(false)
                    // Since doFinally runs on success, error or disposal, the actual product name
                    // is restored however the request ends.
                    CoreSDK.getInstance().productName= CoreSDK.getInstance().actualName

                }.subscribe({ response ->
                    handleKYCUpdateSuccess(response)
                }, { error ->
                    handleKYCUpdateFailure(error, kycUpdateDetails)
                })
        )

    }

    open fun handleKYCUpdateSuccess(response: KYCUpdateResponse) {
        val status = response.status
        val message = response.message
        val kycUpdate = KYCUpdateSuccessUiModel(
            status,
            message
        )
        successKYCUpdateResponse.onNext(kycUpdate)
        navigator.onKYCUpdateSuccess(kycUpdate)
    }

    open fun handleKYCUpdateFailure(
        error: Throwable,
        kycUpdateDetails: List<MobiquityKYCDetails>
    ) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
                // A server error is expected to carry a MobiquityErrorCodeDAOList, and only its
                // first entry's code and message reach the UI model.
                val errorsList = error.error as MobiquityErrorCodeDAOList
                val errorCode = errorsList.errorCodeDAOList[0].code
                val msg = errorsList.errorCodeDAOList[0].message
                val failureKYCUpdate = KYCUpdateErrorUiModel(
                    errorCode,
                    msg
                )
                errorKYCUpdateResponse.onNext(failureKYCUpdate)
                navigator.onKYCUpdateFailure(failureKYCUpdate)
        } else {
            throwableKYCUpdate.onNext(error)
            navigator.onKYCUpdateThrowable(error)
            // Any other failure goes to the shared handler with a lambda that resends the same
            // details, which restarts the whole flow, including the product name switch.
            MobiquityUtils.handleError(error, this, null) {
                    sendKycDetail(kycUpdateDetails)
            }
        }
    }

}
