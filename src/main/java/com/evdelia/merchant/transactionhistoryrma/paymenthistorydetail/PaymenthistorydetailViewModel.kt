/*
 * Loads the details of one payment-history transaction and maps the response into a UI model. It
 * reports the result twice: once through three PublishSubjects and once through navigator
 * callbacks. paymentHistoryDetail shows loading, runs the fetch off the main thread and delivers
 * the result on the main thread. A success goes through mapToUiModel. A failure is split into
 * platform response errors, which carry an error code and message, and any other throwable, which
 * can trigger a retry of the same transaction.
 */
package com.evdelia.merchant.transactionhistoryrma.paymenthistorydetail

import com.evdelia.merchant.transactionhistoryrma.paymenthistorydetail.model.EntriesReceiverSenderUiModel
import com.evdelia.merchant.transactionhistoryrma.paymenthistorydetail.model.EntriesUiModel
import com.evdelia.merchant.transactionhistoryrma.paymenthistorydetail.model.PaymenthistorydetailErrorModel
import com.evdelia.merchant.transactionhistoryrma.paymenthistorydetail.model.PaymenthistorydetailResponse
import com.evdelia.merchant.transactionhistoryrma.paymenthistorydetail.model.PaymenthistorydetailUiModel
import com.evdelia.merchant.transactionhistoryrma.paymenthistorydetail.model.ReceiverSenderUiModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class PaymenthistorydetailViewModel(private val dataSource: PaymenthistorydetailDataSource, private val navigator: PaymenthistorydetailNavigator) : MobiquityBaseViewModel() {

    /**
     * A PublishSubject does not replay, so observers must subscribe before paymentHistoryDetail is
     * called or they miss the emission.
     */
    val successDetailResponse = PublishSubject.create<PaymenthistorydetailUiModel>()

    val failureDetailResponse = PublishSubject.create<PaymenthistorydetailErrorModel>()

    val throwableDetailResponse = PublishSubject.create<Throwable>()

    fun paymentHistoryDetail(transactionId: String) {
        setShowLoading(true)
        // The fetch runs on the computation scheduler and results arrive on the main thread.
        // doFinally clears the loading flag whether the call succeeds, fails or is disposed.
        compositeDisposable.add(
            dataSource.fetchPaymenthistoryDetail(transactionId = transactionId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { setShowLoading(false) }
                .subscribe(
                    ::handlePaymentSuccess,
                    { error ->
                        handlePaymentFailure(error, transactionId)
                    }
                )
        )
    }

    /**
     * A ResponseError's payload is cast to MobiquityErrorCodeDAOList, so it must be that type and
     * hold at least one entry. Only the first entry's code and message are passed on.
     */
    open fun handlePaymentFailure(error: Any, transactionId: String) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            var errorcodelist = error.error as MobiquityErrorCodeDAOList
            var paymenthistorydetailErrorModel = PaymenthistorydetailErrorModel()
            paymenthistorydetailErrorModel.let { it1 ->
                it1.code = errorcodelist.errorCodeDAOList[0].code
                it1.message = errorcodelist.errorCodeDAOList[0].message
            }

            // The subject is fed before the navigator, and both receive the same error model
            // instance.
            failureDetailResponse.onNext(paymenthistorydetailErrorModel)
            navigator.onApiFailed(paymenthistorydetailErrorModel)
        } else {

            // Every other error is treated as a Throwable, which is what the RxJava error consumer
            // supplies.
            throwableDetailResponse.onNext(error as Throwable)
            navigator.onApiThrowable(error)

            // The callback reloads the same transaction
            MobiquityUtils.handleError(error, this, null) {
                paymentHistoryDetail(transactionId = transactionId)
            }

        }
    }

    /**
     * mapToUiModel runs twice here, so the subject and the navigator get separate objects built
     * from the same response.
     */
    open fun handlePaymentSuccess(response: PaymenthistorydetailResponse) {
        successDetailResponse.onNext(mapToUiModel(response))
        navigator.onApiSuccess(mapToUiModel(response))
    }

    /**
     * Builds a fresh UI model. Its entries list is always set and is empty when the response has
     * no entries. Receiver, sender and the optional scalar fields are copied only when non-null,
     * so the model's defaults remain otherwise. For example, two response entries where only the
     * first has a sender produce two UI entries; the first gets a sender, and neither gets a
     * receiver.
     */
    private fun mapToUiModel(response: PaymenthistorydetailResponse): PaymenthistorydetailUiModel {
        val paymenthistorydetailUiModel = PaymenthistorydetailUiModel()
        val entries = ArrayList<EntriesUiModel>()
        if (response?.entries != null) {
            // Each response entry becomes one EntriesUiModel, in the same order.
            for (value in 0 until response.entries.size) {
                val entry = EntriesUiModel()
                entry.amount = response?.entries[value].amount
                entry.entryType = response?.entries[value].entryType
                // The entry-level receiver and sender copy only accountId, currency and
                // paymentMethodType.
                if (response?.entries[value].receiver != null) {
                    val receiver = EntriesReceiverSenderUiModel().apply {
                        accountId = response?.entries[value].receiver.accountId
                        currency = response?.entries[value].receiver.currency
                        paymentMethodType = response?.entries[value].receiver.paymentMethodType
                    }
                    entry.receiver = receiver
                }
                if (response?.entries[value].sender != null) {
                    val sender = EntriesReceiverSenderUiModel().apply {
                        accountId = response?.entries[value].sender.accountId
                        currency = response?.entries[value].sender.currency
                        paymentMethodType = response?.entries[value].sender.paymentMethodType
                    }
                    entry.sender = sender
                }
                entry.let {
                    entries.add(it)
                }
            }
        }
        // The list is assigned even when empty, so consumers never see a missing entries list from
        // this mapping.
        paymenthistorydetailUiModel.entries = entries
        // The top-level parties also carry userId and walletTypeId, which the entry-level parties
        // do not.
        if (response.receiver != null) {
            val receiver = ReceiverSenderUiModel().apply {
                accountId = response.receiver.accountId
                currency = response.receiver.currency
                paymentMethodType = response.receiver.paymentMethodType
                userId = response.receiver.userId
                walletTypeId = response.receiver.walletTypeId
            }
            paymenthistorydetailUiModel.receiver = receiver
        }
        if (response.sender != null) {
            val sender = ReceiverSenderUiModel().apply {
                accountId = response.sender.accountId
                currency = response.sender.currency
                paymentMethodType = response.sender.paymentMethodType
                userId = response.sender.userId
                walletTypeId = response.sender.walletTypeId
            }
            paymenthistorydetailUiModel.sender = sender
        }
         // Each let-block skips null values, keeping the UI model's default rather than
         // overwriting it.
         response.externalRefId?.let { paymenthistorydetailUiModel.externalRefId = it }

         response.failureReason?.let { paymenthistorydetailUiModel.failureReason = it }

         response.narration?.let { paymenthistorydetailUiModel.narration = it }

         response.orderId?.let { paymenthistorydetailUiModel.orderId = it }

        // The remaining optional fields are copied in mapRemainingOptionalFields with the same non-null rule.
        mapRemainingOptionalFields(response, paymenthistorydetailUiModel)
        return paymenthistorydetailUiModel
    }

    /**
     * Fills the balances, status, identifiers, transfer data and userId on the model passed in.
     * Each assignment is independent, so their order does not matter.
     */
    private fun mapRemainingOptionalFields(response: PaymenthistorydetailResponse, paymenthistorydetailUiModel: PaymenthistorydetailUiModel) {
        response.postBalance?.let { paymenthistorydetailUiModel.postBalance = it }

         response.preBalance?.let { paymenthistorydetailUiModel.preBalance = it }

         response.remarks?.let { paymenthistorydetailUiModel.remarks = it }

         response.serviceCode?.let { paymenthistorydetailUiModel.serviceCode = it }

         response.status?.let { paymenthistorydetailUiModel.status = it }

         response.transactionId?.let { paymenthistorydetailUiModel.transactionId = it }

         response.transactionStatus?.let { paymenthistorydetailUiModel.transactionStatus = it }

         response.transferDate?.let { paymenthistorydetailUiModel.transferDate = it }

         response.transferValue?.let { paymenthistorydetailUiModel.transferValue = it }

         response.userId?.let { paymenthistorydetailUiModel.userId = it }

    }

}
