package com.evdelia.mobiquity.banktowallet.bankList

import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.bankList.model.GetBankDataResponse
import com.evdelia.mobiquity.banktowallet.bankList.model.GetBankListResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList

/**
 * Loads the bank list and splits the result into success, error-message and throwable streams. The
 * navigator also forwards each result to the flow callback.
 */
class GetBnkListViewModel(
    private val getBankToWalletSDK: GetBankToWalletToBankSDK,
    private val dataSource: GetBnkListDataSource, private val navigator: GetBnkListNavigator
) : MobiquityBaseViewModel() {

    /*
     * @property : successDataResponse
     * <p>
     * Type : PublishSubject of ArrayList<GetBankListResponse>
     *
     * This object is used to get the Api success data from View Model.
     */
    val successDataResponse = PublishSubject.create<ArrayList<GetBankListResponse>>()

    /*
    * @property : errorDataResponse
    * <p>
    * Type : PublishSubject of String.
    *
    * This object is used to get the Api error message from View Model.
    */
    val errorDataResponse = PublishSubject.create<String>()

    /*
    * @property : throwableResponse
    * <p>
    * Type : PublishSubject of Throwable.
    *
    * This object is used to get the Api failure throwable from View Model.
    */
    val throwableResponse = PublishSubject.create<Throwable>()

    /*
 * @function : getBtWBnKList
 *
 *
 * This fun made API call
 *
 * */
    fun getBtWBnKList() {

        compositeDisposable.add(
            dataSource.getBnkList()
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe {
                    // Loading turns on at subscribe and off in doFinally, which runs on success,
                    // on error and on disposal.
                    setShowLoading(true)
                }
                .doFinally {
                    setShowLoading(false)
                }

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { response ->
                    handleSuccess(response.bankList)
                }, Consumer { e ->
                    handleError(e)
                    // Runs after handleError, so the stream events are emitted before the shared
                    // error-code handling.
                    CommonUtils.handleErrorCode(e, this, null)
                }))
    }

    /*
*@function : handleError
*
* @param : error
* The api error Response.
*
* This fun will deal with api failure response from the server
*/
    private
    fun handleError(error: Throwable) {
        // Only a ResponseError carries a server error code list; every other throwable goes to
        // throwableResponse and the flow callback gets null.
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            try {
                @Suppress("unchecked_cast")
                val errorCodeList =
                    (error.error as MobiquityErrorCodeDAOList).errorCodeDAOList

                // Only the first code's message is shown. An empty list or a body of another type
                // throws, and the catch then reports it like a non-server error.
                errorDataResponse.onNext(errorCodeList.get(0).message)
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

    /*
    *@function : handleSuccess
    *
    * @param : response
    * The api success Response.
    *
    * This fun will deal with api success response from the server
    */
    fun handleSuccess(response: ArrayList<GetBankListResponse>) {
        // An empty bank list counts as failure. The view gets the list's string form, e.g. "[]",
        // as its error text, and the flow callback gets the empty list.
        if (response.isNotEmpty()) {
            successDataResponse.onNext(response)
            navigator.onApiSuccess(response)
        } else {
            errorDataResponse.onNext("$response")
            navigator.onApiFailed(response)
        }
    }

}
