/*
 * Fetches a workflow's status and then its KYC details through the data source, and reports the
 * outcome to the navigator and three subjects. getWorkFlowStatus loads the workflow records. On
 * success, the first record's status is stored and its service request id starts
 * getWorkFlowDetails, whose result is merged with the stored status and comment into a success
 * model. Both requests switch CoreSDK's product name to tempName while they run and restore
 * actualName in doFinally. Failures go through handleFailure, which separates platform response
 * errors from other throwables and offers a retry of the step that failed.
 */
package com.evdelia.workflowmanagementrma.workflowmanagement

import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAOList
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityKYCAction
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import com.evdelia.workflowmanagementrma.WorkflowmanagementSDK
import com.evdelia.workflowmanagementrma.workflowmanagement.model.WorkflowDetailsKYCDetails
import com.evdelia.workflowmanagementrma.workflowmanagement.model.WorkflowDetailsKYCResponse
import com.evdelia.workflowmanagementrma.workflowmanagement.model.WorkflowmanagementErrorUiModel
import com.evdelia.workflowmanagementrma.workflowmanagement.model.WorkflowmanagementResponse
import com.evdelia.workflowmanagementrma.workflowmanagement.model.WorkflowmanagementSuccessUiModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class WorkflowmanagementViewModel constructor(private val workflowmanagementSDK: WorkflowmanagementSDK,
                                                   private val dataSource: WorkflowmanagementDataSource,
                                                   private val navigator: WorkflowmanagementNavigator) : MobiquityBaseViewModel() {

    /**
     * Holds the first record's status between the two requests, because the details response alone
     * does not carry it.
     */
    private var workFlowStatus : String = ""
    /**
     * Reset to empty on each status success and not assigned anywhere else here.
     */
    private var workFlowComment : String = ""

    /**
     * PublishSubject emits only to observers already subscribed, so results that arrive before
     * subscription are not replayed.
     */
    val successWorkflowmanagementResponse: PublishSubject<WorkflowmanagementSuccessUiModel> = PublishSubject.create()
    val errorWorkflowmanagementResponse: PublishSubject<WorkflowmanagementErrorUiModel> = PublishSubject.create()
    val throwableWorkflowmanagementResponse: PublishSubject<Throwable> = PublishSubject.create()

    fun getWorkFlowStatus() {
        // The call runs under the temporary product name; the actual name is restored afterwards.
        CoreSDK.getInstance().productName = CoreSDK.getInstance().tempName
        // Loading is not cleared on success, since the details request follows and its doFinally
        // hides the indicator.
        compositeDisposable.add(dataSource.callWorkflowsAPI()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setShowLoading(true) }
                .doFinally {CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName}
                .subscribe({
                    handleWorkFlowStatusSuccess(it)
                }, {
                    setShowLoading(false)
                    // Passing true makes the retry rerun the status request, so no service request
                    // id is needed.
                    handleFailure(it, true, "")
                })
        )
    }

    fun getWorkFlowDetails(serviceRequestId: String) {
        CoreSDK.getInstance().productName = CoreSDK.getInstance().tempName
        compositeDisposable.add(dataSource.getWorkflowDetails(serviceRequestId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setShowLoading(true) }
                .doFinally {setShowLoading(false)
                    CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName
                }

                .subscribe({
                    handleWorkFlowDetailsSuccess(it)
                }, {
                    handleFailure(it, false, serviceRequestId)
                })
        )
    }

    open fun handleWorkFlowStatusSuccess(response: WorkflowmanagementResponse) {
        // A null or empty record list shows the generic error and stops the chain.
        if(response.records.isNullOrEmpty()) {
            showErrorView()
        } else {
            // Only the first record is used, even when several are returned.
            workFlowStatus = response.records[0].status
            workFlowComment = ""
            if(response.records[0].serviceRequestId != null && response.records[0].serviceRequestId.isNotEmpty()) {
                val serviceRequestId = response.records[0].serviceRequestId
                getWorkFlowDetails(serviceRequestId)
            } else {
                showErrorView()
            }
        }
    }

    fun showErrorView() {
        setShowLoading(false)
        // Uses the shared error handler with a bare Throwable and an empty callback, so this path
        // offers no retry.
        MobiquityUtils.handleError(Throwable(), this, null) {}
    }

    open fun handleWorkFlowDetailsSuccess(response: WorkflowDetailsKYCResponse) {
        val workFlowResponse = WorkflowmanagementSuccessUiModel(workFlowStatus, workFlowComment,
                checkForActionType(response.requestPayload.payload.kycs))
        // The navigator is notified before subject observers.
        navigator.onWorkflowmanagementApiSuccess(workFlowResponse)
        successWorkflowmanagementResponse.onNext(workFlowResponse)
    }

    /**
     * Changes the given items in place, so an item whose action is null or "" ends up with the ADD
     * name; the returned mutable list holds those same objects.
     */
    private fun checkForActionType(kycs: List<WorkflowDetailsKYCDetails>) : MutableList<WorkflowDetailsKYCDetails> {
        kycs.forEach {
            if(it.action.isNullOrEmpty()) {
                it.action = MobiquityKYCAction.ADD.name
            }
        }
        return kycs.toMutableList()
    }

    open fun handleFailure(error: Throwable, isStatusError: Boolean, serviceRequestId: String) {
        if (error is PlatformResponseExceptionHandler.ResponseError) {
            val errors = error.error as MobiquityErrorCodeDAOList
            // Only the first error entry's code and message reach the UI model.
            val errorResponse = WorkflowmanagementErrorUiModel(errors.errorCodeDAOList[0].code,
                    errors.errorCodeDAOList[0].message)
            navigator.onWorkflowmanagementApiFailed(errorResponse)
            errorWorkflowmanagementResponse.onNext(errorResponse)
        } else {
            throwableWorkflowmanagementResponse.onNext(error)
            navigator.onWorkflowmanagementThrowable(error)
            // The retry callback reruns the step that failed: the status request when
            // isStatusError is true, otherwise the details request with the same id.
            MobiquityUtils.handleError(error, this, null) {
                if (isStatusError)
                    getWorkFlowStatus()
                else {
                    getWorkFlowDetails(serviceRequestId)
                }
            }
        }
    }
}
