package com.evdelia.managebankaccountrma.allbanklist

import com.evdelia.managebankaccountrma.allbanklist.model.AllbanklistResponse

/*
* AllbanklistFlowCallback interface which client needs to implement and pass during sdk init
* this callback notifies the sdk client about the result of the all bank list request.
* */
interface AllbanklistFlowCallBack {
    // function to notify client about Success response.
    fun onAllBankListSuccess(allbanklistResponse: AllbanklistResponse)

    // function to notify client about failure response.
    fun onAllBankListFailure(allbanklistResponse: AllbanklistResponse)

    // function to notify client about error while calling the api.
    fun onAllBankListError(throwable: Throwable)
}
