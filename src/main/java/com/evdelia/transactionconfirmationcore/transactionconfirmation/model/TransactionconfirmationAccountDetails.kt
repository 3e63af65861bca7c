package com.evdelia.transactionconfirmationcore.transactionconfirmation.model

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder

/**
 * Every instance starts with its own empty builder, and the drawable stays null until set.
 */
class TransactionconfirmationAccountDetails {
    var accountDetailsTitle: String = ""
    var accountDetailsValue: SpannableStringBuilder = SpannableStringBuilder("")
    var accountDetailsDrawable: Drawable? = null
    var accountDetailsCurrencyCode: String = ""

    // The callers reach these members in their accessor form too (the JVM names keep the forms apart).
    @JvmName("assignAccountDetailsCurrencyCode") fun setAccountDetailsCurrencyCode(value: String) { accountDetailsCurrencyCode = value }
    @JvmName("assignAccountDetailsDrawable") fun setAccountDetailsDrawable(value: Drawable?) { accountDetailsDrawable = value }
    @JvmName("assignAccountDetailsTitle") fun setAccountDetailsTitle(value: String) { accountDetailsTitle = value }
    @JvmName("assignAccountDetailsValue") fun setAccountDetailsValue(value: SpannableStringBuilder) { accountDetailsValue = value }
}
