/*
 * Implemented by the payable details activity so the flow can close it.
 */
package com.evdelia.billpayfmacore.billPayPayableDetails

interface BillPayPayableDetailsFlowCallBack {

    fun finishInputAmountActivity()


}
