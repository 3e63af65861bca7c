/*
 * Lets the water input activity be closed through the callback it registers with BillPayRouter.
 */
package com.evdelia.billpayfmacore.billPayWaterInput

interface BillPayWaterInputFlowCallBack {
    fun finishInputWaterActivity()
}
