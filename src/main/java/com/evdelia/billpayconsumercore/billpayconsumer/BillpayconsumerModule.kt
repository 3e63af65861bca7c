/*
 * Factory that gives the fragment a new BillpayconsumerViewModel on each call.
 */
package com.evdelia.billpayconsumercore.billpayconsumer

internal class BillpayconsumerModule {
    companion object {
        fun createBillpayconsumerViewModel(): BillpayconsumerViewModel {
            return BillpayconsumerViewModel()
        }
    }
}
