/*
 * Builds a WorkflowmanagementApiService through PlatformApiClient's shared instance on each call
 * and keeps no copy of it here.
 */
package com.evdelia.workflowmanagementrma.data.remote

import com.evdelia.platformsdk.data.remote.PlatformApiClient

object WorkflowmanagementApiClient {
    fun getApiClient(): WorkflowmanagementApiService {
        return PlatformApiClient.getInstance().initApiService().create(WorkflowmanagementApiService::class.java)
    }
}
