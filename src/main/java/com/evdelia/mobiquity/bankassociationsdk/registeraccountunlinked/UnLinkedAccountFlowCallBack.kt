/*
 * Host-side listener for the unlinked-account call; onApiFailed gets null when a failure carries
 * no parsed response.
 */
package com.evdelia.mobiquity.bankassociationsdk.registeraccountunlinked

import com.evdelia.mobiquity.bankassociationsdk.registeraccountunlinked.model.UnLinkedResponse

interface UnLinkedAccountFlowCallBack {

  fun onApiCalled()

  fun onApiSuccess(unLinkedResponse: UnLinkedResponse)

  fun onApiFailed(unLinkedResponse: UnLinkedResponse?)
}
