/*
 * Mutable holder for a payable row whose value is a SpannableStringBuilder, so styled text can be
 * stored, alongside a label, an optional image and flags.
 */
package com.evdelia.transactionconfirmationcore.transactionconfirmation.model

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder

class TransactionconfirmationPayableDetails {
    var payableDetailsLabel: String = ""
    var payableDetailsValue: SpannableStringBuilder = SpannableStringBuilder("")
    var payableDetailsImage: Drawable? = null
    var isHidden:Boolean = false
    var isNetPayable:Boolean = false
    var isCommision:Boolean = false

    /**
     * JvmName avoids a clash with the setters that the isCommision and isNetPayable vars generate.
     */
    @JvmName("assignCommision") fun setCommision(value: Boolean) { isCommision = value }
    @JvmName("assignNetPayable") fun setNetPayable(value: Boolean) { isNetPayable = value }
}
