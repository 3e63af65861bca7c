/*
 * Notified by the navigator once a coupon code has been applied successfully.
 */
package com.evdelia.transactionconfirmationcore.transactionconfirmation

interface TransactionconfirmationOnCouponAppliedFlowCallBack {
    fun onCouponCodeApplied()
}
