package com.evdelia.clublistingfma.clublistingfma

/**
 * Declares one hook, apiCallback, which reports a list size as an integer.
 */
interface ClublistingfmaFlowCallback {

    fun apiCallback(listSize: Int)
}
