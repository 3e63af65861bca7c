/*
 * Declares a one-method callback that hands its implementer a single String value.
 */
package com.evdelia.clubjoin.clubjoin

interface ClubjoinFlowCallback {
    fun apiCallback(value: String)
}
