package com.evdelia.workflowmanagementrma.workflowmanagement.model

/**
 * Error status code and message of a workflow call.
 */
data class WorkflowmanagementErrorUiModel(var statusCode: String, var statusMessage: String)
