package com.evdelia.exchangeraterma.exchangeraterma

import com.evdelia.exchangeraterma.ExchangeratermaSDK
import com.evdelia.exchangeraterma.exchangeraterma.model.ExchangerateSuccessUiModel
import com.evdelia.exchangeraterma.exchangeraterma.model.ExchangeraterErrorUiModel
import com.evdelia.exchangeraterma.exchangeraterma.model.ExchangeratermaResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class ExchangeratermaViewModel(
    private val dataSource: ExchangeratermaDataSource,
    private val navigator: ExchangeratermaNavigator,
    exchangeratermaSDK: ExchangeratermaSDK
) : MobiquityBaseViewModel() {

    //All the success callback will be on this subject
    val exchangerateSuccessSubject = PublishSubject.create<ExchangerateSuccessUiModel>()
    //All the failure callback will be on this subject
    val exchangerateFailureSubject = PublishSubject.create<ExchangeraterErrorUiModel>()
    //All the error callback will be on this subject
    val exchangerateErrorSubject = PublishSubject.create<Throwable>()

    /* Api call to the data source to initiate the process */
    fun getExchangerate(
        sourceCurrency: String,
        targetCurrency: String,
        amount: String
    ) {
        // Added to compositeDisposable so this request's subscription is disposed along with the
        // others held there.
        compositeDisposable.add(
            dataSource
                .exchangeRate(
                    sourceCurrency = sourceCurrency,
                    targetCurrency = targetCurrency,
                    amount = amount.trim()

                )
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {/*Show the progress*/
                    // doOnSubscribe sits upstream of the later observeOn, so it runs on the thread
                    // that calls getExchangerate, not necessarily the main thread.
                    setShowLoading(true)
                }
                .doFinally {/*Hide the progress*/
                    // doFinally runs after success, error or disposal, so the loader is always
                    // cleared, including when the request is cancelled.
                    setShowLoading(false)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {/*Handle success response*/
                        handleExchangerateSuccess(it)
                    },
                    {
                        // Passes the untrimmed amount on, so a retry trims it again, giving the
                        // same request.
                        handleExchangerateError(it, sourceCurrency, targetCurrency, amount)
                    })
        )
    }

    /*
    * Handle all the error scenarios here.
    * ResponseError is the one coming from the SDK
    * The handle error method in utils is common error scenario, others are specific to this journey
    * */
    fun handleExchangerateError(
        error: Throwable,
        sourceCurrency: String,
        targetCurrency: String,
        amount: String
    ) {
        // Each branch notifies the UI subject before the navigator.
        when (error) {
            /*
            * This scenario will be for all the negative scenarios reported by the server
            * */
            is PlatformResponseExceptionHandler.ResponseError -> {
                // Expects a MobiquityErrorCodeDAOList with at least one entry. Only the first code
                // and message are reported; any others are dropped.
                val errorBody = error.error as MobiquityErrorCodeDAOList
                val errorUiModel = ExchangeraterErrorUiModel(
                    statusCode = errorBody.errorCodeDAOList[0].code,
                    statusMessage = errorBody.errorCodeDAOList[0].message
                )
                /* Trigger the failure subject for the UI */
                exchangerateFailureSubject.onNext(errorUiModel)

                /* Trigger the failure callback for the navigator */
                navigator.onExchangeRateFailure(errorUiModel)
            }
            /*
             * This is for the technical error
             * */
            else -> {
                /* Trigger the error subject for the UI */
                exchangerateErrorSubject.onNext(error)

                /* Trigger the failure callback for the navigator */
                navigator.onExchangeRateThrowable(error)
                // The retry block repeats the call with the same three arguments, which starts a
                // new subscription and shows the loader again.
                MobiquityUtils.handleError(error, this, null) {
                    getExchangerate(sourceCurrency, targetCurrency, amount)
                }
            }
        }
    }

    /*
    * Handle success response here
    * */
    fun handleExchangerateSuccess(response: ExchangeratermaResponse) {
        // exchangeRate is taken from the response's result field.
        val contactsAddSuccessUiModel = ExchangerateSuccessUiModel(
            exchangeRate = response.result,
            date = response.date,
            additionalParams = response.additionalParams

        )
        /* Trigger the success subject for the UI */
        exchangerateSuccessSubject.onNext(contactsAddSuccessUiModel)

        /* Trigger the success callback for the navigator */
        navigator.onExchangeRateSuccess(contactsAddSuccessUiModel)
    }
}
