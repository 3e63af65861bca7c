/*
 * Mutable settings read by PendingtransactionRouter, covering the launch flags of its two screens
 * and request values with defaults.
 */
package com.evdelia.pendingtransactionfma

import android.content.Intent

class PendingtransactionDependency {

    var showClass: Class<*>? = null
    /**
     * FLAG_ACTIVITY_NEW_TASK lets startActivity run from a non-activity Context such as an
     * application context.
     */
    var transactiondetailsActivityFlags = Intent.FLAG_ACTIVITY_NEW_TASK
    var transactionhistoryActivityFlags = Intent.FLAG_ACTIVITY_NEW_TASK
    var paymentInstrumentType = "WALLET"
    var operationType = "PENDING"
    var fromDate: String = ""
    var toDate: String = ""
    var productId: String = ""
    var currency: String = ""
    var requestedServiceType: String = ""
    var size: Int = 10
    var mafTenentId = "mfsPrimaryTenant"

}
