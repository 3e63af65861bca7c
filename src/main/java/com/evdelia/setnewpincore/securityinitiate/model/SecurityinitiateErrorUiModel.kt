/*
 * Holds the code and message taken from the first server error entry.
 */
package com.evdelia.setnewpincore.securityinitiate.model

data class SecurityinitiateErrorUiModel(var statusCode: String, var statusMessage: String)
