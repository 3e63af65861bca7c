/*
 * Names the route codes for each transaction flow. Several share values with `Service` codes, but
 * cash-out is "CASHOUTRT" here versus "CASHOUT" there, and request money is "RMON" versus
 * "REQUESTMONEY".
 */
package com.evdelia.mobiquityconsumer.util

object  RouterConstant {

    const val cashOutHostPath         = "CASHOUTRT"
    const val p2pHostPath             = "P2P"
    const val rechargeHostPath        = "RC"
    const val iRechargeHostPath       = "IRC"
    const val bankToWalletHostPath    = "CBWREQ"
    const val walletToBankHostPath    = "CWBREQ"
    const val merchantInitHostPath    = "MERCHPAY"
    const val tvRechargeHostPath      = "TVRC"
    const val BllpayPath              = "BILLPAY"
    const val requestMoneyHostPath    = "RMON"
    const val pendingTransactionsPath = "pendingTransactions"
    const val walletStatmentPath      = "walletStatements"
    const val omsTxnHistoryPath       = "omsStatements"

}
