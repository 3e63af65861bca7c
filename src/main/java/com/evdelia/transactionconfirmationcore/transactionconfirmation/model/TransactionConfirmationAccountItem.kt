/*
 * Row model for one account entry on the confirmation screen. It holds a selection flag, a title,
 * styled value text, an optional icon and a currency code.
 */
package com.evdelia.transactionconfirmationcore.transactionconfirmation.model

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder

/**
 * Being a data class, equality and copy cover all five fields, including the builder and drawable.
 */
data class TransactionConfirmationAccountItem(var selected: Boolean = false,
                                              var accountDetailsTitle: String = "",
                                              var accountDetailsValue: SpannableStringBuilder = SpannableStringBuilder(""),
                                              var accountDetailsDrawable: Drawable? =null,
                                              var accountDetailsCurrencyCode: String = "")
