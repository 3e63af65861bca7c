/*
 * Runs the unlinked-account call and turns its outcome into subjects for the fragment and events
 * for the navigator. unlinkedAccountApiCall subscribes to the data source, sets the base loading
 * flag while the call runs, and sends results to handleSuccess and errors to handleError. A
 * response counts as success only when its response field equals "Success". Any other response,
 * and every error, ends in navigator.onApiFailed.
 */
package com.evdelia.mobiquity.bankassociationsdk.registeraccountunlinked

import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.mobiquity.bankassociationsdk.BankAssociationSdk
import com.evdelia.mobiquity.bankassociationsdk.registeraccountunlinked.model.UnLinkedResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class UnLinkedAccountViewModel(
    private val bankAssociationSdk: BankAssociationSdk,
    private val dataSource: UnLinkedAccountDataSource, private val navigator: UnLinkedAccountNavigator
) : MobiquityBaseViewModel() {

  val successDataResponse: PublishSubject<UnLinkedResponse> = PublishSubject.create()
  val errorDataResponse: PublishSubject<String> = PublishSubject.create()
  /**
   * Errors that yield no readable error-code message are published here instead of on
   * errorDataResponse.
   */
  val throwableResponse: PublishSubject<Throwable> = PublishSubject.create()

  fun unlinkedAccountApiCall() {
    compositeDisposable.add(
        dataSource.unLinkedAccountApiCall()
            .subscribeOn(Schedulers.computation())
            .doOnSubscribe {
              // Loading is switched on when the call is subscribed and switched off in doFinally,
              // which runs after success, error or disposal.
              setShowLoading(true)
            }
            .doFinally {
              setShowLoading(false)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { unLinkedResponse ->
                  handleSuccess(unLinkedResponse)
                }, { throwable ->
                  handleError(throwable)
                  // This runs after handleError, so the subjects and the navigator hear of the
                  // failure before the shared handler gets the throwable.
                  CommonUtils.handleErrorCode(throwable, this, null)
                }
            )
    )
  }

  fun handleError(error: Throwable) {
    if (error is PlatformResponseExceptionHandler.ResponseError) {
      // A wrong error type or an empty code list throws here and falls to the generic path below.
      // Only the first code's message is published, and the navigator is told the call failed.
      try {
        val errorObject = error.error as MobiquityErrorCodeDAOList
        val errorCodeList = errorObject.errorCodeDAOList[0] as MobiquityErrorCodeDAO
        errorDataResponse.onNext(errorCodeList.message)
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

  fun handleSuccess(response: UnLinkedResponse) {
    // "Success".equals(...) also accepts null, so a null response field takes the failure branch.
    // For example, a response of "Failed" emits "" on errorDataResponse and passes the whole
    // response to navigator.onApiFailed.
    if("Success".equals(response.response)) {
      successDataResponse.onNext(response)
      navigator.onApiSuccess(response)
    } else {
      errorDataResponse.onNext("")
      navigator.onApiFailed(response)
    }
  }
}
