/*
 * Holds the code and message of a failed security-question request.
 */
package com.evdelia.setnewpincore.securityqna.model

data class SecurityqnaErrorUiModel(
    var statusCode: String,
    var statusMessage: String
)
