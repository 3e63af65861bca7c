/*
 * Loads payment history one page at a time, turns each raw transaction into a UI model, and
 * publishes each page through the subjects and the navigator. paymentHistory starts a request on
 * the page held in currentPage. A success moves to the next page, while a failure either sends a
 * coded error or passes the throwable to MobiquityUtils with a retry that calls paymentHistory
 * again. The CoreSDK product name is set to tempName for the request and set back to actualName
 * when the request ends. Call resetCurrentpage before reloading from the first page.
 */
package com.evdelia.merchant.transactionhistoryrma.paymenthistory

import com.evdelia.coresdk.CoreSDK
import com.evdelia.merchant.transactionhistoryrma.paymenthistory.model.PaymenthistoryDataUiModel
import com.evdelia.merchant.transactionhistoryrma.paymenthistory.model.PaymenthistoryErrorUiModel
import com.evdelia.merchant.transactionhistoryrma.paymenthistory.model.PaymenthistoryResponse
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
import java.util.ArrayList

open class PaymenthistoryViewModel(private val dataSource: PaymenthistoryDataSource, private val navigator: PaymenthistoryNavigator) :
    MobiquityBaseViewModel() {
    /**
     * Emits a newly mapped page after each successful fetch.
     */
    val successDataResponse = PublishSubject.create<PaymenthistoryDataUiModel>()
    val errorDataResponse = PublishSubject.create<PaymenthistoryErrorUiModel>()
    /**
     * Becomes true only when the server answers with the "no.data.found" code, meaning no further
     * pages exist; resetCurrentpage does not clear it.
     */
    var dataLoaded = false
    val throwableResponse = PublishSubject.create<Throwable>()
    /**
     * Starts at 1 and rises only on success, so a failed page is fetched again with the same
     * number.
     */
    private var currentPage = 1

    fun isDataLoaded(): Boolean {
        return dataLoaded
    }

    fun resetCurrentpage () {
        this.currentPage = 1
    }

    fun paymentHistory() {
        setShowLoading(true)
        // The name is swapped only for this request; doFinally below restores it.
        CoreSDK.getInstance().setProductName(CoreSDK.getInstance().tempName)
        compositeDisposable.add(
            dataSource.fetchPaymenthistory(currentPage)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    CoreSDK.getInstance().setProductName(CoreSDK.getInstance().actualName)
                    setShowLoading(false)
                }
                .subscribe(
                    { paymenthistoryResponse -> handlePaymentSuccess(paymenthistoryResponse) },
                    { error -> handlePaymentFailure(error) }
                )
        )
    }

    /**
     * A ResponseError is expected to carry a MobiquityErrorCodeDAOList with at least one entry,
     * and only that first entry is read.
     */
    open fun handlePaymentFailure(error: Any) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val errormodel = error.getError()as MobiquityErrorCodeDAOList
            // Reaching past the last page produces this code, so later callers can tell through
            // dataLoaded that the list is complete.
            if (errormodel.errorCodeDAOList[0].code == "no.data.found") {
                dataLoaded = true
            }
            val errorUiModel = PaymenthistoryErrorUiModel()
            errorUiModel.code = errormodel.errorCodeDAOList[0].code
            errorUiModel.message = errormodel.errorCodeDAOList[0].message
            errorDataResponse.onNext(errorUiModel)
            navigator.onApiFailed(errorUiModel)
           } else {
            // Any other failure is published raw, then given to MobiquityUtils with a callback
            // that re-runs paymentHistory for the same currentPage.
            throwableResponse.onNext(error as Throwable)
            MobiquityUtils.handleError(
                error, this, null
            ) { paymentHistory()}
        }
    }

    @Throws(ParseException::class)
    open fun handlePaymentSuccess(response: PaymenthistoryResponse) {
        // Advanced before publishing, so a success on page 1 leaves currentPage at 2 for the next
        // call.
        currentPage++
        successDataResponse.onNext(mapToUiModel(response))
        // mapToUiModel runs a second time here, so the subject and the navigator each receive
        // their own copy; dataLoaded stays false unless an earlier failure set it.
        navigator.onApiSuccess(mapToUiModel(response),dataLoaded)
    }

    /**
     * Copies transactions in server order with a blank message and status. A null element throws
     * at the !! checks. Nullable fields are set only when present, so the UI model keeps its
     * defaults otherwise.
     */
    private fun mapToUiModel(response: PaymenthistoryResponse):PaymenthistoryDataUiModel {
        val list = ArrayList<PaymenthistoryUiModel>()
        val model = PaymenthistoryDataUiModel().also {
            it.message = ""
            it.statusCode = ""
            for (count in 0 until response.transactions.size) {
                val transactions = PaymenthistoryUiModel().also {
                    it.currencySymbol = Utility.getCurrencySymbol(response.transactions[count]!!.currency)
                    it.currencyCode = response.transactions[count]!!.currency
                    it.transferId = response.transactions[count]!!.transferId
                    it.transferDate = response.transactions[count]!!.transferDate
                    it.walletId = response.transactions[count]!!.walletTypeId
                    // The wallet label is built from the wallet type id together with the
                    // currency's short name.
                    it.walletName = Utility.getWalletName(response.transactions[count]!!.walletTypeId,(Utility.getCurrencyShortName(response.transactions[count]!!.currency)))
                    it.transferAmount = response.transactions[count]!!.transferAmount
                    response.transactions[count]!!.entryType?.let { entryType -> it.transactionType = entryType }
                    it.serviceCode = response.transactions[count]!!.serviceType
                    it.serviceName = response.transactions[count]!!.serviceName
                    response.transactions[count]!!.paymentMethodType?.let { paymentMethodType -> it.paymentId = paymentMethodType }
                    response.transactions[count]!!.postBalance?.let { postBalance -> it.postBalance = postBalance }
                    response.transactions[count]!!.remarks?.let { remarks -> it.remarks = remarks }
                    it.txnStatus = response.transactions[count]!!.status
                    response.transactions[count]!!.orderId?.let { orderId -> it.orderId = orderId }
                    it.serviceRequestId = response.transactions[count]!!.serviceRequestId
                    response.transactions[count]!!.initiatorName?.let { initiatorName -> it.initiatorName = initiatorName }
                    response.transactions[count]!!.initiatorMsisdn?.let { initiatorMsisdn -> it.initiatorMsisdn = initiatorMsisdn }
                    // initiatedBy fills both transactor and fromValue, and secondPartyName goes
                    // into firstName.
                    response.transactions[count]!!.initiatedBy?.let { initiatedBy -> it.transactor = initiatedBy }
                    response.transactions[count]!!.secondPartyName?.let { secondPartyName -> it.firstName = secondPartyName }
                    response.transactions[count]!!.initiatedBy?.let { initiatedBy -> it.fromValue = initiatedBy }
                    response.transactions[count]!!.secondPartyAccountId?.let { secondPartyAccountId -> it.toValue = secondPartyAccountId }
                    // Inside this block, it refers to the inner PaymenthistoryUiModel, so each
                    // transaction row is added to the list.
                    list.add(it)
                }
            }
        }
        model.paymenthistoryList = list
        return model
    }
}
