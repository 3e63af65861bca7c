/*
 * Builds the two workflow requests from the settings held in a WorkflowmanagementSDK and hands
 * back the RxJava Observables from WorkflowmanagementApiClient. The view model subscribes to these
 * Observables.
 */
package com.evdelia.workflowmanagementrma.workflowmanagement

import com.evdelia.coresdk.CoreSDK
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.workflowmanagementrma.WorkflowmanagementSDK
import com.evdelia.workflowmanagementrma.data.WorkflowmanagementEndpointConstants
import com.evdelia.workflowmanagementrma.data.remote.WorkflowmanagementApiClient
import com.evdelia.workflowmanagementrma.workflowmanagement.model.WorkflowDetailsKYCResponse
import com.evdelia.workflowmanagementrma.workflowmanagement.model.WorkflowmanagementRequest
import com.evdelia.workflowmanagementrma.workflowmanagement.model.WorkflowmanagementResponse
import io.reactivex.Observable

/**
 * This class builds the requests sent to the server and returns the server responses to the ViewModel.
 *
 * WorkflowmanagementDataSource.kt : DataSource class of the Workflowmanagement feature
 */

class WorkflowmanagementDataSource(val workflowmanagementSDK: WorkflowmanagementSDK) {

    /**
     * Fills a WorkflowmanagementRequest from the SDK's date range, type and workflowId. It adds
     * the role from CoreSDK and the user ID from PlatformDataManager, then passes the request to
     * getWorkflowStatus at the workflow management endpoint.
     */
    fun callWorkflowsAPI(): Observable<WorkflowmanagementResponse> {
        val request = WorkflowmanagementRequest()
        request.fromDate = workflowmanagementSDK.fromDate
        request.toDate = workflowmanagementSDK.toDate
        request.type = workflowmanagementSDK.type
        request.roleCode = CoreSDK.getInstance().userRole
        request.workflowId = workflowmanagementSDK.workflowId
        request.userId = PlatformDataManager.getMoneyUserInfo().userID
        // workflowmanagementExtraParam must be non-null here, or the !! throws a
        // NullPointerException before any request is made. Each entry goes to setAdditionalParams,
        // so an empty map adds nothing.
        for ((key, value) in workflowmanagementSDK.workflowmanagementExtraParam!!) {
            request.setAdditionalParams(key, value)
        }
        return WorkflowmanagementApiClient.getApiClient().getWorkflowStatus(
            WorkflowmanagementEndpointConstants.WORK_FLOW_MANAGEMENT_ENDPOINT,
            request
        )
    }

    /**
     * The service request ID is joined to the details endpoint with a slash, so ID 42 gives
     * WORK_FLOW_DETAILS_ENDPOINT + "/42". workflowdetailsExtraParam is passed through as it is.
     */
    fun getWorkflowDetails(serviceRequestId: String): Observable<WorkflowDetailsKYCResponse> {
        return WorkflowmanagementApiClient.getApiClient().getWorkflowDetails(
            WorkflowmanagementEndpointConstants.WORK_FLOW_DETAILS_ENDPOINT+"/"+serviceRequestId,
            workflowmanagementSDK.workflowdetailsExtraParam
        )
    }
}
