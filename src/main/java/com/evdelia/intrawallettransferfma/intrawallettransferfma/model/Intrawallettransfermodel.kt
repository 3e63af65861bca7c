/*
 * Mutable holder of amount, remarks, balance, exchange rate and fee values, all starting empty or
 * 0.0 until assigned.
 */
package com.evdelia.intrawallettransferfma.intrawallettransferfma.model

class Intrawallettransfermodel {

    var amount:String = ""
    var remarksText:String = ""
    var balanceAmount:Double = 0.0
    var exchangeRateResult:String = ""
    var serviceFees:String = ""

}
