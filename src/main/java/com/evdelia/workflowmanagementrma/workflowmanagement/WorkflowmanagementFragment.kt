/*
 * Shows the result of the workflow status call on screen. Once the activity is created, the
 * fragment asks its view model to fetch the status. It then subscribes to the view model's
 * success, error and throwable streams and updates a TextView or a Toast on the main thread for
 * each. All three subscriptions go into the compositeDisposable inherited from the base fragment.
 */
package com.evdelia.workflowmanagementrma.workflowmanagement

import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.workflowmanagementrma.R
import com.evdelia.workflowmanagementrma.workflowmanagement.model.WorkflowmanagementErrorUiModel
import com.evdelia.workflowmanagementrma.workflowmanagement.model.WorkflowmanagementSuccessUiModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * WorkflowmanagementFragment.kt : This is the Fragment that calls the api and shows the server response
 *
 */

class WorkflowmanagementFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.workflowmanagement_fragment
    }

    /**
     * The view model is built when the fragment object is constructed.
     * WorkflowmanagementModule.workflowmanagementSDK must already be set by then, or reading that
     * lateinit property throws.
     */
    var workflowmanagementViewModel: WorkflowmanagementViewModel =
        WorkflowmanagementModule.createWorkflowmanagementViewModel()

    override fun getViewModel(): MobiquityBaseViewModel {
        return workflowmanagementViewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindView()
    }

    private fun bindView() {

        // The fetch is started before the three subscriptions below are added. Whether a result
        // emitted before they subscribe still reaches them depends on the kind of stream the view
        // model exposes.
        workflowmanagementViewModel.getWorkFlowStatus()
        compositeDisposable.add(workflowmanagementViewModel.successWorkflowmanagementResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { data -> updateSuccessUI(data) })
        compositeDisposable.add(workflowmanagementViewModel.errorWorkflowmanagementResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { data -> updateFailureUI(data) })

        compositeDisposable.add(workflowmanagementViewModel.throwableWorkflowmanagementResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { data -> throwableError(data) })
    }

    /**
     * Puts the kycIdValue of the first kycdetails entry into the status TextView. An empty list
     * throws IndexOutOfBoundsException, and a fragment without a view makes view!! throw. The
     * workflow status text is shown in a long Toast.
     */
    fun updateSuccessUI(response: WorkflowmanagementSuccessUiModel) {
        view!!.findViewById<TextView>(R.id.workFlowStatus).text =
            response.kycdetails[0].kycIdValue
        Toast.makeText(context, response.workFlowStatus, Toast.LENGTH_LONG).show()
    }

    fun updateFailureUI(response: WorkflowmanagementErrorUiModel) {
        view!!.findViewById<TextView>(R.id.workFlowStatus).text = response.statusMessage
        Toast.makeText(context, response.statusMessage, Toast.LENGTH_LONG).show()
    }

    /**
     * Only a Toast is shown here, and the status TextView keeps whatever text it already had.
     */
    fun throwableError(error: Throwable) {
        Toast.makeText(context, "Error" + error, Toast.LENGTH_LONG).show()
    }

}
