/*
 * Holds caller-set values for approving or rejecting a pending transaction: ids, pin, language,
 * extra params and launch flags. Each entry point first stores this instance in
 * PendingtxnoperationsModule; startPendingTransactions then launches PendingtxnoperationsActivity,
 * while initPendingTransaction only registers. The view model is built lazily with a data source
 * and navigator that both wrap this same instance. Because the data source reads these fields when
 * a request is built, set them before approving or rejecting. The stored flow callback can be read
 * back later.
 */
package com.evdelia.pendingtxnoperations

import android.content.Context
import android.content.Intent

import com.evdelia.pendingtxnoperations.pendingtxnoperations.PendingtxnoperationsActivity
import com.evdelia.pendingtxnoperations.pendingtxnoperations.PendingtxnoperationsDataSource
import com.evdelia.pendingtxnoperations.pendingtxnoperations.PendingtxnoperationsFlowCallBack
import com.evdelia.pendingtxnoperations.pendingtxnoperations.PendingtxnoperationsModule
import com.evdelia.pendingtxnoperations.pendingtxnoperations.PendingtxnoperationsNavigator
import com.evdelia.pendingtxnoperations.pendingtxnoperations.PendingtxnoperationsViewModel

class PendingtxnoperationsSDK {
    private var pendingTransactionViewModel: PendingtxnoperationsViewModel? = null
    private var pendingtransactionApproveFlowCallBack: PendingtxnoperationsFlowCallBack? = null
    /**
     * Assigned whole to intent.flags, so a replacement value drops FLAG_ACTIVITY_NEW_TASK unless
     * it includes it; Android needs that flag when startActivity is called from a non-Activity
     * context.
     */
    var activityFlags = Intent.FLAG_ACTIVITY_NEW_TASK
    var pendingTransactionApproveExtraParams: HashMap<String, Any> = HashMap()
    var pendingTransactionRejectExtraParams: HashMap<String, Any> = HashMap()
    var providerId: String = ""
    var language: String = ""
    var senderIdType: String = "mobileNumber"
    var senderPayId: String = ""
    var resumeserviceRequestId : String=""
    var cancelserviceRequestId : String=""
    var mafTenentId : String=""
    var pin: String = ""
    var senderMobileNumber: String = ""

    fun startPendingTransactions(context: Context) {
        PendingtxnoperationsModule.pendingtxnoperationsSDK = this
        val intent = Intent(context, PendingtxnoperationsActivity::class.java)
        intent.flags = activityFlags
        context.startActivity(intent)
    }

    fun initPendingTransaction() {
        PendingtxnoperationsModule.pendingtxnoperationsSDK = this
    }

    /**
     * Built on the first call and cached, so every later call returns the same view model bound to
     * this SDK instance.
     */
    fun getPaymerchantPendingTransactionViewModel(): PendingtxnoperationsViewModel {
        if (pendingTransactionViewModel == null) {
            pendingTransactionViewModel = PendingtxnoperationsViewModel(
                PendingtxnoperationsDataSource(this),
                PendingtxnoperationsNavigator(this)
            )
        }
        return pendingTransactionViewModel!!
    }


    fun setPendingtxnoperationsCallback( pendingtransactionApproveFlowCallBack: PendingtxnoperationsFlowCallBack) {
        this.pendingtransactionApproveFlowCallBack = pendingtransactionApproveFlowCallBack
    }

    fun getPendingtxnoperationsCallback(): PendingtxnoperationsFlowCallBack? {
        return pendingtransactionApproveFlowCallBack
    }
}
