/*
 * A single callback that a details screen implements so the flow can close it.
 */
package com.evdelia.irechargefma.internetBillPayDetails

interface InternetBillPayDetailsFlowCallBack {
    fun finishActivity()
}
