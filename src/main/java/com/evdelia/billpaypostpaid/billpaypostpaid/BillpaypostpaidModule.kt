/*
 * Factory that builds a new BillpaypostpaidViewModel on every call, with no caching.
 */
package com.evdelia.billpaypostpaid.billpaypostpaid

/*
* Injector class for BillpaypostpaidViewModel
* */
class BillpaypostpaidModule {
    companion object {
        fun postpaidotherViewModel(): BillpaypostpaidViewModel {
            return BillpaypostpaidViewModel()
        }
    }
}
