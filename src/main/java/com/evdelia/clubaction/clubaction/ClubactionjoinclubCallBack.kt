/*
 * Declares three callbacks for a club request result: a success response, a thrown error and a
 * failure response.
 */
package com.evdelia.clubaction.clubaction

import com.evdelia.clubaction.clubaction.model.ClubactionResponse

interface ClubactionjoinclubCallBack {

    fun onGetFeesSuccess(getFeesResponse: ClubactionResponse)

    fun onGetFeesError(throwable: Throwable)

    fun onGetFeesFailure(getFeesResponse: ClubactionResponse)

}
