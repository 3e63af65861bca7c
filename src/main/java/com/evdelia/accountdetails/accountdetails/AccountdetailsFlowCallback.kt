package com.evdelia.accountdetails.accountdetails

import androidx.fragment.app.FragmentActivity

/**
 * A callback interface that used to provide callback custom implementation of
 * the application in order to communicate with the account details screens
 */
interface AccountdetailsFlowCallback {


       /**
        * AccountdetailsActivity calls this when the upload KYC menu item is tapped, passing
        * itself.
        */
       fun onClickOfViewBenifits(activity:FragmentActivity)
       fun onClickOfContactSupport(activity:FragmentActivity)
       fun onProfilePicUpdated(profilePicUri:String)


}
