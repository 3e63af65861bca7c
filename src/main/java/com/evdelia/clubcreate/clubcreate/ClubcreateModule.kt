/*
 * Factory that builds a new ClubcreateViewModel on every call.
 */
package com.evdelia.clubcreate.clubcreate

class ClubcreateModule {
    companion object {
        fun createBillpayelectricityViewModel(): ClubcreateViewModel {
            return ClubcreateViewModel()
        }
    }
}
