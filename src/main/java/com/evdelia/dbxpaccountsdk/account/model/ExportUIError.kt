/*
 * Holds an error message and code, both empty strings by default and mutable after creation.
 */
package com.evdelia.dbxpaccountsdk.account.model

data class ExportUIError(
    var message: String = "",
    var code: String = ""
)
