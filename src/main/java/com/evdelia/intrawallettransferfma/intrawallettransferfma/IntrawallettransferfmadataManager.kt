/*
 * Holds one process-wide transfer UI model, which the view model takes at creation and writes
 * exchange-rate and amount results into.
 */
package com.evdelia.intrawallettransferfma.intrawallettransferfma

import com.evdelia.intrawallettransferfma.intrawallettransferfma.model.Intrawallettransfermodel

object IntrawallettransferfmadataManager {
    var intrawallettransferUiModel = Intrawallettransfermodel()
}
