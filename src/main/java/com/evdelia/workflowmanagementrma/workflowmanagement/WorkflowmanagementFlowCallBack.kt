package com.evdelia.workflowmanagementrma.workflowmanagement

import com.evdelia.workflowmanagementrma.workflowmanagement.model.WorkflowmanagementErrorUiModel
import com.evdelia.workflowmanagementrma.workflowmanagement.model.WorkflowmanagementSuccessUiModel

/**
 * Callback interface with the methods that send the response back to the client side.
 *
 */

interface WorkflowmanagementFlowCallBack {
    /**
     * Receives the success result mapped into a UI model.
     */
    fun onWorkflowmanagementApiSuccess(workflowmanagementSuccessUiModel: WorkflowmanagementSuccessUiModel)
    /**
     * Receives an error response mapped into a UI model.
     */
    fun onWorkflowmanagementApiFailed(workflowmanagementErrorUiModel: WorkflowmanagementErrorUiModel)
    /**
     * Receives an exception raised while calling or handling the API.
     */
    fun onWorkflowmanagementThrowable(error: Throwable)
}
