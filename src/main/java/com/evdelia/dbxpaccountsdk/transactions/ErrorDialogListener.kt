/*
 * Handles an alert dialog's OK and Cancel clicks by doing nothing.
 */
package com.evdelia.dbxpaccountsdk.transactions

import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener

class ErrorDialogListener:AlertDialogListener{

    override fun onOkClick() {
    }

    override fun onCancelClick() {
    }
    
}
