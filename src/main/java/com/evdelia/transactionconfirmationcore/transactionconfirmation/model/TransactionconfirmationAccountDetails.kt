/*
 * Mutable holder for account details on the confirmation screen: a title, styled value text, an
 * optional icon and a currency code, all empty or null by default.
 */
package com.evdelia.transactionconfirmationcore.transactionconfirmation.model

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder

class TransactionconfirmationAccountDetails {
    var accountDetailsTitle: String = ""
    var accountDetailsValue: SpannableStringBuilder = SpannableStringBuilder("")
    var accountDetailsDrawable: Drawable? = null
    var accountDetailsCurrencyCode: String = ""

    /**
     * The JvmName avoids a JVM signature clash with the property's generated setter; Java callers
     * see this method as assignAccountDetailsCurrencyCode.
     */
    @JvmName("assignAccountDetailsCurrencyCode") fun setAccountDetailsCurrencyCode(value: String) { accountDetailsCurrencyCode = value }
}
