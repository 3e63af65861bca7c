/*
 * Holds the leading drawable, title and subtitle for a KYC header item.
 */
package com.evdelia.accountdetails.accountdetails.model

import android.graphics.drawable.Drawable

internal data class AccountdetailsKycTitleModel(var startImage: Drawable, var title: String, var subtitle: String)
