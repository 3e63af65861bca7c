package com.evdelia.workflowmanagementrma.workflowmanagement

import android.os.Bundle
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.workflowmanagementrma.R

/**
 * This class hosts the [WorkflowmanagementFragment] of the workflow management feature.
 *
 */

class WorkflowmanagementActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * Taken from the restored fragments if present; otherwise a new one is created on first
     * use, which also creates the view model and needs
     * WorkflowmanagementModule.workflowmanagementSDK set before then.
     */
    private val fragment: WorkflowmanagementFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.workflowmanagement_fragmentContainer)
                as? WorkflowmanagementFragment ?: WorkflowmanagementFragment()
    }


    override fun getLayoutId(): Int {
        return R.layout.workflowmanagement_activity
    }


    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    /**
     * The activity has no view model of its own; the fragment owns it.
     */
    override fun getViewModel(): BaseViewModel? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaches the same instance that getFragment() returns.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragment,
                R.id.workflowmanagement_fragmentContainer
            )
        }

    }

}
