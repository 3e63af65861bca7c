/*
 * Forwards each user choice to ErrorStateSDK.showErrorFlowCallBack, which must be assigned before
 * either method runs.
 */
package com.evdelia.dbxperrorstatesdk.showerror

import com.evdelia.dbxperrorstatesdk.ErrorStateSDK

class ShowErrorNavigator {
    fun onActionButtonClick() {
        ErrorStateSDK.showErrorFlowCallBack.onActionButtonClick()
    }

    fun onCancelClick() {
        ErrorStateSDK.showErrorFlowCallBack.onCancel()
    }
}
