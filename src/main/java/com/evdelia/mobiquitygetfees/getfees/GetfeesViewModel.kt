/*
 * Validates a mobile number and an amount, then requests fees from the data source and sorts the
 * outcome into separate publish subjects for the UI to observe. The request runs on the
 * computation scheduler and delivers on the main thread. The loading flag is raised on subscribe
 * and cleared in doFinally, so it is reset after success, error or disposal. Each validator emits
 * an empty string when input passes, or a localized message when it fails. Request failures are
 * pushed to the throwable subject and then passed to the shared error handler together with a
 * retry action.
 */
package com.evdelia.mobiquitygetfees.getfees

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquitygetfees.GetfeesSDK
import com.evdelia.mobiquitygetfees.R
import com.evdelia.mobiquitygetfees.getfees.model.GetfeesResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class GetfeesViewModel(
    private val getfeesSDK: GetfeesSDK,
    private val dataSource: GetfeesDataSource,
    private val navigator: GetfeesNavigator
) : MobiquityBaseViewModel() {

    /**
     * PublishSubject does not replay, so observers that subscribe after an emission miss it and
     * must be attached before getfees is called.
     */
    val successGetfeesResponse = PublishSubject.create<GetfeesResponse>()
    val errorGetfeesResponse = PublishSubject.create<GetfeesResponse>()
    val throwableGetfeesResponse = PublishSubject.create<Throwable>()
    val mobileNumberErrorSubject = PublishSubject.create<String>()
    val amountErrorSubject = PublishSubject.create<String>()

    /**
     * Get fees API
     *
     * @param msisdn mandatory mobile number.
     * @param amount mandatory amount.
     */
    public fun getfees(msisdn: String, amount: String) {
        // The && short-circuits, so when the mobile number fails, the amount is not validated and
        // amountErrorSubject emits nothing on that call.
        if (validateMobileNumber(msisdn) && validateAmount(amount)) {
            // Adding the subscription to compositeDisposable ties the request's lifetime to the
            // view model's shared disposables.
            compositeDisposable.add(
                dataSource.getfees(msisdn, amount)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { setShowLoading(true) }
                    .doFinally { setShowLoading(false) }
                    .subscribe(
                        { handleSuccess(it) },
                        { handleFailure(it, msisdn, amount) })
            )
        }
    }

    open fun handleFailure(error: Throwable, msisdn: String, amount: String) {
        throwableGetfeesResponse.onNext(error)
        // The retry lambda calls getfees again with the same inputs, so validation and the loading
        // flag run again on each retry.
        MobiquityUtils.handleError(error, this, null) { getfees(msisdn, amount) }
    }

    open fun handleSuccess(response: GetfeesResponse) {
        // The comparison is on the string status, not the HTTP code; a null or any non-"200"
        // txnstatus goes to errorGetfeesResponse.
        if ("200".equals(response.txnstatus)) {
            successGetfeesResponse.onNext(response)
        } else {
            errorGetfeesResponse.onNext(response)
        }
    }

    override fun validateMobileNumber(mobileNumber: String): Boolean {
        // The length must equal the maximum exactly; with a maximum of 10, a 9-digit number fails
        // even if the regex matches.
        if (mobileNumber.isNotEmpty() && CoreSDK.getInstance().getMobileNumberMaxLength() == mobileNumber.length &&
            mobileNumber.matches(Regex(CoreSDK.getInstance().getMobileNumberRegEx()))
        ) {
            mobileNumberErrorSubject.onNext("")
            return true
        }
        if (mobileNumber.isEmpty()) {
            mobileNumberErrorSubject.onNext(
                CoreSDK.getInstance().getContext().getString(R.string.getfees_mobilenumber_empty_error)
            )
        } else {
            mobileNumberErrorSubject.onNext(
                CoreSDK.getInstance().getContext().getString(R.string.getfees_mobilenumber_invalid_error)
            )
        }
        return false
    }


    /**
     * Validates amount provided
     *
     * @param amount amount
     */
    open fun validateAmount(amount: String): Boolean {
        if (amount.isNotEmpty() && amount.matches(Regex(CoreSDK.getInstance().getAmountRegex()))) {
            amountErrorSubject.onNext("")
            return true
        }
        if (amount.isEmpty()) {
            amountErrorSubject.onNext(
                CoreSDK.getInstance().getContext().getString(R.string.getfees_amount_empty_error)
            )
        } else {
            amountErrorSubject.onNext(
                CoreSDK.getInstance().getContext().getString(R.string.getfees_amount_invalid_error)
            )
        }
        return false
    }


}
