/*
 * Declares the two Retrofit POST calls of this SDK, each returning an Observable of the parsed
 * response.
 */
package com.evdelia.mobiquity.bankassociationsdk.data.remote

import com.evdelia.mobiquity.bankassociationsdk.bankassociation.model.BankAssociationRequest
import com.evdelia.mobiquity.bankassociationsdk.bankassociation.model.BankAssociationResponse
import com.evdelia.mobiquity.bankassociationsdk.registeraccountunlinked.model.UnLinkedRequest
import com.evdelia.mobiquity.bankassociationsdk.registeraccountunlinked.model.UnLinkedResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface BankAssociationApiService {
    @POST
    fun postCustomerBankAssociation(
        @Url path: String,
        @Body request: BankAssociationRequest
    ): Observable<BankAssociationResponse>

    @POST
    fun postUnLinkedAccount(
        @Url path: String, @Body request: UnLinkedRequest
    ): Observable<UnLinkedResponse>
}
