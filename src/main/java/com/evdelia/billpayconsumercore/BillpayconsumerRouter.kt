/*
 * Drives the consumer bill pay flow. initDependency stores the host's configuration and
 * initializes the shared BillpaySDK. getBillerJsonData installs a result callback on that SDK and
 * then starts the biller request, and each outcome reports back through the stored dependency's
 * callback. initDependency must run before any fetch completes, because the callbacks read the
 * lateinit billpayconsumerCallback.
 */
package com.evdelia.billpayconsumercore

import android.content.Context
import android.content.Intent

import com.evdelia.billpay.BillpaySDK
import com.evdelia.billpay.billpay.BillpayBillerDataCallBack
import com.evdelia.billpay.billpay.BillpayModule
import com.evdelia.billpay.billpay.model.parser.Biller
import com.evdelia.billpay.billpay.model.parser.BillerResponse
import com.evdelia.billpayconsumercore.billpayconsumer.BillpayconsumerActivity
import com.evdelia.billpayconsumercore.util.Utility
import com.evdelia.coresdk.CoreSDK

object BillpayconsumerRouter {
    /**
     * Unset until a biller fetch succeeds; reading it earlier throws.
     */
    lateinit var billers: List<Biller>
    val billpaySDK = BillpaySDK()
    var billpayeleccoreDependency = BillpayconsumerDependency()

    fun initDependency(billpayconsumerDependency: BillpayconsumerDependency) {
        billpayeleccoreDependency = billpayconsumerDependency
        billpaySDK.init()
    }

    fun startBillpaychanneluserActivity() {

        // The CoreSDK context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed to start an
        // activity from it.
        val intent = Intent(CoreSDK.getInstance().context, BillpayconsumerActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        (CoreSDK.getInstance().context).startActivity(intent)

    }

    fun getBillerJsonData(context: Context) {
        val mBillerJsonViewModel = BillpayModule.billpayViewModel()
        // Set before the request starts so the result has a receiver. Each call replaces the
        // previous callback.
        billpaySDK.getBillpayBillerDataCallBack = object : BillpayBillerDataCallBack {
            override fun onGetBillerDataSuccess(getBillerDataResponse: BillerResponse) {
                val billerResponse: BillerResponse = getBillerDataResponse
                billers= billerResponse.billers
                // BillpayconsumerSDK.homeMenuFlowBack must already be set, or this lateinit read
                // throws.
                BillpayconsumerSDK.homeMenuFlowBack.onBillerDataResponse(getBillerDataResponse)

                // The loader callback runs on all three outcomes; the data callback runs only on
                // success.
                billpayeleccoreDependency.billpayconsumerCallback.apiLoaderCallback()
                billpayeleccoreDependency.billpayconsumerCallback.apiDataCallback()
            }

            override fun onGetBillerDataFailure(getBillerDataResponse: BillerResponse) {
                billpayeleccoreDependency.billpayconsumerCallback.apiLoaderCallback()
                // The dialog uses the context passed to getBillerJsonData.
                Utility.setErrorDialogListner(context)
                Utility.showErrorDialog(context, context.resources.getString(R.string.billpay_error_dialog_text))
            }

            override fun onGetBillerDataError(throwable: Throwable) {
                billpayeleccoreDependency.billpayconsumerCallback.apiLoaderCallback()
            }
        }
        mBillerJsonViewModel.getBillerJsonData()
    }
}
