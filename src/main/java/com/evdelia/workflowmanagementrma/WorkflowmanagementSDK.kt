/*
 * Holds the settings and shared collaborators for workflow management and launches its screen. The
 * public fields are plain settings with defaults. initWorkflowmanagementModule places this
 * instance in WorkflowmanagementModule. The view model is built lazily, and it, its data source
 * and its navigator all receive this same object.
 */
package com.evdelia.workflowmanagementrma

import android.content.Context
import android.content.Intent
import com.evdelia.workflowmanagementrma.workflowmanagement.WorkflowmanagementActivity
import com.evdelia.workflowmanagementrma.workflowmanagement.WorkflowmanagementDataSource
import com.evdelia.workflowmanagementrma.workflowmanagement.WorkflowmanagementFlowCallBack
import com.evdelia.workflowmanagementrma.workflowmanagement.WorkflowmanagementModule
import com.evdelia.workflowmanagementrma.workflowmanagement.WorkflowmanagementNavigator
import com.evdelia.workflowmanagementrma.workflowmanagement.WorkflowmanagementViewModel

/**
 *
 *The [WorkflowmanagementSDK] is main class to access workflowmanagement.
 */

class WorkflowmanagementSDK {

    private var workflowmanagementFlowCallBackField: WorkflowmanagementFlowCallBack? = null
    private var workflowmanagementViewModelField: WorkflowmanagementViewModel? = null
    var workflowId = "KYC_UPGRADE"
    var fromDate = ""
    var  toDate = ""
    var  type = ""
    /**
     * Android requires FLAG_ACTIVITY_NEW_TASK when the launching Context is not an Activity, for
     * example the application context.
     */
    var activityFlags= Intent.FLAG_ACTIVITY_NEW_TASK
    var workflowmanagementExtraParam = hashMapOf<String, Any>()
    var workflowdetailsExtraParam = hashMapOf<String, Any>()

    fun initWorkflowmanagement(context: Context) {
        val intent = Intent(context, WorkflowmanagementActivity::class.java)
        // Assigning replaces any flags already on the intent rather than adding to them.
        intent.flags = activityFlags
        context.startActivity(intent)
    }

    fun initWorkflowmanagementModule() {
        WorkflowmanagementModule.workflowmanagementSDK = this
    }

    fun getWorkflowmanagementViewModel(): WorkflowmanagementViewModel {
        // The view model is built on first request and reused by every later call on this
        // instance.
        if (workflowmanagementViewModelField == null) {
            workflowmanagementViewModelField = WorkflowmanagementViewModel(
               this,
                WorkflowmanagementDataSource(this),
                WorkflowmanagementNavigator(this)
            )
        }

        return workflowmanagementViewModelField as WorkflowmanagementViewModel
    }

    fun getWorkflowmanagementFlowCallBack(): WorkflowmanagementFlowCallBack {
        // Throws NullPointerException unless a non-null callback was set beforehand through
        // setWorkflowmanagementFlowCallBack.
        return workflowmanagementFlowCallBackField!!
    }

    fun setWorkflowmanagementFlowCallBack(workflowmanagementCallback: WorkflowmanagementFlowCallBack?) {
        workflowmanagementFlowCallBackField = workflowmanagementCallback
    }


}
