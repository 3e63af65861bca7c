/*
 * Requests the camera permission through RxPermissions.
 */
package com.evdelia.mobiquityscanqrcore.util

import android.Manifest
import android.app.Activity
import com.evdelia.uisdk.dialog.CustomDialog
import com.tbruyelle.rxpermissions2.RxPermissions

object Utility {

    fun cameraPermission(rxPermissions: RxPermissions,activity: Activity,errorString: String,dialogTitle: String,buttonText: String) {
        rxPermissions.request(Manifest.permission.CAMERA).subscribe {
            // On denial, shows an alert with the caller's message, title and button text.
            if (!it) {
                CustomDialog(null).showAlertDialog(activity, errorString, dialogTitle, buttonText)
            }
        }
    }

}
