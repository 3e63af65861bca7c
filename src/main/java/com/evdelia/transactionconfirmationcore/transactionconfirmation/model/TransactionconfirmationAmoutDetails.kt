/*
 * Holds the styled text for the amount section: a title, the amount, a balance description and an
 * exchange rate amount, each empty until set.
 */
package com.evdelia.transactionconfirmationcore.transactionconfirmation.model

import android.text.SpannableStringBuilder

class TransactionconfirmationAmoutDetails {
    var amoutDetailsTitle: String = ""
    var amoutDetailsAmount: SpannableStringBuilder = SpannableStringBuilder("")
    var balanceDescription: SpannableStringBuilder = SpannableStringBuilder("")
    var exchangeRateAmount: SpannableStringBuilder = SpannableStringBuilder("")
}
