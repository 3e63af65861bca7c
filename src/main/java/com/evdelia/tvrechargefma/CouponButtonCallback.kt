/*
 * Receives coupon button clicks on the confirmation screen and takes no action on them.
 */
package com.evdelia.tvrechargefma

import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionconfirmationCouponFlowCallBack

class CouponButtonCallback internal constructor() : TransactionconfirmationCouponFlowCallBack{
    override fun transactionConfirmationCouponButtonClicked() {
        // User clicked the coupon button
    }
}
