/*
 * Declares the Retrofit calls for the KYC endpoints. Each call takes its full relative path
 * through @Url, so callers build the path from the endpoint constants plus an ID, and each returns
 * an RxJava Observable.
 */
package com.evdelia.mobiquityuploadkycsdk.data.remote

import com.evdelia.mobiquityuploadkycsdk.deletekyc.model.DeletekycResponse
import com.evdelia.mobiquityuploadkycsdk.uploadkyc.model.UploadkycResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.platformsdk.data.ErrorBody
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface UploadkycApiService {

    //1. To upload document to Mobiquity - End Customer.
    @Multipart
    @POST
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    fun uploadAttachment(@Url path: String, @QueryMap param:HashMap<String,Any>,
                        @Part filePart: MultipartBody.Part): Observable<UploadkycResponse>

    //To Delete document to Mobiquity.
    @DELETE
    fun deleteKyc(@Url path: String): Observable<DeletekycResponse>

    /**
     * Returns the raw body, so the caller reads the downloaded bytes itself; the ErrorBody
     * annotation declares the type used for error responses.
     */
    @GET
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    fun downloadDocument(@Url path: String): Observable<ResponseBody>

}
