/*
 * Passes the fragment's action and cancel events straight to the navigator without holding any
 * state.
 */
package com.evdelia.dbxperrorstatesdk.showerror

import com.evdelia.coresdk.base.BaseViewModel

class ShowErrorViewModel(private val navigator: ShowErrorNavigator) : BaseViewModel() {
    fun onActionClicked() {
        navigator.onActionButtonClick()
    }
    fun onCancelled() {
        navigator.onCancelClick()
    }
}
