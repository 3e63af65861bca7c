/*
 * Lets the bill-pay flow ask the input screen to close itself.
 */
package com.evdelia.irechargefma.internetBillPayInput

interface InternetBillPayInputFlowCallBack {
    fun  finishInputActivity()
}
