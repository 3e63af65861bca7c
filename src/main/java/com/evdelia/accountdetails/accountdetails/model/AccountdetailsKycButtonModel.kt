/*
 * Holds only the label text of a KYC button item.
 */
package com.evdelia.accountdetails.accountdetails.model

internal data class AccountdetailsKycButtonModel(var buttonText: String)
