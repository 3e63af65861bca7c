/*
 * Runs the add-favourite call and passes its outcome both to the navigator and to public subjects
 * that screens can observe. addToFavourite sets CoreSDK's product name to the temporary one, runs
 * the data source call on the computation scheduler and shows a loader while it runs. The result
 * arrives on the main thread and goes to handleSuccess or handleFailure. doFinally then hides the
 * loader and restores the actual name.
 */
package com.evdelia.mobiquityfavouritesdk.addfavourite

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityfavouritesdk.FavouriteoperationSDK
import com.evdelia.mobiquityfavouritesdk.R
import com.evdelia.mobiquityfavouritesdk.addfavourite.model.AddfavouriteResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import com.evdelia.platformsdk.model.mobiquity.ErrorCodeDAO
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class AddfavouriteViewModel internal constructor(
    private val dataSource: AddfavouriteDataSource,
    private val navigator: AddfavouriteNavigator,
    favouriteoperationSDK: FavouriteoperationSDK
) : MobiquityBaseViewModel() {
    /**
     * These are PublishSubjects, so an observer only gets results emitted after it subscribes; an
     * earlier outcome is not replayed.
     */
    val successAddfavouriteResponse: PublishSubject<AddfavouriteResponse> = PublishSubject.create<AddfavouriteResponse>()
    val errorAddfavouriteResponse: PublishSubject<AddfavouriteResponse> = PublishSubject.create<AddfavouriteResponse>()
    val throwableAddfavouriteResponse: PublishSubject<Throwable> = PublishSubject.create<Throwable>()

    fun addToFavourite() {
        // The temporary product name is used for the duration of the call, then the actual one is restored
        CoreSDK.getInstance().productName = CoreSDK.getInstance().tempName
        compositeDisposable.add(
            dataSource.addFavourite().subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setShowLoading(true) }
                .doFinally {
                setShowLoading(false)
                // doFinally runs after success, error or disposal, so the temporary product name
                // does not stay set once the call ends.
                CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName
            }.subscribe({
                handleSuccess(it)
            }, {
                handleFailure(it)
            })
        )
    }

    /**
     * Only a ResponseError whose error is an array supplies a message and code, and only its first
     * entry is used. Any other error, or an empty array, falls back to the addfavourite_error
     * string and code "9031".
     */
    open fun handleFailure(error: Any) {
        var errorArray: Array<ErrorCodeDAO> = emptyArray()
        (error as? PlatformResponseExceptionHandler.ResponseError)?.let {
            errorArray =  if (it.error is Array<*>) {
                it.error as Array<ErrorCodeDAO>
            } else {
                emptyArray()
            }
        }
        val errorResponse = MobiquityErrorCodeDAO()
        errorResponse.message = if (!errorArray.isNullOrEmpty()) errorArray[0].message else CoreSDK.getInstance().context.getString(R.string.addfavourite_error)
        errorResponse.code = if (!errorArray.isNullOrEmpty()) errorArray[0].code else "9031"
        val response = AddfavouriteResponse()
        response.errorCodeDAOList.add(errorResponse)
        // The navigator is told before subscribers of errorAddfavouriteResponse.
        navigator.onAddfavouriteFailure(response)
        errorAddfavouriteResponse.onNext(response)
    }

    open fun handleSuccess(response: AddfavouriteResponse) {
        // The order here is the reverse of failure: subscribers hear first, then the navigator.
        successAddfavouriteResponse.onNext(response)
        navigator.onAddfavouriteSuccess(response)
    }
}
