/*
 * Checks and requests camera and external-storage write permissions together for one Activity.
 * Call hasCameraPermission first. If it is false, call requestCameraPermission, then pass the
 * Activity's onRequestPermissionsResult arguments to resultGranted, which accepts only
 * REQUEST_CODE.
 */
package com.evdelia.mobiquityuploadkyccore.util

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionsDelegate(private var activity: Activity) {
    fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(activity,
            Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    fun requestCameraPermission() {
        ActivityCompat.requestPermissions(
            activity, arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            REQUEST_CODE
        )
    }

    companion object {
        private const val REQUEST_CODE = 10
    }

    fun resultGranted(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
        return REQUEST_CODE == requestCode && isPermissionsGranted(grantResults)
    }

    /**
     * An empty grantResults, as on a cancelled request, gives false. Otherwise the result is true
     * only if every entry is granted, and the scan stops at the first denial.
     */
    private fun isPermissionsGranted(grantResults: IntArray): Boolean {
        var result = false
        for (grantResult in grantResults) {
            result = grantResult == PackageManager.PERMISSION_GRANTED
            if (!result) {
                break
            }
        }
        return result
    }

}
