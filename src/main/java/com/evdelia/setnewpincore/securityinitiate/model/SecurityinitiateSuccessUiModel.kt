/*
 * Holds the values shown after a successful security initiate call, each defaulting to an empty
 * string.
 */
package com.evdelia.setnewpincore.securityinitiate.model

data class SecurityinitiateSuccessUiModel(var successMessage: String = "",
                                          var serviceRequestId: String = "",
                                          var code: String = "")
