/*
 * Keeps the pending-transaction flow's shared state in a process-wide singleton and starts its two
 * screens. init must run before either start method, because both read flags from the lateinit
 * dependency and would throw if it was never set. Callbacks, the click listener, the selected
 * history item and the position are plain mutable fields that any screen can set and read, and
 * each setter replaces the previous value.
 */
package com.evdelia.pendingtransactionfma

import android.content.Context
import android.content.Intent
import com.evdelia.merchant.transactionhistoryrma.paymenthistory.model.PaymenthistoryUiModel
import com.evdelia.pendingtransactionfma.pendingdetails.Pendingdetailsactivity
import com.evdelia.pendingtransactionfma.pendingtransaction.PendingtransactionActivity
import com.evdelia.pendingtransactionfma.pendingtransaction.PendingtransactionCallback
import com.evdelia.pendingtransactionfma.pendingtransaction.PendingtransactionClickListener
import com.evdelia.pendingtransactionfma.pendingtransaction.PendingtransactionViewCallback

object PendingtransactionRouter {

    private var pendingtransactionFlowCallback : PendingtransactionCallback? = null
    private var pendingtransactionClickListener : PendingtransactionClickListener? = null

    lateinit var pendingtransactionDependency: PendingtransactionDependency

    /**
     * Kept across screens until overwritten; nothing here clears it.
     */
    var transactionhistorySelected: PaymenthistoryUiModel? = null

    var selectedPostion: Int = 0

    private var viewCallback : PendingtransactionViewCallback? = null

    fun init(dependency: PendingtransactionDependency) {
        this.pendingtransactionDependency = dependency
    }

    fun getTransactionhistoryCallback(): PendingtransactionCallback? {
        return pendingtransactionFlowCallback
    }

    fun setTransactionhistoryCallback(pendingtransactionFlowCallback: PendingtransactionCallback) {
        this.pendingtransactionFlowCallback = pendingtransactionFlowCallback
    }

    fun getTransactionhistoryClickListener(): PendingtransactionClickListener? {
        return pendingtransactionClickListener
    }

    fun setTransactionhistoryClickListener(pendingtransactionClickListener: PendingtransactionClickListener) {
        this.pendingtransactionClickListener = pendingtransactionClickListener
    }

    /**
     * Despite the nullable return type, this throws a NullPointerException if
     * setPendingTransactionViewCallback has not been called first.
     */
    fun getPendingTransactionViewCallback(): PendingtransactionViewCallback? {
        return viewCallback!!
    }

    fun setPendingTransactionViewCallback(viewCallback: PendingtransactionViewCallback) {
        this.viewCallback = viewCallback
    }

    fun startTransactionhistoryActivity(context: Context) {
        val intent = Intent(context, PendingtransactionActivity::class.java)
        // Assigning flags replaces any already on the intent, so the dependency's value,
        // FLAG_ACTIVITY_NEW_TASK by default, is the only flag used.
        intent.flags = pendingtransactionDependency.transactionhistoryActivityFlags
        context.startActivity(intent)
    }

    fun startPendingtransactiondetailsActivity(context: Context) {
        val intent = Intent(context, Pendingdetailsactivity::class.java)
        intent.flags = pendingtransactionDependency.transactiondetailsActivityFlags
        context.startActivity(intent)
    }
}
