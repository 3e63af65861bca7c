/*
 * Forwards each bank association API event to the flow callback held by the SDK. When no callback
 * is registered, the safe calls make every method a no-op.
 */
package com.evdelia.mobiquity.bankassociationsdk.bankassociation

import com.evdelia.mobiquity.bankassociationsdk.BankAssociationSdk
import com.evdelia.mobiquity.bankassociationsdk.bankassociation.model.BankAssociationResponse

class BankAssociationNavigator(val bankAssociationSdk: BankAssociationSdk) {
    fun onApiCalled() {
        bankAssociationSdk.getBankAssociationFlowCallBack()?.onApiCalled()
    }

    fun onApiSuccess(bankAssociationResponse: BankAssociationResponse) {
         bankAssociationSdk.getBankAssociationFlowCallBack()?.onApiSuccess(bankAssociationResponse)
    }

    /**
     * Accepts null, which the view model passes for thrown errors that carry no response.
     */
    fun onApiFailed(bankAssociationResponse: BankAssociationResponse?) {
         bankAssociationSdk.getBankAssociationFlowCallBack()?.onApiFailed(bankAssociationResponse)
    }

}
