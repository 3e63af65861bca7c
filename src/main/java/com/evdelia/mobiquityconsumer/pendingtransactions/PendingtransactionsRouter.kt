/*
 * Builds the pending-transaction module's dependency, whose only setting is LandingActivity as its
 * showClass, then initialises the module and opens its transaction history screen from the given
 * activity; init runs again on every call, before each launch.
 */
package com.evdelia.mobiquityconsumer.pendingtransactions

import androidx.fragment.app.FragmentActivity

import com.evdelia.mobiquityconsumer.landing.LandingActivity
import com.evdelia.pendingtransactionfma.PendingtransactionDependency
import com.evdelia.pendingtransactionfma.PendingtransactionRouter

class PendingtransactionsRouter(private val activity: FragmentActivity) {
    fun setPendingtransactionsDependency() {
        val pendingtransactionDependency = PendingtransactionDependency()
        pendingtransactionDependency.showClass = LandingActivity::class.java
        PendingtransactionRouter.init( pendingtransactionDependency)
        PendingtransactionRouter.startTransactionhistoryActivity(activity)
    }
}
