/*
 * Lists the transaction services, each paired with the code string used to look it up.
 */
package com.evdelia.mobiquityconsumer.util

enum class Service(val serviceCode: String) {

    CASH_OUT_SERVICE("CASHOUT"),
    P2P("P2P"),
    RECHARGE("RC"),
    ADD_MONEY("CBWREQ"),
    TRANSFER_TO_BANK("CWBREQ"),
    PAY_MERCHANT("MERCHPAY"),
    REQUEST_MONEY("REQUESTMONEY"),
    BILL_PAY("BILLPAY"),
    UNKNOWN("");


    companion object {
        /**
         * Scans the entries in declaration order and returns the first whose code equals the
         * argument. A null or unmatched code falls through to `UNKNOWN`.
         */
        fun getService(serviceCode: String?): Service {
            Service.values().forEach { item ->
                if (item.serviceCode == serviceCode)
                    return item
            }
            return UNKNOWN
        }
    }
}
