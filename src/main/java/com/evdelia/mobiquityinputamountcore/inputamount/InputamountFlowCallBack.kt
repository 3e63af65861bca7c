package com.evdelia.mobiquityinputamountcore.inputamount

import com.evdelia.mobiquitygetfees.getfees.model.GetfeesResponse

/**
 * \file InputamountFlowCallBack.kt
 *
 * \brief This is the call back interface used to send the information to the parent activity.
 *
 */
interface InputamountFlowCallBack {
    /**
     * \fn onNextClickAmount(amount:String)
     * \brief This is the interface method which gives the input amount delails when clicked on next button.
     *
     */
    fun onNextClickAmount(amount:String)

    /**
     * \fn onGetFeesSuccess(response: GetfeesResponse)
     * \brief This is the interface method which gives the GetfeesResponse details.
     *
     */
    fun onGetFeesSuccess(response: GetfeesResponse)

    /**
     * \fn onAddRemoveFavorite()
     * \brief This is the interface method which gives the Add/Remove favourite feature details.
     *
     */
    fun onAddRemoveFavorite()
}
