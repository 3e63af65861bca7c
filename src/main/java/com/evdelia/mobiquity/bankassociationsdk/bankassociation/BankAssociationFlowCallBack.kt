/*
 * Lets the host hear when the bank association call starts, succeeds or fails; a failure may carry
 * no response.
 */
package com.evdelia.mobiquity.bankassociationsdk.bankassociation

import com.evdelia.mobiquity.bankassociationsdk.bankassociation.model.BankAssociationResponse

interface BankAssociationFlowCallBack {
    fun onApiCalled()
    fun onApiSuccess(bankAssociationApiResponse: BankAssociationResponse)
    fun onApiFailed(bankAssociationResponse: BankAssociationResponse?)
}
