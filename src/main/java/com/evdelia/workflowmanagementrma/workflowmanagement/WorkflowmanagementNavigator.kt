/*
 * Passes each of the three outcomes of the workflow API on to the callback object: success,
 * failure and throwable. Each method fetches the callback from the SDK's
 * getWorkflowmanagementFlowCallBack at the moment it is called and hands over the given model or
 * error unchanged.
 */
package com.evdelia.workflowmanagementrma.workflowmanagement

import com.evdelia.workflowmanagementrma.WorkflowmanagementSDK
import com.evdelia.workflowmanagementrma.workflowmanagement.model.WorkflowmanagementErrorUiModel
import com.evdelia.workflowmanagementrma.workflowmanagement.model.WorkflowmanagementSuccessUiModel

/**
 * This class passes the api results to the [WorkflowmanagementFlowCallBack] of the SDK.
 *
 */

class WorkflowmanagementNavigator(var workflowmanagementSDK: WorkflowmanagementSDK) {


    fun onWorkflowmanagementApiSuccess(workflowmanagementSuccessUiModel: WorkflowmanagementSuccessUiModel) {

        workflowmanagementSDK.getWorkflowmanagementFlowCallBack().onWorkflowmanagementApiSuccess(
            workflowmanagementSuccessUiModel
        )
    }

    fun onWorkflowmanagementApiFailed(workflowmanagementErrorUiModel: WorkflowmanagementErrorUiModel) {

        workflowmanagementSDK.getWorkflowmanagementFlowCallBack().onWorkflowmanagementApiFailed(
            workflowmanagementErrorUiModel
        )

    }

    fun onWorkflowmanagementThrowable(error: Throwable) {
        workflowmanagementSDK.getWorkflowmanagementFlowCallBack().onWorkflowmanagementThrowable(
            error
        )

    }

}
