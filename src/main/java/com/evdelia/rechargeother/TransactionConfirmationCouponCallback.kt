/*
 * Receives coupon button clicks from the confirmation screen; its handler takes no action.
 */
package com.evdelia.rechargeother

import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionconfirmationCouponFlowCallBack

class TransactionConfirmationCouponCallback: TransactionconfirmationCouponFlowCallBack{
    override fun transactionConfirmationCouponButtonClicked() {

    }

}
