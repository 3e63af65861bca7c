/*
 * Factory that returns a new ClubjoinViewModel on every call.
 */
package com.evdelia.clubjoin.clubjoin

class ClubjoinModule   {
    companion object {
        fun createBillpayelectricityViewModel()= ClubjoinViewModel()
    }
}
