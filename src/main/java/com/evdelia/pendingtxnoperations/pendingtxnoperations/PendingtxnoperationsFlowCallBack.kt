/*
 * Reports approve and reject outcomes, each as one of three cases: a thrown error, a failure
 * carried in an error UI model, or a success carrying a data UI model.
 */
package com.evdelia.pendingtxnoperations.pendingtxnoperations

import com.evdelia.pendingtxnoperations.pendingtxnoperations.model.PendingtxnoperationsDataUiModel
import com.evdelia.pendingtxnoperations.pendingtxnoperations.model.PendingtxnoperationsErrorUiModel

interface PendingtxnoperationsFlowCallBack {
    fun onApproveError(throwable: Throwable)
    fun onApproveFailed(errorDataModelUi: PendingtxnoperationsErrorUiModel)
    fun onApproveSccuess(dataModelUi: PendingtxnoperationsDataUiModel)
    fun onRejectError(throwable: Throwable)
    fun onRejectFailed(errorDataModelUi: PendingtxnoperationsErrorUiModel)
    fun onRejectSccuess(dataModelUi: PendingtxnoperationsDataUiModel)
}
