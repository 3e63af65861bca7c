package com.evdelia.mobiquityinputamountcore.inputamount

/**
 * \file InputamountFinishActivityCallBack.kt
 *
 * \brief This is the call back interface used to finish the inputamount activity.
 *
 */
interface InputamountFinishActivityCallBack {
    /**
     * \fn finishInputAmountActivity()
     * \brief This is the interface method which finishes the activity.
     *
     */
    fun finishInputAmountActivity()
}
