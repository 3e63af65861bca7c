package com.evdelia.transactionconfirmationcore.verifypin

import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreSDK

object  VerifypinModule {

    /**
     * This must be assigned before the fragment or activity is created. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var transactionconfirmationcoreSDK: TransactionconfirmationcoreSDK

    /**
     * This  function is used to create VerifypinViewModel with all dependencies injected
     * It is called from the fragment, it internally creates all the required dependencies
     *
     * @return instance of VerifypinViewModel
     */
    fun createVerifypinViewModel(): VerifypinViewModel {
        // Each call builds a new navigator and view model bound to the current SDK value.
        val navigator= VerifypinNavigator(transactionconfirmationcoreSDK)
        return VerifypinViewModel(transactionconfirmationcoreSDK,navigator)
    }
}
