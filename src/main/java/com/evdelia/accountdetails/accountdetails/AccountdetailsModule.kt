/*
 * Returns a fresh AccountdetailsViewModel on every call and keeps no shared instance.
 */
package com.evdelia.accountdetails.accountdetails

object AccountdetailsModule {
    fun createAccountdetailsViewModel(): AccountdetailsViewModel {
        return AccountdetailsViewModel()
    }
}
