/*
 * Holds process-wide lists of extra status-screen options and service-code lists, reached through
 * getInstance, which creates the single instance on its first call and returns that same instance
 * afterwards. The init block gives every list a default, so readers see empty option lists and the
 * built-in code lists until initialize replaces the four option lists.
 */
package com.evdelia.transactionconfirmationcore.transactionstatus

import android.annotation.SuppressLint
import com.evdelia.transactionconfirmationcore.transactionstatus.model.MobiquityTransactionStatusInfoModel

@SuppressLint("StaticFieldLeak")
class TransactionStatusOptionBuilder private constructor() {
    var additionalSuccessOptions: MutableList<MobiquityTransactionStatusInfoModel>
    var additionalFaliedOptions: MutableList<MobiquityTransactionStatusInfoModel>
    var additionalInitiatedOptions: MutableList<MobiquityTransactionStatusInfoModel>
    var additionalAmbiguousOptions: MutableList<MobiquityTransactionStatusInfoModel>
    var initiatedServiceList: MutableList<String>
    var invalidPinErrorCodeList: MutableList<String>
    /**
     * Holds the handler to call setStatusButtonOptions on; it stays null until a caller assigns
     * it.
     */
    var transactionStatusOptionCallback: TransactionStatusOptionCallback? = null


    init {
        additionalSuccessOptions = ArrayList()
        additionalFaliedOptions = ArrayList()
        additionalInitiatedOptions = ArrayList()
        additionalAmbiguousOptions = ArrayList()
        initiatedServiceList = mutableListOf("MERCHPAYOAP", "RC", "CWBREQ", "CBWREQ")
        invalidPinErrorCodeList = mutableListOf("AUTH03")
    }

    fun initialize(
        additionalSuccessOptions: MutableList<MobiquityTransactionStatusInfoModel>,
        additionalFaliedOptions: MutableList<MobiquityTransactionStatusInfoModel>,
        additionalInitiatedOptions: MutableList<MobiquityTransactionStatusInfoModel>,
        additionalAmbiguousOptions: MutableList<MobiquityTransactionStatusInfoModel>
    ) {
        // The four option lists are stored by reference, not copied, so later changes the caller
        // makes to them are seen here too.
        this.additionalAmbiguousOptions = additionalAmbiguousOptions
        this.additionalFaliedOptions = additionalFaliedOptions
        this.additionalSuccessOptions = additionalSuccessOptions
        this.additionalInitiatedOptions = additionalInitiatedOptions
    }

    companion object {
        private var instance: TransactionStatusOptionBuilder? = null

        fun getInstance(): TransactionStatusOptionBuilder {
            if (instance == null) instance = TransactionStatusOptionBuilder()

            return instance!!
        }

    }
}
