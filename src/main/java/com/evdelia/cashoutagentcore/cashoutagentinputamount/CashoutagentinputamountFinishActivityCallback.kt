/*
 * Declares the callback a screen implements so the flow can close it.
 */
package com.evdelia.cashoutagentcore.cashoutagentinputamount

interface CashoutagentinputamountFinishActivityCallback {
    fun finishInputAmountActivity()
}
