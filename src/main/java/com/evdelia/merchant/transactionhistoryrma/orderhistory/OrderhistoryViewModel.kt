/*
 * Loads order history one page at a time through the data source and turns each response into UI
 * models, which go to the subjects and to the navigator. orderHistory requests currentPage on a
 * computation thread, observes on the main thread, and sends the outcome to handleSuccess or
 * handleFailure. During the call CoreSDK's product name is switched to tempName, and doFinally
 * restores actualName and clears the loading flag. Each success advances currentPage, and
 * resetCurrentpage returns it to 1. An error whose first code is "no.data.found" sets dataLoaded,
 * which later successes pass on to the navigator.
 */
package com.evdelia.merchant.transactionhistoryrma.orderhistory

import com.evdelia.coresdk.CoreSDK
import com.evdelia.merchant.transactionhistoryrma.orderhistory.model.OrderhistoryDataUiModel
import com.evdelia.merchant.transactionhistoryrma.orderhistory.model.OrderhistoryErrorUiModel
import com.evdelia.merchant.transactionhistoryrma.orderhistory.model.OrderhistoryResponse
import com.evdelia.merchant.transactionhistoryrma.paymenthistory.model.PaymenthistoryUiModel
import com.evdelia.merchant.transactionhistoryrma.utility.Utility
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.text.ParseException

open class OrderhistoryViewModel(
    private val dataSource: OrderhistoryDataSource,
    private val navigator: OrderhistoryNavigator
) : MobiquityBaseViewModel() {

    /**
     * A PublishSubject does not replay, so a subscriber that attaches after a response is emitted
     * misses it, while the navigator calls still receive it.
     */
    val successDataResponse = PublishSubject.create<OrderhistoryDataUiModel>()
    val errorDataResponse = PublishSubject.create<OrderhistoryErrorUiModel>()
    val throwableResponse = PublishSubject.create<Throwable>()
    /**
     * This is the page requested by the next orderHistory call; it starts at 1 and grows by one
     * per successful response.
     */
    private var currentPage = 1
    /**
     * It is set only when the server reports "no.data.found", and nothing in this class clears it,
     * not even resetCurrentpage.
     */
    var dataLoaded = false

    /**
     * Builds one PaymenthistoryUiModel per order, in response order, and leaves statusCode and
     * message empty. For example, three orders where only the second has payments give three
     * entries, and only the second can get a walletName or paymentId.
     */
    private fun mapToUiModel(response: OrderhistoryResponse): OrderhistoryDataUiModel {
        val list: ArrayList<PaymenthistoryUiModel> = ArrayList()
        val dataUiModel: OrderhistoryDataUiModel = OrderhistoryDataUiModel().apply {
            statusCode = ""
            message = ""
        }
        for (i in response.orders.indices) {
            val paymentUiModel = PaymenthistoryUiModel()
            paymentUiModel.currencySymbol =
                Utility.getCurrencySymbol(response.orders[i].currencyCode)
            paymentUiModel.currencyCode = response.orders[i].currencyCode
            paymentUiModel.transferId =
                response.orders[i].orderId
            paymentUiModel.transferDate =
                response.orders[i].createdOn
            paymentUiModel.txnStatus =
                response.orders[i].status
            paymentUiModel.transactionType = Utility.getTransactionType(response.orders[i])
            paymentUiModel.fromValue = Utility.getFromValue(response.orders[i])
            paymentUiModel.toValue = Utility.getToValue(response.orders[i])
            paymentUiModel.serviceCode =
                response.orders[i].serviceCode
            paymentUiModel.transferAmount =
                response.orders[i].amount
            // Only the first payment is read, and paymentId stays at its default when that
            // payment's bankTransactionId is null or empty.
            if (response.orders[i].payments.isEmpty().not()) {
                val paymentId = response.orders[i].payments[0].bankTransactionId
                if (paymentId.isNullOrEmpty().not()) {
                    paymentUiModel.paymentId = paymentId
                }
            }
            // The wallet name is derived from the first payment together with the short name of
            // the order's currency.
            if (response.orders[i].payments.size>0) {
                val walletName = Utility.getWalletName(
                    response.orders[i].payments[0],
                    Utility.getCurrencyShortName(response.orders[i].currencyCode)
                )
                paymentUiModel.walletName = walletName
            }
            // errorMessage and remarks are copied only when non-empty, so a null or empty server
            // value leaves the model's default.
            val errorMsg = response.orders[i].errorMessage
            if (errorMsg.isNullOrEmpty().not()) {
                paymentUiModel.errorMessage = errorMsg
            }
            val remarks = response.orders[i].remarks
            if (remarks.isNullOrEmpty().not()) {
                paymentUiModel.remarks = remarks
            }
            list.add(paymentUiModel)
        }
        dataUiModel.orderhistoryList = list
        return dataUiModel
    }

    @Throws(ParseException::class)
    open fun handleSuccess(response: OrderhistoryResponse) {
        // The page advances before mapping, so a successful page N makes the next orderHistory
        // request ask for page N+1.
        currentPage++
        successDataResponse.onNext(mapToUiModel(response))
        // mapToUiModel runs again here, so the navigator gets a separate model instance from the
        // one emitted to subscribers.
        navigator.onApiSuccess(mapToUiModel(response), dataLoaded)
    }

    open fun handleFailure(error: Any) {
        when (error) {
            is PlatformResponseExceptionHandler.ResponseError -> {
                // Only the first error code is used, which requires the payload to be a
                // MobiquityErrorCodeDAOList with at least one entry.
                val errordata = error.error as MobiquityErrorCodeDAOList
                // No further pages are available
                if (errordata.errorCodeDAOList[0].code == "no.data.found") {
                    dataLoaded = true
                }

                val model = OrderhistoryErrorUiModel()
                model.code = errordata.errorCodeDAOList[0].code
                model.message = errordata.errorCodeDAOList[0].message
                errorDataResponse.onNext(model)
                navigator.onApiFailed(model)
            }
            else -> {
                // Any other error is treated as a Throwable; the retry callback given to
                // handleError calls orderHistory again for the same currentPage, because failures
                // never advance it.
                val throwable = error as Throwable
                throwableResponse.onNext(throwable)
                MobiquityUtils.handleError(throwable, this, null) {
                    orderHistory()
                }
            }
        }
    }

    fun isDataLoaded() = dataLoaded

    fun resetCurrentpage() {
        currentPage = 1
    }

    fun orderHistory() {
        setShowLoading(true)
        CoreSDK.getInstance().setProductName(CoreSDK.getInstance().tempName)
        compositeDisposable.add(
            dataSource.fetchOrderHistory(currentPage)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // doFinally runs on success, error or disposal, so the name and loading flag
                    // are restored however the request ends.
                    CoreSDK.getInstance().setProductName(CoreSDK.getInstance().actualName)
                    setShowLoading(false)
                }
                .subscribe(
                    { response: OrderhistoryResponse -> handleSuccess(response) }, { error ->
                        handleFailure(
                            error
                        )
                    })
        )
    }
}
