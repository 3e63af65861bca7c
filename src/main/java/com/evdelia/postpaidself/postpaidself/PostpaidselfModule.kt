/*
 * Factory that returns a new PostpaidselfViewModel for each call.
 */
package com.evdelia.postpaidself.postpaidself

class PostpaidselfModule {
    companion object {
        fun createBillpayelectricityViewModel(): PostpaidselfViewModel {
            return PostpaidselfViewModel()
        }
    }
}
