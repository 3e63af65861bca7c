/*
 * Forwards account details navigation events to the router's optional flow callback, passing the
 * held activity where the callback takes one. When no callback is set, each call does nothing.
 */
package com.evdelia.accountdetails.accountdetails

import androidx.fragment.app.FragmentActivity
import com.evdelia.accountdetails.AccountdetailsRouter

class AccountdetailsNavigation(private val activity: FragmentActivity) {

    fun onClickOfViewBenfits() {
        AccountdetailsRouter.accountdetailsFlowcallback?.onClickOfViewBenifits(activity)
    }

    fun onClickOfContactSupport() {
        AccountdetailsRouter.accountdetailsFlowcallback?.onClickOfContactSupport(activity)
    }

    fun onProfilePicUpdated(profilePicUri: String) {
        AccountdetailsRouter.accountdetailsFlowcallback?.onProfilePicUpdated(profilePicUri)
    }
}
