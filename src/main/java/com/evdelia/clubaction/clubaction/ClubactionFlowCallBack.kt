/*
 * The contract through which ClubactionNavigator reports create-club outcomes: success or failure
 * with the response, or an error with the thrown exception.
 */
package com.evdelia.clubaction.clubaction

import com.evdelia.clubaction.clubaction.model.ClubactionResponse

interface ClubactionFlowCallBack {
    fun onBillPaymentSuccess(fetchbanklistResponse: ClubactionResponse)
    fun onBillPaymentFailure(fetchbanklistResponse: ClubactionResponse)
    fun onBillPaymentError(throwable: Throwable)
}
