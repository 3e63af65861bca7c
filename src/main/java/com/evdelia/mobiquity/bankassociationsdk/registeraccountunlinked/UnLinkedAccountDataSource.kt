/*
 * Builds the unlinked-account request from values held by the SDK object and posts it to the
 * unlinked-account endpoint. The call is returned as an Observable, which the view model
 * subscribes to.
 */
package com.evdelia.mobiquity.bankassociationsdk.registeraccountunlinked

import com.evdelia.mobiquity.bankassociationsdk.BankAssociationSdk
import com.evdelia.mobiquity.bankassociationsdk.data.BankAssociationEndpointConstants
import com.evdelia.mobiquity.bankassociationsdk.data.remote.BankAssociationApiClient
import com.evdelia.mobiquity.bankassociationsdk.registeraccountunlinked.model.UnLinkedRequest
import com.evdelia.mobiquity.bankassociationsdk.registeraccountunlinked.model.UnLinkedResponse
import io.reactivex.Observable

class UnLinkedAccountDataSource(val bankAssociationSdk: BankAssociationSdk) {

  fun unLinkedAccountApiCall(): Observable<UnLinkedResponse> {

    val request = UnLinkedRequest(
              bankAssociationSdk.serviceFlowIdUnlinked, bankAssociationSdk.serviceTypeUnlinked,
              bankAssociationSdk.tokenUnlinked
      )

      // Each entry of getBankListExtraParam is copied onto the request as an additional property,
      // so those keys are sent alongside the three fixed fields.
      for ((key, value) in bankAssociationSdk.getBankListExtraParam) {
          request.setAdditionalProperty(key, value)
      }

    return BankAssociationApiClient.apiClient.postUnLinkedAccount(
            BankAssociationEndpointConstants.SERVICE_UNLINKED_ENDPOINT, request
    )
  }
}
