package com.evdelia.formbuildercore.formbuilder

import android.content.Context
import android.widget.EditText
import android.widget.Toast
import com.evdelia.mobiquityscanqrcore.ScanqrSDK
import com.evdelia.mobiquityscanqrcore.scanqr.ScanqrFlowCallBack

class ScanQrResultListener internal constructor(private val scanqr: ScanqrSDK,
                                                private val editText: EditText,
                                                private val context: Context) : ScanqrFlowCallBack {

    // onSuccess will return the name and mobile number of scanned mobile number
    override fun scanQRSuccess(name: String, mobileNumber: String) {
        // Closes the scanner first, then puts the scanned number in the field.
        scanqr.finishActvity()
        println(mobileNumber)
        println(name)
        editText.setText(mobileNumber)
        Toast.makeText(context, "Hello $name\n$mobileNumber", Toast.LENGTH_LONG).show()

    }

    // onError return error if scan failed
    override fun scanQRError(error: String) {
        // A failed scan leaves the field unchanged, and the error text is not shown.
        println("error")

    }

}
