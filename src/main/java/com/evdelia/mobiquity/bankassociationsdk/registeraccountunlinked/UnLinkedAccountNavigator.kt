/*
 * Passes unlinked-account events on to the callback held by the SDK object. The callback is
 * fetched again on each event and called only when the getter returns non-null; otherwise the
 * event is dropped.
 */
package com.evdelia.mobiquity.bankassociationsdk.registeraccountunlinked

import com.evdelia.mobiquity.bankassociationsdk.BankAssociationSdk
import com.evdelia.mobiquity.bankassociationsdk.registeraccountunlinked.model.UnLinkedResponse

class UnLinkedAccountNavigator(val bankAssociationSdk: BankAssociationSdk) {

    fun onApiCalled() {
        val unLinkedFlowCallBack = bankAssociationSdk.getUnLinkedFlowCallBack()
        unLinkedFlowCallBack?.onApiCalled()
    }

    fun onApiSuccess(unLinkedResponse: UnLinkedResponse) {
        val unLinkedFlowCallBack = bankAssociationSdk.getUnLinkedFlowCallBack()
        unLinkedFlowCallBack?.onApiSuccess(unLinkedResponse)
    }

    fun onApiFailed(unLinkedResponse: UnLinkedResponse?) {
        val unLinkedFlowCallBack = bankAssociationSdk.getUnLinkedFlowCallBack()
        unLinkedFlowCallBack?.onApiFailed(unLinkedResponse)
    }
}
