/*
 * Builds a new ShowErrorViewModel with its own ShowErrorNavigator on each call.
 */
package com.evdelia.dbxperrorstatesdk.showerror

class ShowErrorModule {
    companion object {
        fun createShowErrorViewModel(): ShowErrorViewModel {
            return ShowErrorViewModel(ShowErrorNavigator())
        }
    }
}
