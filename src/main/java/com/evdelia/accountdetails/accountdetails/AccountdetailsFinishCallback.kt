package com.evdelia.accountdetails.accountdetails

/**
 * A callback interface that used to provide callback custom implementation of
 * the application in order to communicate with AccountdetailsActivity
 */

interface AccountdetailsFinishCallback {
    /**
     * AccountdetailsActivity implements this by calling finish().
     */
    fun finishAccountDetailsActivity()
}
