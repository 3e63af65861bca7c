/*
 * Callback through which the flow asks the landline input activity to close.
 */
package com.evdelia.billpayfmacore.billPayLandlineInput

interface BillPayLandlineInputFlowCallBack {

    fun onFinishLandlineInputActivity()
}
