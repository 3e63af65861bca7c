/*
 * Runs the balance enquiry and sends each outcome two ways: to PublishSubjects that the fragment
 * subscribes to, and to the navigator, which reaches the host callback. A successful response is
 * copied into a UI model. A ResponseError becomes a failure model built from its first error code.
 * Any other throwable goes to the error subject and to MobiquityUtils.handleError along with a
 * retry action. During the request, the product name on CoreSDK is switched and a loading flag is
 * raised.
 */
package com.evdelia.managebankaccountrma.balanceenquire

import com.evdelia.coresdk.CoreSDK
import com.evdelia.managebankaccountrma.ManagebankaccountSDK
import com.evdelia.managebankaccountrma.balanceenquire.model.BalanceenquireResponse
import com.evdelia.mobiquitycashout.cashout.model.BalanceenquireDataUiModel
import com.evdelia.mobiquitycashout.cashout.model.BalanceenquireErrorUiModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class BalanceenquireViewModel(managebankaccountSDK: ManagebankaccountSDK,
                              private val dataSource: BalanceenquireDataSource,
                              private val navigator: BalanceenquireNavigator): MobiquityBaseViewModel(){
    private val managebankaccountSDK: ManagebankaccountSDK = managebankaccountSDK
    /**
     * These subjects emit only to subscribers present at emission time and keep nothing for later
     * subscribers.
     */
    private val balanceenquireSuccessSubject: PublishSubject<BalanceenquireDataUiModel> =
        PublishSubject.create<BalanceenquireDataUiModel>()
    private val balanceenquireFailureSubject: PublishSubject<BalanceenquireErrorUiModel> =
        PublishSubject.create<BalanceenquireErrorUiModel>()
    private val balanceenquireErrorSubject: PublishSubject<Throwable> =
        PublishSubject.create<Throwable>()

    fun getbalanceenquireSuccessSubject(): PublishSubject<BalanceenquireDataUiModel> {
        return balanceenquireSuccessSubject
    }

    fun getbalanceenquireFailureSubject(): PublishSubject<BalanceenquireErrorUiModel> {
        return balanceenquireFailureSubject
    }

    fun getbalanceenquireErrorSubject(): PublishSubject<Throwable> {
        return balanceenquireErrorSubject
    }

    /**
     * This also serves as the retry action passed to handleError. Each call starts a new request
     * and adds it to the same disposable set.
     */
    fun balanceenquire() {
        // The temporary product name is used during the request and the actual one restored afterwards
        CoreSDK.getInstance().setProductName(CoreSDK.getInstance().tempName)
            compositeDisposable.add(dataSource.balanceEnquireRequest()
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe {setShowLoading(true)}
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally{CoreSDK.getInstance().setProductName(CoreSDK.getInstance().actualName);setShowLoading(false)}
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({response -> handlebalanceenquireSuccess(response)}

                ) { throwable -> handlebalanceenquireError(throwable) })
    }

    fun handlebalanceenquireError(error: Throwable) {
        // A ResponseError carries an error payload, which is cast to MobiquityErrorCodeDAOList.
        // Only the first entry's message and code are used, so with two codes in the list the
        // caller sees only the first.
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val mobiquityErrorCodeDAOList =
                error.error!! as MobiquityErrorCodeDAOList
            val balanceenquireErrorUiModel = BalanceenquireErrorUiModel(
                (mobiquityErrorCodeDAOList.errorCodeDAOList[0] as MobiquityErrorCodeDAO).message,
                (mobiquityErrorCodeDAOList.errorCodeDAOList[0] as MobiquityErrorCodeDAO).code
            )
            // The subject is fed before the navigator, so the fragment and the host callback
            // receive the same failure model instance.
            balanceenquireFailureSubject.onNext(balanceenquireErrorUiModel)
            navigator.onBalanceenquireFailure(balanceenquireErrorUiModel)
        } else {
            // Any other throwable goes to the error subject and the host callback first.
            // MobiquityUtils.handleError comes last; its final argument re-runs balanceenquire as
            // a retry.
            balanceenquireErrorSubject.onNext(error)
            navigator.onBalanceenquireError(error)
            MobiquityUtils.handleError(error, this, null) { balanceenquire() }
        }

    }

    /**
     * Copies balance, currency, additional params and status into a new UI model; the response's
     * currency field is stored as currencycode.
     */
    fun handlebalanceenquireSuccess(response: BalanceenquireResponse) {
        val balanceenquireDataUiModel = BalanceenquireDataUiModel()
        balanceenquireDataUiModel.balance = response.balance
        balanceenquireDataUiModel.currencycode = response.currency
        balanceenquireDataUiModel.additionalParams = response.additionalParams
        balanceenquireDataUiModel.status = response.status
        // The same model instance is emitted to the fragment's subject and then passed to the host
        // callback through the navigator.
        balanceenquireSuccessSubject.onNext(balanceenquireDataUiModel)
        navigator.onBalanceenquireSuccess(balanceenquireDataUiModel)


    }

}
