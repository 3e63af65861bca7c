/*
 * Reports an email change; the new id comes first, the reverse of saveMethod's order.
 */
package com.evdelia.accountdetails.accountdetails

 interface EditEmailCallback {
     fun onEditEmail(newEmailId: String, oldEmailId: String)
 }
