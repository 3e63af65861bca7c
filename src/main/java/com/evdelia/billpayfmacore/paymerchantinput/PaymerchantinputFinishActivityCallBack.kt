package com.evdelia.billpayfmacore.paymerchantinput

/*
This interface is implemented by the PaymerchantinputActivity so that this activity can close itself.
 */

interface PaymerchantinputFinishActivityCallBack {


    /**
     * Called to close the hosting activity, which simply finishes itself.
     */
    fun finishTransferstockinputActivity()
}
