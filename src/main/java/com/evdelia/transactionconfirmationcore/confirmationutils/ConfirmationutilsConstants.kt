/*
 * Integer codes for confirmation-screen view types, numbered 0 to 6; CENTER_GRAVITY reuses the
 * value 3.
 */
package com.evdelia.transactionconfirmationcore.confirmationutils

object ConfirmationutilsConstants {
    const val PAYEE_VIEW = 0
    const val PAYABLE_VIEW = 1
    const val AMOUNT_VIEW = 2
    const val PAYER_VIEW = 3
    const val CENTER_GRAVITY = 3
    const val KEY_PAIR_LIST_VIEW = 4
    const val RADIO_TOGGLE_VIEW = 5
    const val COUPON_CODE_VIEW = 6

}
