/*
 * Holds a mutable, app-wide minimum count of radio elements, default two.
 */
package com.evdelia.transactionconfirmationcore

object TransactionConfirmationCoreConstants {
    var minimumRadioElements: Int = 2
}
