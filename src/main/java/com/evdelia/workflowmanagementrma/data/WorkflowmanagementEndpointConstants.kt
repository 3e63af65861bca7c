/*
 * Both endpoint paths are read from string resources once, when the object is first accessed, so
 * CoreSDK must already hold a context at that point.
 */
package com.evdelia.workflowmanagementrma.data

import com.evdelia.coresdk.CoreSDK
import com.evdelia.workflowmanagementrma.R

object WorkflowmanagementEndpointConstants {

    val WORK_FLOW_MANAGEMENT_ENDPOINT: String = CoreSDK.getInstance().context.
            getString(R.string.getworkflowmanagement_api_context_path)

    val WORK_FLOW_DETAILS_ENDPOINT: String = CoreSDK.getInstance().context.
        getString(R.string.getworkflowdetails_api_context_path)
}
