package com.evdelia.transactionconfirmationcore.transactionconfirmation.model

import android.text.SpannableStringBuilder

/**
 * Every instance gets its own empty builders, so appending to one never affects another.
 */
class TransactionconfirmationAmoutDetails {
    var amoutDetailsTitle: String = ""
    var amoutDetailsAmount: SpannableStringBuilder = SpannableStringBuilder("")
    var balanceDescription: SpannableStringBuilder = SpannableStringBuilder("")
    var exchangeRateAmount: SpannableStringBuilder = SpannableStringBuilder("")

    // The callers reach these members in their accessor form too (the JVM names keep the forms apart).
    @JvmName("assignAmoutDetailsAmount") fun setAmoutDetailsAmount(value: SpannableStringBuilder) { amoutDetailsAmount = value }
    @JvmName("assignAmoutDetailsTitle") fun setAmoutDetailsTitle(value: String) { amoutDetailsTitle = value }
}
