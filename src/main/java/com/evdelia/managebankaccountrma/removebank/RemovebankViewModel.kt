package com.evdelia.managebankaccountrma.removebank

import com.evdelia.coresdk.CoreSDK
import com.evdelia.managebankaccountrma.ManagebankaccountSDK
import com.evdelia.managebankaccountrma.removebank.model.RemovebankResponse
import com.evdelia.mobiquitycashout.cashout.model.RemovebankDataUiModel
import com.evdelia.mobiquitycashout.cashout.model.RemovebankErrorUiModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * This file contains the view model related to Removebank,use for actions on views to
 * update the values of views.
 *
 */
open class RemovebankViewModel(
    managebankaccountSDK: ManagebankaccountSDK,
    dataSource: RemovebankDataSource,
    navigator: RemovebankNavigator
) : MobiquityBaseViewModel() {
    private val dataSource: RemovebankDataSource
    private val navigator: RemovebankNavigator
    private val managebankaccountSDK: ManagebankaccountSDK

    val removeBankSuccessSubject: PublishSubject<RemovebankDataUiModel>
    val removeBankFailureSubject: PublishSubject<RemovebankErrorUiModel>
    val removeBankErrorSubject: PublishSubject<Throwable>

    /**
     * removing linked bank account
     *
     * @param instrumentId id of the bank instrument to be removed
     * @param pin pin to remove bank account
     */
    fun removeBank(instrumentId: String, pin: String) {
        // Swaps the global product name to tempName for this request only; doFinally restores
        // actualName once the stream succeeds, fails or is disposed.
        CoreSDK.getInstance().productName = CoreSDK.getInstance().tempName
        // Work runs on the computation scheduler, while doOnSubscribe fires on the calling thread;
        // results and doFinally run on the main thread, so showLoading and the subjects change
        // there.
        compositeDisposable.add(
            dataSource.removebankRequest(instrumentId, pin)
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe { disposable -> setShowLoading(true) }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(Action {
                    CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName
                    setShowLoading(false)
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer<RemovebankResponse> { addbankResponse: RemovebankResponse ->
                        handleRemoveBankSuccess(
                            addbankResponse
                        )
                    },
                    Consumer { error: Throwable ->
                        handleRemoveBankError(
                            error,
                            instrumentId,
                            pin
                        )
                    }
                ))
    }

    /**
     * @param error remove bank error
     * @param instrumentId id of the bank instrument to be removed
     * @param pin pin used to retry the removal
     */
    fun handleRemoveBankError(error: Throwable, instrumentId: String, pin: String) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            // Assumes the error body is a MobiquityErrorCodeDAOList; only its first entry is
            // shown, and an empty list throws IndexOutOfBoundsException.
            val errorBody = error.error as MobiquityErrorCodeDAOList
            val removebankErrorUiModel = RemovebankErrorUiModel(
                errorBody.errorCodeDAOList[0].message,
                errorBody.errorCodeDAOList[0].code
            )
            // Failures reach the navigator before the subject; plain errors below go the other
            // way.
            navigator.onRemoveBankFailure(removebankErrorUiModel)
            removeBankFailureSubject.onNext(removebankErrorUiModel)

        } else {
            removeBankErrorSubject.onNext(error)
            navigator.onRemoveBankError(error)
            // The lambda, when invoked, repeats removeBank with the same instrumentId and pin.
            MobiquityUtils.handleError(error, this, null) {
                removeBank(
                    instrumentId,
                    pin
                )
            }
        }
    }

    /**
     * @param response remove bank response
     */
    fun handleRemoveBankSuccess(response: RemovebankResponse) {
        // Copies the response fields into a fresh UI model; subscribers get it before the
        // navigator.
        val addBankUiModel = RemovebankDataUiModel()
        addBankUiModel.txnStatus = response.status
        addBankUiModel.txnId = response.transactionId
        addBankUiModel.statusMessage = response.message
        addBankUiModel.serviceFlow = response.serviceFlow
        addBankUiModel.additionalParams = response.additionalParams
        removeBankSuccessSubject.onNext(addBankUiModel)
        navigator.onRemoveBankSuccess(addBankUiModel)
    }

    /**
     * Stores the passed SDK, dataSource and navigator references and creates the
     * result subjects.
     *
     * @param managebankaccountSDK manage bank account SDK
     * @param dataSource  data source
     * @param navigator   view navigator
     */
    init {
        // PublishSubject delivers only to current subscribers, so a view subscribing after
        // removeBank finishes misses that result.
        removeBankSuccessSubject = PublishSubject.create<RemovebankDataUiModel>()
        removeBankFailureSubject = PublishSubject.create<RemovebankErrorUiModel>()
        removeBankErrorSubject = PublishSubject.create<Throwable>()

        this.dataSource = dataSource
        this.navigator = navigator
        this.managebankaccountSDK = managebankaccountSDK
    }
}
