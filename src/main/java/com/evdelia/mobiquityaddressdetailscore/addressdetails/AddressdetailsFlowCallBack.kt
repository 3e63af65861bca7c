/*
 * Lets the host respond to a Next-button click, passing a possibly null activity.
 */
package com.evdelia.mobiquityaddressdetailscore.addressdetails

import androidx.fragment.app.FragmentActivity

interface AddressdetailsFlowCallBack {
    fun onNextButtonClick(activity: FragmentActivity?)
}
