/*
 * Lets other code close the electricity input screen; BillPayElectricityActivity implements it.
 */
package com.evdelia.billpayfmacore.billPayElectricityInput

interface BillPayElectricityFlowCallBack {
    fun finishInputElectricityActivity()
}
