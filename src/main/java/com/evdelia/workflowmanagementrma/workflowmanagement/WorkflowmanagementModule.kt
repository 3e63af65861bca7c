package com.evdelia.workflowmanagementrma.workflowmanagement

import com.evdelia.workflowmanagementrma.WorkflowmanagementSDK

/**
 * This will request all necessary instances and makes it available to viewModel from [WorkflowmanagementViewModel]
 * From [support module such as dataSource,navigator,WorkflowmanagementSDK, etc...]
 *
 */

object WorkflowmanagementModule {
    /**
     * Must be assigned before createWorkflowmanagementViewModel() or any fragment is created;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var workflowmanagementSDK: WorkflowmanagementSDK


    /**
     * Each call builds a new data source, navigator and view model, all sharing the one SDK
     * instance.
     */
    fun createWorkflowmanagementViewModel(): WorkflowmanagementViewModel {
        val workflowmanagementSDK: WorkflowmanagementSDK =
            WorkflowmanagementModule.workflowmanagementSDK
        val workflowmanagementDataSource = WorkflowmanagementDataSource(workflowmanagementSDK)
        val workflowmanagementNavigator = WorkflowmanagementNavigator(workflowmanagementSDK)
        return WorkflowmanagementViewModel(
            workflowmanagementSDK,
            workflowmanagementDataSource,
            workflowmanagementNavigator
        )
    }
}
