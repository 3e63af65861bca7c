/*
 * Declares the two workflow calls. Each is addressed by a path the caller supplies through @Url,
 * returns an RxJava Observable, and carries the same ErrorBody error type.
 */
package com.evdelia.workflowmanagementrma.data.remote

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.platformsdk.data.ErrorBody
import com.evdelia.workflowmanagementrma.workflowmanagement.model.WorkflowDetailsKYCResponse
import com.evdelia.workflowmanagementrma.workflowmanagement.model.WorkflowmanagementRequest
import com.evdelia.workflowmanagementrma.workflowmanagement.model.WorkflowmanagementResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface WorkflowmanagementApiService{

    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @POST
    fun getWorkflowStatus(@Url path: String, @Body request: WorkflowmanagementRequest): Observable<WorkflowmanagementResponse>

    /**
     * Each map entry becomes one query parameter, with its value turned into text by toString; an
     * empty map adds no parameters.
     */
    @ErrorBody(errorType = MobiquityErrorCodeDAOList::class)
    @GET
    fun getWorkflowDetails(@Url path: String, @QueryMap param: HashMap<String, Any>): Observable<WorkflowDetailsKYCResponse>


}
