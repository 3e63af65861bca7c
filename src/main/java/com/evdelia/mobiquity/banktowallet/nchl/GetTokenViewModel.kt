/*
 * Requests a token through the data source, keeps it as the list auth token, and reports the
 * result in two ways: on three PublishSubjects for the view and through the navigator.
 * getBtWResume starts the flow once the credentials pass checkData, and handleSuccess or
 * handleError then pass the result on. PublishSubjects hand events only to observers that are
 * already subscribed, so the view must subscribe before it calls getBtWResume.
 */
package com.evdelia.mobiquity.banktowallet.nchl

import android.text.TextUtils
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.data.GetBankToWalletEndpointConstants
import com.evdelia.mobiquity.banktowallet.nchl.model.GetTokenResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import io.reactivex.schedulers.Schedulers

/**
 * This class is responsible for handling view actions and providing data to view layer using PublishSubjects.
 * This contains the GetToken sdk call.
 **/

class GetTokenViewModel(
    private val getBankToWalletSDK: GetBankToWalletToBankSDK,
    private val dataSource: GetTokenDataSource,
    private val navigator: GetTokenNavigator
) : MobiquityBaseViewModel() {

    val successDataResponse: PublishSubject<GetTokenResponse> = PublishSubject.create<GetTokenResponse>()
    val errorDataResponse: PublishSubject<String> = PublishSubject.create<String>()
    val throwableResponse: PublishSubject<Throwable> = PublishSubject.create<Throwable>()

    fun getBtWResume() {
        if (checkData()) {
            // The subscription is kept in the base class's compositeDisposable, and doFinally
            // clears the loading flag on success, on error and on disposal alike.
            compositeDisposable.add(
                dataSource.getTokenWtoB()
                    .subscribeOn(Schedulers.computation())
                    .doOnSubscribe(Consumer { setShowLoading(true) })
                    .doFinally { setShowLoading(false) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        response -> this.handleSuccess(response)
                    }, {
                        // handleError runs first, so the subjects and the navigator are notified
                        // before CommonUtils.handleErrorCode receives the error.
                        error ->
                        this.handleError(error)
                        CommonUtils.handleErrorCode(error, this, null)
                    })
            )
        } else {
            errorDataResponse.onNext("Request Parameter cannet be empty")
        }
    }

    /**
     * A ResponseError whose payload casts to MobiquityErrorCodeDAOList emits its first message as
     * a string. A failed cast or an empty list throws inside the try, and the raw Throwable is
     * emitted instead. Every path ends in navigator.onApiFailed(null).
     */
    private fun handleError(error: Throwable) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            try {
                val errorModel = error.error as MobiquityErrorCodeDAOList
                errorDataResponse.onNext(errorModel.errorCodeDAOList[0].message)
                navigator.onApiFailed(null)
            } catch (e: Exception) {
                throwableResponse.onNext(error)
                navigator.onApiFailed(null)
            }
        } else {
            throwableResponse.onNext(error)
            navigator.onApiFailed(null)
        }
    }

    /**
     * For example, tokenType "Bearer" and accessToken "abc" store "Bearer abc". The token is set
     * before any observer or the navigator hears of the success.
     */
    fun handleSuccess(response: GetTokenResponse) {
        // keep "<token type> <access token>" as the auth token for later requests
        GetBankToWalletEndpointConstants.BTW_LIST_AUTH_TOKEN =
            response.tokenType + " " + response.accessToken

        successDataResponse.onNext(response)
        navigator.onApiSuccess(response)
    }

    /**
     * TextUtils.isEmpty is true for null or "", so both fields must be non-null and non-empty; a
     * value of only whitespace passes.
     */
    private fun checkData(): Boolean {
        return !TextUtils.isEmpty(getBankToWalletSDK.userName) && !TextUtils.isEmpty(getBankToWalletSDK.password)
    }
}
