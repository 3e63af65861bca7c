/*
 * Lets router-held code close the TV bill-pay input activity.
 */
package com.evdelia.tvrechargefma.tvBillPayInput

interface TVBillPayInputFlowCallBack {
    fun finishAcivity()
}
