/*
 * Gives the transaction confirmation flow the object it calls when its coupon button is clicked.
 */
package com.evdelia.billpayfmacore

import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionconfirmationCouponFlowCallBack

class TransactionConfirmationCouponCallback : TransactionconfirmationCouponFlowCallBack {
    override fun transactionConfirmationCouponButtonClicked() {
    }

}
