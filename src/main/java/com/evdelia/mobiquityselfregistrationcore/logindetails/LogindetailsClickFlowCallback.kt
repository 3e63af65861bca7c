/*
 * Contract for reacting to a login click, given the hosting FragmentActivity.
 */
package com.evdelia.mobiquityselfregistrationcore.logindetails

import androidx.fragment.app.FragmentActivity

interface LogindetailsClickFlowCallback {
    fun onLoginClicked(fragmentActivity: FragmentActivity)
}
