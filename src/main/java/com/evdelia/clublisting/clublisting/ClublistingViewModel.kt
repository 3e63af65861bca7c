/*
 * Sends a club listing request and reports the result in two ways: through three subjects and
 * through the navigator. clubListingCall sets CoreSDK's product name to tempName for the length of
 * the request and shows the loader while the request is subscribed. When the request ends, it sets
 * the name back to actualName and hides the loader. A response goes to handleSuccess, which sorts
 * it by its message. An error goes to handleError, which gives MobiquityUtils a way to retry the
 * call.
 */
package com.evdelia.clublisting.clublisting

import com.evdelia.clublisting.ClublistingSDK
import com.evdelia.clublisting.clublisting.models.ServiceResponse
import com.evdelia.clublisting.data.ClublistingEndpointConstants
import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class ClublistingViewModel(

    /**
     * The interface to network services.
     */
    private val dataSource: ClublistingDataSource,

    /**
     * The interface for UI services.
     */
    private val navigator: ClublistingNavigator,

    private val clublistingSDK: ClublistingSDK

) : MobiquityBaseViewModel() {


    // Emits club listing responses whose message matches the success code
    private val successSubject = PublishSubject.create<ServiceResponse>()
    // Emits club listing responses whose message does not match the success code
    private val failureSubject = PublishSubject.create<ServiceResponse>()
    // Emits errors raised by the club listing request
    private val errorSubject = PublishSubject.create<Throwable>()

    /**
     * These are PublishSubjects, so a subscriber only gets responses emitted after it subscribes.
     */
    fun getclubListingSuccessSubject(): PublishSubject<ServiceResponse> = successSubject

    fun getclubListingFailureSubject(): PublishSubject<ServiceResponse> = failureSubject

    fun getclubListingErrorSubject(): PublishSubject<Throwable> = errorSubject

    /**
     * The request gets the trimmed amount. A retry gets the untrimmed value passed here.
     */
    fun clubListingCall(amount: String) {

        // The name is switched when the method is called, not when the request is subscribed.
        CoreSDK.getInstance().setProductName(CoreSDK.getInstance().tempName)

        compositeDisposable.add(

            dataSource.createClubListingRequest(amount.trim())
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe { setShowLoading(true) }
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .doFinally {
                    // doFinally runs after success, after an error or on disposal, so the name is
                    // restored and the loader hidden in each of these cases.
                    CoreSDK.getInstance().setProductName(CoreSDK.getInstance().actualName)
                    setShowLoading(false)
                }
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe({ response: ServiceResponse ->
                    handleSuccess(response)
                }, { error: Throwable ->
                    handleError(error, amount)
                })
        )
    }

    fun handleError(error: Throwable, mobileNumber: String) {
        errorSubject.onNext(error)
        navigator.listError(error)
        // The lambda runs clubListingCall again with the same value this call received.
        MobiquityUtils.handleError(error, this, null) { clubListingCall(mobileNumber) }
    }

    fun handleSuccess(response: ServiceResponse) {
        // Both sides are lowercased before comparing, so a message of "success" or "Success"
        // counts as a match. Any other text, including an empty message, goes to the failure path.
        if (response.message.toLowerCase() == ClublistingEndpointConstants.CLUB_LISTING_SUCCESS_CODE.toLowerCase()) {
            successSubject.onNext(response)
            navigator.listSuccess(response)
        } else {
            failureSubject.onNext(response)
            navigator.listFailure(response)
        }
    }
}
