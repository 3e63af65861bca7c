/*
 * Fetches a child user's wallet balances from the data source and publishes the outcome on
 * subjects that the UI observes. The request runs on the computation scheduler, and its result is
 * delivered on the Android main thread. The loading subject and the base loading flag are set to
 * true on subscribe and to false when the request finishes. A success is mapped into a UI model. A
 * failure that carries a Mobiquity error code list becomes an error model, and any other failure
 * goes out raw and to MobiquityUtils.handleError with a lambda that repeats the request.
 */
package com.evdelia.mobiquitywalletbalancesdk.childuserbalance

import com.evdelia.mobiquitywalletbalancesdk.WalletbalancermaSDK
import com.evdelia.mobiquitywalletbalancesdk.childuserbalance.model.ChilduserbalanceErrorModel
import com.evdelia.mobiquitywalletbalancesdk.childuserbalance.model.ChilduserbalanceResponse
import com.evdelia.mobiquitywalletbalancesdk.childuserbalance.model.ChilduserbalanceUIDetails
import com.evdelia.mobiquitywalletbalancesdk.childuserbalance.model.ChilduserbalanceUIModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * This class will handle all the Business logic, pass the data to ui and handle error.
 *
 */
open class ChilduserbalanceViewModel (
    private val walletbalancermaSDK: WalletbalancermaSDK,
    private val dataSource: ChilduserbalanceDataSource) : MobiquityBaseViewModel(), ChilduserbalanceProtocol{

    /**
     * These are PublishSubjects, so observers only receive events emitted after they subscribe.
     */
    override var successChilduserbalanceResponse: PublishSubject<ChilduserbalanceUIModel> = PublishSubject.create()
    override var errorChilduserbalanceResponse: PublishSubject<ChilduserbalanceErrorModel> = PublishSubject.create()
    override var throwableChilduserbalanceResponse: PublishSubject<Throwable> = PublishSubject.create()
    override var showLoadingSubject: PublishSubject<Boolean>  = PublishSubject.create()

    override fun getChilduserbalance(userId :String){
        callChilduserbalance(userId)
    }

    fun callChilduserbalance(userId:String) {
        // The subscription is added to the inherited compositeDisposable so it can be disposed
        // along with the view model's other work.
        compositeDisposable.add(dataSource.callChildUserBalance (userId)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Loading is signalled twice: on the subject and through the base class setter.
                showLoadingSubject.onNext(true)
                setShowLoading(true)
            }
            .doFinally {
                // doFinally runs after success, error or disposal, so the loading state is cleared
                // in every case.
                showLoadingSubject.onNext(false)
                setShowLoading(false)
            }
            .subscribe(
                {
                    handleSuccess(it)
                }, {
                    // userId is passed along so that failure handling can reissue the same
                    // request.
                    handleFailure(it, userId)
                }
            ))
    }

    open fun handleFailure(error: Throwable, userId :String){
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            if (error.error is MobiquityErrorCodeDAOList) {
                val errorCode = (error.error as MobiquityErrorCodeDAOList)
                // Only the first entry of the error code list supplies the code and message.
                val status_code = (errorCode.getErrorCodeDAOList()[0]).getCode()
                val message = (errorCode.getErrorCodeDAOList()[0]).getMessage()
                val childuserbalanceErrorModel = ChilduserbalanceErrorModel(
                    status_code,
                    message
                )
                // Error-code responses are only emitted on the error subject, and no retry lambda
                // is registered for them.
                errorChilduserbalanceResponse.onNext(childuserbalanceErrorModel)
            }else{
                // A ResponseError whose payload is not an error code list is handled the same way
                // as any other throwable below.
                throwableChilduserbalanceResponse.onNext(error)
                MobiquityUtils.handleError(
                    error,
                    this,
                    null
                ) {
                    callChilduserbalance(userId)
                }
            }
        }else{
            throwableChilduserbalanceResponse.onNext(error)
            MobiquityUtils.handleError(
                error,
                this,
                null
            ) {
                callChilduserbalance(userId)
            }
        }
    }

    open fun handleSuccess(response: ChilduserbalanceResponse) {
        val childuserbalanceUIModel = ChilduserbalanceUIModel()
        val detailsList = mutableListOf<ChilduserbalanceUIDetails>()
        // Each balance is copied in order into a new details object. For example, two balances
        // give a two-element list, and no balances still emit a model with an empty list.
        response.balances.forEach {
            detailsList.add(
                element = ChilduserbalanceUIDetails().apply {
                    balance = it.balance
                    currency = it.currency
                    ficAmount = it.ficAmount
                    frozenAmount = it.frozenAmount
                    walletType = it.walletType

                }
            )
        }
        childuserbalanceUIModel.apply {
            childUserBalanceDetails = detailsList
            // additionalParams is passed through unchanged from the response.
            additionalParams = response.additionalParams
        }
        successChilduserbalanceResponse.onNext(childuserbalanceUIModel)
    }
}
