/*
 * Runs the delete request and fans its outcome out twice: to the fragment through three
 * PublishSubjects, and to the host through the navigator. A response error with an error array
 * becomes a failure response; every other error is passed on as a throwable and handed to a shared
 * error handler with a retry action.
 */
package com.evdelia.mobiquityfavouritesdk.deletefavourite

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityfavouritesdk.FavouriteoperationSDK
import com.evdelia.mobiquityfavouritesdk.deletefavourite.model.DeletefavouriteResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import com.evdelia.platformsdk.model.mobiquity.ErrorCodeDAO

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.schedulers.Schedulers

open class DeletefavouriteViewModel internal constructor(
    private val dataSource: DeletefavouriteDataSource,
    private val navigator: DeletefavouriteNavigator,
    favouriteoperationSDK: FavouriteoperationSDK
) : MobiquityBaseViewModel() {

    fun getSuccessDeletefavouriteResponse() = successDeletefavouriteResponse

    fun getErrorDeletefavouriteResponse() = errorDeletefavouriteResponse

    fun getThrowableDeletefavouriteResponse() = throwableDeletefavouriteResponse

    /**
     * PublishSubjects keep no last value, so a subscriber gets only events emitted after it
     * subscribes.
     */
    private val successDeletefavouriteResponse = PublishSubject.create<DeletefavouriteResponse>()
    private val errorDeletefavouriteResponse = PublishSubject.create<DeletefavouriteResponse>()
    private val throwableDeletefavouriteResponse = PublishSubject.create<Throwable>()


    fun deleteFromFavourite() {
        // Swaps the product name to its temporary value for the length of the call; doFinally
        // restores the actual name on success, error or disposal.
        CoreSDK.getInstance().productName = CoreSDK.getInstance().getTempName()
        compositeDisposable.add(
            dataSource.deleteFavourite()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setShowLoading(true) }
                .doFinally {
                    setShowLoading(false)
                    CoreSDK.getInstance().productName = CoreSDK.getInstance().getActualName()
                }
                .subscribe({ response ->
                    handleDeleteSuccess(response)
                }, { e ->
                    handleDeleteFailure(e)
                })
        )
    }

    open fun handleDeleteFailure(error: Any) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            // Only an array payload is unpacked; its first ErrorCodeDAO's message and code are
            // copied into a one-entry DeletefavouriteResponse.
            if (error.getError() is Array<*>) {
                val errorCodeDAO = (error.getError() as Array<ErrorCodeDAO>) [0]
                val mobiquityErrorCodeDAO = MobiquityErrorCodeDAO()
                mobiquityErrorCodeDAO.message = errorCodeDAO.message
                mobiquityErrorCodeDAO.code = errorCodeDAO.code
                val deletefavouriteResponse = DeletefavouriteResponse()
                deletefavouriteResponse.errorCodeDAOList.add(mobiquityErrorCodeDAO)
                navigator.onDeletefavouriteFailure(deletefavouriteResponse)
                errorDeletefavouriteResponse.onNext(deletefavouriteResponse)
                return
            }
        }
        // The subscribe error consumer always passes a Throwable, so this cast holds for errors
        // coming from deleteFromFavourite.
        throwableDeletefavouriteResponse.onNext(error as Throwable)
        navigator.onDeletefavouriteThrowble(error)
        // The retry lambda reruns the whole request, including the product-name swap and the
        // loading indicator.
        MobiquityUtils.handleError(error, this, null) {
            deleteFromFavourite()
        }
    }

    open fun handleDeleteSuccess(response: DeletefavouriteResponse) {
        // The fragment is notified before the host callback.
        successDeletefavouriteResponse.onNext(response)
        navigator.onDeletefavouriteSuccess(response)
    }
}
