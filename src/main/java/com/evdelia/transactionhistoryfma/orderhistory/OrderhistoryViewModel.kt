/*
 * Bridges a screen to a transaction history SDK: construction initialises three SDK flows without
 * launching them and keeps the view models their modules create for order history, payment history
 * and payment detail. Each call method copies filter values from the router's shared dependency
 * object into the one SDK instance, then asks the matching view model to fetch. Both call methods
 * write the same SDK fields (fromDate, toDate, size), so each call overwrites what the other set.
 */
package com.evdelia.transactionhistoryfma.orderhistory

import com.evdelia.merchant.transactionhistoryrma.TransactionhistoryrmaSdk
import com.evdelia.merchant.transactionhistoryrma.orderhistory.OrderhistoryModule
import com.evdelia.merchant.transactionhistoryrma.paymenthistory.PaymenthistoryModule
import com.evdelia.merchant.transactionhistoryrma.paymenthistory.PaymenthistoryViewModel
import com.evdelia.merchant.transactionhistoryrma.paymenthistorydetail.PaymenthistorydetailModule
import com.evdelia.merchant.transactionhistoryrma.paymenthistorydetail.PaymenthistorydetailViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.transactionhistoryfma.TransactionhistoryRouter

open class OrderhistoryViewModel : MobiquityBaseViewModel() {

    var transactionhistory: TransactionhistoryrmaSdk = TransactionhistoryrmaSdk()

    var paymenthistoryRmaViewModel: PaymenthistoryViewModel? = null

    var orderistoryRmaViewModel: com.evdelia.merchant.transactionhistoryrma.orderhistory.OrderhistoryViewModel? = null

    var paymenthistoryDetailViewModel:PaymenthistorydetailViewModel? =null
    /**
     * Each SDK init call runs right before the matching module factory, so each view model is
     * created after its flow has been set up.
     */
    init {
        transactionhistory.initPaymentHistoryWithoutLaunching()
        paymenthistoryRmaViewModel = PaymenthistoryModule.createPaymenthistoryViewModel()

        transactionhistory.initWithoutLaunching()
        orderistoryRmaViewModel = OrderhistoryModule.createOrderhistoryViewModel()

        transactionhistory.initPaymentHistoryDetailWithoutLaunching()
        paymenthistoryDetailViewModel = PaymenthistorydetailModule.createPaymenthistorydetailViewModel()

    }

    fun callOrderHistory() {

        // Clearing first stops a serviceType from an earlier call leaking into this request when
        // the new requested service type is null or empty.
        transactionhistory.orderHistoryExtraParam.clear()

        transactionhistory.idType = TransactionhistoryRouter.transactionhistoryDependency.idType
        transactionhistory.idValue = TransactionhistoryRouter.transactionhistoryDependency.msisdn
        transactionhistory.fromDate = TransactionhistoryRouter.transactionhistoryDependency.fromDate
        transactionhistory.size = TransactionhistoryRouter.transactionhistoryDependency.size
        transactionhistory.toDate = TransactionhistoryRouter.transactionhistoryDependency.toDate
        // The entry is added only for a non-empty value, so null or "" leaves the map empty.
        if (!TransactionhistoryRouter.transactionhistoryDependency.requestedServiceType.isNullOrEmpty()) {
            transactionhistory.orderHistoryExtraParam["serviceType"] =
                TransactionhistoryRouter.transactionhistoryDependency.requestedServiceType
        }
        // If the view model is null, no request is made and no error is raised.
        orderistoryRmaViewModel?.orderHistory()
    }

    fun callPaymentHistory() {

        transactionhistory.paymentHistoryExtraParam.clear()

        transactionhistory.fromDate = TransactionhistoryRouter.transactionhistoryDependency.fromDate
        transactionhistory.toDate = TransactionhistoryRouter.transactionhistoryDependency.toDate
        transactionhistory.size = TransactionhistoryRouter.transactionhistoryDependency.size
        transactionhistory.currency = TransactionhistoryRouter.transactionhistoryDependency.currency
        // Unlike order history, serviceType here is a plain field reset to "" when absent, so a
        // previous value is overwritten rather than kept.
        if (!TransactionhistoryRouter.transactionhistoryDependency.requestedServiceType.isNullOrEmpty()) {
            transactionhistory.serviceType = TransactionhistoryRouter.transactionhistoryDependency.requestedServiceType
        } else {
            transactionhistory.serviceType = ""
        }
        transactionhistory.walletType = TransactionhistoryRouter.transactionhistoryDependency.productId
        transactionhistory.paymentMethodType = TransactionhistoryRouter.transactionhistoryDependency.paymentInstrumentType
        transactionhistory.status = TransactionhistoryRouter.transactionhistoryDependency.operationType
        // These extra params are added only for non-empty filters, and the map was cleared above,
        // so earlier filters never carry over.
        if(!TransactionhistoryRouter.transactionhistoryDependency.filterWalletId.isNullOrEmpty())
            transactionhistory.paymentHistoryExtraParam["walletType"] = TransactionhistoryRouter.transactionhistoryDependency.filterWalletId
        if(!TransactionhistoryRouter.transactionhistoryDependency.filterCurrencyCode.isNullOrEmpty())
            transactionhistory.paymentHistoryExtraParam["currency"] = TransactionhistoryRouter.transactionhistoryDependency.filterCurrencyCode

        paymenthistoryRmaViewModel?.paymentHistory()
    }

}
