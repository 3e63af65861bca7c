package com.evdelia.mobiquity.getbillersrma.data.remote

import com.evdelia.mobiquity.getbillersrma.getelectricitybillers.model.GetelectricitybillersResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.platformsdk.data.ErrorBody

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface GetbillersApiService {

    /**
     * [GET] call to get the billers
     * @param path - endpoint path of the billers API
     * @param param - Hashmap of query parameters
     * @return [Observable] of [GetelectricitybillersResponse] to emit items
     */
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @GET
    fun getBillers(@Url path: String, @QueryMap param: HashMap<String, Any>):
            Observable<GetelectricitybillersResponse>

}
