/*
 * Bridges the transaction history screen to the RMA layer. Construction initialises the SDK
 * without launching it and creates the RMA view model. callTransactionHistory copies each request
 * field from TransactionhistoryRouter.transactionhistoryDependency into the SDK, then asks the RMA
 * view model to run the history request. The SDK instance and the RMA view model are the state
 * shared between construction and that call.
 */
package com.evdelia.transactionhistoryfma.transactionhistory

import com.evdelia.merchant.transactionhistoryrma.TransactionhistoryrmaSdk
import com.evdelia.merchant.transactionhistoryrma.transactionhistory.TransactionhistoryModule
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.transactionhistoryfma.TransactionhistoryRouter

/**
 * transactionhistory viewModel to call transactionhistory RMA layer
 * */
open class TransactionhistoryViewModel : MobiquityBaseViewModel(){
    /**
     * Created in the property initialiser, so it already exists when the init block below calls
     * initWithoutLaunching on it.
     */
    var transactionhistory = TransactionhistoryrmaSdk()

    /**
     * Starts null and is assigned in init. Property initialisers and init blocks run in textual
     * order, so this line runs before that assignment.
     */
    var transactionhistoryRmaViewModel: com.evdelia.merchant.transactionhistoryrma.transactionhistory.TransactionhistoryViewModel? = null
    /**
     * Dependency values are read at call time, so any change made to the router dependency before
     * a call is picked up. All the copying must finish before the request on the last line.
     */
    fun callTransactionHistory(){
        transactionhistory.mafType = TransactionhistoryRouter.transactionhistoryDependency.mafType
        transactionhistory.msisdn = TransactionhistoryRouter.transactionhistoryDependency.msisdn
        transactionhistory.idType = TransactionhistoryRouter.transactionhistoryDependency.idType
        transactionhistory.idValue = TransactionhistoryRouter.transactionhistoryDependency.idValue
        transactionhistory.mpin = TransactionhistoryRouter.transactionhistoryDependency.mpin
        transactionhistory.productId = TransactionhistoryRouter.transactionhistoryDependency.productId
        transactionhistory.tpin = TransactionhistoryRouter.transactionhistoryDependency.tpin
        transactionhistory.userRole = TransactionhistoryRouter.transactionhistoryDependency.userRole
        transactionhistory.bearerCode = TransactionhistoryRouter.transactionhistoryDependency.bearerCode
        transactionhistory.currency = TransactionhistoryRouter.transactionhistoryDependency.currency
        transactionhistory.externalReferenceId = TransactionhistoryRouter.transactionhistoryDependency.externalReferenceId
        transactionhistory.fromDate = TransactionhistoryRouter.transactionhistoryDependency.fromDate
        transactionhistory.initiator = TransactionhistoryRouter.transactionhistoryDependency.initiator
        transactionhistory.language = TransactionhistoryRouter.transactionhistoryDependency.language
        transactionhistory.remarks = TransactionhistoryRouter.transactionhistoryDependency.remarks
        transactionhistory.paymentInstrumentType = TransactionhistoryRouter.transactionhistoryDependency.paymentInstrumentType
        transactionhistory.secondPartyMsisdn = TransactionhistoryRouter.transactionhistoryDependency.secondPartyMsisdn
        transactionhistory.requestedServiceType = TransactionhistoryRouter.transactionhistoryDependency.requestedServiceType
        transactionhistory.size = TransactionhistoryRouter.transactionhistoryDependency.size
        transactionhistory.toDate = TransactionhistoryRouter.transactionhistoryDependency.toDate
        transactionhistory.transactionType = TransactionhistoryRouter.transactionhistoryDependency.transactionType
        transactionhistory.operationType = TransactionhistoryRouter.transactionhistoryDependency.operationType
        // Safe call: if the RMA view model is null, the fields are still copied but no request is
        // made.
        transactionhistoryRmaViewModel?.transactionHistory()
    }

    init {
        transactionhistory.initWithoutLaunching()
        transactionhistoryRmaViewModel = TransactionhistoryModule.createTransactionhistoryViewModel()
    }

}
