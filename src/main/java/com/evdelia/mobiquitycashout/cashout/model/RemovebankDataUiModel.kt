/*
 * Mutable transaction result holding id, status, message, service flow and extra parameters, empty
 * by default.
 */
package com.evdelia.mobiquitycashout.cashout.model

import java.util.HashMap

class RemovebankDataUiModel() {

    var txnId: String = ""

    var txnStatus: String = ""

    var statusMessage: String = ""

    var serviceFlow: String = ""

    var additionalParams: Map<String, Any> = HashMap()

}
