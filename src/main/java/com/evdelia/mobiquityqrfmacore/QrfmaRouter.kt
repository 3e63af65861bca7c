/*
 * Launches the QR screens. init must run first to store the shared QrfmaDependency. Each start
 * function then builds an Intent on the CoreSDK context and starts the activity from that context.
 */
package com.evdelia.mobiquityqrfmacore

import android.content.Intent

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityqrfmacore.dynamicqrform.DynamicqrformActivity
import com.evdelia.mobiquityqrfmacore.generateqr.GenerateqrActivity

object QrfmaRouter {

    /**
     * Reading this before init is called throws UninitializedPropertyAccessException.
     */
    lateinit var qrfmaDependency: QrfmaDependency

    fun init(qrfmaDependency: QrfmaDependency){
        this.qrfmaDependency = qrfmaDependency
    }

    fun startDyanmicQRGenerator(){
        with(Intent(CoreSDK.getInstance().context, DynamicqrformActivity::class.java)) {
            // startActivity from a context that is not an Activity requires a new task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            CoreSDK.getInstance().context.startActivity(this)
        }

    }

    fun startStaticQRGenerator(showDynamicQrButton : Boolean = true){
        with(Intent(CoreSDK.getInstance().context, GenerateqrActivity::class.java)) {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Passes showDynamicQrButton under the key IS_DYNAMIC_FLOW; it is true unless the
            // caller passes false.
            putExtra("IS_DYNAMIC_FLOW",showDynamicQrButton)
            CoreSDK.getInstance().context.startActivity(this)
        }

    }
}
