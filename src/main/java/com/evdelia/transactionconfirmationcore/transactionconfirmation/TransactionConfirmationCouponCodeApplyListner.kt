/*
 * Declares a callback that receives a coupon code after it has been validated.
 */
package com.evdelia.transactionconfirmationcore.transactionconfirmation

interface TransactionConfirmationCouponCodeApplyListner {
    fun onCouponCodeValidated(couponcode:String)
}
