/*
 * Declares a single callback that asks for the intra-wallet transfer activity to finish.
 */
package com.evdelia.intrawallettransferfma.intrawallettransferfma

interface IntrawallettransferfmaFinishCallback {
    fun finishIntrawallettransferActivity()
}
