/*
 * One callback that takes a nickname string and returns nothing.
 */
package com.evdelia.rechargeother.rechargeother

interface RechargeotherEditFlowCallback {
    fun refreshEditFavList(nickName:String)
}
