/*
 * Mutable holder for a transaction confirmation flow's state: confirmation and status sub-models
 * plus amount, service code, currency code and PIN settings. Each instance starts with fresh
 * sub-models, empty strings and a null amount.
 */
package com.evdelia.transactionconfirmationcore

import com.evdelia.coresdk.CoreSDK
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationModel
import com.evdelia.transactionconfirmationcore.transactionstatus.model.TransactionstatusModel

class TransactionconfirmationcoreModel {
    var transactionconfirmationModel: TransactionconfirmationModel = TransactionconfirmationModel()
    var transactionstatusModel: TransactionstatusModel = TransactionstatusModel()
    var amount: String? = null
    var verifyPinToolbarText: String = ""
    var verifyPinLength: Int
    var serviceCode: String
    var selectedCurrencyCode: String

    init{
        val coreSDK: CoreSDK = CoreSDK.getInstance()
        // Read once from the SDK singleton at construction, so later changes there do not update
        // this field.
        verifyPinLength = coreSDK.pinMaxLength
        serviceCode = ""
        selectedCurrencyCode = ""
    }

    /**
     * JvmName prevents a JVM signature clash with the setter Kotlin generates for the same var, so
     * Java callers see these under assign-prefixed names.
     */
    @JvmName("assignAmount") fun setAmount(value: String?) { amount = value }
    @JvmName("assignTransactionconfirmationModel") fun setTransactionconfirmationModel(value: TransactionconfirmationModel) { transactionconfirmationModel = value }
    @JvmName("assignServiceCode") fun setServiceCode(value: String) { serviceCode = value }
    @JvmName("assignSelectedCurrencyCode") fun setSelectedCurrencyCode(value: String) { selectedCurrencyCode = value }
}
