/*
 * Receives the outcome of the error screen: a tap on the action button, or a cancel by back press.
 */
package com.evdelia.dbxperrorstatesdk.showerror

interface ShowErrorFlowCallBack {
    fun onActionButtonClick()
    fun onCancel()
}
