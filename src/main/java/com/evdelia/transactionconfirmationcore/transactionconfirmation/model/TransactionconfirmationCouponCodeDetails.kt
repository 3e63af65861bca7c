package com.evdelia.transactionconfirmationcore.transactionconfirmation.model

import android.graphics.drawable.Drawable

/**
 * The value here is a plain String, whereas TransactionconfirmationPayableDetails holds a
 * spannable value.
 */
class TransactionconfirmationCouponCodeDetails {
    var payableDetailsLabel: String = ""
    var payableDetailsValue: String = ""
    var payableDetailsImage: Drawable? = null
    var isHidden:Boolean = false
    var isNetPayable:Boolean = false
    var isCommision:Boolean = false
    var couponBenifitsValue: String = ""
}
