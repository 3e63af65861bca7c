/*
 * Loads one order's detail and passes the result to both the public subjects and the navigator.
 * orderHistoryDetail shows the loader, runs the fetch on the computation scheduler and delivers
 * results on the main thread. A successful response is mapped into a PaymenthistoryUiModel. A
 * failure is split into a server error code and message, or a raw throwable that
 * MobiquityUtils.handleError may retry with the same transaction id.
 */
package com.evdelia.merchant.transactionhistoryrma.orderhistorydetail

import com.evdelia.merchant.transactionhistoryrma.orderhistory.model.OrderhistoryErrorUiModel
import com.evdelia.merchant.transactionhistoryrma.orderhistorydetail.model.OrderhistorydetailResponse
import com.evdelia.merchant.transactionhistoryrma.paymenthistory.model.PaymenthistoryUiModel
import com.evdelia.merchant.transactionhistoryrma.utility.Utility
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class OrderhistorydetailViewModel(private val dataSource: OrderhistorydetailDataSource,private val navigator: OrderhistorydetailNavigator) : MobiquityBaseViewModel() {


    /**********************Publish subject to get Success response of  api ***********************/

    val successDetailResponse:PublishSubject<PaymenthistoryUiModel> = PublishSubject.create()
    /**
     * Emits a code and message taken from the first entry of the server's error list.
     */
    val failureDetailResponse: PublishSubject<OrderhistoryErrorUiModel> = PublishSubject.create()
    /**
     * Emits every failure that is not a platform ResponseError.
     */
    val throwableDetailResponse: PublishSubject<Throwable> = PublishSubject.create()

    fun orderHistoryDetail(transactionId:String)
    {
        setShowLoading(true)
        compositeDisposable.add(dataSource.fetchOrderhistoryDetail(transactionId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { this.setShowLoading(false) }
                .subscribe(
                        { response -> handlePaymentSuccess(response) },
                        { e -> handlePaymentFailure(e, transactionId) }
                )
        )
    }
    open fun handlePaymentFailure(error: Any, transactionId: String) {
        if (error is  PlatformResponseExceptionHandler.ResponseError){
            // Expects a ResponseError to carry a MobiquityErrorCodeDAOList; both the code and the
            // message come from its first element.
            val errorResponse = error.error as MobiquityErrorCodeDAOList
            val errorUIModel = OrderhistoryErrorUiModel()
            errorUIModel.code = errorResponse.errorCodeDAOList[0].code as String
            errorUIModel.message= errorResponse.errorCodeDAOList[0].getMessage() as String
            failureDetailResponse.onNext(errorUIModel)
            navigator.onApiFailed(errorUIModel)
        }else {
            throwableDetailResponse.onNext(error as Throwable)
            navigator.onApiThrowable(error)

            // The retry lambda re-runs the whole fetch for the same transactionId, which turns the
            // loader on again.
            MobiquityUtils.handleError(error, this, null) {orderHistoryDetail(transactionId) }
        }

    }

    open fun handlePaymentSuccess(response: OrderhistorydetailResponse) {
        successDetailResponse.onNext(mapToUiModel(response))
        // mapToUiModel builds a new PaymenthistoryUiModel on each call, so the subject and the
        // navigator receive separate instances with the same values.
        navigator.onApiSuccess(mapToUiModel(response))
    }

    private fun mapToUiModel( response: OrderhistorydetailResponse) : PaymenthistoryUiModel
    {
        var paymentHistoryUi = PaymenthistoryUiModel()
        paymentHistoryUi.currencyCode=Utility.getCurrencySymbol(response.currencyCode)
        paymentHistoryUi.transferId=response.orderId
        paymentHistoryUi.transferDate=response.createdOn
        paymentHistoryUi.txnStatus=response.status
        // The transaction type and the from and to parties are derived from the whole response,
        // not from a single field.
        paymentHistoryUi.transactionType=Utility.getTransactionType(response)
        paymentHistoryUi.fromValue=Utility.getFromValue(response)
        paymentHistoryUi.toValue=Utility.getToValue(response)
        paymentHistoryUi.serviceCode=response.serviceCode
        paymentHistoryUi.transferAmount=response.amount

        // The payment id comes from the first payment only, and only when its bankTransactionId is
        // non-empty; otherwise the model keeps its default.
        if (!response.payments.isEmpty())
        {

                val bankTxnId: String? = response.payments[0].bankTransactionId
                if (!bankTxnId.isNullOrEmpty()) {
                    paymentHistoryUi.paymentId = bankTxnId
                }
        }
        if (!response.payments.isEmpty()) {
            // The wallet name is built from the first payment together with the short name of the
            // response currency.
            paymentHistoryUi.walletName = Utility.getWalletName(response.payments[0], Utility.getCurrencyShortName(response.currencyCode))
        }

        // Null or empty errorMessage and remarks are skipped, so the model's own defaults stay in
        // place.
        response.errorMessage?.let { if(!response.errorMessage.isNullOrEmpty()){paymentHistoryUi.errorMessage=it} }
        response.remarks.let { if(!response.remarks.isNullOrEmpty()){paymentHistoryUi.remarks=it} }


        return paymentHistoryUi
    }
}
