/*
 * A caller sets callbacks on this object, then either starts ScanqrActivity with init or only
 * registers this object in ScanqrModule with initWithoutLaunching. On creation, ScanqrActivity
 * reads ScanqrModule.scanqrSDK and registers itself as the finish callback, so that field must
 * hold an SDK before the activity starts; init itself does not assign it. finishActvity forwards
 * to that callback and throws UninitializedPropertyAccessException if no callback was set yet,
 * because the field is lateinit.
 */
package com.evdelia.mobiquityscanqrcore

import android.content.Context
import android.content.Intent
import com.evdelia.mobiquityscanqrcore.scanqr.ScanqrActivity
import com.evdelia.mobiquityscanqrcore.scanqr.ScanqrFinishActivityCallback
import com.evdelia.mobiquityscanqrcore.scanqr.ScanqrFlowCallBack
import com.evdelia.mobiquityscanqrcore.scanqr.ScanqrFlowUICallBack
import com.evdelia.mobiquityscanqrcore.scanqr.ScanqrModule

class ScanqrSDK {
    /**
     * NEW_TASK by default, which Android requires when init starts the activity from a
     * non-activity context.
     */
    var activityFlags = Intent.FLAG_ACTIVITY_NEW_TASK
    var code:String? = ""
    var amount:String? = ""
    private var scanqrFlowUICallBack: ScanqrFlowUICallBack? = null
    private var scanqrFlowCallBack : ScanqrFlowCallBack? = null

    private lateinit var scanqrFinishActivityCallback: ScanqrFinishActivityCallback

    fun init(context: Context) {
        val intent = Intent(context, ScanqrActivity::class.java)
        intent.flags=activityFlags
        context.startActivity(intent)
    }

    fun initWithoutLaunching() {
        ScanqrModule.scanqrSDK=this@ScanqrSDK
    }

    fun getScanqrFlowCallBack(): ScanqrFlowCallBack? {
        return scanqrFlowCallBack
    }

    fun setScanqrFlowCallBack(scanqrFlowCallBack: ScanqrFlowCallBack) {
        this.scanqrFlowCallBack=scanqrFlowCallBack
    }

    fun getScanqrFlowUiCallBack(): ScanqrFlowUICallBack? {
        return scanqrFlowUICallBack
    }

    fun setScanqrFlowUiCallBack(scanqrFlowCallBack: ScanqrFlowUICallBack) {
        scanqrFlowUICallBack=scanqrFlowCallBack
    }

    fun setFinishActivityCallback(scanqrFinishActivityCallback: ScanqrFinishActivityCallback) {
        this.scanqrFinishActivityCallback=scanqrFinishActivityCallback
    }

    fun finishActvity(){
        scanqrFinishActivityCallback.finishCashpaymentActivity()
    }
}
