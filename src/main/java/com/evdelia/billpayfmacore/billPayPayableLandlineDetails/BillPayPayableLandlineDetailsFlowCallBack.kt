/*
 * Lets the flow close a landline details host screen.
 */
package com.evdelia.billpayfmacore.billPayPayableLandlineDetails

interface BillPayPayableLandlineDetailsFlowCallBack {
    fun finishLandlineDetailActivity()
}
