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
     * Created once per view model; init prepares it before any request.
     */
    var transactionhistory = TransactionhistoryrmaSdk()

    /**
     * Stays null if the module returns none, and then callTransactionHistory sends nothing.
     */
    var transactionhistoryRmaViewModel: com.evdelia.merchant.transactionhistoryrma.transactionhistory.TransactionhistoryViewModel? = null
    /**
     * Copies every field from the router's dependency into the SDK on each call, so values changed
     * after construction are still sent.
     */
    fun callTransactionHistory(){
        transactionhistory.setMafType(TransactionhistoryRouter.transactionhistoryDependency.mafType)
        transactionhistory.setMsisdn(TransactionhistoryRouter.transactionhistoryDependency.msisdn)
        transactionhistory.setIdType(TransactionhistoryRouter.transactionhistoryDependency.idType)
        transactionhistory.setIdValue(TransactionhistoryRouter.transactionhistoryDependency.idValue)
        transactionhistory.setMpin(TransactionhistoryRouter.transactionhistoryDependency.mpin)
        transactionhistory.setProductId(TransactionhistoryRouter.transactionhistoryDependency.productId)
        transactionhistory.setTpin(TransactionhistoryRouter.transactionhistoryDependency.tpin)
        transactionhistory.setUserRole(TransactionhistoryRouter.transactionhistoryDependency.userRole)
        transactionhistory.setBearerCode(TransactionhistoryRouter.transactionhistoryDependency.bearerCode)
        transactionhistory.setCurrency(TransactionhistoryRouter.transactionhistoryDependency.currency)
        transactionhistory.setExternalReferenceId(TransactionhistoryRouter.transactionhistoryDependency.externalReferenceId)
        transactionhistory.setFromDate(TransactionhistoryRouter.transactionhistoryDependency.fromDate)
        transactionhistory.setInitiator(TransactionhistoryRouter.transactionhistoryDependency.initiator)
        transactionhistory.setLanguage(TransactionhistoryRouter.transactionhistoryDependency.language)
        transactionhistory.setRemarks(TransactionhistoryRouter.transactionhistoryDependency.remarks)
        transactionhistory.setPaymentInstrumentType(TransactionhistoryRouter.transactionhistoryDependency.paymentInstrumentType)
        transactionhistory.setSecondPartyMsisdn(TransactionhistoryRouter.transactionhistoryDependency.secondPartyMsisdn)
        transactionhistory.setRequestedServiceType(TransactionhistoryRouter.transactionhistoryDependency.requestedServiceType)
        transactionhistory.setSize(TransactionhistoryRouter.transactionhistoryDependency.size)
        transactionhistory.setToDate(TransactionhistoryRouter.transactionhistoryDependency.toDate)
        transactionhistory.setTransactionType(TransactionhistoryRouter.transactionhistoryDependency.transactionType)
        transactionhistory.setOperationType(TransactionhistoryRouter.transactionhistoryDependency.operationType)
        // Must follow all the setters so the request sees the values just copied; the safe call
        // makes this a no-op when the RMA view model is null.
        transactionhistoryRmaViewModel?.transactionHistory()
    }

    /**
     * Runs after the property initializers above, so the SDK already exists and the null start
     * value of the RMA view model is replaced here.
     */
    init {
        transactionhistory.initWithoutLaunching()
        transactionhistoryRmaViewModel = TransactionhistoryModule.createTransactionhistoryViewModel()
    }

}
