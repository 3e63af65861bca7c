package com.evdelia.forgotpincore.contactsupport

/**
 * The phone number is appended to TELEPHONE_TEXT to form a tel: URI for the dial intent.
 */
object ContactsupportConstant {
    /**
     * This is an String variable that have reference of the TELEPHONE_TEXT
     */
    const val TELEPHONE_TEXT = "tel:"
}
