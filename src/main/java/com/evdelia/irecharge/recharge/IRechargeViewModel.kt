/*
 * Runs the mobile-recharge requests: getting fees, recharging, browsing plans, fetching operators
 * and validating internet operators. Each request method sets CoreSDK's productName to tempName
 * and shows loading before it calls dataSource, then puts actualName back and hides loading when
 * the request ends. Outcomes go to the navigator, and usually also to a PublishSubject that
 * fragments observe. Server errors, which are ResponseErrors carrying a MobiquityErrorCodeDAOList,
 * are kept apart from other throwables, which also go to MobiquityUtils.handleError with a block
 * that repeats the same call. The Rx requests are held in compositeDisposable; the internet
 * validation uses a Retrofit callback instead.
 */
package com.evdelia.irecharge.recharge

import com.evdelia.coresdk.CoreSDK
import com.evdelia.irecharge.IRechargeSDK
import com.evdelia.irecharge.R
import com.evdelia.irecharge.recharge.model.InternetValidaterResponse
import com.evdelia.irecharge.recharge.model.MobiquityErrorCodeDAOList
import com.evdelia.irecharge.recharge.model.OperatorResponse
import com.evdelia.irecharge.recharge.model.RechargeErrorUiModel
import com.evdelia.irecharge.recharge.model.RechargeResponse
import com.evdelia.irecharge.recharge.model.RechargeSuccessUiModel
import com.evdelia.irecharge.recharge.model.RechargefeesResponse
import com.evdelia.irecharge.recharge.model.test.ServiceResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

//*@Name:**IRechargeViewModel**
//*@Description
//*This view model holds the logic between the mobile recharge fragments and the data source,
//*mainly getFees, recharge, operators & browse plans
//*/
//*
open class IRechargeViewModel(private val dataSource: IRechargeDataSource, private val navigator: IRechargeNavigator,private val rechargeSDK: IRechargeSDK) : MobiquityBaseViewModel(){

    //Inistializing the observer objects
    private val rechargeSuccessSubject = PublishSubject.create<RechargeSuccessUiModel>()   //for recharge response when operation is success
    /**
     * PublishSubjects replay nothing, so a fragment must subscribe before it starts a request or
     * it misses that outcome; the three recharge subjects are read through the getters below.
     */
    private val rechargeFailureSubject = PublishSubject.create<RechargeErrorUiModel>()   //for recharge response when operation is error
    private val rechargeErrorSubject = PublishSubject.create<Throwable>()   //for recharge response when operation is throwable



    /**
     * Fee outcomes are exposed directly as public subjects, with no getters: a parsed fee
     * response, a server error reduced to its first code, or any other throwable.
     */
    val successGetfeesResponse = PublishSubject.create<RechargefeesResponse>()
    val errorGetfeesResponse = PublishSubject.create<RechargeErrorUiModel>()
    val throwableGetfeesResponse = PublishSubject.create<Throwable>()

    /**
     * Carries the amount check result from validateAmount: an empty string clears the error, and
     * anything else is the message to show.
     */
    val amountErrorSubject = PublishSubject.create<String>()
    //Browse plan controllers
    private val browsePlanSuccessSubject: PublishSubject<ServiceResponse> = PublishSubject.create<ServiceResponse>()
    /**
     * Server errors arrive here as a ServiceResponse whose errorCodeDAOList holds every code
     * returned, not only the first.
     */
    private val browsePlanFailureSubject: PublishSubject<ServiceResponse> = PublishSubject.create<ServiceResponse>()
    private val browsePlanErrorSubject: PublishSubject<Throwable> = PublishSubject.create<Throwable>()

    /**
     * Operator errors are pushed here but have no getter in this class; operatorsErrorSubject also
     * receives non-server internet-validation errors.
     */
    private val operatorsFailureSubject: PublishSubject<OperatorResponse> = PublishSubject.create<OperatorResponse>()
    private val operatorsErrorSubject: PublishSubject<Throwable> = PublishSubject.create<Throwable>()

    fun getrechargeSuccessSubject(): PublishSubject<RechargeSuccessUiModel> {
        return rechargeSuccessSubject
    }

    fun getrechargeFailureSubject(): PublishSubject<RechargeErrorUiModel> {
        return rechargeFailureSubject
    }

    fun getrechargeErrorSubject(): PublishSubject<Throwable> {
        return rechargeErrorSubject
    }

    fun getBrowsePlanSuccessSubject(): PublishSubject<ServiceResponse> {
        return browsePlanSuccessSubject
    }

    fun getBrowsePlanFailureSubject(): PublishSubject<ServiceResponse> {
        return browsePlanFailureSubject
    }

    fun getBrowsePlanErrorSubject(): PublishSubject<Throwable> {
        return browsePlanErrorSubject
    }


    //recharge call with multiple parmeters
    fun rechargeOthers(amount: String, pin: String, remarks: String, mobileNumber: String, operatorId: String) {
        // The singleton's productName stays at tempName for the whole request; doFinally restores
        // actualName whether the stream succeeds, fails or is disposed.
        CoreSDK.getInstance().productName = CoreSDK.getInstance().tempName    //setting productname to temporary for the request
        // The amount is trimmed here but not in getfees. paymentInstrument must be set beforehand,
        // because the !! throws before anything is subscribed.
        compositeDisposable.add(dataSource.recharge(amount.trim(), pin, remarks, mobileNumber, operatorId,rechargeSDK.paymentInstrument!!)    //request is wrapped with composite obj
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe { setShowLoading(true) }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // This doFinally comes after observeOn(mainThread), so the restore and hiding
                    // of loading run on the main thread.
                    CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName      //changing the productname back to actual
                    setShowLoading(false)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ responseModel -> handleRechargeSuccess(responseModel) },
                        { throwable ->
                            handlerechargeError(throwable,amount,pin,remarks,mobileNumber,operatorId)
                        })
        )
    }

    /**
     * Server errors are reported by their first code and message only; an empty errorCodeDAOList
     * throws IndexOutOfBoundsException, and any other error payload type fails the cast.
     */
    fun handlerechargeError(error: Throwable,amount: String, pin: String, remarks: String,
                            mobileNumber: String, operatorId: String){
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val rechargeError = error.error as MobiquityErrorCodeDAOList

            val rechargeErrorUiModel = RechargeErrorUiModel(rechargeError.errorCodeDAOList[0].code,rechargeError.errorCodeDAOList[0].message)
            rechargeFailureSubject.onNext(rechargeErrorUiModel)
            navigator.onRechargeFailure(rechargeErrorUiModel)
        } else {
            rechargeErrorSubject.onNext(error)
            navigator.onRechargeError(error)

            // The block repeats rechargeOthers with the original arguments, so if handleError runs
            // it, the whole request, with its productName swap, starts over.
            MobiquityUtils.handleError(
                    error
                    , this, null) {
                rechargeOthers(amount, pin, remarks, mobileNumber, operatorId)
            }
        }
    }

    /**
     * Copies the request id, message, order id and timestamp into the UI model, then sends it to
     * both the subject and the navigator.
     */
    fun handleRechargeSuccess(responseModel: RechargeResponse) {

        val rechargeSuccessUiModel = RechargeSuccessUiModel(responseModel.serviceRequestId,responseModel.message,responseModel.orderId,responseModel.transactionTimeStamp)
        rechargeSuccessSubject.onNext(rechargeSuccessUiModel)
        navigator.onRechargeSuccess(rechargeSuccessUiModel)
    }



    //getfees call with multiple parmeters

    fun getfees(amount: String, pin: String, remarks: String, mobileNumber: String, operatorId: String) {
        // When the amount fails validation, no request is made; the only feedback is the message
        // sent on amountErrorSubject.
        if(validateAmount(amount)) {
            CoreSDK.getInstance().productName = CoreSDK.getInstance().tempName              //setting productname to temporary for the request
            compositeDisposable.add(dataSource.getfees(amount, pin, remarks, mobileNumber, operatorId,rechargeSDK.paymentInstrument!!)    //request is wrapped with composite obj
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { setShowLoading(true) }
                    .doFinally {
                        CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName   //changing the productname back to actual
                        setShowLoading(false)
                    }
                    .subscribe({ responseModel -> handleSuccess(responseModel) },
                            { throwable ->
                                handleFailure(throwable,amount,pin,remarks,mobileNumber,operatorId)
                            })
            )
        }

    }

    /**
     * Open so that subclasses can replace fee error handling; the server-error path has the same
     * first-entry rule as handlerechargeError.
     */
    open fun handleFailure(error: Throwable,amount: String, pin: String, remarks: String, mobileNumber: String, operatorId: String){
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val rechargeError = error.error as MobiquityErrorCodeDAOList

            val rechargeErrorUiModel = RechargeErrorUiModel(rechargeError.errorCodeDAOList[0].code,rechargeError.errorCodeDAOList[0].message)
            errorGetfeesResponse.onNext(rechargeErrorUiModel)
            navigator.onGetFeesFailure(rechargeErrorUiModel)
        } else {
            throwableGetfeesResponse.onNext(error)
            navigator.onGetFeesError(error)
            MobiquityUtils.handleError(
                    error
                    , this, null) {
                // Repeating getfees runs validateAmount again on the same amount before the
                // request is re-sent.
                getfees(amount, pin, remarks, mobileNumber, operatorId)
            }
        }
    }

    //Getting through browseplan api
    fun getBrowseplans() {
        CoreSDK.getInstance().productName = CoreSDK.getInstance().tempName
        compositeDisposable.add(dataSource.getBrowsePlans()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setShowLoading(true) }
                .doFinally {
                    CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName   //changing the productname back to actual
                    setShowLoading(false)
                }
                .subscribe({ responseModel -> handleBrowsePlanSuccess(responseModel) },
                        { throwable ->
                            handleBrowsePlanFailure(throwable)

                        })
        )
    }

    /**
     * Takes Any, but the else branch casts to Throwable, so callers must pass a ResponseError or a
     * Throwable.
     */
    fun handleBrowsePlanFailure(error:Any){


        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val temp = error.error as MobiquityErrorCodeDAOList
            val browseplanErrorUiModel = ServiceResponse()
            // All the error codes are copied into a new ServiceResponse, so a failure is told
            // apart from a success by which subject carries it, not by its type.
            browseplanErrorUiModel.errorCodeDAOList.addAll(temp.errorCodeDAOList)
            browsePlanFailureSubject.onNext(browseplanErrorUiModel)
            navigator.onBrowsePlanFailure(browseplanErrorUiModel)
        } else {
            browsePlanErrorSubject.onNext(error as Throwable)
            navigator.onBrowsePlanError(error)
            MobiquityUtils.handleError(error, this, null) {
                getBrowseplans()
            }
        }
    }

    private fun handleBrowsePlanSuccess(responseModel: ServiceResponse) {

        browsePlanSuccessSubject.onNext(responseModel)
        navigator.onBrowsePlanSuccess(responseModel)

    }

    /**
     * Same lifecycle as getBrowseplans, but a success is given only to the navigator; no subject
     * carries it.
     */
    fun getOperators() {
        CoreSDK.getInstance().productName = CoreSDK.getInstance().tempName
        compositeDisposable.add(dataSource.getOperators()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setShowLoading(true) }
                .doFinally {
                    CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName   //changing the productname back to actual
                    setShowLoading(false)
                }
                .subscribe({ responseModel -> handleOperatorsSuccess(responseModel) },
                        { throwable ->
                            handleOperatorsFailure(throwable)

                        })
        )
    }



    private fun handleOperatorsSuccess(responseModel: OperatorResponse) {
        navigator.onOperatorSuccess(responseModel)
    }

    fun handleOperatorsFailure(error:Any){


        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val temp = error.error as MobiquityErrorCodeDAOList
            val operatorErrorUiModel = OperatorResponse()
            operatorErrorUiModel.errorCodeDAOList.addAll(temp.errorCodeDAOList)
            operatorsFailureSubject.onNext(operatorErrorUiModel)
            navigator.onOperatorFailure(operatorErrorUiModel)
        } else {
            operatorsErrorSubject.onNext(error as Throwable)
            navigator.onOperatorError(error)
            MobiquityUtils.handleError(error, this, null) {
                getOperators()
            }
        }
    }



    /**
     * Open, like handleFailure, so that subclasses can change what happens with a parsed fee
     * response.
     */
    open fun handleSuccess(responseModel: RechargefeesResponse) {
        successGetfeesResponse.onNext(responseModel)
        navigator.onGetFeesSuccess(responseModel)
    }

    /**
     * matches needs the whole string to fit CoreSDK's amountRegex, and the amount is not trimmed
     * first. For example, "" gives the empty-amount message and false, while a value the regex
     * rejects gives the invalid-amount message and false.
     */
    open fun validateAmount(amount: String): Boolean {
        if(amount.isNotEmpty() && amount.matches(Regex(CoreSDK.getInstance().amountRegex))){
            amountErrorSubject.onNext("")
            return true
        }

        if(amount.isEmpty()) {
            amountErrorSubject.onNext(CoreSDK.getInstance().context.getString(R.string.getfees_amount_empty_error))
        }else{
            amountErrorSubject.onNext(CoreSDK.getInstance().context.getString(R.string.getfees_amount_invalid_error))
        }



        return false
    }

    /**
     * Unlike the Rx methods, this Retrofit call is not added to compositeDisposable, and loading
     * is shown directly, before enqueue.
     */
    fun validateInternetOperator(userName:String, operatorId:String, custId:String) {
        CoreSDK.getInstance().productName = CoreSDK.getInstance().tempName
        setShowLoading(true)
        dataSource.getInternetValidator(userName, operatorId, custId).enqueue(object : Callback<InternetValidaterResponse> {


            // Loading and productName are reset before the result is handed off, so both are
            // restored however the result is handled.
            override fun onResponse(call: Call<InternetValidaterResponse>, response: Response<InternetValidaterResponse>) {
                setShowLoading(false)
                CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName   //changing the productname back to actual
                val body = response.body()
                // onResponse runs for every HTTP status. response.body() is non-null only for
                // successful status codes; otherwise the failure path is taken. On Android, Retrofit calls
                // back on the main thread; where it finds no Android runtime, as on the JVM that the
                // app runs on here, it calls back on OkHttp's thread, so the result is handed to the
                // main thread, as with the other calls.
                AndroidSchedulers.mainThread().scheduleDirect {
                    if (body != null) handleInternetOperatorsSuccess(body)
                    else handleInternetOperatorsFailure(Throwable(response.message()))
                }
            }

            // Network or conversion failures arrive here as plain throwables, so they take the
            // non-server branch of handleInternetOperatorsFailure.
            override fun onFailure(call: Call<InternetValidaterResponse>, t: Throwable) {
                //handling Error Message
                setShowLoading(false)
                CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName   //changing the productname back to actual
                AndroidSchedulers.mainThread().scheduleDirect { handleInternetOperatorsFailure(t) }
            }
        })


    }


    private fun handleInternetOperatorsSuccess(responseModel: InternetValidaterResponse) {
        navigator.onInternetValidatorSuccess(responseModel)
    }

    /**
     * A null body from onResponse arrives as a plain Throwable built from the HTTP status message,
     * so it takes the else branch too.
     */
    fun handleInternetOperatorsFailure(error:Any){


        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val temp = error.error as MobiquityErrorCodeDAOList
            val operatorErrorUiModel = InternetValidaterResponse()
            // The navigator receives a new, empty InternetValidaterResponse; no error codes from
            // the server are copied into it.
            navigator.onInternetValidatorFailure(operatorErrorUiModel)
        } else {
            // Shares operatorsErrorSubject with getOperators, so one subscriber there sees errors
            // from both requests.
            operatorsErrorSubject.onNext(error as Throwable)
            navigator.onInternetValidatorError(error)
            // The block given to handleError is empty, so this path never re-sends the validation
            // request, unlike the other handlers.
            MobiquityUtils.handleError(error, this, null) {
            }
        }
    }
}
