/*
 * Lets the flow close a water details host screen.
 */
package com.evdelia.billpayfmacore.billPayPayableWaterDetails

interface BillPayPayableWaterDetailsFlowCallBack {
    fun finishInputWaterAmountActivity()
}
