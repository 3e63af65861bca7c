package com.evdelia.transactionhistoryfma.transactiondetails

/**
 * Instance of Module class (transaction details  sdk entry point) to  create View Model Instance for Fragment
 */
object TransactiondetailsModule {
    /**
     * Returns a new instance on every call, with nothing cached or shared.
     */
    fun createTransactiondetailsViewModel() : TransactiondetailsViewModel {
        return TransactiondetailsViewModel()
    }
}
