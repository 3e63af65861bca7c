package com.evdelia.irechargefma

import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionconfirmationCouponFlowCallBack

/** This class receives call back response from startTransactionConfirmationInternet method */
class InternetBillPayRouterStartTransactionConfirmationInternetCouponCallback : TransactionconfirmationCouponFlowCallBack {
    /** This method will trigger when coupon clicked on TransactionConfirmationInternet screen */
    override fun transactionConfirmationCouponButtonClicked() {
    }
}
