/*
 * Configuration passed to BillpayconsumerRouter.initDependency: the biller data, the callback for
 * loader and data events, and launch options.
 */
package com.evdelia.billpayconsumercore

import android.content.Intent

import com.evdelia.billpay.billpay.model.parser.BillerResponse
import com.evdelia.billpayconsumercore.billpayconsumer.BillpayconsumerCallback

open class BillpayconsumerDependency {

    lateinit var billerResponse: BillerResponse
    lateinit var billpayconsumerCallback: BillpayconsumerCallback
    var showClass: Class<*>? = null
    var activityFlags = Intent.FLAG_ACTIVITY_NEW_TASK

    /**
     * Lets callers check billerResponse before reading it, since reading an unset lateinit throws.
     */
    fun isBillerRespInitialised(): Boolean {
        return ::billerResponse.isInitialized
    }
}
