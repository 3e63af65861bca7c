/*
 * Process-wide map from service code to payment modes. Initialize replaces the whole map,
 * addPaymentMode overwrites one entry, and an empty service code is skipped on write and gives
 * null on read.
 */
package com.evdelia.moneyplatformsdk.data

import com.evdelia.moneyplatformsdk.mobiquitybase.model.PaymentModes

object PaymentDataManager {
    var modeMap = HashMap<String, List<PaymentModes>>()

    fun initialize(modeMapParam: HashMap<String, List<PaymentModes>>) {
        modeMap = modeMapParam
    }

    fun getPaymentModes(serviceCode: String): List<PaymentModes>? {
        if (serviceCode.isNotEmpty()) {
            return modeMap[serviceCode]
        }
        return null
    }

    fun addPaymentMode(serviceCode: String, modeList: List<PaymentModes>) {
        if (serviceCode.isNotEmpty()) {
            modeMap[serviceCode] = modeList
        }
    }
}
