/*
 * Runs the logout call from the data source and passes its outcome to four public subjects and to
 * the navigator. logoutUser subscribes on the computation scheduler, shows loading while the call
 * runs and delivers results on the main thread. handleSuccess splits responses on a "200" status.
 * Errors go to throwableResponse and then to CommonUtils.handleErrorCode.
 * processingCompleteResponse emits true when the call ends, whether it succeeded or failed.
 */
package com.evdelia.logoutsdk.logoutuser

import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.logoutsdk.logoutuser.model.LogoutUserResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class LogoutUserViewModel(private val dataSource: LogoutUserDataSource, private val navigator: LogoutUserNavigator) : BaseViewModel() {

    val successDataResponse: PublishSubject<LogoutUserResponse> = PublishSubject.create()
    val errorDataResponse: PublishSubject<String> = PublishSubject.create()
    val throwableResponse: PublishSubject<Throwable> = PublishSubject.create()
    val processingCompleteResponse: PublishSubject<Boolean> = PublishSubject.create()


    fun logoutUser() {
        compositeDisposable.add(dataSource.logoutUser()
            .subscribeOn(Schedulers.computation())
            .doOnSubscribe {
                setShowLoading(true)
            }
            .doFinally {
                // doFinally sits before observeOn, so loading is cleared and completion is
                // signalled on the upstream thread, not on the main thread.
                setShowLoading(false)
                processingCompleteResponse.onNext(true)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> handleSuccess(response) },
                { error ->
                    handleError(error)
                    CommonUtils.handleErrorCode(error, this, null)
                }
            )
        )
    }

    fun handleError(error: Throwable) {
        throwableResponse.onNext(error)
    }


    fun handleSuccess(response: LogoutUserResponse) {

        // The constant is on the left, so a null txnstatus goes to the else branch. For example,
        // "200" gives success, while "500" or null emits txnmessage as an error.
        if ("200" == response.txnstatus) {
            successDataResponse.onNext(response)
            navigator.onApiSuccess(response, response.txnmessage)
        } else {
            errorDataResponse.onNext(response.txnmessage)
            navigator.onApiFailed(response)
        }
    }
}
