/*
 * Runs account validation and publishes the outcome twice: on subjects the fragment observes and
 * to the host callback through the navigator. Inputs are checked before any request; loading is
 * switched on at subscription and off in doFinally, so it ends after success or error. A server
 * error with a readable first entry goes to errorDataResponse as text, any other error to
 * throwableResponse. The subjects are PublishSubjects, so only subscribers present when a value is
 * emitted receive it.
 */
package com.evdelia.mobiquity.banktowallet.accountvalidation

import android.text.TextUtils
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.accountvalidation.model.GetAccountValidationResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class GetAccountValidationViewModel constructor(private val getBankToWalletSDK: GetBankToWalletToBankSDK,
                                                     private val dataSource: GetAccountValidationDataSource,
                                                     private  val navigator: GetAccountValidationNavigator):MobiquityBaseViewModel(){
    val successDataResponse: PublishSubject<GetAccountValidationResponse> = PublishSubject.create()
    val errorDataResponse: PublishSubject<String> = PublishSubject.create()
    val throwableResponse: PublishSubject<Throwable> = PublishSubject.create()
    fun getNCHLAccountValidation(){
        if (checkData()) {
            // The result handlers run on the main thread, so subject emissions and navigator
            // callbacks happen there.
            compositeDisposable.add(dataSource.getAccountValidation().subscribeOn(Schedulers.computation())
                .doOnSubscribe(object : Consumer<Disposable> {
                    override fun accept(disposable: Disposable) {
                        setShowLoading(true)
                    }
                }).doFinally(object : Action {
                    override fun run() {
                        setShowLoading(false)
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<GetAccountValidationResponse> {
                    @Throws(Exception::class)
                    override fun accept(getNCHLResponse: GetAccountValidationResponse) {
                        handleSuccess(getNCHLResponse);
                    }
                }, object : Consumer<Throwable> {
                    @Throws(Exception::class)
                    override fun accept(throwable: Throwable) {
                        // handleError runs first, so the subjects and the navigator are notified
                        // before handleErrorCode receives the same throwable.
                        handleError(throwable);
                        CommonUtils.handleErrorCode(
                            throwable, this@GetAccountValidationViewModel,
                            null
                        )
                    }
                })
            )
        }else{
            // No request is made on this path, so loading is never shown and the navigator gets no
            // failure call.
            errorDataResponse.onNext("Request Parameter cannet be empty")

        }

    }

    private fun handleError(error: Throwable) {
        // A server error whose first error entry can be read sets the error message and also
        // calls navigator.onApiFailed.
        if(error is PlatformResponseExceptionHandler.ResponseError){
            try{
                // A missing or differently typed error body falls through to the catch below
                val errorBody = error.error as MobiquityErrorCodeDAOList
                // An empty error list throws on get(0) and lands in the catch just like a failed
                // cast.
                errorDataResponse.onNext((errorBody.getErrorCodeDAOList().get(0) as MobiquityErrorCodeDAO).message)
                navigator.onApiFailed(null)
            }catch (e: Exception) {
                // The original ResponseError is published, not the exception from reading its
                // body.
                throwableResponse.onNext(error);
                navigator.onApiFailed(null)
            }
        }else {
            throwableResponse.onNext(error);
            navigator.onApiFailed(null)
        }
    }

    /**
     * The fragment's subject is fed before the host callback is told.
     */
    fun handleSuccess(response: GetAccountValidationResponse) {
        successDataResponse.onNext(response);
        navigator.onApiSuccess(response)
    }

    private fun checkData(): Boolean {

        // Only the account id and name are required; the bank id sent in the request is not
        // checked. TextUtils.isEmpty treats null and a zero-length string alike.
        return  !TextUtils.isEmpty(getBankToWalletSDK.accountValidationAccountId) && !TextUtils.isEmpty(getBankToWalletSDK.accountValidationAccountName)
    }
}
