/*
 * Declares the two outcomes a verify-mobile-number flow reports to its host, each carrying the
 * full response.
 */
package com.evdelia.verifymobilenumbercore.verifymobilenumber

import com.evdelia.verifymobilenumbercore.verifymobilenumber.model.VerifymobilenumberResponse

interface VerifymobilenumberFlowCallBack {
    fun onVerifyMobileNumberSuccess(response: VerifymobilenumberResponse)
    fun onVerifyMobileNumberFailure(response: VerifymobilenumberResponse)
}
