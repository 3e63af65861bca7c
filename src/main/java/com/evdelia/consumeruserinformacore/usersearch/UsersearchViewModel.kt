/*
 * Runs a user search through the data source on a computation thread and delivers the outcome on
 * the main thread. Each outcome is mapped and pushed both to one of three PublishSubjects and to
 * the SDK's optional flow callback, so observers and the callback receive the same model. Loading
 * is shown for the lifetime of the subscription, and the global product name is switched for the
 * request and put back when it ends. The subscription is held in the base class's
 * compositeDisposable.
 */
package com.evdelia.consumeruserinformacore.usersearch

import com.evdelia.consumeruserinformacore.UserinformacoreSDK
import com.evdelia.consumeruserinformacore.usersearch.model.UsersearchErrorModel
import com.evdelia.consumeruserinformacore.usersearch.model.UsersearchResponse
import com.evdelia.consumeruserinformacore.usersearch.model.UsersearchUIModel
import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class UsersearchViewModel(
    private val userinformacoreSDK: UserinformacoreSDK,
    private val dataSource: UsersearchDataSource
) : MobiquityBaseViewModel() {


    /**
     * PublishSubjects replay nothing, so an observer that subscribes after a result is emitted
     * misses it.
     */
    val successUserinfoResponse = PublishSubject.create<UsersearchUIModel>()
    val errorUserinfoResponse = PublishSubject.create<UsersearchErrorModel>()
    val throwableUserinfoResponse = PublishSubject.create<Throwable>()

    fun onFetchUserSearchInfo(searchValue: String) {
        // The request runs under the temporary product name; the actual one is restored when it ends
        CoreSDK.getInstance().productName = CoreSDK.getInstance().tempName
        compositeDisposable
            .add(
                dataSource.fetchUserSearchInfo(searchValue)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        setShowLoading(true)
                    }.doFinally {
                        setShowLoading(false)
                        // Kept in doFinally so the actual name comes back after success, error or
                        // disposal alike.
                        CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName
                    }.subscribe({ mSuccess ->
                        handleSuccess(mSuccess)

                    }, { mError ->
                        handleFailure(mError) { onFetchUserSearchInfo(searchValue) }
                    })
            )

    }


    /**
     * Server errors that carry a code list go to the error subject; any other failure goes through
     * MobiquityUtils.handleError with action, which in the fetch path re-runs the search with the
     * same value.
     */
    open fun handleFailure(error: Any, action: () -> Unit) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val errorList = error.error as MobiquityErrorCodeDAOList
            val errorModel= UsersearchErrorModel().apply {
                // Only the first entry of the list is reported, and first() needs the list to be
                // non-empty.
                statusCode = errorList.errorCodeDAOList.first().code
                message = errorList.errorCodeDAOList.first().message
            }
            errorUserinfoResponse.onNext(errorModel)
            userinformacoreSDK.getUsersearchrFlowCallback()?.onFetchUsersearchFailed(errorModel)
        }else{
            // In the fetch path the error always comes from RxJava's onError, so it is a Throwable
            // there.
            val throwable= error as Throwable
            throwableUserinfoResponse.onNext(throwable)
            userinformacoreSDK.getUsersearchrFlowCallback()?.onFetchUsersearchThrowable(throwable)
            MobiquityUtils.handleError(throwable, this, null, action)
        }
    }

    open fun handleSuccess(response: UsersearchResponse) {
        val uiModel= mapToUiModel(response)
        successUserinfoResponse.onNext(uiModel)
        userinformacoreSDK.getUsersearchrFlowCallback()?.onFetchUsersearchSuccess(uiModel)
    }

    /**
     * Copies the user details field by field; response.status fills both statusMessage and
     * statusCode.
     */
    private fun mapToUiModel(response: UsersearchResponse): UsersearchUIModel {
        return UsersearchUIModel().apply {
            firstName = response.userDetails.firstName
            lastName = response.userDetails.lastName
            msisdn = response.userDetails.msisdn
            statusMessage = response.status
            statusCode = response.status
            userId = response.userDetails.userId
            workspaceId = response.userDetails.workspaceId
            userStatus = response.userDetails.status
        }
    }
}
