package com.evdelia.workflowmanagementrma.workflowmanagement.model

/**
 * Status and comment of the latest workflow request, with the KYC documents it carries.
 */
data class WorkflowmanagementSuccessUiModel(
    var workFlowStatus: String,
    var workFlowComment: String,
    var kycdetails: MutableList<WorkflowDetailsKYCDetails>
)
