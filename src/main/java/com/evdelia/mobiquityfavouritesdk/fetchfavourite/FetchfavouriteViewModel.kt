/*
 * Runs the favourites fetch on a background scheduler and delivers its result on the main thread,
 * showing loading while the fetch runs. Successes are filtered by service id and then sent to the
 * navigator and the success subject. Array-payload server errors go to the error subject. Other
 * errors go to the throwable subject and to a shared handler that can retry the fetch.
 */
package com.evdelia.mobiquityfavouritesdk.fetchfavourite

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityfavouritesdk.FavouriteoperationSDK
import com.evdelia.mobiquityfavouritesdk.fetchfavourite.model.FetchfavouriteDetails
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import com.evdelia.platformsdk.model.mobiquity.ErrorCodeDAO

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class FetchfavouriteViewModel(
    private val dataSource: FetchfavouriteDataSource,
    private val navigator: FetchfavouriteNavigator,
    private val favouriteoperationSDK: FavouriteoperationSDK
) : MobiquityBaseViewModel() {

    /**
     * Subjects do not replay, so only observers subscribed before a result arrives receive it.
     */
    val successFetchfavouriteResponse: PublishSubject<Array<FetchfavouriteDetails>> = PublishSubject.create()
    val errorFetchfavouriteResponse: PublishSubject<FetchfavouriteDetails> = PublishSubject.create()
    val throwableFetchfavouriteResponse: PublishSubject<Throwable> = PublishSubject.create()

    /**
     * Use this method to call FetchfavouriteApi
     */
    fun fetchFromFavourite() {
        // The product name holds the temporary name only while the call runs; doFinally restores
        // the actual name on success, on failure or on disposal.
        CoreSDK.getInstance().productName = CoreSDK.getInstance().getTempName()
        compositeDisposable.add(dataSource.fetchFavourite()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setShowLoading(true) }
            .doFinally {
                setShowLoading(false)
                CoreSDK.getInstance().productName = CoreSDK.getInstance().getActualName()
            }
            .subscribe(
                { fetchfavouriteResponse -> handleSuccess(fetchfavouriteResponse) },
                { throwable -> handleFailure(throwable) }
            )
        )
    }

    /**
     * Called when onFetchfavouriteFailure
     * @param throwable
     */
    open fun handleFailure(throwable: Any) {
        // Only a ResponseError whose payload is an array counts as a server error; anything else
        // falls through to the throwable path.
        if (throwable is PlatformResponseExceptionHandler.ResponseError) {
            if (throwable.error is Array<*>) {
                val errorCodeDAO = throwable.error as Array<ErrorCodeDAO>
                val mobiquityErrorCodeDAO = MobiquityErrorCodeDAO()
                // Only the first entry of the error array is copied into the response.
                mobiquityErrorCodeDAO.message = errorCodeDAO[0].message
                mobiquityErrorCodeDAO.code = errorCodeDAO[0].code
                val response = FetchfavouriteDetails()
                response.errorCodeDAOList.add(mobiquityErrorCodeDAO)
                navigator.onFetchfavouriteFailure(response)
                errorFetchfavouriteResponse.onNext(response)
                return
            }
        }
        throwableFetchfavouriteResponse.onNext(throwable as Throwable)
        navigator.onFetchfavouriteThrowble(throwable)
        // The retry lambda re-runs the whole fetch, including the product-name swap.
        MobiquityUtils.handleError(throwable, this, null) {
            fetchFromFavourite()
        }
    }

    /**
     * Called when onFetchfavouriteSuccess
     * @param fetchfavouriteResponse
     */
    open fun handleSuccess(fetchfavouriteResponse: Array<FetchfavouriteDetails>) {
        var  filterResponse : Array<FetchfavouriteDetails>
        // A serviceId entry in the additional params takes precedence, then a non-empty
        // fetchFavouiteServiceType; otherwise the array passes through unchanged. For example,
        // with a serviceId param of "A" and a type of "B", only items whose serviceId is "A" are
        // kept.
        if(favouriteoperationSDK.favAdditionalParams.get("serviceId") != null){
           filterResponse  = fetchfavouriteResponse.filter {
                it.serviceId == favouriteoperationSDK.favAdditionalParams.get("serviceId")
            }.toTypedArray()
          }else if(favouriteoperationSDK.fetchFavouiteServiceType.length>0){
            filterResponse  = fetchfavouriteResponse.filter {
                it.serviceId == favouriteoperationSDK.fetchFavouiteServiceType
            }.toTypedArray()
        }else{
         filterResponse = fetchfavouriteResponse
        }
        // The navigator is told before the subject emits, so the SDK callback sees the result
        // first.
        navigator.onFetchfavouriteSuccess(filterResponse)
        successFetchfavouriteResponse.onNext(filterResponse)
    }
}
