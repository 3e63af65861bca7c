/*
 * Declares the four POST calls for cashing out at an agent or an ATM and for quoting the fees of
 * each. No method's @POST names a path, so the caller supplies the target in path through @Url.
 * Each call sends the request object as the body and returns an RxJava Observable of the typed
 * response. All four carry the same ErrorBody error type.
 */
package com.evdelia.withdrawcashrmacore.data.remote

import com.evdelia.platformsdk.data.ErrorBody
import com.evdelia.withdrawcashrmacore.cashoutagent.model.CashoutAgentFeesRequest
import com.evdelia.withdrawcashrmacore.cashoutagent.model.CashoutAgentFeesResponse
import com.evdelia.withdrawcashrmacore.cashoutagent.model.CashoutAgentRmaRequest
import com.evdelia.withdrawcashrmacore.cashoutagent.model.CashoutAgentRmaResponse
import com.evdelia.withdrawcashrmacore.cashoutatm.model.CashoutatmFeesRequest
import com.evdelia.withdrawcashrmacore.cashoutatm.model.CashoutatmFeesResponse
import com.evdelia.withdrawcashrmacore.cashoutatm.model.CashoutatmRequest
import com.evdelia.withdrawcashrmacore.cashoutatm.model.CashoutatmResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface WithdrawcashApiService{

    /**
     * With Retrofit's RxJava adapter, nothing is sent when this method is called; the request goes
     * out when the Observable is subscribed, once for each subscription.
     */
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @POST
    fun cashoutFromAgent(@Url path: String, @Body request: CashoutAgentRmaRequest): Observable<CashoutAgentRmaResponse>


    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @POST
    fun getFeesForCashoutAgent(@Url path: String, @Body request: CashoutAgentFeesRequest): Observable<CashoutAgentFeesResponse>

    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @POST
    fun getFeesForCashoutAtm(@Url path: String, @Body request: CashoutatmFeesRequest): Observable<CashoutatmFeesResponse>

    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @POST
    fun cashoutFromAtm(@Url path: String, @Body request: CashoutatmRequest): Observable<CashoutatmResponse>
}
