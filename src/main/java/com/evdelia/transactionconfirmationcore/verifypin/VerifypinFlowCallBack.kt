package com.evdelia.transactionconfirmationcore.verifypin

/**
 * The interface VerifypinFlowCallBack.
 * contains onPinCompleted method, called with the entered pin once it is valid.
 */
interface VerifypinFlowCallBack {

    /**
     * This receives the pin only after it passed the empty check and the length check.
     */
    fun onPinCompleted(pin : String)


}
