/*
 * Runs three club requests (create, join and resign) through the data source and passes each
 * result to subjects and navigator callbacks. Each request first sets the CoreSDK product name to
 * its temp value, then restores the actual name in doFinally, so the swap lasts only while that
 * request runs. Work is subscribed on the computation scheduler, and results arrive on the main
 * thread. Success responses are split by matching txnmessage against a success code, and errors go
 * to MobiquityUtils.handleError with a retry that reruns the same call.
 */
package com.evdelia.clubaction.clubaction

import com.evdelia.clubaction.ClubactionSDK
import com.evdelia.clubaction.clubaction.model.ClubactionResponse
import com.evdelia.clubaction.data.ClubactionEndpointConstants
import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class ClubactionViewModel(
        private val dataSource: ClubactionDataSource,
        private val navigator: ClubactionNavigator,
        clubactionSDK: ClubactionSDK) : MobiquityBaseViewModel() {

    private val billpaySDK: ClubactionSDK = clubactionSDK


    /**
     * Private subjects for createClub outcomes, reached through the getter methods below rather
     * than as public fields.
     */
    private val billpaySuccessSubject = PublishSubject.create<ClubactionResponse>()
    private val billpayFailureSubject = PublishSubject.create<ClubactionResponse>()
    private val billpayErrorSubject = PublishSubject.create<Throwable>()
    /**
     * Public subjects fed by joinClub and resignClub, through handleSuccess and their error paths.
     */
    val successGetfeesResponse = PublishSubject.create<ClubactionResponse>()
    val errorGetfeesResponse = PublishSubject.create<ClubactionResponse>()
    val throwableGetfeesResponse = PublishSubject.create<Throwable>()
    val mobileNumberErrorSubject = PublishSubject.create<String>()
    val amountErrorSubject = PublishSubject.create<String>()
    private val billpayJsonStrErrorSubject = PublishSubject.create<Throwable>()

    fun getbillpaySuccessSubject(): PublishSubject<ClubactionResponse> {
        return billpaySuccessSubject
    }

    fun getbillpayFailureSubject(): PublishSubject<ClubactionResponse> {
        return billpayFailureSubject
    }

    fun getbillpayErrorSubject(): PublishSubject<Throwable> {
        return billpayErrorSubject
    }

    /**
     * The amount is trimmed before it is sent. The retry path passes back the untrimmed value,
     * which is trimmed again on the rerun.
     */
    fun createClub(amount: String) {
        CoreSDK.getInstance().setProductName(CoreSDK.getInstance().tempName)
        compositeDisposable.add(dataSource.createClubRequest(amount.trim())
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe { disposable -> setShowLoading(true) }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // doFinally runs on completion, error or disposal, so the product name and the
                    // loading flag are restored on every path.
                    CoreSDK.getInstance().setProductName(CoreSDK.getInstance().actualName)
                    setShowLoading(false)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response -> handlecreateClubSuccess(response) }) { error -> handlecreateClubError(error, amount) })
    }

    /**
     * The second parameter receives createClub's amount and passes it back to createClub for the
     * retry.
     */
    fun handlecreateClubError(error: Throwable, mobileNumber: String) {
        billpayErrorSubject.onNext(error)
        navigator.onCreateClubError(error)
        MobiquityUtils.handleError(error, this, null, { createClub(mobileNumber) })
    }

    fun handlecreateClubSuccess(response: ClubactionResponse) {
        // The match ignores case, so a txnmessage equal to BILL_PAYMENT_SUCCESS_CODE in any casing
        // counts as success, and anything else counts as failure.
        if (response.txnmessage.toLowerCase().equals(ClubactionEndpointConstants.BILL_PAYMENT_SUCCESS_CODE.toLowerCase())) {
            billpaySuccessSubject.onNext(response)
            navigator.onCreateClubSuccess(response)
        } else {
            billpayFailureSubject.onNext(response)
            navigator.onCreateClubFailure(response)
        }
    }

    /**
     * The amount is sent untrimmed, unlike in createClub. Results go to handleSuccess, and errors
     * go to handleFailure, which retries joinClub.
     */
    fun joinClub(amount:String) {

        CoreSDK.getInstance().setProductName(CoreSDK.getInstance().getTempName());


        compositeDisposable.add(dataSource.joinClubRequest(amount)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setShowLoading(true) }
                .doFinally {
                    CoreSDK.getInstance().setProductName(CoreSDK.getInstance().getActualName());
                    setShowLoading(false)
                }
                .subscribe(
                        { response -> handleSuccess(response) }
                ) {

                    error -> handleFailure(error,amount)

        })
    }

    /**
     * Follows the same flow as joinClub, but errors are handled inline so that the retry reruns
     * resignClub rather than joinClub.
     */
    fun resignClub(amount: String) {

        CoreSDK.getInstance().setProductName(CoreSDK.getInstance().getTempName());


        compositeDisposable.add(dataSource.resignClubRequest(amount)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setShowLoading(true) }
                .doFinally {
                    CoreSDK.getInstance().setProductName(CoreSDK.getInstance().getActualName());
                    setShowLoading(false)
                }
                .subscribe(
                        { response -> handleSuccess(response) }
                ) { error ->
                    throwableGetfeesResponse.onNext(error)
                    navigator.onGetFeesError(error)
                    // The retry action reruns resignClub with the same amount.
                    MobiquityUtils.handleError(error, this, null, { resignClub(amount) })
                })
    }

    /**
     * Open so that subclasses can replace the error path. It emits to the subject, notifies the
     * navigator, then hands the error to handleError with a joinClub retry.
     */
    open fun handleFailure(error: Throwable,amount: String) {
        throwableGetfeesResponse.onNext(error)
        navigator.onGetFeesError(error)
        MobiquityUtils.handleError(error, this, null, { joinClub(amount) })
    }

    open fun handleSuccess(response: ClubactionResponse) {
        // txnmessage is null-checked before a case-insensitive match against
        // GET_FEES_SUCCESS_CODE, so a null or non-matching message takes the failure branch.
        if (response.txnmessage != null && response.txnmessage.toLowerCase() == ClubactionEndpointConstants.GET_FEES_SUCCESS_CODE.toLowerCase()) {
            successGetfeesResponse.onNext(response)
            navigator.onGetFeesSuccess(response)
        } else {
            errorGetfeesResponse.onNext(response)
            navigator.onGetFeesFailure(response)
        }
    }


}
