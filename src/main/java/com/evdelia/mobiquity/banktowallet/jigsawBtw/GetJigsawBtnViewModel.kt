/*
 * Checks that the SDK holds a non-empty bearer code and currency, then fetches a GetJigsawResponse
 * from the data source and sends the outcome two ways: to PublishSubjects that views subscribe to,
 * and to navigator callbacks. The loading flag is raised on subscribe and lowered in doFinally, so
 * it drops on success, on error or on disposal. A response without a code counts as failure.
 * Platform response errors yield their first error message, and any other error is passed on as a
 * Throwable.
 */
package com.evdelia.mobiquity.banktowallet.jigsawBtw

import android.text.TextUtils

import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.jigsawBtw.model.GetJigsawResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class GetJigsawBtnViewModel constructor(
  private val getBankToWalletSDK: GetBankToWalletToBankSDK,
  private val dataSource: GetJigsawBtnDataSource,
  private val navigator: GetJigsawBtnNavigator
) : MobiquityBaseViewModel() {


  /**
   * Publish subjects deliver only to observers already subscribed when a value is emitted, so
   * views must subscribe before getCyberSource is called.
   */
  val successDataResponse: PublishSubject<GetJigsawResponse>
  val errorDataResponse: PublishSubject<String> = PublishSubject.create()
  val throwableResponse: PublishSubject<Throwable> = PublishSubject.create()

  init {
    successDataResponse = PublishSubject.create()
  }

  fun getCyberSource() {
    if (checkData()) {
      compositeDisposable.add(
          dataSource.getCycberSource()
              .subscribeOn(Schedulers.computation())
              .doOnSubscribe {
                setShowLoading(true)
              }
              .doFinally { setShowLoading(false) }
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe({ response ->
                handleSuccess(response)
              }, {
                // The subjects and the navigator are updated before the shared CommonUtils error
                // handler runs.
                handleError(it)
                CommonUtils.handleErrorCode(it, this, null)
              }))
    } else errorDataResponse.onNext("Request Parameter cannet be empty")
  }

  private fun handleError(error: Throwable) {
    when (error) {
      is PlatformResponseExceptionHandler.ResponseError -> {
        // If the cast fails or the error code list is empty, the catch sends the original error to
        // throwableResponse instead.
        try {
          val responseError = error.error as MobiquityErrorCodeDAOList
          errorDataResponse.onNext(responseError.errorCodeDAOList[0].message)
          navigator.onApiFailed(null)
        } catch (e: Exception) {
          throwableResponse.onNext(error)
          navigator.onApiFailed(null)
        }
      }
      else -> {
        throwableResponse.onNext(error)
        navigator.onApiFailed(null)
      }
    }
  }

  fun handleSuccess(response: GetJigsawResponse) {
    if (null != response.code) {
      successDataResponse.onNext(response)
      navigator.onApiSuccess(response)
    } else {
      // A missing code means failure, and a null status is emitted as the text "null".
      errorDataResponse.onNext(response.status.toString())
      navigator.onApiFailed(response)
    }
  }

  private fun checkData(): Boolean {
    return !TextUtils.isEmpty(getBankToWalletSDK.bankToWalletBearerCode) &&
        !TextUtils.isEmpty(getBankToWalletSDK.bankToWalletCurrency)
  }

}
