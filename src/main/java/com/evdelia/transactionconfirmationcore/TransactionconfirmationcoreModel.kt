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

    /**
     * These three non-null properties lack initializers, so each must be assigned here.
     */
    init{
        val coreSDK: CoreSDK = CoreSDK.getInstance()
        // Read once; later pinMaxLength changes are not reflected.
        verifyPinLength = coreSDK.pinMaxLength
        serviceCode = ""
        selectedCurrencyCode = ""
    }

    // The callers reach these members in their accessor form too (the JVM names keep the forms apart).
    @JvmName("assignAmount") fun setAmount(value: String?) { amount = value }
    @JvmName("assignTransactionconfirmationModel") fun setTransactionconfirmationModel(value: TransactionconfirmationModel) { transactionconfirmationModel = value }
    @JvmName("assignTransactionstatusModel") fun setTransactionstatusModel(value: TransactionstatusModel) { transactionstatusModel = value }
    @JvmName("assignVerifyPinLength") fun setVerifyPinLength(value: Int) { verifyPinLength = value }
    @JvmName("assignVerifyPinToolbarText") fun setVerifyPinToolbarText(value: String) { verifyPinToolbarText = value }
    @JvmName("assignServiceCode") fun setServiceCode(value: String) { serviceCode = value }
    @JvmName("assignSelectedCurrencyCode") fun setSelectedCurrencyCode(value: String) { selectedCurrencyCode = value }
}
