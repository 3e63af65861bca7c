/*
 * One key/value row; value is mutable so a saved email can be recorded.
 */
package com.evdelia.accountdetails.accountdetails.model

internal data class AccountdetailsListModel(var key: String, var value: String)
