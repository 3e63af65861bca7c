/*
 * Pairs KYC details with a display title, its titleColor, and the action to run.
 */
package com.evdelia.accountdetails.accountdetails.model

import com.evdelia.moneyplatformsdk.selfregistrationmodel.KYCDetailsModel

internal data class AccountdetailsKycOptionsModel(var model: KYCDetailsModel, var title: String, var titleColor: Int, var action: () -> Unit)
