/*
 * Drives the mobile recharge flow: it loads operators and browse plans, quotes fees and submits
 * the recharge through the data source. Every request follows the same pattern. It swaps the
 * CoreSDK product name to tempName and runs the data source call on the computation scheduler,
 * with loading shown. In doFinally it restores actualName and hides loading. Each result goes
 * three ways: a normal response (success), a ResponseError with server error codes (failure), or
 * any other Throwable (error). Each outcome goes to a PublishSubject and then to the matching
 * navigator callback. Fee requests are gated by validateAmount, which also publishes the amount
 * error text.
 */
package com.evdelia.recharge.recharge

import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import com.evdelia.recharge.R
import com.evdelia.recharge.RechargeSDK
import com.evdelia.recharge.recharge.model.MobiquityErrorCodeDAOList
import com.evdelia.recharge.recharge.model.OperatorResponse
import com.evdelia.recharge.recharge.model.RechargeErrorUiModel
import com.evdelia.recharge.recharge.model.RechargeResponse
import com.evdelia.recharge.recharge.model.RechargeSuccessUiModel
import com.evdelia.recharge.recharge.model.RechargefeesResponse
import com.evdelia.recharge.recharge.model.test.ServiceResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 *
 * This is a view model class for recharge.
 * It acts as a communication bridge between the [RechargeDataSource] and the [RechargeNavigator].
 * It also validates the amount for the recharge fees
 *
 */

open class RechargeViewModel(
        private val dataSource: RechargeDataSource,
        private val navigator: RechargeNavigator,
        private val rechargeSDK: RechargeSDK
) : MobiquityBaseViewModel() {

    /**
     * Fee quote outcomes are public subjects, fed by handleSuccess and handleFailure. Because they
     * are PublishSubjects, only observers subscribed before an emission receive it, and nothing is
     * replayed to late subscribers.
     */
    val successGetfeesResponse = PublishSubject.create<RechargefeesResponse>()
    val errorGetfeesResponse = PublishSubject.create<RechargeErrorUiModel>()
    val throwableGetfeesResponse = PublishSubject.create<Throwable>()
    /**
     * Carries the message from validateAmount. An empty string is emitted when the amount passes,
     * so observers can clear an error shown earlier.
     */
    val amountErrorSubject = PublishSubject.create<String>()
    /**
     * Recharge, browse-plan and operator outcomes are private. The recharge and browse-plan
     * subjects are exposed through the getters below.
     */
    private val rechargeSuccessSubject = PublishSubject.create<RechargeSuccessUiModel>()
    private val rechargeFailureSubject = PublishSubject.create<RechargeErrorUiModel>()
    private val rechargeErrorSubject = PublishSubject.create<Throwable>()
    private val browsePlanSuccessSubject = PublishSubject.create<ServiceResponse>()
    private val browsePlanFailureSubject = PublishSubject.create<ServiceResponse>()
    private val browsePlanErrorSubject = PublishSubject.create<Throwable>()
    private val operatorsSuccessSubject = PublishSubject.create<OperatorResponse>()
    private val operatorsFailureSubject = PublishSubject.create<OperatorResponse>()
    private val operatorsErrorSubject = PublishSubject.create<Throwable>()

    fun getrechargeSuccessSubject(): PublishSubject<RechargeSuccessUiModel> = rechargeSuccessSubject

    fun getrechargeFailureSubject(): PublishSubject<RechargeErrorUiModel> = rechargeFailureSubject

    fun getrechargeErrorSubject(): PublishSubject<Throwable> = rechargeErrorSubject

    fun getBrowsePlanSuccessSubject(): PublishSubject<ServiceResponse> = browsePlanSuccessSubject

    fun getBrowsePlanFailureSubject(): PublishSubject<ServiceResponse> = browsePlanFailureSubject

    fun getBrowsePlanErrorSubject(): PublishSubject<Throwable> = browsePlanErrorSubject

    /**
     * Submits the recharge and sends the amount trimmed. This method does not call validateAmount.
     * rechargeSDK.paymentInstrument must be set before calling, since the !! throws when it is
     * null.
     */
    fun rechargeOthers(amount: String, pin: String, remarks: String, mobileNumber: String, operatorId: String) {
        // tempName stays active for the whole request. doFinally restores actualName whether the
        // call succeeds, fails or is disposed.
        CoreSDK.getInstance().productName = CoreSDK.getInstance().tempName
        compositeDisposable.add(
                dataSource.recharge(amount.trim(), pin, remarks, mobileNumber, operatorId, rechargeSDK.paymentInstrument!!)
                        .subscribeOn(Schedulers.computation())
                        .doOnSubscribe { setShowLoading(true) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally { CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName; setShowLoading(false); }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { result -> handleRechargeSuccess(result) },
                                { error -> handlerechargeError(error, amount, pin, remarks, mobileNumber, operatorId) }
                        )
        )
    }

    /**
     * A ResponseError counts as a server-side rejection. Its payload is cast to
     * MobiquityErrorCodeDAOList, and only the first entry's code and message are turned into the
     * RechargeErrorUiModel.
     */
    fun handlerechargeError(error: Throwable, amount: String, pin: String, remarks: String, mobileNumber: String, operatorId: String) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val errorArray = error.error as MobiquityErrorCodeDAOList
            val errorArrayCode = errorArray.errorCodeDAOList[0].code
            val errorArrayMessage = errorArray.errorCodeDAOList[0].message
            val rechargeError = RechargeErrorUiModel(errorArrayCode, errorArrayMessage)
            rechargeFailureSubject.onNext(rechargeError)
            navigator.onRechargeFailure(rechargeError)
        } else {
            // Any other throwable goes to the error subject and the navigator. It is then handed
            // to MobiquityUtils.handleError together with a lambda that repeats rechargeOthers
            // with the same five arguments.
            rechargeErrorSubject.onNext(error)
            navigator.onRechargeError(error)
            MobiquityUtils.handleError(error, this, null) {
                rechargeOthers(
                        amount,
                        pin,
                        remarks,
                        mobileNumber,
                        operatorId
                )
            }
        }


    }

    /**
     * Copies only the four fields the UI uses into the UI model. Subject observers are notified
     * before the navigator.
     */
    fun handleRechargeSuccess(response: RechargeResponse) {
        val rechargeSuccessUiModel = RechargeSuccessUiModel(
                response.serviceRequestId,
                response.message,
                response.orderId,
                response.transactionTimeStamp
        )

        rechargeSuccessSubject.onNext(rechargeSuccessUiModel)
        navigator.onRechargeSuccess(rechargeSuccessUiModel)
    }

    /**
     * This is a function used for recharge fees
     * It validates [amount] and, if it is valid,
     * calls the [dataSource] with [amount], [pin] and the recharge details
     *
     */

    fun getfees(amount: String, pin: String, remarks: String, mobileNumber: String, operatorId: String) {
        // An invalid amount stops here, and only amountErrorSubject emits. No request is sent and
        // no loading indicator is shown.
        if (!validateAmount(amount)) return
        // The product name is switched only once a request is made; doFinally puts it back.
        CoreSDK.getInstance().productName = CoreSDK.getInstance().tempName
        compositeDisposable.add(
                dataSource.getfees(amount, pin, remarks, mobileNumber, operatorId, rechargeSDK.paymentInstrument!!)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { setShowLoading(true) }
                        .doFinally { CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName; setShowLoading(false); }
                        .subscribe(
                                { result: RechargefeesResponse -> handleSuccess(result) },
                                { error -> handleFailure(error, amount, pin, remarks, mobileNumber, operatorId) }
                        )
        )
    }

    /**
     * Declared open so subclasses can override it. It splits errors the same way as
     * handlerechargeError, but feeds the fee subjects and the GetFees navigator callbacks.
     */
    open fun handleFailure(error: Throwable, amount: String, pin: String, remarks: String, mobileNumber: String, operatorId: String) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val errorArray = error.error as MobiquityErrorCodeDAOList
            val errorArrayCode = errorArray.errorCodeDAOList[0].code
            val errorArrayMessage = errorArray.errorCodeDAOList[0].message
            val rechargeError = RechargeErrorUiModel(errorArrayCode, errorArrayMessage)
            errorGetfeesResponse.onNext(rechargeError)
            navigator.onGetFeesFailure(rechargeError)
        } else {
            throwableGetfeesResponse.onNext(error)
            navigator.onGetFeesError(error)
            MobiquityUtils.handleError(error, this, null) {
                // The retry goes back through getfees, so the amount is validated again on every
                // retry, not just on the first attempt.
                getfees(
                        amount,
                        pin,
                        remarks,
                        mobileNumber,
                        operatorId
                )
            }
        }
    }

    /**
     * Takes no arguments, so the retry lambda in handleBrowsePlanFailure can call it again
     * directly.
     */
    fun getBrowseplans() {
        CoreSDK.getInstance().productName = CoreSDK.getInstance().tempName
        compositeDisposable.add(
                dataSource.getBrowsePlans()
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { setShowLoading(true) }
                        .doFinally { CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName; setShowLoading(false); }
                        .subscribe(
                                { result: ServiceResponse -> handleBrowsePlanSuccess(result) },
                                { error -> handleBrowsePlanFailure(error) }
                        )
        )
    }

    fun getOperators() {
        CoreSDK.getInstance().productName = CoreSDK.getInstance().tempName
        compositeDisposable.add(
                dataSource.getOperators()
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { setShowLoading(true) }
                        .doFinally { CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName; setShowLoading(false); }
                        .subscribe(
                                { result: OperatorResponse -> handleOperatorsSuccess(result) },
                                { error -> handleOperatorsFailure(error) }
                        )
        )
    }

    /**
     * The error parameter is typed Any, and the else branch casts it to Throwable. For a
     * ResponseError, every error code is copied, not just the first, into a new ServiceResponse.
     * Failure observers therefore receive the same type as success observers.
     */
    fun handleBrowsePlanFailure(error: Any) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val errorArray = error.error as MobiquityErrorCodeDAOList
            val originalResponse = ServiceResponse()
            originalResponse.errorCodeDAOList.addAll(errorArray.errorCodeDAOList)
            browsePlanFailureSubject.onNext(originalResponse)
            navigator.onBrowsePlanFailure(originalResponse)
        } else {
            browsePlanErrorSubject.onNext(error as Throwable)
            navigator.onBrowsePlanError(error)
            MobiquityUtils.handleError(error, this, null) { getBrowseplans() }
        }
    }

    /**
     * Passes the response on unchanged, first to the subject and then to the navigator.
     */
    private fun handleBrowsePlanSuccess(response: ServiceResponse) {
        browsePlanSuccessSubject.onNext(response)
        navigator.onBrowsePlanSuccess(response)
    }

    private fun handleOperatorsSuccess(response: OperatorResponse) {
        operatorsSuccessSubject.onNext(response)
        navigator.onOperatorSuccess(response)
    }

    /**
     * Mirrors handleBrowsePlanFailure, but builds an OperatorResponse from the full error code
     * list and retries by calling getOperators.
     */
    fun handleOperatorsFailure(error: Any) {

        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val errorArray = error.error as MobiquityErrorCodeDAOList
            val originalResponse = OperatorResponse()
            originalResponse.errorCodeDAOList.addAll(errorArray.errorCodeDAOList)
            operatorsFailureSubject.onNext(originalResponse)
            navigator.onOperatorFailure(originalResponse)
        } else {
            operatorsErrorSubject.onNext(error as Throwable)
            navigator.onOperatorError(error)
            MobiquityUtils.handleError(error, this, null) { getOperators() }
        }
    }


    /**
     * Declared open. It forwards the fee response unchanged to successGetfeesResponse and then to
     * the navigator.
     */
    open fun handleSuccess(response: RechargefeesResponse) {
        successGetfeesResponse.onNext(response)
        navigator.onGetFeesSuccess(response)

    }

    /**
     * Checks run in order. A non-empty amount that fully matches CoreSDK's amountRegex emits ""
     * and returns true, since Kotlin's matches requires the whole string to match. An empty amount
     * emits the empty-amount message and returns false. Anything else emits the invalid-amount
     * message and returns false. For example, "" gives the empty error, while a non-empty value
     * the regex rejects gives the invalid error.
     */
    open fun validateAmount(amount: String): Boolean {

        // The Regex is built from CoreSDK's amountRegex on each call, so a change to that pattern
        // applies to the next validation.
        if (amount.isNotEmpty() && amount.matches(Regex(CoreSDK.getInstance().amountRegex))) {
            amountErrorSubject.onNext("")
            return true
        } else if (amount.isEmpty()) {
            amountErrorSubject.onNext(CoreSDK.getInstance().context.getString(R.string.getfees_amount_empty_error))
            return false
        } else {
            amountErrorSubject.onNext(CoreSDK.getInstance().context.getString(R.string.getfees_amount_invalid_error))
            return false

        }
    }
}
