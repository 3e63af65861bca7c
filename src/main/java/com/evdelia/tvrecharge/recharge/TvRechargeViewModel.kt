/*
 * Drives a TV recharge flow: loading operators, validating a customer with an operator, browsing
 * plans, quoting fees and submitting the recharge. Each request method sets CoreSDK's productName
 * to tempName and shows loading. It then runs the data source call on the computation scheduler
 * and handles the result on the main thread. When the call ends, it restores actualName and hides
 * loading. Results go both to PublishSubjects for observers and to navigator callbacks, and server
 * errors become UI models built from a MobiquityErrorCodeDAOList payload. Other failures go to
 * MobiquityUtils.handleError with a lambda; on the recharge, fee, plan and operator paths, that
 * lambda repeats the same request.
 */
package com.evdelia.tvrecharge.recharge

import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import com.evdelia.tvrecharge.R
import com.evdelia.tvrecharge.TvRechargeSDK
import com.evdelia.tvrecharge.recharge.model.MobiquityErrorCodeDAOList
import com.evdelia.tvrecharge.recharge.model.OperatorResponse
import com.evdelia.tvrecharge.recharge.model.RechargeErrorUiModel
import com.evdelia.tvrecharge.recharge.model.RechargeResponse
import com.evdelia.tvrecharge.recharge.model.RechargeSuccessUiModel
import com.evdelia.tvrecharge.recharge.model.RechargefeesResponse
import com.evdelia.tvrecharge.recharge.model.TVValidaterResponse
import com.evdelia.tvrecharge.recharge.model.test.ServiceResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * Some handlers and the amount check are open so subclasses can override them. Every subscription
 * is added to compositeDisposable from MobiquityBaseViewModel.
 */
open class TvRechargeViewModel(
    private val dataSource: TvRechargeDataSource,
    private val navigator: TvRechargeNavigator,
    private val rechargeSDK: TvRechargeSDK
) : MobiquityBaseViewModel() {

    /**
     * Fee-quote results arrive as a parsed response, a server error model or any other throwable.
     * A PublishSubject emits only to current subscribers, so observers must subscribe before
     * getfees runs.
     */
    val successGetfeesResponse = PublishSubject.create<RechargefeesResponse>()
    val errorGetfeesResponse = PublishSubject.create<RechargeErrorUiModel>()
    val throwableGetfeesResponse = PublishSubject.create<Throwable>()

    /**
     * Receives an empty string when validateAmount accepts an amount, or a localized message when
     * it rejects one.
     */
    val amountErrorSubject = PublishSubject.create<String>()
    /**
     * JvmName gives Java callers the getter getrechargeSuccessSubject, with a lowercase r; the two
     * subjects below do the same.
     */
    @get:JvmName("getrechargeSuccessSubject")
    val rechargeSuccessSubject: PublishSubject<RechargeSuccessUiModel> = PublishSubject.create<RechargeSuccessUiModel>()
    @get:JvmName("getrechargeFailureSubject")
    val rechargeFailureSubject: PublishSubject<RechargeErrorUiModel> = PublishSubject.create<RechargeErrorUiModel>()
    @get:JvmName("getrechargeErrorSubject")
    val rechargeErrorSubject: PublishSubject<Throwable> = PublishSubject.create<Throwable>()

    val browsePlanSuccessSubject = PublishSubject.create<ServiceResponse>()
    val browsePlanFailureSubject = PublishSubject.create<ServiceResponse>()
    val browsePlanErrorSubject = PublishSubject.create<Throwable>()

    /**
     * These two subjects are private, so no outside code can subscribe. The TV validator's
     * non-server error path also pushes into operatorsErrorSubject.
     */
    private val operatorsFailureSubject = PublishSubject.create<OperatorResponse>()
    private val operatorsErrorSubject = PublishSubject.create<Throwable>()

    fun rechargeOthers(amount: String, pin:String,remarks:String, mobileNumber:String,operatorId:String){
        // The product name is swapped only for this request. doFinally restores it after success,
        // error or disposal.
        CoreSDK.getInstance().productName=CoreSDK.getInstance().tempName
        // paymentInstrument must be non-null; the !! throws before anything subscribes. The amount
        // is sent trimmed, so " 100 " goes out as "100".
        compositeDisposable.add(dataSource
            .recharge(amount.trim(),pin,remarks,mobileNumber,operatorId,rechargeSDK.paymentInstrument!!)
            .subscribeOn(Schedulers.computation())
            .doOnSubscribe { setShowLoading(true) }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally{
                CoreSDK.getInstance().productName=CoreSDK.getInstance().actualName
                setShowLoading(false) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ handleRechargeSuccess(it) }, {
                // The original arguments reach the error handler so that its retry lambda can
                // resend the identical recharge.
                handlerechargeError(it,amount,pin,remarks,mobileNumber,operatorId)
            })
        )
    }

    /**
     * A server rejection arrives as a ResponseError whose payload must be a
     * MobiquityErrorCodeDAOList with at least one entry. Only entry 0 is shown. A different
     * payload type fails the cast, and an empty list throws on the index.
     */
    fun handlerechargeError(
        error: Throwable, amount: String, pin:String,remarks:String,
        mobileNumber:String,operatorId:String
    ) {
        when (error) {
            is PlatformResponseExceptionHandler.ResponseError -> {

                val errorResponse = error.error as MobiquityErrorCodeDAOList
                val errorModel = RechargeErrorUiModel(
                    errorResponse.errorCodeDAOList[0].code,
                    errorResponse.errorCodeDAOList[0].message
                )

                rechargeFailureSubject.onNext(errorModel)
                navigator.onRechargeFailure(errorModel)
            }
            else -> {

                // The error is published and reported first; only then does handleError receive a
                // lambda that calls rechargeOthers again. Whether and when that lambda runs is
                // decided inside handleError.
                rechargeErrorSubject.onNext(error)
                navigator.onRechargeError(error)
                MobiquityUtils.handleError(error, this, null) {
                    rechargeOthers(amount,pin,remarks,mobileNumber,operatorId)
                }
            }
        }
    }

    /**
     * Copies four response fields into the UI model, then notifies the subject before the
     * navigator.
     */
    fun handleRechargeSuccess(response: RechargeResponse) {
        val rechargeSuccessUiModel =
            RechargeSuccessUiModel(
                response.serviceRequestId,
                response.message,
                response.orderId,
                response.transactionTimeStamp
            )

        rechargeSuccessSubject.onNext(rechargeSuccessUiModel)
        navigator.onRechargeSuccess(rechargeSuccessUiModel)
    }

    fun getfees(amount: String, pin:String,remarks:String, mobileNumber:String,operatorId:String){
        // An invalid amount stops here: no request is made and no loading is shown, only an
        // amountErrorSubject message. Unlike rechargeOthers, the amount is sent untrimmed.
        if (validateAmount(amount)) {
            CoreSDK.getInstance().productName=CoreSDK.getInstance().tempName
            compositeDisposable.add(dataSource
                .getfees(amount,pin,remarks,mobileNumber,operatorId,rechargeSDK.paymentInstrument!!)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setShowLoading(true) }
                .doFinally{
                    CoreSDK.getInstance().productName=CoreSDK.getInstance().actualName
                    setShowLoading(false) }
                .subscribe({
                    handleSuccess(it)
                }, {
                    handleFailure(it,amount,pin,remarks,mobileNumber,operatorId)
                })
            )
        }
    }

    /**
     * Mirrors handlerechargeError but feeds the fee subject and navigator callbacks. Its retry
     * calls getfees, so the amount is validated again before resending.
     */
    open fun handleFailure(
        error: Throwable, amount: String, pin:String,remarks:String,
        mobileNumber:String,operatorId:String
    ) {
        when (error) {
            is PlatformResponseExceptionHandler.ResponseError -> {
                val errorResponse = error.error as MobiquityErrorCodeDAOList
                val errorModel = RechargeErrorUiModel(
                    errorResponse.errorCodeDAOList[0].code,
                    errorResponse.errorCodeDAOList[0].message
                )

                errorGetfeesResponse.onNext(errorModel)
                navigator.onGetFeesFailure(errorModel)
            }
            else -> {
                throwableGetfeesResponse.onNext(error)
                navigator.onGetFeesError(error)
                MobiquityUtils.handleError(error, this, null) {
                    getfees(amount,pin,remarks,mobileNumber,operatorId)
                }
            }
        }
    }

    fun getBrowseplans(){
        CoreSDK.getInstance().productName=CoreSDK.getInstance().tempName
        compositeDisposable.add(dataSource
            .getBrowsePlans()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setShowLoading(true) }
            .doFinally{
                CoreSDK.getInstance().productName=CoreSDK.getInstance().actualName
                setShowLoading(false) }
            .subscribe({
                handleBrowsePlanSuccess(it)
            }, {
                handleBrowsePlanFailure(it)
            })
        )
    }

    /**
     * Takes Any. The subscribe path always passes a Throwable, so the cast in the else branch
     * holds there; a non-Throwable passed in directly would throw.
     */
    fun handleBrowsePlanFailure(error: Any) {
        when (error) {
            is PlatformResponseExceptionHandler.ResponseError -> {
                val errorResponse = error.error as MobiquityErrorCodeDAOList
                val serverModel = ServiceResponse()
                // Unlike the recharge and fee paths, every error entry is copied, into a fresh
                // ServiceResponse.
                serverModel.errorCodeDAOList.addAll(errorResponse.errorCodeDAOList)

                browsePlanFailureSubject.onNext(serverModel)
                navigator.onBrowsePlanFailure(serverModel)
            }
            else -> {
                val throwableError = error as Throwable
                browsePlanErrorSubject.onNext(throwableError)
                navigator.onBrowsePlanError(throwableError)
                MobiquityUtils.handleError(throwableError, this, null) {
                    getBrowseplans()
                }
            }
        }
    }

    /**
     * A successful plan list goes to the subject first, then to the navigator.
     */
    private fun handleBrowsePlanSuccess(serviceResponse: ServiceResponse) {
        browsePlanSuccessSubject.onNext(serviceResponse)
        navigator.onBrowsePlanSuccess(serviceResponse)
    }


    fun getOperators() {
        CoreSDK.getInstance().productName=CoreSDK.getInstance().tempName
        compositeDisposable.add(dataSource
            .getOperators()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setShowLoading(true) }
            .doFinally{
                CoreSDK.getInstance().productName=CoreSDK.getInstance().actualName
                setShowLoading(false) }
            .subscribe({
                handleOperatorsSuccess(it)
            }, {
                handleOperatorsFailure(it)
            })
        )
    }


    /**
     * A successful operator list goes only to the navigator; no subject carries it.
     */
    private fun handleOperatorsSuccess(operatorResponse: OperatorResponse) {
        navigator.onOperatorSuccess(operatorResponse)
    }

    /**
     * Same shape as handleBrowsePlanFailure, with OperatorResponse carrying the full error list.
     */
    fun handleOperatorsFailure(error: Any) {
        when (error) {
            is PlatformResponseExceptionHandler.ResponseError -> {
                val errorResponse = error.error as MobiquityErrorCodeDAOList
                val serverModel = OperatorResponse()
                serverModel.errorCodeDAOList.addAll(errorResponse.errorCodeDAOList)

                operatorsFailureSubject.onNext(serverModel)
                navigator.onOperatorFailure(serverModel)
            }
            else -> {
                val throwableError = error as Throwable
                operatorsErrorSubject.onNext(throwableError)
                navigator.onOperatorError(throwableError)
                MobiquityUtils.handleError(throwableError, this, null) {
                    getOperators()
                }
            }
        }
    }

    /**
     * Overridable so subclasses can intercept fee quotes; the subject is notified before the
     * navigator.
     */
    open fun handleSuccess(getPreferencesResponse: RechargefeesResponse) {

        successGetfeesResponse.onNext(getPreferencesResponse)
        navigator.onGetFeesSuccess(getPreferencesResponse)
    }

    open fun validateAmount(amount: String): Boolean {

        // The pattern is read from CoreSDK on each call. Regex.matches requires the whole string
        // to match, so with a pattern such as \d+, "150" passes and "150 " fails.
        val countryRegex = CoreSDK.getInstance().getAmountRegex()
        if (amount.isNotEmpty() && Regex(countryRegex).matches(amount)) {
            amountErrorSubject.onNext("")
            return true
        } else if (amount.isEmpty()) {
            amountErrorSubject.onNext(CoreSDK.getInstance().context.getString(R.string.getfees_amount_empty_error))
        } else {
            amountErrorSubject.onNext(CoreSDK.getInstance().context.getString(R.string.getfees_amount_invalid_error))
        }
        return false
    }

    /**
     * Sends userName, operatorId and custId to the data source's TV validator. Success and server
     * failures reach only the navigator.
     */
    fun validateTVOperator(
        userName: String, operatorId: String, custId: String
    ){
        CoreSDK.getInstance().productName=CoreSDK.getInstance().tempName
        compositeDisposable.add(dataSource
            .getTVValidator(userName, operatorId, custId)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setShowLoading(true) }
            .doFinally{
                CoreSDK.getInstance().productName=CoreSDK.getInstance().actualName
                setShowLoading(false) }
            .subscribe({
                handleTVOperatorsSuccess(it)
            }, {
                handleTVOperatorsFailure(it)
            })
        )
    }


    private fun handleTVOperatorsSuccess(TVValidaterResponse: TVValidaterResponse) {
        navigator.onTVValidatorSuccess(TVValidaterResponse)
    }

    fun handleTVOperatorsFailure(error: Any) {
        when (error) {
            is PlatformResponseExceptionHandler.ResponseError -> {
                // As on the recharge and fee paths, the first error entry's code and message go on.
                val errorResponse = error.error as MobiquityErrorCodeDAOList
                // A fresh TVValidaterResponse carries the code and message, so the navigator gets
                // the same type on success and on failure.
                val serverModel = TVValidaterResponse()
                serverModel.code = errorResponse.errorCodeDAOList[0].code
                serverModel.message = errorResponse.errorCodeDAOList[0].message
                navigator.onTVValidatorFailure(serverModel)
            }
            else -> {
                // Non-server errors go to operatorsErrorSubject and onTVValidatorError. The lambda
                // given to handleError has an empty body, so no request is repeated through it.
                val throwableError = error as Throwable
                operatorsErrorSubject.onNext(throwableError)
                navigator.onTVValidatorError(throwableError)
                MobiquityUtils.handleError(throwableError, this, null) {
                }
            }
        }
    }
}
