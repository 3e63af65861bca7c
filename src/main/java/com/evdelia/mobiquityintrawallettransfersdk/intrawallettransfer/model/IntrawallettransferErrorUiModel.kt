/*
 * Pairs a mutable status code with its message, both plain strings.
 */
package com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.model

data class IntrawallettransferErrorUiModel(
    var statusCode: String,
    var statusMessage: String
)
