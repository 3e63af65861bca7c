/*
 * Holds one key and value pair for an account KYC details list.
 */
package com.evdelia.accountdetails.accountkycdetails.model

data class AccountdetailskycListModel(var key: String, var value: String)
