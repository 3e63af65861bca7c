/*
 * Notified by the navigator when the confirmation screen's coupon button is tapped.
 */
package com.evdelia.transactionconfirmationcore.transactionconfirmation

interface TransactionconfirmationCouponFlowCallBack {
    fun transactionConfirmationCouponButtonClicked()
}
