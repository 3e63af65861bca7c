/*
 * Forwards view-model outcomes to the host callbacks stored on ClubactionSDK. Create-club results
 * go to clubactionFlowCallBack, and fees results go to getBillFeesFlowCallBack. Each callback is
 * looked up at call time, so the host may swap it between calls but must set it before the first
 * call that uses it.
 */
package com.evdelia.clubaction.clubaction

import com.evdelia.clubaction.ClubactionSDK
import com.evdelia.clubaction.clubaction.model.ClubactionResponse

class ClubactionNavigator constructor(
    private val clubactionSDK: ClubactionSDK
) {

    /**
     * Create-club outcomes are mapped onto the callback's bill-payment success, error and failure
     * methods.
     */
    fun onCreateClubSuccess(clubactionResponse: ClubactionResponse) {
        clubactionSDK.clubactionFlowCallBack.onBillPaymentSuccess(clubactionResponse)
    }

    fun onCreateClubError(throwable: Throwable) {
        clubactionSDK.clubactionFlowCallBack.onBillPaymentError(throwable)
    }

    fun onCreateClubFailure(clubactionResponse: ClubactionResponse) {
        clubactionSDK.clubactionFlowCallBack.onBillPaymentFailure(clubactionResponse)
    }

    fun onGetFeesSuccess(getFeesResponse: ClubactionResponse) {
        clubactionSDK.getBillFeesFlowCallBack.onGetFeesSuccess(getFeesResponse)
    }

    fun onGetFeesError(throwable: Throwable) {
        clubactionSDK.getBillFeesFlowCallBack.onGetFeesError(throwable)
    }

    fun onGetFeesFailure(getFeesResponse: ClubactionResponse) {
        clubactionSDK.getBillFeesFlowCallBack.onGetFeesFailure(getFeesResponse)
    }

}
