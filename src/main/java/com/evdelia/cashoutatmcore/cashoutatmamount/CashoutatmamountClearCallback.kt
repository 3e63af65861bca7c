/*
 * Single-method contract a caller uses to ask that the amount input be cleared.
 */
package com.evdelia.cashoutatmcore.cashoutatmamount

interface CashoutatmamountClearCallback {
    fun clearAmountEditText()
}
