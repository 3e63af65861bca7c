package com.evdelia.forgotpincore.contactsupport

import androidx.fragment.app.FragmentActivity

/**
 * The implementer opens the contact support web view, using the given activity as its host.
 */
interface ContactsupportFlowCallback {

    /**
     * Opens the contact support web view
     *
     * @param requireActivity the hosting activity
     */
    fun openContactSupportWebview(requireActivity: FragmentActivity)
}
