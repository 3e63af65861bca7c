/*
 * Loads recent transactions from the data source off the main thread, maps each one into a success
 * UI model and hands the result both to the navigator and to publish subjects that observers
 * subscribe to. While a request runs, CoreSDK's productName is set to tempName, and it is set back
 * to actualName when the stream ends. A ResponseError that carries an array of ErrorCodeDAO
 * becomes an error UI model. Any other failure goes to the throwable subject, the navigator and
 * MobiquityUtils.handleError, with a retry callback that calls fetchRecent again. As the subjects
 * are PublishSubjects, only observers already subscribed receive an emission.
 */
package com.evdelia.mobiquityfavouritesdk.fetchrecents

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityfavouritesdk.FavouriteoperationSDK
import com.evdelia.mobiquityfavouritesdk.R
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsErrorUiModel
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsResponse
import com.evdelia.mobiquityfavouritesdk.fetchrecents.model.FetchrecentsSuccessUiModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import com.evdelia.platformsdk.model.mobiquity.ErrorCodeDAO
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * The type Fetchrecents view model.
 */
open class FetchrecentsViewModel (private val dataSource: FetchrecentsDataSource,
                             private val navigator: FetchrecentsNavigator,private val favouriteoperationSDK: FavouriteoperationSDK) : MobiquityBaseViewModel() {

    /**
     * The Success fetch recent response.
     */
    val successFetchRecentResponse: PublishSubject<List<FetchrecentsSuccessUiModel>> = PublishSubject.create()

    /**
     * The Error fetch recent response.
     */
    val errorFetchRecentResponse: PublishSubject<FetchrecentsErrorUiModel> = PublishSubject.create()
    /**
     * The Throwable fetch recent response.
     */
    val throwableFetchRecentResponse: PublishSubject<Throwable> = PublishSubject.create()

    /**
     * Fetch recent.
     */
    fun fetchRecent() {
        // The product name swap must happen before the request is built, so the call is made under
        // tempName.
        CoreSDK.getInstance().productName = CoreSDK.getInstance().tempName
        // The subscription is held in the base class's compositeDisposable, not stored on its own.
        compositeDisposable.add(
            dataSource.fetchRecent()
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe { setShowLoading(true) }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // doFinally runs on success, on error and on disposal, so the name is restored
                    // and the loading indicator is hidden in every case.
                    CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName
                    setShowLoading(false)
                }
                .subscribe(
                    { responses -> handleSuccess(responses as Array<FetchrecentsResponse>) },
                    { error -> handleFailure(error) }
                )
        )
    }

    /**
     * Handle failure.
     *
     * @param error the error
     */
    open fun handleFailure(error: Any) {
        when (error) {
            is PlatformResponseExceptionHandler.ResponseError -> {
                // Only the first ErrorCodeDAO's code and message are used; any further entries are
                // ignored.
                if (error.error is Array<*>) {
                    (error.error as Array<ErrorCodeDAO>).let {
                        FetchrecentsErrorUiModel(
                            it[0].code,
                            it[0].message
                        )
                    }.apply {
                        // The navigator is notified before the error subject emits.
                        navigator.onFetchrecentsFailure(this)
                        errorFetchRecentResponse.onNext(this)
                    }
                } else {
                    // A ResponseError whose payload is not an array takes the same path as a
                    // generic throwable.
                    throwableFetchRecentResponse.onNext(error as Throwable)
                    navigator.onFetchrecentsThrowble(error as Throwable)
                    // The retry lambda calls fetchRecent again, which repeats the product name
                    // swap and the loading cycle.
                    MobiquityUtils.handleError(error as Throwable, this, null) {
                        this.fetchRecent()
                    }
                }
            }
            else -> {
                // Any error that is not a ResponseError is cast to Throwable and handled with the
                // same retry logic.
                throwableFetchRecentResponse.onNext(error as Throwable)
                navigator.onFetchrecentsThrowble(error)

                MobiquityUtils.handleError(error, this, null) {
                    this.fetchRecent()
                }
            }
        }
    }

    /**
     * Handle success.
     *
     * @param response the response
     */
    open fun handleSuccess(response: Array<FetchrecentsResponse>) {
        // A new list is built on each call, so an empty response array still emits an empty list
        // to the navigator and the subject.
        val list = ArrayList<FetchrecentsSuccessUiModel>()
        for (i in response) {
            // The status is the literal "success". Amount, msisdn and nickname come from the
            // helper fallbacks, and the whole additionalData is passed along as well.
            val success = FetchrecentsSuccessUiModel(
                "success",
                i.serviceId,
                getAmount(i),
                getMsisdn(i),
                getNickName(i),
                i.additionalData.currency,
                i.additionalData.operatorId,
                i.additionalData
            )

            list.add(success)


        }
        navigator.onFetchrecentsSuccess(list)
        successFetchRecentResponse.onNext(list)
    }

    /**
     * Gets msisdn.
     *
     * @param fetchrecentsResponse the fetchrecents response
     * @return the msisdn
     */
    fun getMsisdn(fetchrecentsResponse: FetchrecentsResponse):String  {
        // For request-money entries the sender's number is shown, whatever the other number fields
        // hold.
        return if(fetchrecentsResponse.additionalData.isRequestMoney) {
            fetchrecentsResponse.additionalData.senderMobileNumber
        } else{
            // Fallback order is msisdn, then rcMsisdn, then customerId, then "". For example,
            // msisdn "" with rcMsisdn "0712" gives "0712".
            when {
                fetchrecentsResponse.additionalData.msisdn.isNullOrEmpty() -> {
                    when {
                        fetchrecentsResponse.additionalData.rcMsisdn.isNullOrEmpty() -> {
                            when {
                               fetchrecentsResponse.additionalData.customerId.isNullOrEmpty() ->""
                                else -> {
                                    fetchrecentsResponse.additionalData.customerId
                                }
                            }
                        }
                        else ->fetchrecentsResponse.additionalData.rcMsisdn

                    }
                }
                else -> fetchrecentsResponse.additionalData.msisdn
            }
        }
    }
    /**
     * Gets amount.
     *
     * @param fetchrecentsResponse the fetchrecents response
     * @return the amount
     */
    fun getAmount(fetchrecentsResponse: FetchrecentsResponse):String  {
        // The amount field is preferred, then billAmount, then "". For example, amount null with
        // billAmount "50" returns "50".
        return when {
            fetchrecentsResponse.additionalData.amount.isNullOrEmpty() -> {
                when {
                    fetchrecentsResponse.additionalData.billAmount.isNullOrEmpty() -> ""
                    else -> fetchrecentsResponse.additionalData.billAmount
                }
            }
            else ->fetchrecentsResponse.additionalData.amount
        }
    }

    /**
     * Gets nick name.
     *
     * @param fetchrecentsResponse the fetchrecents response
     * @return the nick name, falling back to the rc nick name and then to the default text
     */
    fun getNickName(fetchrecentsResponse: FetchrecentsResponse):String  {
        return when {
            // The text "null" in any letter case counts as missing. So a nickName of "NULL" falls
            // through to rcNickName.
            !fetchrecentsResponse.additionalData.nickName.isNullOrEmpty()
                    && !fetchrecentsResponse.additionalData.nickName.toLowerCase().equals("null") ->
                fetchrecentsResponse.additionalData.nickName

            // If rcNickName is also empty or "null", the localized recent_nickname_text from the
            // CoreSDK context is returned.
            !fetchrecentsResponse.additionalData.rcNickName.isNullOrEmpty()
                    && !fetchrecentsResponse.additionalData.rcNickName.toLowerCase().equals("null") ->
                fetchrecentsResponse.additionalData.rcNickName

            else ->
                CoreSDK.getInstance().context.getString(R.string.recent_nickname_text)
        }
    }


}
