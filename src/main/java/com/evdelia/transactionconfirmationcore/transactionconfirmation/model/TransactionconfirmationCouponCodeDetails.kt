/*
 * Mutable holder for one coupon row's label, value, optional image, flags and benefits text, with
 * setter functions callable from Kotlin.
 */
package com.evdelia.transactionconfirmationcore.transactionconfirmation.model

import android.graphics.drawable.Drawable

class TransactionconfirmationCouponCodeDetails {
    var payableDetailsLabel: String = ""
    var payableDetailsValue: String = ""
    var payableDetailsImage: Drawable? = null
    var isHidden:Boolean = false
    var isNetPayable:Boolean = false
    var isCommision:Boolean = false
    var couponBenifitsValue: String = ""

    /**
     * These vars already generate JVM setters with the same names, so JvmName gives these
     * functions the names assign* in Java and avoids a signature clash, while Kotlin callers still
     * write setX(value).
     */
    @JvmName("assignCommision") fun setCommision(value: Boolean) { isCommision = value }
    @JvmName("assignHidden") fun setHidden(value: Boolean) { isHidden = value }
    @JvmName("assignNetPayable") fun setNetPayable(value: Boolean) { isNetPayable = value }
    @JvmName("assignPayableDetailsValue") fun setPayableDetailsValue(value: String) { payableDetailsValue = value }
}
