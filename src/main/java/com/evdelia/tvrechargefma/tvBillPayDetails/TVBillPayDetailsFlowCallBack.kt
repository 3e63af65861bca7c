/*
 * Callback that lets the flow tell a details screen to close.
 */
package com.evdelia.tvrechargefma.tvBillPayDetails

interface TVBillPayDetailsFlowCallBack {
    fun finishActivity()
}
